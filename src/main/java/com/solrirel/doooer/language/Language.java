/*
 * Languages offered for selection, each pairing a string resource for its display name with the
 * Locale to apply.
 */
package com.solrirel.doooer.language;

import android.content.Context;

import com.solrirel.doooer.R;
import com.braronia.ify.util.ResLoader;

import java.util.Locale;

public enum  Language {
	
	/**
	 * Locale.getDefault() is read once, when the enum is first used, so later changes to the
	 * device default are not reflected.
	 */
	Default(R.string.language_default,Locale.getDefault()),
	Ch_zh(R.string.language_ch,Locale.CHINA),
	Ch_hk(R.string.language_ch_traditional,Locale.TRADITIONAL_CHINESE),
	Eng(R.string.language_english,Locale.US);
	
	private int stringResId;
	private Locale locale;
	
	
	Language(int stringResId,Locale locale){
		this.stringResId = stringResId;
		this.locale = locale;
	}

	public String getName(Context context){
		return ResLoader.loadString(context, stringResId);
	}
	
	public Locale getLocale(){
		return locale;
	}
	 
}
