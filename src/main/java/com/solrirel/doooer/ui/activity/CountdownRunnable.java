/*
 * Runs the once-a-second countdown for the SMS code: on its own thread it posts 59, 58 … 0 to the
 * activity's Handler.Callback. It stops early once the activity clears codeRequested, then posts
 * -1 as the end signal and clears the flag.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Handler;

import com.solrirel.doooer.ui.widget.ContextRunnable;
import com.braronia.ify.util.AsyncUtils;

/**
 * 获取支付密码短信验证码后的倒计时
 */
class CountdownRunnable extends ContextRunnable<DoooerWalletPwdSettingActivity> {
    final DoooerWalletPwdSettingActivity activity;

    CountdownRunnable(DoooerWalletPwdSettingActivity activity, DoooerWalletPwdSettingActivity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Handler.Callback callback = getContext();
            int i = 59;
            while (i >= 0 && activity.codeRequested) {
                AsyncUtils.postObject(i, callback);
                i--;
                // The sleep comes after each post, so the first value shows at once; a full run
                // posts 60 values over about 60 seconds.
                Thread.sleep(1000);
            }
            AsyncUtils.postObject(-1, callback);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Cleared even after an interruption, so the countdown counts as over.
        activity.codeRequested = false;
    }
}
