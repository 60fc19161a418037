/*
 * Dispatches the task detail menu. The popup is dismissed on every click. Complain, appeal and
 * share are then forwarded to the listener, while the user guide item opens the web activity
 * directly with title and URL extras. Taps on other views only close the popup.
 */
package com.solrirel.doooer.ui.helper;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.solrirel.doooer.R;
import com.solrirel.doooer.ui.activity.WebActivity;
import com.solrirel.doooer.util.ActivityJumper;

class TaskDetailMoreClickListener implements View.OnClickListener {

    private final PopupWindow popupWindow;
    private final PopViewHelper.TaskMoreListener listener;
    private final Context context;

    TaskDetailMoreClickListener(PopupWindow popupWindow, PopViewHelper.TaskMoreListener listener, Context context) {
        this.popupWindow = popupWindow;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        this.popupWindow.dismiss();
        switch (v.getId()) {
            case R.id.popup_task_detail_more_complain:
                if (listener != null) {
                    listener.onComplain();
                }
                break;
            case R.id.popup_task_detail_more_appeal:
                if (listener != null) {
                    listener.onAppeal();
                }
                break;
            case R.id.popup_task_detail_more_share:
                if (listener != null) {
                    listener.onShare();
                }
                break;
            // 新手指导
            case R.id.popup_task_detail_more_user_guider:
                // Works without a listener. The builder sets the transition animations for both
                // opening and going back, and puts the title and URL under the
                // WebActivity-prefixed keys.
                ActivityJumper.newJumper()
                        .setAheadInAnimation(R.anim.activity_push_in_right)
                        .setAheadOutAnimation(R.anim.activity_alpha_out)
                        .setBackInAnimation(R.anim.activity_alpha_in)
                        .setBackOutAnimation(R.anim.activity_push_out_right)
                        .putString("com.solrirel.doooer.ui.activity.WebActivity.intent_title", "新手引导")
                        .putString("com.solrirel.doooer.ui.activity.WebActivity.intent_url", "http://203.0.113.10/hlp/hlp.html")
                        .jump(context, WebActivity.class);
                break;
        }
    }

}
