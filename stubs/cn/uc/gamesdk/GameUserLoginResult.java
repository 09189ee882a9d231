/*
 * Stand-in for the UC game SDK's result of a game account login, which the game's Unity project
 * supplies.
 */
package cn.uc.gamesdk;

public class GameUserLoginResult {
	public int loginResult;
	public String sid;

	public void setLoginResult(int loginResult) { this.loginResult = loginResult; }
	public void setSid(String sid) { this.sid = sid; }
}
