/*
 * Stand-in for the UC game SDK's feature switches, which the game's Unity project supplies.
 */
package cn.uc.gamesdk.info;

public class FeatureSwitch {
	public final boolean payHistory;
	public final boolean logout;

	public FeatureSwitch(boolean payHistory, boolean logout) {
		this.payHistory = payHistory;
		this.logout = logout;
	}
}
