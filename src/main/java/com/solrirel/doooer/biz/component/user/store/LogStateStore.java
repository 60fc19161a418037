/*
 * Records whether the user is logged in, and when the last login and logout happened, as keyed
 * values under the store name "logstate". Each state change writes the flag and its timestamp
 * together. The logout check is derived from the login flag, so the two answers cannot disagree.
 */
package com.solrirel.doooer.biz.component.user.store;

import android.content.Context;

import com.solrirel.doooer.biz.component.user.BasePrefs;
import com.solrirel.doooer.biz.component.user.LogState;
import com.solrirel.doooer.biz.component.user.StoreConfig;

public class LogStateStore extends BasePrefs implements LogState {

    public LogStateStore(Context context, StoreConfig storeConfig){
        super(context, storeConfig);
    }

    @Override
    public boolean isLogIn() {
        // False until setLogIn has run at least once, so a fresh install reads as logged out.
        return get("log", false);
    }

    @Override
    public boolean isLogOut() {
        return !isLogIn();
    }

    @Override
    public void setLogIn() {
        put("log", true);
        // The timestamp comes from the base class clock, so getLastLogInTime reports in whatever
        // unit currentTime uses.
        put("login_time", currentTime());
    }

    @Override
    public void setLogOut() {
        put("log" , false);
        put("logout_time", currentTime());
    }

    @Override
    public long getLastLogInTime() {
        // Zero means no login has been recorded yet.
        return get("login_time", 0l);
    }

    @Override
    public long getLastLogOutTime() {
        // Zero means no logout has been recorded yet.
        return get("logout_time", 0l);
    }

    @Override
    public void clearLocalData() {}

    @Override
    protected String getStoreName() {
        return "logstate";
    }
}
