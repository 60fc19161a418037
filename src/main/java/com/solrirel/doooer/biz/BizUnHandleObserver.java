/*
 * Callback told when a biz module's unhandled push counts change.
 */
package com.solrirel.doooer.biz;

public interface BizUnHandleObserver {

	public void onBizUnHandleUpdate(BaseBiz Biz);
}
