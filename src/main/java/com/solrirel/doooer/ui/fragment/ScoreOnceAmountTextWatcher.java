/*
 * Turns each edit of the single-share amount into fragment.onceAmount and then recomputes the
 * total money. Empty, unparsable, zero or negative text gives null. For example, "1.5" gives 1.5,
 * while "0" and "abc" both give null. Only afterTextChanged acts.
 */
package com.solrirel.doooer.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.math.BigDecimal;

/**
 * 宝箱任务：单份金额变化时重算任务总金额
 */
class ScoreOnceAmountTextWatcher implements TextWatcher {
    final CommonTaskCreateFragment1 fragment;

    ScoreOnceAmountTextWatcher(CommonTaskCreateFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        BigDecimal amount = null;
        if (!TextUtils.isEmpty(text)) {
            try {
                amount = new BigDecimal(text);
            } catch (NumberFormatException e) {
                amount = null;
            }
        }
        fragment.onceAmount = amount != null && amount.signum() > 0 ? amount : null;
        fragment.updateScoreInTotalMoney();
    }
}
