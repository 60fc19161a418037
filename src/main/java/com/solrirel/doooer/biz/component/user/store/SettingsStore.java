/*
 * Persists per-user preferences as keyed values under the store name "settings": auto login,
 * notice switches, image loading without Wi-Fi, pay password, language, config state, amount
 * limit, chat background and speaker. Each setter writes one key, and its getter reads it back
 * with a fixed default used when the key was never written.
 */
package com.solrirel.doooer.biz.component.user.store;

import android.content.Context;

import com.solrirel.doooer.biz.component.user.BasePrefs;
import com.solrirel.doooer.biz.component.user.StoreConfig;
import com.solrirel.doooer.biz.component.user.UserSetting;

public class SettingsStore extends BasePrefs implements UserSetting{

    public SettingsStore(Context context , StoreConfig storeConfig){
        super(context, storeConfig);
    }

    @Override
    public void setAutoLogin(boolean autoLogin) {
        put("autoLogin", autoLogin);
    }

    @Override
    public boolean isAutoLogin() {
        // Defaults to true, so auto login is on until it is turned off.
        return get("autoLogin" , true);
    }

    @Override
    public void clearLocalData() {

    }

    @Override
    protected String getStoreName() {
        return "settings";
    }

    @Override
    public void setDenyImageWithNoWifi(boolean denyImageWithNoWifi) {
        put("denyImageWithNoWifi", denyImageWithNoWifi);
    }

    @Override
    public boolean isDenyImageWithNoWifi() {
        // Defaults to false, so images load on any network until this is set.
        return get("denyImageWithNoWifi", false);
    }

    @Override
    public void setNoticeTaskPushMessage(boolean noticeTaskPushMessage) {
        put("noticeTaskPushMessage", noticeTaskPushMessage);
    }

    @Override
    public boolean isNoticeTaskPushMessage() {
        // This and the other notice getters default to false, so a notice type stays off until a
        // value is stored, for example by UserParamsHelper.setUserSettingsValue.
        return get("noticeTaskPushMessage", false);
    }

    @Override
    public void setNoticeComSptMessage(boolean noticeComSptMessage) {
        put("noticeComSptMessage", noticeComSptMessage);
    }

    @Override
    public boolean isNoticeComSptMessage() {
        return get("noticeComSptMessage", false);
    }

    @Override
    public void setNoticeChatMessage(boolean noticeChatMessage) {
        put("noticeChatMessage", noticeChatMessage);
    }

    @Override
    public boolean isNoticeChatMessage() {
        return get("noticeChatMessage", false);
    }

    @Override
    public void setNoticeFriendApplyMessage(boolean noticeFriendApplyMessage) {
        put("noticeFriendApplyMessage", noticeFriendApplyMessage);
    }

    @Override
    public boolean isNoticeFriendApplyMessage() {
        return get("noticeFriendApplyMessage", false);
    }

    @Override
    public void setPayPwd(String payPwd) {
        put("payPwd", payPwd);
    }

    @Override
    public String getPayPwd() {
        // Gives an empty string, not null, when no pay password was stored.
        return get("payPwd", "");
    }

    @Override
    public void setCheckedLanguage(String checkedLanguage) {
        put("checkedLanguage", checkedLanguage);
    }

    @Override
    public String getCheckedLanguage() {
        // "Default" is returned when no language has been picked.
        return get("checkedLanguage", "Default");
    }

    @Override
    public void setConfigState(int configState) {
        put("configState", configState);
    }

    @Override
    public int getConfigState() {
        // Defaults to 1 when no config state has been stored.
        return get("configState", 1);
    }

    @Override
    public void setMaxAmount(String maxAmount) {
        put("max_amount", maxAmount);
    }

    @Override
    public String getMaxAmount() {
        // The cast selects the String form of get, and the result is null, not empty, when no
        // limit has been stored.
        return get("max_amount", (String)null);
    }

    @Override
    public void setChatBg(String bgName) {
        put("chat_bg", bgName);
    }

    @Override
    public String getChatBg() {
        // An empty string means no chat background has been chosen.
        return get("chat_bg", "");
    }

    @Override
    public void setChatSpeakeron(boolean state) {
        // The speaker state is stored under the key "chat_mic".
        put("chat_mic", state);
    }

    @Override
    public boolean isChatSpeakeron() {
        // Defaults to true, so the speaker is on until it is turned off.
        return get("chat_mic", true);
    }
}
