/*
 * Turns a parameter map into the text that HttpClient sends or appends to the URL.
 */
package com.obvifen.dota.platform;

import java.util.Map;

public interface HttpParamProcessor {
	
	public String process(Map<String, String> param);
	
}
