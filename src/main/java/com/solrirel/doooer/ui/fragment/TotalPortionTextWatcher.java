/*
 * Recomputes the fragment's total money whenever the total-portion text changes. Only
 * afterTextChanged does anything.
 */
package com.solrirel.doooer.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 推广任务：总份数变化时重算总金额
 */
class TotalPortionTextWatcher implements TextWatcher {
    final CommonTaskCreateFragment1 fragment;

    TotalPortionTextWatcher(CommonTaskCreateFragment1 fragment) {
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
        // The once-amount is read fresh from its field on every change and passed first, with the
        // just-edited portion text second.
        fragment.updateTotalMoney(fragment.onceAmountEdit.getText().toString(), s.toString());
    }
}
