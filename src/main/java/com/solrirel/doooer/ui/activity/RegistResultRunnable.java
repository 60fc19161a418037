/*
 * Delayed task that RegistSuccessCallback posts. It returns the phone number and password to the
 * calling activity as RESULT_OK extras and then finishes RegistActivity.
 */
package com.solrirel.doooer.ui.activity;

import android.app.Activity;
import android.content.Intent;

class RegistResultRunnable implements Runnable {
    final RegistSuccessCallback parent;
    private final String phoneNumber;
    private final String password;

    RegistResultRunnable(RegistSuccessCallback registSuccessCallback, String phoneNumber, String password) {
        this.parent = registSuccessCallback;
        this.phoneNumber = phoneNumber;
        this.password = password;
    }

    @Override
    public void run() {
        Intent data = new Intent();
        // Each extra key is the RegistActivity class name plus "_phonenumber" or "_password", so
        // the receiving side must build the same keys.
        data.putExtra(RegistActivity.class.getName() + "_phonenumber", phoneNumber);
        data.putExtra(RegistActivity.class.getName() + "_password", password);
        parent.activity.setResult(Activity.RESULT_OK, data);
        parent.activity.finish();
    }
}
