/*
 * Logs the bound user into the Hyphenate EMClient chat service with their ease id, logs out on
 * unbind, and reports the login state to registered LoginStateListener objects. The LoginProgress
 * state is applied directly, while the SDK's success and error results go through postRunnable
 * before the state changes. Connection and message listeners, conversations and the unread count
 * pass straight through to EMClient.
 */
package com.solrirel.doooer.biz.component.im;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.solrirel.doooer.biz.BaseBiz;
import com.solrirel.doooer.biz.component.user.StoreConfig;
import com.solrirel.doooer.biz.component.user.UserParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 即时通讯（环信）：用户登录后用其环信账号登录，会话与消息
 */
public class IMBiz extends BaseBiz {

	/**
	 * Each listener is kept once; addLoginStateChangedListener skips one already present by
	 * equals.
	 */
	private final List<LoginStateListener> loginStateListeners = new ArrayList<LoginStateListener>();
	/**
	 * Stays None when no login was attempted, so unbindUser then skips the logout.
	 */
	private LoginState loginState = LoginState.None;

	@Override
	protected void bindUser(StoreConfig user) {
		super.bindUser(user);
		UserParams params = user.getParams();
		// A user without an ease id is not logged in, and the state is left as it was.
		if (TextUtils.isEmpty(params.easeId)) {
			return;
		}
		// Listeners hear LoginProgress before the login request is made.
		changeLoginState(LoginState.LoginProgress, 0, null);
		EMClient.getInstance().login(params.easeId, params.easePwd, new EMCallBack() {
			@Override
			public void onSuccess() {
				postLoginState(LoginState.LogSuccess, 0, null);
			}

			@Override
			public void onError(int code, String message) {
				postLoginState(LoginState.LogError, code, message);
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
	}

	@Override
	protected void unbindUser(StoreConfig user) {
		super.unbindUser(user);
		// Any state other than None, including LogError, triggers a logout; the state then returns
		// to None and listeners are told.
		if (loginState != LoginState.None) {
			EMClient.getInstance().logout(true, null);
			changeLoginState(LoginState.None, 0, null);
		}
	}

	private void postLoginState(final LoginState state, final int result, final String message) {
		postRunnable(new Runnable() {
			@Override
			public void run() {
				changeLoginState(state, result, message);
			}
		});
	}

	private void changeLoginState(LoginState state, int result, String message) {
		loginState = state;
		// Iterates over a copy, so a listener may add or remove listeners inside its callback
		// without a ConcurrentModificationException.
		for (LoginStateListener l : new ArrayList<LoginStateListener>(loginStateListeners)) {
			l.onLoginStateChanged(state, result, message);
		}
	}

	public LoginState getLoginState() {
		return loginState;
	}

	public void addLoginStateChangedListener(LoginStateListener l) {
		if (!loginStateListeners.contains(l)) {
			loginStateListeners.add(l);
		}
	}

	public void removeLoginStateChangedListener(LoginStateListener l) {
		loginStateListeners.remove(l);
	}

	public void addEMConnectionListener(EMConnectionListener l) {
		EMClient.getInstance().addConnectionListener(l);
	}

	public void removeEMConnectionListener(EMConnectionListener l) {
		EMClient.getInstance().removeConnectionListener(l);
	}

	public void addEMMessageListener(EMMessageListener l) {
		EMClient.getInstance().chatManager().addMessageListener(l);
	}

	public void removeEMMessageListener(EMMessageListener l) {
		EMClient.getInstance().chatManager().removeMessageListener(l);
	}

	public List<EMConversation> getAllEMConversation() {
		// Returns a new list of the map's values, so callers can add to it or remove from it
		// without changing the SDK's map.
		return new ArrayList<EMConversation>(EMClient.getInstance().chatManager().getAllConversations().values());
	}

	public int getUnreadMsgCountTotal() {
		return EMClient.getInstance().chatManager().getUnreadMsgsCount();
	}
}
