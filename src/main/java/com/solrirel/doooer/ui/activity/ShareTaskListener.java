/*
 * Shares the current task from TaskDetailActivity according to the platform code chosen in a
 * PopViewHelper share view. Code 2 opens SinaWeiBoShareActivity with the task's title, description
 * and id. Code 3 builds a WeChat SDK webpage message with a link ending in the task id, the task's
 * title and description, and the app's share icon as thumbnail, and sends it through the
 * activity's wxApi. Code 1 and any other code return without doing anything.
 */
package com.solrirel.doooer.ui.activity;

import android.graphics.BitmapFactory;

import com.solrirel.doooer.R;
import com.solrirel.doooer.util.ImageUtils;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.util.ActivityJumper;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

class ShareTaskListener implements PopViewHelper.TaskShareListener {
    final TaskDetailActivity activity;

    ShareTaskListener(TaskDetailActivity taskDetailActivity) {
        activity = taskDetailActivity;
    }

    @Override
    public void onShareTask(int platform) {
        switch (platform) {
            case 1:
                return;
            case 2:
                // These default strings are kept when taskInfo or its base info is null, so the
                // share screen still receives a title and description.
                String shareTitle = "Questa任务";
                String shareDesc = "Questa任务分享";
                if (activity.taskInfo != null) {
                    TaskBaseInfo baseInfo = activity.taskInfo.getTaskBaseInfo();
                    if (baseInfo != null) {
                        shareTitle = baseInfo.getTitle();
                        shareDesc = baseInfo.getDescription();
                    }
                }
                ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
                        .setAheadOutAnimation(R.anim.activity_alpha_out)
                        .setBackInAnimation(R.anim.activity_alpha_in)
                        .setBackOutAnimation(R.anim.activity_push_out_right)
                        .putString("com.solrirel.doooer.ui.activity.task_title", shareTitle)
                        .putString("com.solrirel.doooer.ui.activity.task_desc", shareDesc)
                        .putLong("com.solrirel.doooer.ui.activity.task_id", activity.taskId)
                        .jump(activity, SinaWeiBoShareActivity.class);
                return;
            case 3:
                WXWebpageObject webPage = new WXWebpageObject();
                // The link is the fixed share prefix followed by the numeric task id.
                webPage.webpageUrl = new StringBuilder()
                        .append("http://api.questa.example/task/share/").append(activity.taskId)
                        .toString();
                WXMediaMessage message = new WXMediaMessage(webPage);
                // Applies the same null fallback as code 2, checked here in a single condition.
                if (activity.taskInfo != null && activity.taskInfo.getTaskBaseInfo() != null) {
                    message.title = activity.taskInfo.getTaskBaseInfo().getTitle();
                    message.description = activity.taskInfo.getTaskBaseInfo().getDescription();
                } else {
                    message.title = "Questa任务";
                    message.description = "Questa任务分享";
                }
                // The launcher share drawable is decoded into a bitmap and turned into the byte
                // array the message uses as its thumbnail.
                message.thumbData = ImageUtils.bmpToByteArray(
                        BitmapFactory.decodeResource(activity.getResources(),
                                R.drawable.ic_launcher_share),
                        true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction tag is built from "webpage" by the activity's appendTimestamp.
                req.transaction = activity.appendTimestamp("webpage");
                req.message = message;
                req.scene = 1;
                activity.wxApi.sendReq(req);
                return;
            default:
                return;
        }
    }
}
