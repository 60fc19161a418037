/*
 * Runs the wallet password settings screen, which also lets the user set a pay limit with a seek
 * bar. At startup it reads the user's max amount and configState from the session's UserSetting
 * and uses them to fill the limit label and the set/reset row. Taps on set/reset, change or a
 * raised limit open a password-check dialog through PopViewHelper, passing a numeric type and the
 * shared dialogCallback. Lowering the limit goes straight to the pay requester without that
 * dialog. Results from the password screens come back through onActivityResult, which updates the
 * labels and the cached configState.
 */
package com.solrirel.doooer.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.user.UserSetting;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;

public class DoooerWalletPassWordActivity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    private LinearLayout backLayout;

    private TextView setResetView;

    private TextView commitView;

    private LinearLayout setResetLayout;

    private LinearLayout changeLayout;

    private SeekBar paySelectBar;

    private TextView payLimitView;

    private LinearLayout payLimitLayout;

    private LinearLayout paySelectLayout;

    private TextView changeView;

    private TextView setResetHintView;

    /**
     * Boolean intent extra read in onCreate; when true, a successful set-password result also
     * writes the new state into the session and closes this screen with RESULT_OK.
     */
    public static final String EXTRA_SET_PAY_PWD_FROM_PAY_PAGE = "DoooerWalletPassWordActivity.set_pay_pwd_from_pay_page";

    private boolean setPayPwdFromPayPage = false;

    /**
     * Request codes matched in onActivityResult against results from the password screens.
     */
    public static final int REQUEST_CODE_SET_PWD = 98;

    public static final int REQUEST_CODE_RESET_PWD = 99;

    public static final int REQUEST_CODE_CHANGE_PWD = 100;

    /**
     * Built once in initViews and passed to every password-check dialog this screen opens, so all
     * dialog types share one callback instance.
     */
    private PopViewHelper.WalletPwdCheckListener dialogCallback;

    /**
     * Copied from UserSetting in initViews and read by the click handlers and checkPayLimit; 1
     * labels the row as reset, 2 labels it as set. Any other value leaves the row text and the
     * set/reset click untouched.
     */
    private int configState;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be read before initViews, although only onActivityResult uses it.
        setPayPwdFromPayPage = getIntent().getBooleanExtra(EXTRA_SET_PAY_PWD_FROM_PAY_PAGE, false);

        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_doooerwalletpwd);

        backLayout = ViewFinder.findViewById(this, R.id.activity_doooerwalletpwd_back);
        setResetView = ViewFinder.findViewById(this, R.id.activity_doooerwalletpwd_set_reset_tv);
        commitView = ViewFinder.findViewById(this, R.id.activity_doooerwalletpwd_commit);
        setResetLayout = ViewFinder.findViewById(this, R.id.activity_doooerwalletpwd_set_reset);
        changeLayout = ViewFinder.findViewById(this, R.id.activity_doooerwalletpwd_change);
        paySelectBar = ViewFinder.findViewById(this, R.id.activity_doooerwalletpwd_pay_select);
        payLimitView = ViewFinder.findViewById(this,
                R.id.activity_doooerwallet_pwd_pay_limit);
        payLimitLayout = ViewFinder.findViewById(this, R.id.activity_doooerwalletpwd_pay_limit);
        paySelectLayout = ViewFinder.findViewById(this,
                R.id.activity_doooerwalletpwd_pay_select_llt);
        changeView = ViewFinder.findViewById(this, R.id.activity_doooerwalletpwd_change_tv);
        setResetHintView = ViewFinder.findViewById(this,
                R.id.activity_doooerwalletpwd_set_reset_hint_tv);

        // The session user must already be loaded; every read below goes through it.
        final UserSetting userSetting = Session.getSession().getUser().getUserSetting();
        String money = userSetting.getMaxAmount();
        // An empty limit puts the bar at zero and shows the no-limit text instead of an amount.
        if (TextUtils.isEmpty(money)) {
            paySelectBar.setProgress(0);
            payLimitView.setText(R.string.activity_doooerwallet_pwd_no_pay_limit);
        } else {
            // The stored limit is a decimal string that is cut to whole units, so "120.9" puts the
            // bar at 120. The SeekBar clamps the value to its own range.
            int imoney = Double.valueOf(money).intValue();
            // The seek bar listener is only registered further down, so this call does not trigger
            // onProgressChanged. Without that order, the no-limit text set in the other branch
            // would be replaced by a formatted zero.
            paySelectBar.setProgress(imoney);
            payLimitView.setText(ResLoader.loadFormats(this,
                    R.string.activity_doooerwallet_pwd_pay_limit_money,
                    imoney));
        }
        this.configState = userSetting.getConfigState();
        if (configState == 1) {
            setResetView.setText(R.string.activity_doooerwallet_pwd_reset);
        } else if (configState == 2) {
            setResetView.setText(R.string.activity_doooerwallet_pwd_set);
        }

        backLayout.setOnClickListener(this);
        commitView.setOnClickListener(this);
        setResetLayout.setOnClickListener(this);
        changeLayout.setOnClickListener(this);
        paySelectBar.setOnSeekBarChangeListener(this);
        payLimitLayout.setOnClickListener(this);

        // Created after the views are bound, so the callback can reach a fully built activity.
        dialogCallback = new PwdDialogCallback(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_doooerwalletpwd_back:
                finish();
                break;
            case R.id.activity_doooerwalletpwd_commit:
                // Commit only acts while the limit picker is expanded; a tap while it is hidden
                // does nothing.
                if (paySelectLayout.getVisibility() == View.VISIBLE) {
                    checkPayLimit();
                }
                break;
            case R.id.activity_doooerwalletpwd_set_reset:
                // State 1 opens the dialog with type 2, and state 2 opens it with type 1. Any
                // other state ignores the tap.
                if (configState == 1) {
                    PopViewHelper.showDoooerWalletPwdCheckDialog(this,
                            2, dialogCallback);
                } else if (configState == 2) {
                    PopViewHelper.showDoooerWalletPwdCheckDialog(this, 1,
                            dialogCallback);
                }
                break;
            case R.id.activity_doooerwalletpwd_change:
                // Change is refused only for state 2; every other state, including 0 or unknown
                // values, opens dialog type 3.
                if (configState == 2) {
                    ToastDuration.SHORT.toast(
                            this,
                            R.string.activity_doooerwalletpwdsetting_has_not_set_wallet_pwd);
                } else {
                    PopViewHelper.showDoooerWalletPwdCheckDialog(this,
                            3, dialogCallback);
                }
                break;
            case R.id.activity_doooerwalletpwd_pay_limit:
                // Re-reads configState from the session before toggling, so a change made
                // elsewhere, such as by onActivityResult, is seen here.
                final UserSetting userSetting = Session.getSession().getUser().getUserSetting();
                configState = userSetting.getConfigState();
                if (configState == 1) {
                    // In state 1 each tap flips the picker between shown and gone. In state 2 it
                    // stays as it is and a toast is shown.
                    if (paySelectLayout.getVisibility() == View.VISIBLE) {
                        paySelectLayout.setVisibility(View.GONE);
                    } else {
                        paySelectLayout.setVisibility(View.VISIBLE);
                    }
                } else if (configState == 2) {
                    ToastDuration.SHORT.toast(
                            this,
                            R.string.activity_doooerwalletpwdsetting_has_not_set_wallet_pwd);
                }
                break;
        }
    }

    /**
     * Not called within this class. The pay requester checks the wallet pay password and reports
     * to a PayPwdCheckCallback that carries the dialog type.
     */
    final void checkWalletPayPwd(String pwd, final int type) {
        DataManager.getInstance().getPayRequester().checkDoooerWalletPayPwd(pwd,
                new PayPwdCheckCallback(this, this, type));
    }

    /**
     * Same as checkWalletPayPwd, but it checks the login password and uses a
     * LoginPwdCheckCallback.
     */
    final void checkLoginPwd(String pwd, final int type) {
        DataManager.getInstance().getPayRequester().checkUserLoginPwd(pwd,
                new LoginPwdCheckCallback(this, this, type));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and for any programmatic setProgress made after registration, so the
        // label always shows the bar's current whole amount.
        payLimitView.setText(ResLoader.loadFormats(this,
                R.string.activity_doooerwallet_pwd_pay_limit_money, progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private void checkPayLimit() {
        if (configState == 2) {
            ToastDuration.SHORT.toast(this, R.string.activity_doooerwalletpwdsetting_has_not_set_wallet_pwd);
        } else {
            // Compares against the maxAmount held in the session params, not the UserSetting value
            // that seeded the bar in initViews.
            final String current = Session.getSession().getUser().getParams().maxAmount;
            // With no previous limit, any commit is treated as a raise and needs the password
            // dialog.
            if (TextUtils.isEmpty(current)) {
                PopViewHelper.showDoooerWalletPwdCheckDialog(this, 4,
                        dialogCallback);
            } else {
                // Example: current "50.5" gives 50. A bar at 80 opens dialog type 4, a bar at 30
                // calls setPayLimit, and a bar at 50 does nothing.
                int pre = Double.valueOf(current).intValue();
                int now = paySelectBar.getProgress();
                // Raising the limit needs the password; lowering it does not.
                if (now > pre) {
                    PopViewHelper.showDoooerWalletPwdCheckDialog(this,
                            4, dialogCallback);
                } else if (now < pre) {
                    setPayLimit();
                }
            }
        }
    }

    /**
     * Sends the bar's current progress as the new limit with no password. The PayLimitCallback is
     * given the waiting, success and failure strings plus the amount.
     */
    final void setPayLimit() {
        // Despite its name, this value is the limit amount, not a password.
        final int pwd = paySelectBar.getProgress();
        final int waiting = R.string.activity_doooerwallet_pwd_pay_limit_waiting;
        final int success = R.string.activity_doooerwallet_pwd_pay_limit_success;
        final int failure = R.string.activity_doooerwallet_pwd_pay_limit_failure;
        DataManager.getInstance().getPayRequester().setWalletMaxPayLimitWithNoPwd(String.valueOf(pwd),
                new PayLimitCallback(this, this,
                        new WaitingDialogAction(waiting, success, failure), pwd));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refresh settings page
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                case REQUEST_CODE_SET_PWD:
                    setResetHintView.setText(R.string.activity_doooerwallet_set_pwd_success);
                    setResetView.setText(R.string.activity_doooerwallet_pwd_reset);
                    // Updates the local cache right away, so the change row and the pay-limit
                    // picker stop treating the wallet as having no password.
                    configState = 1;
                    if(setPayPwdFromPayPage){
                        // Writes state 1 to both session copies, because the pay-limit toggle
                        // reads UserSetting and other code may read params.
                        Session.getSession().getUser().getParams().configState = 1;
                        Session.getSession().getUser().getUserSetting().setConfigState(1);
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                    break;
                case REQUEST_CODE_RESET_PWD:
                    setResetHintView.setText(R.string.activity_doooerwallet_reset_pwd_success);
                    break;
                case REQUEST_CODE_CHANGE_PWD:
                    changeView.setText(R.string.activity_doooerwallet_pwd_change_success);
                    break;
            }
        }
    }
}
