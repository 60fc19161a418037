/*
 * Changes the wallet pay password: the user enters the new password twice, and it is sent with the
 * pay token from the LoginCheckData passed in the intent. The input must be at least 6 characters
 * and both entries must match; otherwise a toast explains the problem and nothing is sent.
 * ChangePayPwdCallback handles the response while a waiting dialog shows progress and then the
 * success or failure message.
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
import com.solrirel.doooer.model.entity.LoginCheckData;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ViewFinder;

/**
 * 修改支付密码：原支付密码校验通过后输入两遍新的6位支付密码
 */
public class DoooerWalletChangePwdActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_PAY_PWD_CHECK_DATA = "com.solrirel.doooer.ui.activity.DoooerWalletChangePwdActivity.pay_pwd_check_data";

    private LinearLayout backLayout;

    private TextView commitView;

    private EditText pwdEdit;

    private EditText rePwdEdit;

    /**
     * Result of the earlier pay-password check, read from EXTRA_PAY_PWD_CHECK_DATA; its pay token
     * is sent along with the new password.
     */
    private LoginCheckData checkData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkData = (LoginCheckData) getIntent().getSerializableExtra(EXTRA_PAY_PWD_CHECK_DATA);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.act_doooer_wallet_change_pwd);
        backLayout = ViewFinder.findViewById(this, R.id.activity_doooerwalletchangepwd_back);
        commitView = ViewFinder.findViewById(this, R.id.activity_doooerwalletchangepwd_commit);
        pwdEdit = ViewFinder.findViewById(this, R.id.activity_doooerwalletchangepwd_input_wallet_pwd_edt);
        rePwdEdit = ViewFinder.findViewById(this, R.id.activity_doooerwalletpwdchangepwd_reinput_wallet_pwd_edt);

        backLayout.setOnClickListener(this);
        commitView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_doooerwalletchangepwd_back:
                finish();
                break;
            case R.id.activity_doooerwalletchangepwd_commit:
                String pwd = pwdEdit.getText().toString();
                String rePwd = rePwdEdit.getText().toString();
                // Only a minimum length is checked, so any 6 or more characters pass; for example,
                // "12345" fails and "1234567" passes.
                if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
                    ToastDuration.SHORT.toast(this, R.string.activity_doooerwalletpwdchangepwd_pwd_invalid);
                } else if (!pwd.equals(rePwd)) {
                    ToastDuration.SHORT.toast(this, R.string.activity_doooerwalletpwdchangepwd_pwd_diffrent);
                } else {
                    // The new password is also handed to the callback.
                    DataManager.getInstance().getPayRequester().changeDoooerWalletPayPwd(pwd, checkData.getPayToken(),
                            new ChangePayPwdCallback(this, this, new WaitingDialogAction(
                                    R.string.dialog_doooerwalletpwdchangepwd_waiting,
                                    R.string.dialog_doooerwalletpwdchangepwd_success,
                                    R.string.dialog_doooerwalletpwdchangepwd_failure), pwd));
                }
                break;
        }
    }
}
