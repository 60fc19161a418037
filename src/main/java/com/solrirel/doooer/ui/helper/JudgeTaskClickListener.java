/*
 * Runs the vote dialog for judging a task. judgeType sets what the user may do. With 3 the success
 * and failure icons toggle a free choice held in selectedVote. With 1 or 2 the vote is fixed, and
 * tapping the disallowed icon shows a red warning that a delayed runnable reverts after three
 * seconds. The ok view passes selectedVote and the comment to the listener, and cancel only
 * dismisses.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.ResLoader;

/**
 * 判断任务
 *
 */
class JudgeTaskClickListener implements View.OnClickListener {

    private final int judgeType;
    private final Dialog dialog;
    private final Context context;
    private final PopViewHelper.JudgeTaskListener listener;
    private final EditText commentEditText;
    private final ImageView successIcon;
    private final ImageView failureIcon;
    private final ImageView logoIcon;
    private final TextView statusText;

    /**
     * Starts equal to judgeType, so a type 1 or 2 dialog submits that value unchanged. For type 3
     * the value is 1 for success, 2 for failure and 3 while nothing is picked.
     */
    int selectedVote;

    JudgeTaskClickListener(int judgeType, Dialog dialog, Context context,
                           PopViewHelper.JudgeTaskListener listener, EditText commentEditText,
                           ImageView successIcon,
                           ImageView failureIcon, ImageView logoIcon,
                           TextView statusText) {
        this.judgeType = judgeType;
        this.dialog = dialog;
        this.context = context;
        this.listener = listener;
        this.commentEditText = commentEditText;
        this.successIcon = successIcon;
        this.failureIcon = failureIcon;
        this.logoIcon = logoIcon;
        this.statusText = statusText;
        this.selectedVote = judgeType;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_judge_task_success_iv:
                // The first tap on success in a free-choice dialog selects it. A tap while success
                // is already selected takes the next branch and clears the choice back to 3.
                if (judgeType == 3 && selectedVote != 1) {
                    selectedVote = 1;
                    successIcon
                            .setImageResource(R.drawable.ic_judge_task_success_hl);
                    failureIcon
                            .setImageResource(R.drawable.ic_judge_task_failure_unclickable);
                    logoIcon.setImageResource(R.drawable.ic_judge_task_success_logo);
                    statusText.setText("我要投票成功");
                } else if (judgeType == 3) {
                    // Clearing restores both icons to their normal images and plays the zoom-out
                    // animation on the logo rather than swapping its image.
                    selectedVote = 3;
                    successIcon.setImageResource(R.drawable.ic_judge_task_success_nor);
                    failureIcon.setImageResource(R.drawable.ic_judge_task_failure_nor);
                    logoIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.view_zoom_out_anim));// 放大缩小消失动画
                }
                // Type 2 allows only a failure vote, so tapping success shows a red warning. The
                // runnable posted after 3000 ms restores the failure prompt and its colour.
                if (judgeType == 2) {
                    statusText.setText("任务尚未完成，你只能选择失败票");
                    statusText.setTextColor(ResLoader.loadColor(context, R.color.font_red));
                    AsyncUtils.postDelayRunnable(new ResetFailVoteTextRunnable(this, statusText), 3000);
                }
                break;
            case R.id.dialog_judge_task_failure_iv:
                // Mirrors the success branch: a second tap on failure clears the choice back to 3.
                if (judgeType == 3 && selectedVote != 2) {
                    selectedVote = 2;
                    successIcon.setImageResource(R.drawable.ic_judge_task_success_unclickable);
                    failureIcon.setImageResource(R.drawable.ic_judge_task_failure_hl);
                    logoIcon.setImageResource(R.drawable.ic_judge_task_failure_logo);
                    statusText.setText("我要投票失败");
                } else if (judgeType == 3) {
                    selectedVote = 3;
                    successIcon.setImageResource(R.drawable.ic_judge_task_success_nor);
                    failureIcon.setImageResource(R.drawable.ic_judge_task_failure_nor);
                    logoIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.view_zoom_out_anim));
                }
                // Type 1 allows only a success vote, so tapping failure warns in red, and the
                // delayed runnable puts the success prompt back.
                if (judgeType == 1) {
                    statusText.setText("任务尚未完成，你只能选择成功票");
                    statusText.setTextColor(ResLoader.loadColor(context, R.color.font_red));
                    AsyncUtils.postDelayRunnable(new ResetSuccessVoteTextRunnable(this, statusText), 3000);
                }
                break;
            case R.id.dialog_judge_task_cancel:
                dialog.dismiss();
                break;
            case R.id.dialog_judge_task_ok:
                // Blocks submitting a free-choice dialog with nothing picked and leaves the dialog
                // open.
                if (judgeType == 3 && selectedVote == 3) {
                    ToastDuration.SHORT.toast(context, "请选择投票");
                    break;
                }
                if (listener != null) {
                    // The dialog is cancelled before the callback, and only when a listener is
                    // set; with a null listener the ok view leaves the dialog open.
                    this.dialog.cancel();
                    String comment = commentEditText.getText().toString();
                    listener.onJudge(selectedVote, comment);
                }
                break;
            default:
                break;
        }
    }
}
