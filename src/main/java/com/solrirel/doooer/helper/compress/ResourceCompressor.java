/*
 * Rewrites the local image paths in a list of MediaEntity objects. compress skips anything that is
 * not a MediaEntity, and passes through null urls and any url containing "://". For each remaining
 * file it calls compressImage and stores the new path back on the same entity. compressImage reads
 * the bounds first, picks a power-of-two sample size, decodes the image, and writes a JPEG at
 * quality 80 into the directory given to getInstance.
 */
package com.solrirel.doooer.helper.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solrirel.doooer.biz.component.media.entity.MediaEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 把任务的本地图片缩小（长边不超过1280像素）并重新压成JPEG，放到工作区的临时目录。
 * 网络图片与应用内资源（drawable://）原样保留。
 */
public class ResourceCompressor {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private final File directory;

    private ResourceCompressor(String directory) {
        this.directory = new File(directory);
    }

    public static ResourceCompressor getInstance(String directory) {
        return new ResourceCompressor(directory);
    }

    /**
     * @param resources 任务的资源（MediaEntity）
     * @return 压缩后的资源，url指向临时目录里的文件
     * @throws IOException 某张图片无法读取或写入
     */
    public ArrayList<MediaEntity> compress(List<?> resources) throws IOException {
        ArrayList<MediaEntity> result = new ArrayList<MediaEntity>();
        if (resources == null) {
            return result;
        }
        for (Object resource : resources) {
            if (!(resource instanceof MediaEntity)) {
                continue;
            }
            MediaEntity media = (MediaEntity) resource;
            String url = media.getUrl();
            if (url == null || url.contains("://")) {
                result.add(media);
                continue;
            }
            // The entity itself is modified, so the caller's list sees the new url too. An
            // IOException from any image ends the whole call, and entities handled before it keep
            // their new urls.
            media.setUrl(compressImage(new File(url)).getAbsolutePath());
            result.add(media);
        }
        return result;
    }

    private File compressImage(File source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        int sample = 1;
        // Doubles the sample until the long side fits. A 4000x3000 photo gives 4000/2=2000, still
        // too big, then 4000/4=1000, so sample 4 decodes it at about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + source);
        }
        // The name joins the current millisecond to the source name with its last extension
        // removed, so IMG_1.png becomes <millis>_IMG_1.jpg.
        File target = new File(directory, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        OutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            // Closing and recycling in finally frees the stream and the bitmap memory even when
            // compress throws.
            out.close();
            bitmap.recycle();
        }
        return target;
    }
}
