/*
 * Builds a multipart/form-data body as an ordered list of byte arrays and files, with all text
 * encoded as UTF-8. Each addPart call appends one part's header, its content and a trailing CRLF.
 * Passing isLast appends the closing boundary, so parts must be added in body order and the final
 * call must set isLast. getContentLength and writeTo walk the same list, and file bytes are read
 * only when writeTo runs.
 */
package com.braronia.ify.http;

import org.apache.http.entity.AbstractHttpEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * multipart/form-data请求体: 文本与文件的表单项, 最后一项结束整个表单. 文件内容在写出时读取.
 */
public class SimpleMultipartEntity extends AbstractHttpEntity {

	private static final String LINE = "\r\n";
	private static final Charset UTF_8 = Charset.forName("UTF-8");

	/**
	 * Random for each entity. The same value goes into the Content-Type header and into every
	 * delimiter written below.
	 */
	private final String boundary = "ify" + UUID.randomUUID().toString().replace("-", "");
	/** 依次写出的内容: byte[]或File */
	private final List<Object> parts = new ArrayList<Object>();

	public SimpleMultipartEntity() {
		setContentType("multipart/form-data; boundary=" + boundary);
	}

	public void addPart(String key, String value, boolean isLast) {
		// For key "a" and value "1", this adds "--<boundary>\r\nContent-Disposition: form-data;
		// name=\"a\"\r\n\r\n1\r\n".
		add("--" + boundary + LINE + "Content-Disposition: form-data; name=\"" + key + "\"" + LINE + LINE + value
				+ LINE);
		if (isLast) {
			add("--" + boundary + "--" + LINE);
		}
	}

	public void addPart(String key, File file, boolean isLast) {
		add("--" + boundary + LINE + "Content-Disposition: form-data; name=\"" + key + "\"; filename=\""
				+ file.getName() + "\"" + LINE + "Content-Type: application/octet-stream" + LINE + LINE);
		// The File itself is stored, so its content is streamed at write time rather than held in
		// memory.
		parts.add(file);
		add(LINE);
		if (isLast) {
			add("--" + boundary + "--" + LINE);
		}
	}

	private void add(String text) {
		parts.add(text.getBytes(UTF_8));
	}

	@Override
	public boolean isRepeatable() {
		// Every part, including files, can be read again, so writeTo may run more than once.
		return true;
	}

	@Override
	public long getContentLength() {
		long length = 0;
		for (Object part : parts) {
			// A file's length is taken when this is called, while its bytes are read later in
			// writeTo.
			length += part instanceof File ? ((File) part).length() : ((byte[]) part).length;
		}
		return length;
	}

	@Override
	public InputStream getContent() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Buffers the whole body, file contents included, in memory.
		writeTo(out);
		return new ByteArrayInputStream(out.toByteArray());
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		for (Object part : parts) {
			if (part instanceof File) {
				InputStream in = new FileInputStream((File) part);
				try {
					int n;
					while ((n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
					}
				} finally {
					in.close();
				}
			} else {
				out.write((byte[]) part);
			}
		}
	}

	@Override
	public boolean isStreaming() {
		return false;
	}
}
