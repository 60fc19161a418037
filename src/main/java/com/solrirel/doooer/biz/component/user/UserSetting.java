/*
 * Contract for one user's stored preferences: notice switches, image loading without wifi,
 * language, chat background, speaker mode and payment values, along with a clearLocalData call.
 */
package com.solrirel.doooer.biz.component.user;

/**
 * 用户设置
 */
public interface UserSetting {

	void setAutoLogin(boolean autoLogin);

	boolean isAutoLogin();

	void setDenyImageWithNoWifi(boolean denyImageWithNoWifi);

	boolean isDenyImageWithNoWifi();

	void setNoticeTaskPushMessage(boolean noticeTaskPushMessage);

	boolean isNoticeTaskPushMessage();

	void setNoticeComSptMessage(boolean noticeComSptMessage);

	boolean isNoticeComSptMessage();

	void setNoticeChatMessage(boolean noticeChatMessage);

	boolean isNoticeChatMessage();

	void setNoticeFriendApplyMessage(boolean noticeFriendApplyMessage);

	boolean isNoticeFriendApplyMessage();

	/** 缓存的6位支付密码（免密支付用） */
	void setPayPwd(String payPwd);

	String getPayPwd();

	void setCheckedLanguage(String checkedLanguage);

	String getCheckedLanguage();

	void setConfigState(int configState);

	int getConfigState();

	void setMaxAmount(String maxAmount);

	String getMaxAmount();

	void setChatBg(String bgName);

	String getChatBg();

	void setChatSpeakeron(boolean state);

	/**
	 * VoicePlayer reads this to choose between the music stream and the voice-call stream.
	 */
	boolean isChatSpeakeron();

	void clearLocalData();
}
