/*
 * Wallet home screen: it shows the total, available and frozen amounts and opens the recharge,
 * withdraw, bills and pay-password screens. The amounts are fetched each time the screen resumes,
 * so they are current again after returning from recharge or withdraw. WalletAmountCallback
 * reports them back through showAmount, which also stores the available amount. That stored amount
 * is what the withdraw screen receives as the withdrawable sum, so it is only as fresh as the last
 * completed fetch.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.ViewFinder;

import java.math.BigDecimal;

/**
 * 我的钱包：总金额、可用余额、冻结金额；充值、提现、账单、支付密码
 */
public class DoooerWalletActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout backLayout;

    private TextView totalView;

    private TextView aliveView;

    private TextView deathView;

    private LinearLayout rechargeLayout;

    private LinearLayout withdrawLayout;

    private LinearLayout billsLayout;

    private LinearLayout passwordLayout;

    /**
     * 可提现金额（可用余额）
     */
    private BigDecimal aliveAmount = new BigDecimal(0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_doooerwallet);

        backLayout = ViewFinder.findViewById(this, R.id.activity_doooerwallet_back);
        totalView = ViewFinder.findViewById(this, R.id.activity_doooerwallet_amount_total);
        aliveView = ViewFinder.findViewById(this, R.id.activity_doooerwallet_amount_alive);
        deathView = ViewFinder.findViewById(this, R.id.activity_doooerwallet_amount_death);
        rechargeLayout = ViewFinder.findViewById(this, R.id.activity_doooerwallet_recharge);
        withdrawLayout = ViewFinder.findViewById(this, R.id.activity_doooerwallet_kiting);
        billsLayout = ViewFinder.findViewById(this, R.id.activity_doooerwallet_bills);
        passwordLayout = ViewFinder.findViewById(this, R.id.activity_doooerwallet_password);

        backLayout.setOnClickListener(this);
        rechargeLayout.setOnClickListener(this);
        withdrawLayout.setOnClickListener(this);
        billsLayout.setOnClickListener(this);
        passwordLayout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 充值、提现后回到这里时余额已变
        DataManager.getInstance().getPayRequester().getUserPayAmount(new WalletAmountCallback(this, this));
    }

    /**
     * 显示余额
     *
     * @param alive 可用余额
     * @param death 冻结金额
     */
    final void showAmount(BigDecimal alive, BigDecimal death) {
        // Stored unrounded; rounding applies only to the displayed text.
        aliveAmount = alive;
        // The total is summed at full precision and only then cut to 2 places, so it can differ
        // from the two shown values added up; for example, 1.005 and 2.005 show as 1.00 and 2.00
        // but the total shows 3.01.
        totalView.setText(alive.add(death).setScale(2, BigDecimal.ROUND_DOWN).toPlainString());
        aliveView.setText(alive.setScale(2, BigDecimal.ROUND_DOWN).toPlainString());
        deathView.setText(death.setScale(2, BigDecimal.ROUND_DOWN).toPlainString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_doooerwallet_back:
                finish();
                break;
            case R.id.activity_doooerwallet_recharge:
                // Every target opens with the same push-in-right and alpha animation set.
                ActivityJumper.newJumper()
                        .setAheadInAnimation(R.anim.activity_push_in_right)
                        .setAheadOutAnimation(R.anim.activity_alpha_out)
                        .setBackInAnimation(R.anim.activity_alpha_in)
                        .setBackOutAnimation(R.anim.activity_push_out_right)
                        .jump(this, DoooerWalletRechargeActivity.class);
                break;
            case R.id.activity_doooerwallet_kiting:
                // The only jump that carries data: the available amount as a plain string, without
                // exponent notation, under the withdraw screen's extra key.
                ActivityJumper.newJumper()
                        .setAheadInAnimation(R.anim.activity_push_in_right)
                        .setAheadOutAnimation(R.anim.activity_alpha_out)
                        .setBackInAnimation(R.anim.activity_alpha_in)
                        .setBackOutAnimation(R.anim.activity_push_out_right)
                        .putString(DoooerWalletWithdrawActivity.canWithdrawMoneyExtra, aliveAmount.toPlainString())
                        .jump(this, DoooerWalletWithdrawActivity.class);
                break;
            case R.id.activity_doooerwallet_bills:
                ActivityJumper.newJumper()
                        .setAheadInAnimation(R.anim.activity_push_in_right)
                        .setAheadOutAnimation(R.anim.activity_alpha_out)
                        .setBackInAnimation(R.anim.activity_alpha_in)
                        .setBackOutAnimation(R.anim.activity_push_out_right)
                        .jump(this, DoooerWalletBillsActivity.class);
                break;
            case R.id.activity_doooerwallet_password:
                ActivityJumper.newJumper()
                        .setAheadInAnimation(R.anim.activity_push_in_right)
                        .setAheadOutAnimation(R.anim.activity_alpha_out)
                        .setBackInAnimation(R.anim.activity_alpha_in)
                        .setBackOutAnimation(R.anim.activity_push_out_right)
                        .jump(this, DoooerWalletPassWordActivity.class);
                break;
        }
    }
}
