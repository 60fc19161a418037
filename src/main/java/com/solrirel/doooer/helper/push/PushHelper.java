/*
 * Singleton that pulls unhandled push messages from the server instead of receiving them. init
 * must run before getInstance. startPush enables fetching and requests every PushType.
 * asyncMessageFromServer does nothing before startPush or after stopPush, and the response reaches
 * dispatch through UnHandledPushCallback.
 */
package com.solrirel.doooer.helper.push;

import android.content.Context;

import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.helper.push.model.PushType;
import com.solrirel.doooer.model.entity.push.PushMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送：向服务器取各类型未处理的推送（/api/push/unhander），交给登记的接收者。
 * <br>没有推送服务可用，消息在用户登录时和业务要求时取得。
 */
public class PushHelper {

	private static PushHelper instance;

	private final Context context;
	private final List<PushMessageHandler> receivers = new ArrayList<PushMessageHandler>();
	private boolean started;

	private PushHelper(Context context) {
		this.context = context;
	}

	/**
	 * @param apiKey 推送服务的key（本实现不用推送服务）
	 */
	public static void init(Context context, String apiKey) {
		// Only the first init creates the instance, keeping the application context; later calls
		// are ignored.
		if (instance == null) {
			instance = new PushHelper(context.getApplicationContext());
		}
	}

	public static PushHelper getInstance() {
		if (instance == null) {
			throw new IllegalStateException("Please call init at first");
		}
		return instance;
	}

	public void registPushMessageReceiver(PushMessageHandler receiver) {
		if (!receivers.contains(receiver)) {
			receivers.add(receiver);
		}
	}

	public void unRegistPushMessageReceiver(PushMessageHandler receiver) {
		receivers.remove(receiver);
	}

	/**
	 * 用户登录后开始接收推送：先取一次全部类型
	 */
	public void startPush(long userId) {
		started = true;
		asyncMessageFromServer(PushType.values());
	}

	public void stopPush() {
		started = false;
	}

	/**
	 * 取这些类型未处理的推送
	 */
	public void asyncMessageFromServer(PushType... types) {
		if (started) {
			DataManager.getInstance().getPushRequester().getUnReadPushMessage(new UnHandledPushCallback(this, context), types);
		}
	}

	void dispatch(List<PushMessage> messages) {
		for (PushMessage message : messages) {
			for (PushMessageHandler receiver : new ArrayList<PushMessageHandler>(receivers)) {
				// Each message goes to the receivers in registration order until one returns true.
				// Iterating over a copy lets a receiver unregister itself during dispatch.
				if (receiver.handlePushMessage(message)) {
					break;
				}
			}
		}
	}
}
