/*
 * Runs the wallet recharge screen, where the user types an amount and chooses between Alipay
 * (payType 1, the default) and WeChat Pay (payType 2). Commit parses the amount as a BigDecimal
 * and posts a recharge request through the pay requester, with a callback specific to the chosen
 * channel. Success comes back two ways: the Alipay path calls onAliPaySuccess, and the WeChat path
 * is detected in onResume through the static WXPayEntryActivity.paySuccess flag. Both paths end
 * with RESULT_OK and finish. An intent extra can prefill the minimum amount.
 */
package com.solrirel.doooer.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.biz.component.pay.alipay.AliPayHelper;
import com.solrirel.doooer.util.ToastDuration;
import com.solrirel.doooer.wxapi.WXPayEntryActivity;
import com.braronia.ify.util.ViewFinder;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;

public class DoooerWalletRechargeActivity extends BaseActivity implements View.OnClickListener,
        AliPayHelper.PayCallback {

    private LinearLayout backLayout;

    private CheckBox alipayCheckBox;

    private CheckBox weixinCheckBox;

    private EditText amountEdit;

    private TextView commitView;

    private LinearLayout alipayLayout;

    private LinearLayout weixinLayout;

    public static final String EXTRA_RECHARGE_LEAST_MONEY = "intent_recharge_least_money";

    /**
     * Filled from the intent; only values above zero prefill the amount field.
     */
    private int leastMoney = -1;

    /**
     * Package-visible order fields for WeChat Pay; this class neither writes nor reads them.
     */
    String tradeNo;

    String prepayId;

    String nonceStr;

    String timeStamp;

    /**
     * Starts at 1 to match the Alipay checkbox checked in initViews; the two rows keep the
     * checkboxes and this value in step.
     */
    private int payType = 1;

    String packageValue;

    String paySign;

    String partnerId;

    IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the shared success flag first, so a success left over from an earlier payment
        // does not close this screen in onResume.
        WXPayEntryActivity.paySuccess = false;
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        leastMoney = getIntent().getIntExtra(EXTRA_RECHARGE_LEAST_MONEY, -1);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_doooerwalletrecharge);

        backLayout = ViewFinder.findViewById(this, R.id.activity_doooerwalletrecharge_back);
        alipayCheckBox = ViewFinder.findViewById(this,
                R.id.activity_doooerwalletrecharge_alipay_cbx);
        weixinCheckBox = ViewFinder.findViewById(this,
                R.id.activity_doooerwalletrecharge_weixin_cbx);
        amountEdit = ViewFinder.findViewById(this, R.id.activity_doooerwalletrecharge_amount_edt);
        commitView = ViewFinder.findViewById(this, R.id.activity_doooerwalletrecharge_commit_tv);
        alipayLayout = ViewFinder.findViewById(this, R.id.activity_doooerwalletrecharge_alipay);
        weixinLayout = ViewFinder.findViewById(this, R.id.activity_doooerwalletrecharge_weixinpay);

        // Example: an extra of 50 puts "50" in the field with the cursor after the last digit.
        if (leastMoney > 0) {
            String s = new StringBuilder(String.valueOf(leastMoney)).toString();
            amountEdit.setText(s);
            amountEdit.setSelection(s.length());
        }

        backLayout.setOnClickListener(this);
        commitView.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);

        alipayCheckBox.setChecked(true);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_doooerwalletrecharge_back:
                finish();
                break;
            case R.id.activity_doooerwalletrecharge_alipay:
                alipayCheckBox.setChecked(true);
                weixinCheckBox.setChecked(false);
                payType = 1;
                break;
            case R.id.activity_doooerwalletrecharge_weixinpay:
                alipayCheckBox.setChecked(false);
                weixinCheckBox.setChecked(true);
                payType = 2;
                break;
            case R.id.activity_doooerwalletrecharge_commit_tv:
                // Any payType other than 1 or 2 makes commit do nothing.
                switch (payType){
                    case 1:
                        rechargeByAlipay();
                        break;
                    case 2:
                        rechargeByWeixin();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first start, after the flag was cleared in onCreate, so only a
        // payment finished while this screen is open closes it.
        if (WXPayEntryActivity.paySuccess) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    private void rechargeByWeixin() {
        String amount = amountEdit.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            ToastDuration.SHORT.toast(this, R.string.activity_doooerwallet_recharge_input_money);
        } else {
            BigDecimal money;
            try {
                // Rejects text that is not a number, such as "abc". It accepts forms such as
                // "12.50" or "-5" unchanged, with no range check here.
                money = new BigDecimal(amount);
            } catch (NumberFormatException e) {
                ToastDuration.SHORT.toast(this, R.string.activity_doooerwallet_recharge_input_money);
                return;
            }
            // The first argument is the channel code, 2 for WeChat here and 1 for Alipay below.
            // The second is 2 on both paths.
            DataManager.getInstance().getPayRequester().postUserRecharge(2,
                    2, money, new RechargeCallback(this, this));
        }
    }

    private void rechargeByAlipay() {
        String amount = amountEdit.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            ToastDuration.SHORT.toast(this, R.string.activity_doooerwallet_recharge_input_money);
        } else {
            BigDecimal money;
            try {
                money = new BigDecimal(amount);
            } catch (NumberFormatException e) {
                ToastDuration.SHORT.toast(this, R.string.activity_doooerwallet_recharge_input_money);
                return;
            }
            // Unlike the WeChat path, the Alipay callback also receives the parsed amount.
            DataManager.getInstance().getPayRequester().postUserRecharge(1,
                    2, money, new AlipayRechargeCallback(this, this, money));
        }
    }

    @Override
    public void onAliPaySuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

}
