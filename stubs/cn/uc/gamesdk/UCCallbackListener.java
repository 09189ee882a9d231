/*
 * Stand-in for the UC game SDK's callback interface, which the game's Unity project supplies.
 */
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
