package com.solrirel.doooer.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drew.imaging.ImageMetadataReader;
import com.drew.metadata.exif.ExifIFD0Directory;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;

/**
 * Part of the Doooer backend stand-in (see StubServer): what the backend reads from an evidence photo the Doooer
 * camera took. The camera writes its shot info (time, place, accuracy) as JSON into the EXIF Make tag and names the
 * file by the SHA-256 of its bytes, so a photo whose name matches its bytes is unchanged since it was taken.
 */
final class Photos {

    private Photos() {
    }

    /** The picture's media view, with the shot info of its EXIF and whether its file still matches its name. */
    static JSONObject media(Store store, StubServer.Upload upload, String url, int targetType) {
        JSONObject media = store.media(url, targetType);
        media.put("size", upload.content.length);
        media.put("passedHashCheck", signed(upload));
        JSONObject shot = shotInfo(upload.content);
        if (shot != null) {
            media.put("time", shot.getLong("time"));
            media.put("latitude", shot.getDouble("latitude"));
            media.put("longitude", shot.getDouble("longitude"));
            media.put("accuracy", shot.getString("accuracy"));
            media.put("address", address(shot.getString("address")));
        }
        return media;
    }

    private static boolean signed(StubServer.Upload upload) {
        if (upload.fileName == null || upload.fileName.indexOf('.') < 0) {
            return false;
        }
        try {
            StringBuilder code = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(upload.content)) {
                code.append(String.format("%02x", b));
            }
            return upload.fileName.substring(0, upload.fileName.lastIndexOf('.')).equals(code.toString());
        } catch (Exception e) {
            return false;
        }
    }

    /** The camera's JSON in the EXIF Make tag; null for a picture the Doooer camera did not take. */
    private static JSONObject shotInfo(byte[] content) {
        try {
            ExifIFD0Directory directory = ImageMetadataReader.readMetadata(new ByteArrayInputStream(content))
                    .getFirstDirectoryOfType(ExifIFD0Directory.class);
            String make = directory == null ? null : directory.getString(ExifIFD0Directory.TAG_MAKE);
            return make == null || !make.startsWith("{") ? null : JSON.parseObject(make);
        } catch (Exception e) {
            return null;
        }
    }

    /** The camera writes the address as "android#" and its bytes, comma separated. */
    private static String address(String written) {
        if (written == null || !written.startsWith("android#")) {
            return written;
        }
        String[] values = written.substring("android#".length()).split(",");
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = Byte.parseByte(values[i]);
        }
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }
}
