/*
 * Static helpers around UserParams and UserSetting: a per-user directory name built from the user
 * id, a placeholder for empty display names, copying server push settings into local settings, and
 * rebuilding UserParams from SharedPreferences.
 */
package com.solrirel.doooer.biz.component.user.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.solrirel.doooer.biz.component.user.UserParams;
import com.solrirel.doooer.biz.component.user.UserSetting;
import com.solrirel.doooer.common.entity.PushSettings2;
import com.braronia.ify.util.ArgsUtils;

public class UserParamsHelper {

    public static String filterUserIdByEaseId(String easeId) {

        return null;
    }

    public static String getUserDirName(UserParams userParams) {

        // For userId 42 this gives "42"; null params give null.
        return userParams == null ? null : String.valueOf(userParams.userId);
    }

    public static String unite4UserDisplyName(Context context, String userDisplayName) {

        ArgsUtils.notNull(context, "Context");
        // Null and empty names both become the placeholder "-.-".
        if (TextUtils.isEmpty(userDisplayName)) {

            return "-.-";
        }
        return userDisplayName;
    }

    public static void setUserSettingsValue(PushSettings2 pushSettings, UserSetting userSettings){
        // With either argument null nothing is written, so stored settings stay as they were.
        if (pushSettings == null || userSettings == null) {

            return;
        }
        // Each of these three notices is on only when its server flag equals 1; any other value
        // turns it off.
        userSettings.setNoticeTaskPushMessage(pushSettings.getPushable() == 1);
        userSettings.setNoticeComSptMessage(pushSettings.getPushCmSpAble() == 1);
        userSettings.setNoticeChatMessage(pushSettings.getPushChatAble() == 1);
        userSettings.setChatBg("");//聊天背景
        // Voice mode 1 turns the speaker off; any other value turns it on.
        userSettings.setChatSpeakeron(pushSettings.getVoiceMode() != 1);
        // Only picture download mode 2 blocks images without Wi-Fi.
        userSettings.setDenyImageWithNoWifi(pushSettings.getPicDown() == 2);
    }

    public static UserParams readUserParamsWithSharedPreferences(SharedPreferences prefs){

        UserParams userParams = null;

        if (prefs != null) {

            userParams = new UserParams();
            // A missing key falls back to the default given here, while a key stored with a
            // different type makes SharedPreferences throw ClassCastException.
            userParams.account = prefs.getString("account", "");
            // Login name, user id and nickname come from the keys "lgkey", "id" and "name";
            // phoneNumber, easeId and easePwd are not read here.
            userParams.loginName = prefs.getString("lgkey", "");
            userParams.auth = prefs.getBoolean("auth", false);
            userParams.avatar = prefs.getString("avatar", "");
            userParams.birthday = prefs.getLong("birthday", 0);
            userParams.email = prefs.getString("email", "");
            userParams.userId = prefs.getLong("id", 0);
            userParams.nickname = prefs.getString("name", "");
            userParams.password = prefs.getString("password", "");
            userParams.publicAble = prefs.getBoolean("publicAble", false);
            // Sex defaults to 1, payState and configState to -1, and maxAmount to null when
            // absent.
            userParams.sex = prefs.getInt("sex", 1);
            userParams.payState = prefs.getInt("payState", -1);
            userParams.configState = prefs.getInt("configState", -1);
            userParams.maxAmount = prefs.getString("max_amount",null);
        }

        return userParams;
    }
}
