/*
 * Commit handler for the reward dialog. It checks the amount field with
 * MentalSupportCommitHandler.parseAmount and shakes the field when the amount is missing,
 * malformed or not positive. Otherwise it hands the dialog, the money act type, the amount and the
 * words to the callback.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.solrirel.doooer.R;
import com.solrirel.doooer.util.ViewAnimUtils;
import com.braronia.ify.util.ViewFinder;

import java.math.BigDecimal;

/**
 * 打赏对话框：提交金额（须大于0）与留言
 */
class SupportCommitClickHandler implements View.OnClickListener {
    private final Dialog dialog;
    private final PopViewHelper.SupportActListener callback;

    SupportCommitClickHandler(Dialog dialog, Context context, PopViewHelper.SupportActListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        EditText amountEdit = ViewFinder.findViewById(dialog, R.id.dialog_support_edt_amount);
        EditText wordsEdit = ViewFinder.findViewById(dialog, R.id.dialog_support_edt_words);
        BigDecimal money = MentalSupportCommitHandler.parseAmount(amountEdit.getText().toString());
        if (money == null) {
            ViewAnimUtils.startShakeAnimation(amountEdit);
        } else if (callback != null) {
            callback.onSupportAct(dialog, PopViewHelper.SupportActListener.SUPPORT_ACT_MONEY, money,
                    wordsEdit.getText().toString());
        } else {
            // Only without a callback does a valid amount close the dialog; an invalid amount
            // never does.
            dialog.dismiss();
        }
    }
}
