package com.obvifen.dota;

public final class R {

	public static final class drawable {
		public final static int app_icon = 2130837504; 
	};

	public static final class string {
		public final static int app_name = 2130903040;
	}
}
