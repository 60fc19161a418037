/*
 * Hears a contact load start, then succeed after storing or fail.
 */
package com.solrirel.doooer.biz.component.contact;

/**
 * 联系人加载过程
 */
public interface ContactManagerObserver {

	void onLoading();

	void onLoadSuccess();

	void onLoadFailure(String errorMsg);
}
