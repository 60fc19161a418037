/*
 * Login password change screen. Commit validates the three fields locally, toasting only the first
 * rule broken, and only then sends the old and new password through the user requester.
 * ChangePwdCallback, built with a waiting dialog action, saves the new password on success and
 * closes the screen.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ViewFinder;

/**
 * 修改登录密码：原密码、新密码、确认新密码
 */
public class ChangePwdActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout backLayout;

    private TextView commitView;

    private EditText oldPwdEdit;

    private EditText newPwdEdit;

    private EditText reNewPwdEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_change_pwd);
        backLayout = ViewFinder.findViewById(this, R.id.activity_change_pwd_back);
        commitView = ViewFinder.findViewById(this, R.id.activity_change_pwd_commit);
        oldPwdEdit = ViewFinder.findViewById(this, R.id.activity_change_pwd_oldpwd_edt);
        newPwdEdit = ViewFinder.findViewById(this, R.id.activity_change_pwd_newpwd_edt);
        reNewPwdEdit = ViewFinder.findViewById(this, R.id.activity_change_pwd_newpwd_reedt);

        backLayout.setOnClickListener(this);
        commitView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_change_pwd_back:
                finish();
                break;
            case R.id.activity_change_pwd_commit:
                // Passwords are not trimmed, so spaces count as characters and must match exactly
                // in the confirmation.
                String oldPwd = oldPwdEdit.getText().toString();
                String newPwd = newPwdEdit.getText().toString();
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastDuration.SHORT.toast(this, R.string.activity_change_pwd_no_oldpwd);
                } else if (TextUtils.isEmpty(newPwd) || newPwd.length() < 6) {
                    ToastDuration.SHORT.toast(this, R.string.activity_change_pwd_no_newpwd);
                } else if (!newPwd.equals(reNewPwdEdit.getText().toString())) {
                    ToastDuration.SHORT.toast(this, R.string.activity_change_pwd_no_newpwd_sure_invalid);
                } else {
                    // The new password also goes to the callback, which stores it only after a
                    // successful request.
                    DataManager.getInstance().getUserRequester().changePwd(oldPwd, newPwd,
                            new ChangePwdCallback(this, this, new WaitingDialogAction(
                                    R.string.activity_change_pwd_waiting,
                                    R.string.activity_change_pwd_success,
                                    R.string.activity_change_pwd_failure), newPwd));
                }
                break;
        }
    }
}
