/*
 * Screen for binding an email address. It pre-fills the field from the session user's params. On
 * commit it sends the trimmed address through the user requester with a BindEmailCallback, which
 * stores the address in the session and closes the screen on success. The waiting dialog action
 * carries the waiting, success and failure message resources.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ViewFinder;

/**
 * 绑定邮箱
 */
public class BindEmailActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout backLayout;

    private EditText emailEdit;

    private TextView commitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_bind_email);
        backLayout = ViewFinder.findViewById(this, R.id.activity_bind_email_back);
        emailEdit = ViewFinder.findViewById(this, R.id.activity_bind_email_edt);
        commitView = ViewFinder.findViewById(this, R.id.activity_bind_email_commit);

        // Shows the address currently held in the session, so the user edits it rather than
        // retyping.
        emailEdit.setText(Session.getSession().getUser().getParams().email);

        backLayout.setOnClickListener(this);
        commitView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_bind_email_back:
                finish();
                break;
            case R.id.activity_bind_email_commit:
                // Trimming makes input of only spaces count as empty, and surrounding spaces are
                // never sent.
                String email = emailEdit.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    ToastDuration.SHORT.toast(this, R.string.activity_bind_email_no_email);
                } else {
                    // The same trimmed value goes to the callback, so the session gets exactly the
                    // address that was sent.
                    DataManager.getInstance().getUserRequester().bindEmail(email,
                            new BindEmailCallback(this, this, new WaitingDialogAction(
                                    R.string.activity_bind_email_waiting,
                                    R.string.activity_bind_email_success,
                                    R.string.activity_bind_email_failure), email));
                }
                break;
        }
    }
}
