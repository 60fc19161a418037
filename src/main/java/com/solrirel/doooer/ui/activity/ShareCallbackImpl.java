/*
 * Shares the evidence's task from the share popup. Type 2 opens SinaWeiBoShareActivity with the
 * title, description and task id; type 3 sends a web-page message through the activity's WeChat
 * API; every other type does nothing. The title and description fall back to fixed texts when the
 * activity has none.
 */
package com.solrirel.doooer.ui.activity;

import android.graphics.BitmapFactory;

import com.solrirel.doooer.R;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.ImageUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

/**
 * 证据详情：分享任务到新浪微博或微信朋友圈（二维码未提供）
 */
class ShareCallbackImpl implements PopViewHelper.TaskShareListener {
    final EvidenceDetailActivity activity;

    ShareCallbackImpl(EvidenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareTask(int shareType) {
        // The fallbacks keep both texts non-null for the extras and the message fields.
        String title = activity.taskTitle != null ? activity.taskTitle : "Questa任务";
        String desc = activity.taskDesc != null ? activity.taskDesc : "Questa任务分享";
        switch (shareType) {
            case 2:
                // The four animations set how the share screen slides in and how this screen comes
                // back.
                ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
                        .setAheadOutAnimation(R.anim.activity_alpha_out)
                        .setBackInAnimation(R.anim.activity_alpha_in)
                        .setBackOutAnimation(R.anim.activity_push_out_right)
                        .putString("com.solrirel.doooer.ui.activity.task_title", title)
                        .putString("com.solrirel.doooer.ui.activity.task_desc", desc)
                        .putLong("com.solrirel.doooer.ui.activity.task_id", activity.state.taskId)
                        .jump(activity, SinaWeiBoShareActivity.class);
                break;
            case 3:
                WXWebpageObject webPage = new WXWebpageObject();
                // The shared page address ends with the task id, so each task gets its own link.
                webPage.webpageUrl = "http://api.questa.example/task/share/" + activity.state.taskId;
                WXMediaMessage message = new WXMediaMessage(webPage);
                message.title = title;
                message.description = desc;
                // The thumbnail comes from a bundled drawable, not from the task's pictures.
                message.thumbData = ImageUtils.bmpToByteArray(
                        BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher_share), true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = activity.appendTimestamp("webpage");
                req.message = message;
                req.scene = 1;
                activity.wxApi.sendReq(req);
                break;
            default:
                break;
        }
    }
}
