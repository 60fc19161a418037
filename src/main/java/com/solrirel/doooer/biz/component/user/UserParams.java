/*
 * Holds a user's profile, login and payment fields as public fields; getKey derives the storage
 * key from userId.
 */
package com.solrirel.doooer.biz.component.user;

/**
 * 用户参数（登录返回的用户信息，由Session按用户保存）
 */
public class UserParams {

	public String account;
	public String loginName;
	public String password;
	public long userId;
	public String nickname;
	public String avatar;
	public String email;
	public String phoneNumber;
	public long birthday;
	public int sex;
	public String motto;
	public boolean auth;
	public boolean publicAble;
	public String easeId;
	public String easePwd;
	/** 支付状态 */
	public int payState;
	/** 支付密码状态：1 已设置，2 未设置 */
	public int configState;
	/** 免密支付额度 */
	public String maxAmount;
	public Long lastLoginTime;

	/**
	 * 用户的存储键（用户目录名、SharedPreferences名的一部分）
	 */
	public String getKey() {
		// The key is the decimal user id, so 42 gives "42"; two params with the same id share the
		// same storage.
		return String.valueOf(userId);
	}
}
