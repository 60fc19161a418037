/*
 * Runs as a background countdown, posting 59 down to 0 to the activity's Handler.Callback about
 * once per second while activity.countingDown stays true.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Handler;

import com.solrirel.doooer.ui.widget.ContextRunnable;
import com.braronia.ify.util.AsyncUtils;

/**
 * 验证码失效倒计时Runnable
 */
class CountdownRunnable2 extends ContextRunnable<ForgetPwdActivity> {
	final ForgetPwdActivity activity;
	
	CountdownRunnable2(ForgetPwdActivity activity, ForgetPwdActivity context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try {
			
			Handler.Callback callback = getContext();
			int i = 59;
			while (i >= 0 && activity.countingDown) {
				
				AsyncUtils.postObject(i, callback);
				i--;
				
				Thread.sleep(1000);
			}
			// Posts the value left after the loop, which is -1 when the count ran out, or
			// otherwise the next number not yet posted.
			AsyncUtils.postObject(i, callback);
			
			
		} catch (InterruptedException e) {
			
			e.printStackTrace();
		}
		activity.countingDown = false;
	}
}
