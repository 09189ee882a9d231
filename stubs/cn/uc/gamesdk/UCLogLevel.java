/*
 * Stand-in for the UC game SDK's UCLogLevel, which the game's Unity project supplies.
 */
package cn.uc.gamesdk;

public enum UCLogLevel {
	DEBUG
}
