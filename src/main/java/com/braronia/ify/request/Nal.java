/*
 * Builds a URL string from host, port, path and uri joined as given. It then appends the added
 * parameters in insertion order, with each key and value URL-encoded as UTF-8.
 */
package com.braronia.ify.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * URL构造: host:port + path + uri, 再按加入顺序附上URL编码的参数
 */
public class Nal {

	private final String base;
	private final List<String[]> params = new ArrayList<String[]>();

	public Nal(String host, String port, String path, String uri) {
		this.base = host + ":" + port + path + uri;
	}

	/**
	 * 加入参数, 值为null时参数为空串
	 */
	public Nal append(String key, Object value) {
		params.add(new String[] { key, value == null ? "" : String.valueOf(value) });
		return this;
	}

	public String value() {
		StringBuilder sb = new StringBuilder(base);
		for (int i = 0; i < params.size(); i++) {
			// The first parameter gets '?' and later ones get '&', so appending a=1 and then
			// b=null yields "...?a=1&b=".
			sb.append(i == 0 ? '?' : '&').append(encode(params.get(i)[0])).append('=')
					.append(encode(params.get(i)[1]));
		}
		return sb.toString();
	}

	private static String encode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Java platforms must support UTF-8, so this path is not expected to run.
			throw new IllegalStateException(e);
		}
	}
}
