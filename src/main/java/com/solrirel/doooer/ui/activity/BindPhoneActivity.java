/*
 * Binds a new phone number through three chained requests. The send button asks the user requester
 * for an SMS code for the typed number, and commit checks the typed code. On success,
 * BindPhoneCodeCheckCallback calls bindPhone, which sends the number together with the pay token
 * from the login check data in the intent. BindPhoneCallback then stores the number in the session
 * and closes the screen, and BindPhoneCodeCallback only reports a failed code send.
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
 * 绑定手机：登录密码校验通过后（extra intent_login_pwd_check_data），新手机号收到的短信验证码校验通过再绑定
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 绑定手机的短信验证码类型
     */
    static final int CODE_TYPE_BIND_PHONE = 5;

    private LinearLayout backLayout;

    private EditText phoneEdit;

    private TextView sendCodeView;

    private EditText codeEdit;

    private TextView commitView;

    /**
     * Read from the intent extra in onCreate; bindPhone needs it to be present because it reads
     * its pay token.
     */
    private LoginCheckData checkData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkData = (LoginCheckData) getIntent().getSerializableExtra("intent_login_pwd_check_data");
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_bind_phone);
        backLayout = ViewFinder.findViewById(this, R.id.activity_bind_phone_back);
        phoneEdit = ViewFinder.findViewById(this, R.id.activity_bind_phone_edt);
        sendCodeView = ViewFinder.findViewById(this, R.id.activity_bind_phone_send_phone_auth_code);
        codeEdit = ViewFinder.findViewById(this, R.id.activity_bind_phone_auth_code_edt);
        commitView = ViewFinder.findViewById(this, R.id.activity_bind_phone_commit);

        backLayout.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
        commitView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read once for every click, including back; both the send and the commit branch reject an
        // empty trimmed number.
        String phone = phoneEdit.getText().toString().trim();
        switch (v.getId()) {
            case R.id.activity_bind_phone_back:
                finish();
                break;
            case R.id.activity_bind_phone_send_phone_auth_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastDuration.SHORT.toast(this, R.string.activity_bind_phone_no_phone);
                } else {
                    // Sending and checking use the same type constant, so both requests refer to
                    // the same kind of code.
                    DataManager.getInstance().getUserRequester().getIdyCode(phone, CODE_TYPE_BIND_PHONE,
                            new BindPhoneCodeCallback(this, this));
                }
                break;
            case R.id.activity_bind_phone_commit:
                String code = codeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastDuration.SHORT.toast(this, R.string.activity_bind_phone_no_phone);
                } else if (TextUtils.isEmpty(code)) {
                    ToastDuration.SHORT.toast(this, R.string.activity_bind_phone_no_sms_code);
                } else {
                    // Only the code and its type go to the check request; the number travels in
                    // the callback and is bound only after the check succeeds.
                    DataManager.getInstance().getUserRequester().checkSMSCode(code, CODE_TYPE_BIND_PHONE,
                            new BindPhoneCodeCheckCallback(this, this, phone));
                }
                break;
        }
    }

    /**
     * Entry point for BindPhoneCodeCheckCallback after a successful code check. It is
     * package-private so that callback can reach it, and it uses the number captured at commit
     * time.
     */
    final void bindPhone(String phone) {
        DataManager.getInstance().getUserRequester().bindPhone(phone, checkData.getPayToken(),
                new BindPhoneCallback(this, this, new WaitingDialogAction(
                        R.string.activity_bind_phone_waiting,
                        R.string.activity_bind_phone_success,
                        R.string.activity_bind_phone_failure), phone));
    }
}
