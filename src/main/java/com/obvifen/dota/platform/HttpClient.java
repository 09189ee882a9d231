/*
 * Sends simple HTTP GET or POST requests built from a string map and returns the response body as
 * a string. A HttpParamProcessor turns the map into text, and SimpleParamProcessor is the default.
 * post writes that text as the body, while get appends it to the URL. Each call opens a new
 * connection and sets only the connect timeout.
 */
package com.obvifen.dota.platform;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpClient {
	
	/**
	 * This connect timeout is in milliseconds, so 3000 means 3 seconds.
	 */
	private static int DEFAULT_TIMEOUT = 3000;
	
	private static HttpParamProcessor DEFAULT_PROCESSOR = new SimpleParamProcessor();
	
	private int timeout;
	
	private HttpParamProcessor processor;
	
	public HttpClient() {
		this(DEFAULT_TIMEOUT, DEFAULT_PROCESSOR);
	}
	
	public HttpClient(int timeout, HttpParamProcessor processor) {
		this.timeout = timeout;
		this.processor = processor;
	}
	
	public String post(String url, Map<String, String> param)
			throws Exception {
		
		HttpURLConnection http = (HttpURLConnection) new URL(url)
				.openConnection();
		
		http.setConnectTimeout(timeout);
		http.setRequestMethod("POST");
		
		http.setDoInput(true);
		http.setDoOutput(true);

		// The body must be written and closed before getInputStream, which sends the request and
		// waits for the response.
		PrintWriter out = new PrintWriter(http.getOutputStream());
		out.print(processor.process(param));
		out.flush();
		out.close();
		
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(1024);
		// Bytes are read one at a time until read returns -1. A 4xx or 5xx status makes
		// getInputStream throw to the caller.
		BufferedInputStream bufIn = new BufferedInputStream(http.getInputStream());

		int c = 0;
		for(;;){
			c = bufIn.read();
			if( c == -1 ) break;
			buffer.write(c);
		}
		bufIn.close();
		
		// The bytes are decoded with the platform default charset.
		return buffer.toString();
	}
	
	public String get(String url, Map<String, String> param)
			throws Exception {
		
		// If the URL already holds a "?", the params are joined with "&". For example, "a?x=1"
		// becomes "a?x=1&" plus the params, and "a" becomes "a?" plus the params.
		String s = url.contains("?") ?
				(url + "&" + processor.process(param)): (url + "?" + processor.process(param));
		
		HttpURLConnection http = (HttpURLConnection) new URL(s)
				.openConnection();
		
		http.setConnectTimeout(timeout);
		http.setRequestMethod("GET");
		
		http.setDoInput(true);
		http.setDoOutput(false);
		
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(1024);
		BufferedInputStream bufIn = new BufferedInputStream(http.getInputStream());

		int c = 0;
		for(;;){
			c = bufIn.read();
			if( c == -1 ) break;
			buffer.write(c);
		}
		bufIn.close();
		
		return buffer.toString();
	}
	
}
