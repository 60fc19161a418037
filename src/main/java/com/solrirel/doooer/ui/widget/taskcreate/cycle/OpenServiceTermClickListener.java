/*
 * Opens the user agreement page when the terms text is tapped. It builds an ActivityJumper with
 * transition animations and two string extras, then starts WebActivity from the context of the
 * given service-term view.
 */
package com.solrirel.doooer.ui.widget.taskcreate.cycle;

import android.view.View;

import com.solrirel.doooer.R;
import com.solrirel.doooer.ui.activity.WebActivity;
import com.solrirel.doooer.util.ActivityJumper;

class OpenServiceTermClickListener implements View.OnClickListener {

    final ViewTaskCreateServiceTerm term;

    OpenServiceTermClickListener(ViewTaskCreateServiceTerm term) {
        this.term = term;
    }

    @Override
    public void onClick(View view) {
        ActivityJumper jumper = ActivityJumper.newJumper();
        // Going forward slides the page in from the right over a fading caller, and going back
        // reverses this. The extra keys are prefixed with WebActivity's qualified class name.
        jumper.setAheadInAnimation(R.anim.activity_push_in_right)
                .setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in)
                .setBackOutAnimation(R.anim.activity_push_out_right)
                .putString("com.solrirel.doooer.ui.activity.WebActivity.intent_title", "Doooer用户协议")
                .putString("com.solrirel.doooer.ui.activity.WebActivity.intent_url", "http://203.0.113.10/protocol.html")
                .jump(term.getContext(), WebActivity.class);
    }
}
