/*
 * Caches the device contacts in one shared instance. The first load call starts a single
 * background ContactsLoadRunnable, and listeners that call while it runs are queued. handleMessage
 * stores the result, clears the loading flag, then answers and drops every queued listener. After
 * that, load answers at once from the cache.
 */
package com.solrirel.doooer.ui.helper;

import android.os.Handler;
import android.os.Message;

import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.braronia.ify.util.AsyncUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机通讯录联系人：后台读取一次（主界面启动时预加载），之后直接交给监听者
 */
public class ContactsLoaderHolder implements Handler.Callback {

	public interface LoadStateListener {
		void onLoading();

		void onLoaded(List<Contact> contacts);
	}

	private static final ContactsLoaderHolder loader = new ContactsLoaderHolder();

	private final List<LoadStateListener> listeners = new ArrayList<LoadStateListener>();
	private List<Contact> contacts;
	private boolean loading;

	public static ContactsLoaderHolder getLoader() {
		return loader;
	}

	/**
	 * 加载联系人；listener可为null（只预加载）
	 */
	public void load(LoadStateListener listener) {
		// Once cached, the list is never reloaded; a listener gets onLoaded at once, and onLoading
		// is not called.
		if (contacts != null) {
			if (listener != null) {
				listener.onLoaded(contacts);
			}
			return;
		}
		if (listener != null) {
			listeners.add(listener);
			listener.onLoading();
		}
		// Prevents a second reader while one is in flight; later callers only join the queue.
		if (!loading) {
			loading = true;
			AsyncUtils.executeRunnable(new ContactsLoadRunnable(this));
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		contacts = (List<Contact>) msg.obj;
		loading = false;
		for (LoadStateListener listener : listeners) {
			listener.onLoaded(contacts);
		}
		listeners.clear();
		return true;
	}
}
