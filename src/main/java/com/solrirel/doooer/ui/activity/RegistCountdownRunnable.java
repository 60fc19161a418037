/*
 * Background countdown for RegistActivity. It posts 59 down to 0, one value per second, to the
 * activity's Handler.Callback for as long as activity.codeCounting stays true. It then posts one
 * final value and clears the flag.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Handler;

import com.solrirel.doooer.ui.widget.ContextRunnable;
import com.braronia.ify.util.AsyncUtils;

class RegistCountdownRunnable extends ContextRunnable<RegistActivity> {
    final RegistActivity activity;

    RegistCountdownRunnable(RegistActivity activity, RegistActivity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Handler.Callback handler =  getContext();
            int c = 59;
            while (c >=0 && activity.codeCounting ) {
                AsyncUtils.postObject(c, handler);
                c --;
                Thread.sleep(1000);
            }
            // After a full run c is -1; after an early stop it is the next unsent value. In both
            // cases one more post marks the end of the count.
            AsyncUtils.postObject(c, handler);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        activity.codeCounting = false;
    }
}
