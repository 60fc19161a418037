/*
 * Holds location, time and creator details for a photo and moves them in and out of a JPEG's EXIF
 * data as a JSON string. convertExifObjectToString builds the JSON, encoding the address as
 * comma-separated byte values behind an "android#" prefix; fetchExifObjetFromFile reads the JSON
 * back from a tag of the IFD0 directory via metadata-extractor and reverses the address encoding.
 */
package com.solrirel.doooer.core.camera;

import android.text.TextUtils;

import com.drew.imaging.jpeg.JpegMetadataReader;
import com.drew.imaging.jpeg.JpegProcessingException;
import com.drew.metadata.exif.ExifIFD0Directory;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ExifObject implements Serializable {
	private static final long serialVersionUID = -621562085209000687L;
	public String longitude;
	public String latitude;
	public String accuracy;
	public String address;
	public String code;
	public Long time;
	public Long timePoint;
	public Long photoCreatorId;
    public Boolean flag;
	
	public static String convertExifObjectToString(ExifObject eo){
		if(eo==null)
			return null;
		// JSONObject.put with a null value leaves the key out, so a null timePoint,
		// photoCreatorId, flag or time makes fetchExifObjetFromFile fail and return null.
		JSONObject json = new JSONObject();
		try {
			json.put("longitude", eo.longitude);
			json.put("latitude", eo.latitude);
			json.put("accuracy", eo.accuracy);
			json.put("timePoint", eo.timePoint);
			json.put("code", eo.code);
			json.put("time", eo.time);
			json.put("photoCreatorId", eo.photoCreatorId);
			json.put("flag", eo.flag);
			String address=ExifObject.s2ByteString(eo.address);
			if(!TextUtils.isEmpty(address))
			   json.put("address", "android#"+address);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
	
	/**
	 * Turns the string's default-charset bytes into signed decimal values joined by commas: "Hi"
	 * gives "72,105", and non-ASCII bytes come out negative. Null input gives null.
	 */
	private static String s2ByteString(String s){
		if(s!=null){
			byte[] b = s.getBytes();
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < b.length; i++) {
				sb.append(b[i]);
				if (i != b.length - 1){
					sb.append(",");
				}
			}
			return sb.toString();
		}
	    return null;
	}
	
	private static String byteString2String(String byteString){
		String result=null;
		if(byteString!=null){
			try {
				// Skips the 8 characters of the "android#" prefix, then parses each
				// comma-separated value back into a byte; any parse error is printed and null is
				// returned.
				String af=byteString.substring(8,byteString.length());
				String[] split = af.split(",");
				if(split!=null){
					byte[] b1 = new byte[split.length];   
				    for (int i = 0; i < split.length; i++) { 
				    	b1[i] = Byte.parseByte(split[i]);   
				    }   
				    result =new String(b1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
		return result;
	}
	
	public static ExifObject fetchExifObjetFromFile(File file){
		try {
			ExifIFD0Directory directory = JpegMetadataReader.readMetadata(file).getFirstDirectoryOfType(ExifIFD0Directory.class);
			if(directory==null)
				return null;
			String metadata = directory.getString(271);
			if(metadata==null)
				return null;
			ExifObject exifObject=new ExifObject();
			JSONObject json = new JSONObject(metadata);
	        exifObject.longitude=json.optString("longitude", null);
	        exifObject.latitude=json.optString("latitude", null);
	        exifObject.accuracy=json.optString("accuracy", null);
	        exifObject.code=json.optString("code", null);
	        // getLong and getBoolean throw when a key is missing, which ends in a null result,
	        // while the optString fields simply stay null.
	        exifObject.timePoint=json.getLong("timePoint");
	        exifObject.photoCreatorId=json.getLong("photoCreatorId");
	        exifObject.flag=json.getBoolean("flag");
	        exifObject.time=json.getLong("time");
	        exifObject.address=ExifObject.byteString2String(json.optString("address", null));
	        return exifObject;
		} catch (JpegProcessingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e1) {
			e1.printStackTrace();
		} 
		return null;
	}
}
