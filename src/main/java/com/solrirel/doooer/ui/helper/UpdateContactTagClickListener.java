/*
 * Handles the edit-contact-tag dialog: cancel dismisses it, and commit checks that the tag name is
 * not empty, then closes the dialog and passes the tag, new name and chosen color to the callback.
 */
package com.solrirel.doooer.ui.helper;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.component.contact.model.ContactTag;
import com.solrirel.doooer.ui.widget.ContactTagColorSelectView;
import com.solrirel.doooer.util.ViewAnimUtils;
import com.braronia.ify.util.TextUtils;

/**
 * 修改联系人标签
 */

class UpdateContactTagClickListener implements View.OnClickListener {

    private final Dialog dialog;
    private final EditText input;
    private final PopViewHelper.ContactTagUpdateListener callback;
    private final ContactTagColorSelectView colorView;
    private final ContactTag contactTag;

    UpdateContactTagClickListener(Dialog dialog,
                                  EditText input,
                                  PopViewHelper.ContactTagUpdateListener callback,
                                  ContactTagColorSelectView colorView,
                                  ContactTag contactTag) {
        this.dialog = dialog;
        this.input = input;
        this.callback = callback;
        this.colorView = colorView;
        this.contactTag = contactTag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_updatecontacttag_cancle:
                // Uses dismiss rather than cancel, so any cancel listener on the dialog does not
                // fire for this button.
                dialog.dismiss();
                break;
            case R.id.dialog_updatecontacttag_commit:
                String name = input.getEditableText().toString();
                // An empty name shakes the field and keeps the dialog open so the user can retry.
                if (TextUtils.isEmpty(name)) {
                    ViewAnimUtils.startShakeAnimation(input);
                } else {
                    // Dismisses before calling back, so the dialog closes even when no callback is
                    // set.
                    dialog.dismiss();
                    if (callback != null) {
                        // The color is read only when a callback exists, at commit time, from
                        // whatever the selector currently shows.
                        String color = colorView.getTagColor();
                        callback.onUpdate(contactTag, name, color);
                    }
                }
                break;
        }
    }
}
