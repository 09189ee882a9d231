/*
 * Stand-in for the UC game SDK's exception for a null listener, which the game's Unity project
 * supplies.
 */
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
}
