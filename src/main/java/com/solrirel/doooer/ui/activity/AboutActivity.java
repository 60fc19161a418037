/*
 * Shows the app version and routes taps to a version check, the user guide or feedback. onCreate
 * builds the views once, and a single onClick dispatches by view id. The version check is a server
 * request whose result is handled by AppVersionCallback, which may open an update prompt through
 * AboutUpdateListener.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.common.type.Platform;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.AppUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;

/**
 * 关于：当前版本与版本检查、新手引导、意见反馈
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout backView;
    private TextView versionCheckView;
    private LinearLayout userGuiderView;
    private LinearLayout feedbackView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // The layout must be set before any findViewById, or every lookup below returns nothing.
        setContentView(R.layout.activity_about);
        backView = ViewFinder.findViewById(this, R.id.activity_about_back);
        versionCheckView = ViewFinder.findViewById(this, R.id.activity_about_versioncheck);
        userGuiderView = ViewFinder.findViewById(this, R.id.activity_about_user_guider);
        feedbackView = ViewFinder.findViewById(this, R.id.activity_about_feedback);

        // The label is filled from a format string with the installed version, so it also serves
        // as the tap target for the check.
        versionCheckView.setText(ResLoader.loadFormats(this, R.string.activity_about_version_code,
                AppUtils.getAppVersion(this)));

        // All four views share this activity as listener; onClick tells them apart by view id.
        backView.setOnClickListener(this);
        versionCheckView.setOnClickListener(this);
        userGuiderView.setOnClickListener(this);
        feedbackView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_about_back:
                finish();
                break;
            case R.id.activity_about_versioncheck:
                // Sends the installed version and this platform's code; the waiting dialog shows
                // the checking, checked and failure strings while AppVersionCallback decides
                // between a toast and an update prompt.
                DataManager.getInstance().getCommonRequester().checkAppVersion(AppUtils.getAppVersion(this),
                        Platform.Android.value(), new AppVersionCallback(this, this, new WaitingDialogAction(
                                R.string.activity_about_version_checking,
                                R.string.activity_about_version_checked,
                                R.string.activity_about_version_check_failure)));
                break;
            case R.id.activity_about_user_guider:
                // The guide page is a generic WebActivity that reads its title and URL from these
                // two extras, so the keys must match what WebActivity reads; the back animations
                // mirror the forward ones.
                ActivityJumper.newJumper()
                        .setAheadInAnimation(R.anim.activity_push_in_right)
                        .setAheadOutAnimation(R.anim.activity_alpha_out)
                        .setBackInAnimation(R.anim.activity_alpha_in)
                        .setBackOutAnimation(R.anim.activity_push_out_right)
                        .putString("com.solrirel.doooer.ui.activity.WebActivity.intent_title", "新手引导")
                        .putString("com.solrirel.doooer.ui.activity.WebActivity.intent_url", "http://203.0.113.10/hlp/hlp.html")
                        .jump(this, WebActivity.class);
                break;
            case R.id.activity_about_feedback:
                // Same transition as the guide page, but FeedbackActivity needs no extras.
                ActivityJumper.newJumper()
                        .setAheadInAnimation(R.anim.activity_push_in_right)
                        .setAheadOutAnimation(R.anim.activity_alpha_out)
                        .setBackInAnimation(R.anim.activity_alpha_in)
                        .setBackOutAnimation(R.anim.activity_push_out_right)
                        .jump(this, FeedbackActivity.class);
                break;
        }
    }
}
