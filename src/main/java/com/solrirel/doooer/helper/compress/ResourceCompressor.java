package com.solrirel.doooer.helper.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solrirel.doooer.biz.component.media.entity.MediaEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传前压缩本地图片：长边不超过 MAX_SIZE，JPEG 质量 QUALITY，写入临时目录
 */
public class ResourceCompressor {

	private static final int MAX_SIZE = 1280;
	private static final int QUALITY = 80;

	private final File tempDir;

	private ResourceCompressor(String tempDir) {
		this.tempDir = new File(tempDir);
	}

	public static ResourceCompressor getInstance(String tempDir) {
		return new ResourceCompressor(tempDir);
	}

	/**
	 * @param resources MediaEntity 列表；网络图片原样保留
	 * @return 压缩后的图片
	 */
	public ArrayList<MediaEntity> compress(List<?> resources) throws IOException {
		ArrayList<MediaEntity> result = new ArrayList<MediaEntity>();
		if (resources == null) {
			return result;
		}
		for (Object resource : resources) {
			MediaEntity media = (MediaEntity) resource;
			String url = media.getUrl();
			if (url == null || url.contains("://") && !url.startsWith("file://")) {
				result.add(media);
				continue;
			}
			File source = new File(url.replaceFirst("^file://", ""));
			MediaEntity compressed = new MediaEntity();
			compressed.setUrl(compress(source).getAbsolutePath());
			result.add(compressed);
		}
		return result;
	}

	private File compress(File source) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(source.getAbsolutePath(), options);
		int sample = 1;
		while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) {
			sample *= 2;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
		if (bitmap == null) {
			throw new IOException("Can`t decode " + source);
		}
		File target = new File(tempDir, System.currentTimeMillis() + "_" + source.getName() + ".jpg");
		FileOutputStream out = new FileOutputStream(target);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
		} finally {
			out.close();
			bitmap.recycle();
		}
		return target;
	}
}
