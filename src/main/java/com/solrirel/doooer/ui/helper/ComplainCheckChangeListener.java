/*
 * Keeps the six complaint options mutually exclusive: when one becomes checked, every other
 * checked option is unchecked.
 */
package com.solrirel.doooer.ui.helper;

import android.widget.CompoundButton;

/**
 * 投诉对话框：六个投诉类型只能选一个
 */
class ComplainCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final CompoundButton[] options;

    ComplainCheckChangeListener(CompoundButton option2, CompoundButton option3, CompoundButton option4,
            CompoundButton option5, CompoundButton option6, CompoundButton option1) {
        this.options = new CompoundButton[]{option1, option2, option3, option4, option5, option6};
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // An uncheck that calls back here has isChecked false and does nothing, so there is no
        // loop. All six can still end up unchecked.
        if (isChecked) {
            for (CompoundButton option : options) {
                if (option != buttonView && option.isChecked()) {
                    option.setChecked(false);
                }
            }
        }
    }
}
