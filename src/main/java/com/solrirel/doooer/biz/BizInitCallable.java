/*
 * Instantiates every class in BizManager.bizClasses by its no-argument constructor, attaches each
 * to the current session and stores it in the manager's map under its class.
 */
package com.solrirel.doooer.biz;

import java.util.concurrent.Callable;

/**
 * 创建BizManager的各业务模块并接入当前会话
 */
class BizInitCallable implements Callable<Boolean> {

	final BizManager manager;

	BizInitCallable(BizManager manager) {
		this.manager = manager;
	}

	@Override
	public Boolean call() throws Exception {
		// An exception from any class stops the loop, leaving the earlier modules already in the
		// map.
		for (Class<? extends BaseBiz> clz : BizManager.bizClasses) {
			BaseBiz biz = clz.newInstance();
			biz.attach(Session.getSession());
			manager.bizInstances.put(clz, biz);
		}
		return true;
	}
}
