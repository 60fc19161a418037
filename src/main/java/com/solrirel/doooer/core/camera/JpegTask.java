/*
 * Processes one captured JPEG in three ordered steps that share state through fields. do_1 decodes
 * a 1/16-scale bitmap, saves the full bytes to a temp file, rotates the bitmap by its EXIF
 * orientation and hands it to processDisplay; do_2 writes the ExifObject JSON into the file and
 * renames it after a code from Secret; do_3 writes a thumbnail with the same name into the
 * thumbnail directory. Each step needs the tempFile left by the earlier ones, and failure paths
 * clean up what they made before calling intercepte.
 */
package com.solrirel.doooer.core.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.solrirel.doooer.helper.image.bitmap.BitmapCodec;
import com.solrirel.doooer.util.FileDirUtils;
import com.solrirel.secret.Secret;
import com.braronia.ify.log.Log;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class JpegTask extends CameraTask{
	
	public static final int MAX_STEP=3;
    
	/**
	 * Each decoded dimension is divided by 16, so a 4000x3000 JPEG becomes about 250x188 pixels.
	 */
	private static final int THUMB_SAMPLE_SIZE = 16; 
    
	private byte[] data;
	private ExifObject exifObject;
	private File tempFile;
	/**
	 * Weak, so the display bitmap can be collected between steps; do_3 re-decodes from the file if
	 * it is gone.
	 */
	private WeakReference<Bitmap> bitmapRef;
	private int rotationDegree;
	
	public JpegTask(File directory,File thumbnailDirectory, byte[] data,ExifObject exifObject, Callback callback) {
		super(directory,thumbnailDirectory, callback);
		this.data=data;
		this.exifObject=exifObject;
	}

	
	void do_1() {
		Log.d("do_1");
		Bitmap b = null;
		Bitmap finalData=null;
		try {
			if (data == null) {
				throw new CameraException("No data have been found");
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = THUMB_SAMPLE_SIZE;
			b = BitmapFactory.decodeByteArray(data, 0, data.length,options);
			if (b == null) {
				throw new CameraException("The data can`t be decode to Bitmap(wrong byte array)");
			}
			// The full-resolution bytes are written to disk before the orientation is read,
			// because getExifRotation reads from a file.
			this.tempFile = FileDirUtils.createFile(directory, id, true);
			FileDirUtils.writeIntoFile(data, tempFile);
			this.rotationDegree=getExifRotation(tempFile);
			finalData = rotationBitmap(b,rotationDegree);
			bitmapRef=new WeakReference<Bitmap>(finalData);
			processDisplay(finalData);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d(e);
			processFailure(e.getMessage());
			recycleBitmap(b);
			recycleBitmap(finalData);
			recycleFile(tempFile);
			intercepte();
		}
	}

	
	void do_2() {
		Log.d("do_2");
		try {
			if (tempFile == null||!tempFile.exists()) {
				throw new CameraException("No dest temp file have been found");
			}
			writeExif(tempFile,this.exifObject);
			String secretCode = Secret.getSecretCode(tempFile.getAbsolutePath());
			if(TextUtils.isEmpty(secretCode)){
				throw new CameraException("Can`t fetch a secret key from:"+tempFile);
			}
			File secretFile = new File(tempFile.getParentFile(), secretCode+".JPEG");
			if(!tempFile.renameTo(secretFile)){
				throw new CameraException("The temp file can`t rename to:"+ secretFile);
			}
			// tempFile now points at the renamed file, whose name do_3 reuses for the thumbnail.
			tempFile=secretFile;
			processSuccess(tempFile);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d(e);
			processFailure(e.getMessage());
			// The weak reference may already be cleared, hence the null check.
			Bitmap bitmap = bitmapRef.get();
			if(bitmap!=null)
			   recycleBitmap(bitmap);
			recycleFile(tempFile);
			intercepte();
		}
	}

	
	void do_3() {
		Log.d("do_3");
		File f=null;
		Bitmap b=null;
		try {
			if (tempFile == null||!tempFile.exists()) {
				throw new CameraException("No dest temp file have been found");
			}
			// Falls back to decoding the renamed file at the same sample size and rotation as
			// do_1.
			b=bitmapRef.get();
			if(b==null||b.isRecycled()){
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = THUMB_SAMPLE_SIZE;
				b = BitmapFactory.decodeFile(tempFile.getAbsolutePath(),options);
				b=rotationBitmap(b, rotationDegree);
			}
			if(b!=null && !b.isRecycled()){
				String destName = tempFile.getName();
				f = FileDirUtils.createFile(thumbDirectory, destName, true);
				FileDirUtils.writeIntoFile(BitmapCodec.bitmap2Bytes(b, Bitmap.CompressFormat.JPEG), f);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.d(e);
			recycleFile(f);
		}finally{
			// Recycles b, which may be the same bitmap passed to processDisplay in do_1.
			recycleBitmap(b);
			intercepte();
		}
	}
	
	
	private static void writeExif(File f,ExifObject exifObject) throws IOException{
		String exifString = ExifObject.convertExifObjectToString(exifObject);
		ExifInterface ei2 = new ExifInterface(f.getAbsolutePath());
		ei2.setAttribute(ExifInterface.TAG_MAKE, exifString);
		ei2.saveAttributes();
	}
	
	/**
	 * Returns a rotated copy; if creating it throws, the input bitmap is returned unrotated.
	 */
	private static Bitmap rotationBitmap(Bitmap b,int degree){
		try {
			Matrix m = new Matrix();
			m.postRotate(degree);
			b=Bitmap.createBitmap(b ,0, 0, b.getWidth(), b.getHeight(), m, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}
	
	/**
	 * Only the three plain rotation values map to degrees; a missing tag, any other value or a
	 * read error gives 0.
	 */
	private static int getExifRotation(File f){
		int degree=0;
		try {
			ExifInterface ei1 = new ExifInterface(f.getAbsolutePath());
			int o = ei1.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (o)
			{
			    case ExifInterface.ORIENTATION_ROTATE_90:
			    	degree=90;
			        break;
			    case ExifInterface.ORIENTATION_ROTATE_180:
			    	degree=180;
			        break;
			    case ExifInterface.ORIENTATION_ROTATE_270:
			    	degree=270;
			        break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}
	
	private static void recycleBitmap(Bitmap b){
		if(b!=null&&!b.isRecycled()){
		    b.recycle();
		}
	}

	private static void recycleFile(File f){
		if(f!=null){
			f.deleteOnExit();
		}
	}
}
