/*
 * Handles the support dialog's two actions. The like icon reports act type 1 with no amount or
 * words. Commit reads the amount and words fields and reports act type 2 only for a positive
 * amount, shaking the amount field otherwise. The dialog stays open on both paths and is handed to
 * the listener. parseAmount is also used by SupportCommitClickHandler.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.solrirel.doooer.R;
import com.solrirel.doooer.util.ViewAnimUtils;
import com.braronia.ify.util.ViewFinder;

import java.math.BigDecimal;

/**
 * 支持对话框：点击点赞图标为精神支持（1），提交为金额支持（2，金额须大于0）
 */
class MentalSupportCommitHandler implements View.OnClickListener {
    private final Dialog dialog;
    private final PopViewHelper.MentalSupportListener listener;

    MentalSupportCommitHandler(Dialog dialog, Context context, PopViewHelper.MentalSupportListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener nothing can be reported, so any click just closes the dialog.
        if (listener == null) {
            dialog.dismiss();
            return;
        }
        switch (v.getId()) {
            case R.id.dialog_hall_mental_support_img:
                listener.onSupportAct(dialog, 1, null, null);
                break;
            case R.id.dialog_hall_support_commit:
                EditText amountEdit = ViewFinder.findViewById(dialog, R.id.dialog_hall_support_edt_amount);
                EditText wordsEdit = ViewFinder.findViewById(dialog, R.id.dialog_hall_support_edt_words);
                BigDecimal money = parseAmount(amountEdit.getText().toString());
                if (money == null) {
                    ViewAnimUtils.startShakeAnimation(amountEdit);
                } else {
                    listener.onSupportAct(dialog, 2, money, wordsEdit.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * @return 大于0的金额，否则null
     */
    static BigDecimal parseAmount(String text) {
        // Empty input, text BigDecimal rejects, zero and negatives all give null. Spaces are
        // trimmed first, so " 12.50 " gives 12.50, while "0", "-3" or "   " (trimmed to "", which
        // throws) give null.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            BigDecimal money = new BigDecimal(text.trim());
            return money.signum() > 0 ? money : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
