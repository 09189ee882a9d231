/*
 * Stand-in for the UC game SDK's UCLoginFaceType, which the game's Unity project supplies.
 */
package cn.uc.gamesdk;

public enum UCLoginFaceType {
	USE_STANDARD
}
