/*
 * Holds the screen orientation codes as int constants matching those in IGameSdk, with -1 marking
 * an unknown orientation.
 */
package com.obvifen.dota.platform;

public  final class OrientationEnum {

	public final static int kOrientation_Unkown					= -1;
	public final static int kOrientation_Portrait				= 0;	// 正向竖屏
	public final static int kOrientation_LandscapeRight			= 3;
	public final static int kOrientation_PortraitUpsideDown		= 2;	// 逆向竖屏
	public final static int kOrientation_LandscapeLeft			= 1;

}
