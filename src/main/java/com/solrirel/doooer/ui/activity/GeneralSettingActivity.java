/*
 * Shows two chat-related switches and links to the language settings. initViews seeds both toggles
 * from the session's UserSetting, sends clicks on the back row, language row and both toggles to
 * onClick, and sends toggle changes to onToggle. onToggle writes the new value into the in-memory
 * setting. A click on either toggle calls updateUserSettings with a waiting dialog and hands
 * UserSettingCallback the clicked toggle.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.user.UserSetting;
import com.solrirel.doooer.ui.helper.ViewClickWrapper;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.ToggleButton;
import com.braronia.ify.view.ToggleButton.OnToggleChanged;

/**
 * 通用设置：语言；聊天语音用扬声器播放、非WiFi下不加载图片（同步到服务器）
 */
public class GeneralSettingActivity extends BaseActivity implements OnClickListener, OnToggleChanged {

    private LinearLayout backView;
    private LinearLayout languageItem;
    private ToggleButton audioToggle;
    private ToggleButton picLoadToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_generalsetting);
        backView = ViewFinder.findViewById(this, R.id.activity_generalsetting_back);
        languageItem = ViewFinder.findViewById(this, R.id.activity_generalsetting_language);
        audioToggle = ViewFinder.findViewById(this, R.id.activity_generalsetting_audiomod);
        picLoadToggle = ViewFinder.findViewById(this, R.id.activity_generalsetting_picloadmod);

        UserSetting setting = Session.getSession().getUser().getUserSetting();
        // Only the on case is applied; a false setting leaves the toggle as inflated.
        if (setting.isChatSpeakeron()) {
            audioToggle.setToggleOn();
        }
        if (setting.isDenyImageWithNoWifi()) {
            picLoadToggle.setToggleOn();
        }

        // The toggles get both click and toggle callbacks: the click starts the server sync, and
        // the toggle change updates the local value.
        ViewClickWrapper.wrapView(OnClickListener.class, backView, languageItem, audioToggle, picLoadToggle)
                .setCallback(this);
        ViewClickWrapper.wrapView(OnToggleChanged.class, audioToggle, picLoadToggle).setCallback(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_generalsetting_back:
                finish();
                break;
            case R.id.activity_generalsetting_language:
                ActivityJumper.newJumper()
                        .setAheadInAnimation(R.anim.activity_push_in_right)
                        .setAheadOutAnimation(R.anim.activity_alpha_out)
                        .setBackInAnimation(R.anim.activity_alpha_in)
                        .setBackOutAnimation(R.anim.activity_push_out_right)
                        .jump(this, LanguageSettingActivity.class);
                break;
            case R.id.activity_generalsetting_audiomod:
            case R.id.activity_generalsetting_picloadmod:
                // Both switches share one request. The cast holds because only the two toggle ids
                // reach this case.
                DataManager.getInstance().getUserRequester().updateUserSettings(new UserSettingCallback(this, this,
                        new WaitingDialogAction(R.string.activity_accountmanage_syncing,
                                R.string.activity_accountmanage_success,
                                R.string.activity_accountmanage_failure), (ToggleButton) v));
                break;
        }
    }

    @Override
    public void onToggle(ToggleButton toggle, boolean on) {
        switch (toggle.getId()) {
            case R.id.activity_generalsetting_audiomod:
                // Changes only the in-memory setting; nothing is sent from here.
                Session.getSession().getUser().getUserSetting().setChatSpeakeron(on);
                break;
            case R.id.activity_generalsetting_picloadmod:
                Session.getSession().getUser().getUserSetting().setDenyImageWithNoWifi(on);
                break;
        }
    }
}
