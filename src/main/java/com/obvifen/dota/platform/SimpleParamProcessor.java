package com.obvifen.dota.platform;

import java.net.URLEncoder;
import java.util.Map;

/**
 * Gives the params as key=value pairs joined by "&", names and values URL-encoded in UTF-8.
 */
public class SimpleParamProcessor implements HttpParamProcessor {

	@Override
	public String process(Map<String, String> param) {
		StringBuilder sb = new StringBuilder();
		try {
			for (Map.Entry<String, String> e : param.entrySet()) {
				if (sb.length() > 0)
					sb.append('&');
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
		} catch (java.io.UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		return sb.toString();
	}
}
