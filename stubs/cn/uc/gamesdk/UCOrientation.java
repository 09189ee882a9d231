/*
 * Stand-in for the UC game SDK's UCOrientation, which the game's Unity project supplies.
 */
package cn.uc.gamesdk;

public enum UCOrientation {
	PORTRAIT, LANDSCAPE
}
