/*
 * Restores the vote status text view to the failure prompt in a fixed colour, undoing the red
 * warning. JudgeTaskClickListener posts it with a delay.
 */
package com.solrirel.doooer.ui.helper;

import android.graphics.Color;
import android.widget.TextView;

class ResetFailVoteTextRunnable implements Runnable {

    final JudgeTaskClickListener owner;
    private final TextView textView;

    ResetFailVoteTextRunnable(JudgeTaskClickListener owner, TextView textView) {
        this.owner = owner;
        this.textView = textView;
    }

    @Override
    public void run() {
        textView
                .setText("我要投票失败");
        textView
                .setTextColor(Color.parseColor("#797979"));
    }

}
