/*
 * Each test starts a fresh server on a free local port. Its /echo handler replies with the request
 * method, the raw query and the body, separated by spaces, so each assertion reads back exactly
 * what HttpClient sent. GET should append the encoded params to the query, after any query the url
 * already has. POST should send them as the body. A 404 should reach the caller as
 * FileNotFoundException.
 */
package com.obvifen.dota.platform;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.FileNotFoundException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HttpClient on Android's own HttpURLConnection (from android-all) against a JDK server on this
 * machine; the server answers with what it received.
 */
public class HttpClientTest {
	private HttpServer server;
	private String base;
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	@BeforeClass
	public static void androidConnections() {
		// URL.setURLStreamHandlerFactory may be called only once per JVM, hence @BeforeClass.
		// Returning null for other protocols leaves those protocols to the default handlers.
		URL.setURLStreamHandlerFactory(protocol -> "http".equals(protocol) ? new com.android.okhttp.HttpHandler() : null);
	}

	@Before
	public void start() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " " + body)
					.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		params.put("name", "Uzumaki Naruto");
		// These values test the encoding: the space becomes +, "a&b" becomes a%26b and "=" becomes
		// %3D.
		params.put("a&b", "=");
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void getAppendsTheEncodedParams() throws Exception {
		HttpClient client = new HttpClient();
		// The trailing space stands for the empty GET body.
		assertEquals("GET name=Uzumaki+Naruto&a%26b=%3D ", client.get(base + "/echo", params));
		assertEquals("GET v=1&name=Uzumaki+Naruto&a%26b=%3D ", client.get(base + "/echo?v=1", params));
	}

	@Test
	public void postSendsTheParamsAsTheBody() throws Exception {
		// A POST to a url without a query makes getRawQuery() return null, hence "POST null".
		assertEquals("POST null name=Uzumaki+Naruto&a%26b=%3D", new HttpClient().post(base + "/echo", params));
	}

	@Test(expected = FileNotFoundException.class)
	public void notFoundReachesTheCaller() throws Exception {
		new HttpClient().get(base + "/missing", params);
	}
}
