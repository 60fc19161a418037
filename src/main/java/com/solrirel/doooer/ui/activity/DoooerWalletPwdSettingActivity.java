/*
 * Runs the screen that sets or resets the wallet pay password after SMS verification. The intent
 * supplies a LoginCheckData, whose pay token goes with the final request, and a type: 1 and 2
 * choose the SMS code type 2 and 3. The send-code button starts a background countdown whose ticks
 * come back through handleMessage to relabel the button. Commit checks the inputs locally, then
 * asks the user requester to verify the SMS code, with the chosen password carried in the
 * callback. The package-visible setPayPwd and resetPayPwd send the password together with the pay
 * token.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.model.entity.LoginCheckData;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;

public class DoooerWalletPwdSettingActivity extends BaseActivity implements Handler.Callback, View.OnClickListener {

    private LinearLayout backLayout;

    private TextView commitView;

    private TextView sendCodeView;

    private EditText authCodeEdit;

    private EditText pwdEdit;

    private EditText rePwdEdit;

    public static final String EXTRA_LOGIN_PWD_CHECK_DATA = "com.solrirel.doooer.ui.activity.DoooerWalletPwdSettingActivity.login_pwd_check_data";

    public static final String EXTRA_TYPE = "com.solrirel.doooer.ui.activity.DoooerWalletPwdSettingActivity.type";

    private LoginCheckData loginCheckData;

    /**
     * Defaults to -1 when the extra is missing, and that maps to SMS code type -1 in both
     * requests.
     */
    int type;

    /**
     * Guards startCountdown so only one countdown is started for each activity instance.
     */
    boolean codeRequested = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        this.loginCheckData = (LoginCheckData) intent.getSerializableExtra(EXTRA_LOGIN_PWD_CHECK_DATA);
        this.type = intent.getIntExtra(EXTRA_TYPE, -1);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.act_doooer_wallet_pwd_setting);

        backLayout = ViewFinder.findViewById(this, R.id.activity_doooerwalletpwdsetting_back);
        commitView = ViewFinder.findViewById(this, R.id.activity_doooerwalletpwdsetting_commit);
        sendCodeView = ViewFinder.findViewById(this,
                R.id.activity_doooerwalletpwdsetting_send_phone_auth_code);
        authCodeEdit = ViewFinder.findViewById(this,
                R.id.activity_doooerwalletpwdsetting_phone_auth_code_edt);
        pwdEdit = ViewFinder.findViewById(this,
                R.id.activity_doooerwalletpwdsetting_input_wallet_pwd_edt);
        rePwdEdit = ViewFinder.findViewById(this,
                R.id.activity_doooerwalletpwdsetting_reinput_wallet_pwd_edt);

        String last4Chars = "";
        String phone = Session.getSession().getUser().getParams().phoneNumber;
        // Only numbers longer than four characters give a suffix, so "13800001234" gives "1234". A
        // four-character or empty number leaves the hint's slot empty.
        if (!TextUtils.isEmpty(phone) && phone.length() > 4) {
            last4Chars = phone.substring(phone.length() - 4, phone.length());
        }
        authCodeEdit.setHint(ResLoader.loadFormats(this,
                R.string.activity_doooerwalletpwdsetting_sms_hint, last4Chars));

        backLayout.setOnClickListener(this);
        commitView.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_doooerwalletpwdsetting_back:
                finish();
                break;
            case R.id.activity_doooerwalletpwdsetting_commit:
                submitPwdSetting();
                break;
            case R.id.activity_doooerwalletpwdsetting_send_phone_auth_code:
                requestSmsCode();
                break;
        }
    }

    private void requestSmsCode() {
        // Start countdown.
        startCountdown();
        // Get user phone
        String phone = Session.getSession().getUser().getParams().phoneNumber;
        // Request Sms code.
        int reandomCodeType = -1;
        // Same type mapping as checkSmsCode; both must stay in step or the code would be checked
        // against a different type than the one sent.
        if (type == 1) {
            reandomCodeType = 2;
        } else if (type == 2) {
            reandomCodeType = 3;
        }
        final int wating = R.string.activity_doooerwalletpwdsetting_waiting;
        final int success = R.string.activity_doooerwalletpwdsetting_success;
        final int failure = R.string.activity_doooerwalletpwdsetting_failure;
        DataManager.getInstance().getUserRequester().getIdyCode(phone, reandomCodeType,
                new SmsCodeRequestCallback(this, this, new WaitingDialogAction(wating, success, failure)));
    }

    private void submitPwdSetting() {
        String code = authCodeEdit.getText().toString();
        // Checks run in order: the SMS code must be present, then the password must be at least 6
        // characters, then the repeat must match. Only the first failure is reported.
        if (TextUtils.isEmpty(code)) {
            ToastDuration.SHORT.toast(this,
                    R.string.activity_doooerwalletpwdsetting_no_sms_code);
        } else {
            String pwd = pwdEdit.getText().toString();
            if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
                ToastDuration.SHORT.toast(this,
                        R.string.activity_doooerwalletpwdsetting_pwd_invalid);
            } else {
                String repassword = rePwdEdit.getText().toString();
                // Also rejects a repeat shorter than 6, although a match with a valid password
                // already implies that.
                if (TextUtils.isEmpty(repassword) || repassword.length() < 6 || !repassword.equals(pwd)) {
                    ToastDuration.SHORT.toast(this,
                            R.string.activity_doooerwalletpwdsetting_pwd_diffrent);
                } else {
                    checkSmsCode(code, pwd);
                }
            }
        }
    }

    private void checkSmsCode(String code, String pwd) {
        int randomCodeType = -1;
        if (type == 1) {
            randomCodeType = 2;
        } else if (type == 2) {
            randomCodeType = 3;
        }
        // The password is only held by the callback here; nothing is sent to the pay requester
        // until a later step calls setPayPwd or resetPayPwd.
        DataManager.getInstance().getUserRequester().checkSMSCode(code, randomCodeType,
                new SmsCodeCheckCallback(this, this, pwd));
    }

    /**
     * Sends a first-time pay password with the pay token from the intent's LoginCheckData, so that
     * extra must be present before this runs.
     */
    final void setPayPwd(String pwd) {
        final int pwding = R.string.activity_doooerwalletpwdsetting_waiting;
        final int pwdSuccess = R.string.activity_doooerwalletpwdsetting_success;
        final int pwdFailure = R.string.activity_doooerwalletpwdsetting_failure;
        DataManager.getInstance().getPayRequester().setDoooerWalletPayPwd(pwd, loginCheckData.getPayToken(),
                new SetPayPwdCallback(this, this,
                        new WaitingDialogAction(pwding, pwdSuccess,
                                pwdFailure), pwd));
    }

    /**
     * Same as setPayPwd but calls the reset endpoint and shows the reset success and failure
     * strings.
     */
    final void resetPayPwd(String pwd) {
        final int pwding = R.string.activity_doooerwalletpwdsetting_waiting;
        final int pwdSuccess = R.string.activity_doooerwalletpwdsetting_reset_success;
        final int pwdFailure = R.string.activity_doooerwalletpwdsetting_reset_failure;
        DataManager.getInstance().getPayRequester().resetDoooerWalletPayPwd(pwd, loginCheckData.getPayToken(),
                new ResetPayPwdCallback(this, this,
                        new WaitingDialogAction(pwding, pwdSuccess,
                                pwdFailure), pwd));
    }

    private void startCountdown() {
        if (!codeRequested) {
            codeRequested = true;
            // Runs off the main thread through AsyncUtils; this activity is passed as the
            // Handler.Callback that receives its ticks.
            CountdownRunnable countdown = new CountdownRunnable(this, this);
            AsyncUtils.executeRunnable(countdown);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each message must carry an Integer in obj; -1 marks the end of the countdown.
        int ret = (Integer) msg.obj;
        if (ret == -1) {
            String text = getString(R.string.activity_doooerwalletpwdsetting_send_phone_auth_code);
            sendCodeView.setText(text);
            sendCodeView.setEnabled(true);
        } else {
            // Example: a tick of 42 gives the getidycode string formatted with "(42)", and the
            // button stays disabled until -1 arrives.
            String text = getString(R.string.activity_doooerwalletpwdsetting_getidycode,
                    "(" + ret + ")");
            sendCodeView.setText(text);
            sendCodeView.setEnabled(false);
        }
        return true;
    }
}
