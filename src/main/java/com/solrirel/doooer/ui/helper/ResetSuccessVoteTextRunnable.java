/*
 * Puts the vote status text back to the success prompt in a fixed colour. JudgeTaskClickListener
 * posts it three seconds after showing its red warning in a type 1 dialog.
 */
package com.solrirel.doooer.ui.helper;

import android.graphics.Color;
import android.widget.TextView;

class ResetSuccessVoteTextRunnable implements Runnable {

    final JudgeTaskClickListener owner;
    private final TextView textView;

    ResetSuccessVoteTextRunnable(JudgeTaskClickListener owner, TextView textView) {
        this.owner = owner;
        this.textView = textView;
    }

    @Override
    public void run() {
        textView
                .setText("我要投票成功");
        textView
                .setTextColor(Color.parseColor("#797979"));
    }

}
