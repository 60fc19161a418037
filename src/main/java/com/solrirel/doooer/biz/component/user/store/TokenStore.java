/*
 * Keeps the session token together with the moment it was saved and how long it stays valid, under
 * the store name "tokener". setToken writes all three values at once. outofDate compares their sum
 * with the current time, and isAvaliable combines that with a non-empty token check.
 */
package com.solrirel.doooer.biz.component.user.store;

import android.content.Context;
import android.text.TextUtils;

import com.solrirel.doooer.biz.component.user.BasePrefs;
import com.solrirel.doooer.biz.component.user.StoreConfig;
import com.solrirel.doooer.biz.component.user.TokenProvider;

public class TokenStore extends BasePrefs implements TokenProvider {

    public TokenStore(Context context, StoreConfig storeConfig){
        super(context, storeConfig);
    }

    @Override
    public String getToken() {
        return get("token", "");
    }

    @Override
    public void setToken(String token, long effectiveTime) {
        // All three keys are written on each call, so a new token always restarts the validity
        // window from now.
        put("token", token);
        put("effectiveTime", effectiveTime);
        put("startTime", currentTime());
    }

    @Override
    public boolean isAvaliable() {

        // A token that was never set is not out of date, since its start time is 0, but it is
        // still unavailable because getToken returns "".
        return !outofDate() && !TextUtils.isEmpty(getToken());
    }

    @Override
    public boolean outofDate() {

        long startTime = get("startTime", 0l);
        long effectiveTime = get("effectiveTime", 0l);
        long now = currentTime();
        // Expiry applies only when both values are positive, and effectiveTime must use the same
        // unit as currentTime. For example, start 1000, effective 500 and now 1600 give 1500 <
        // 1600, so the token is out of date. An effectiveTime of 0 means it never expires.
        if (startTime > 0 && effectiveTime > 0 && startTime + effectiveTime < now) {

            return true;
        }

        return false;
    }

    @Override
    public void clearLocalData() {}

    @Override
    protected String getStoreName() {
        return "tokener";
    }
}
