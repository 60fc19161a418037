/*
 * An abstract preferences handler that lets each subclass choose the storage file, name and mode.
 * It opens preferences through PreferenceUtil first and falls back to the context's own
 * preferences under an expanded name. Subclasses supply the four abstract values and may override
 * clear and getCurrentTime.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.solrirel.doooer.Errors.NetworkException;
import com.solrirel.doooer.biz.component.time.Clock;
import com.solrirel.doooer.util.PreferenceUtil;

import java.io.File;

/**
 * 多业务分割的Preference<br>
 * <b>Note:</b> 该类为抽象类
 */
public abstract class MultipartSharedPreferencesHandler extends BaseSharedPreferencesHandler {

	protected Context context;
	
	public MultipartSharedPreferencesHandler(Context context) {
		super();
		this.context = context;
	}

	/**
	 * 获取PreferenceName
	 */
	protected abstract String getPreferenceName();
	
	/**
	 * 获取ExpandPreferenceName
	 */
	protected abstract String getExpandPreferenceName(String preferenceName);
	
	protected abstract File getPreferenceFile();
	
	/**
	 * 获取Preference模式 <br>
	 * MODE_PRIVATE,MODE_APPEND,MODE_WORLD_READABLE,MODE_WORLD_WRITEABLE
	 * @see Context
	 */
	protected abstract int getPreferenceMode();
	
	/**
	 * 清理接口
	 */
	public void clear() {};
	
	/**
	 * 获取当前时间
	 */
	protected long getCurrentTime(){
		return Clock.currentTime();
	}

	@Override
	protected SharedPreferences getPreferences() {
		// An empty name fails at once with a RuntimeException before any file is opened.
		String preferenceName = getPreferenceName();
		if(TextUtils.isEmpty(preferenceName)){
			throw new RuntimeException("The name of SharedPreferences must is not empty");
		}
		
		SharedPreferences sp = null;
		try {
			sp = PreferenceUtil.getSharedPreferences(context, getPreferenceFile(), preferenceName, getPreferenceMode());
		} catch (NetworkException e) {
			e.printStackTrace();
		}
		if(sp == null){
			String expandPreferenceName = getExpandPreferenceName(preferenceName);
			if(TextUtils.isEmpty(expandPreferenceName)){
				throw new RuntimeException("The expand name of SharedPreferences must is not empty");
			}
			// The fallback name must be non-empty too, and it reuses the same mode.
			sp = context.getSharedPreferences(expandPreferenceName, getPreferenceMode());
		}
		return sp;
	}
}
