package com.solrirel.doooer.ui.activity;

/**
 * 请求结果码，交给 {@link WaitingDataResponseCallback#onSuccess(int)}
 */
public final class ActionResults {

	public static final int RESULT_OK = 0;
	public static final int RESULT_FAILED = 1;

	private ActionResults() {
	}
}
