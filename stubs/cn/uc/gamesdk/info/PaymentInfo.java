/*
 * Stand-in for the UC game SDK's payment request, which the game's Unity project supplies.
 */
package cn.uc.gamesdk.info;

public class PaymentInfo {
	public final boolean allowContinuousPay;
	public final float amount;
	public final int serverId;
	public final String roleId;
	public final String roleName;
	public final String grade;
	public final String customInfo;
	public final String notifyUrl;

	public PaymentInfo(boolean allowContinuousPay, float amount, int serverId, String roleId,
			String roleName, String grade, String customInfo, String notifyUrl) {
		this.allowContinuousPay = allowContinuousPay;
		this.amount = amount;
		this.serverId = serverId;
		this.roleId = roleId;
		this.roleName = roleName;
		this.grade = grade;
		this.customInfo = customInfo;
		this.notifyUrl = notifyUrl;
	}
}
