/*
 * Collects free-text feedback and hands it to whichever app the user picks, using a plain-text
 * send intent. initViews attaches a FeedbackCountWatcher to the edit box, passing it this
 * activity, and routes both buttons to onClick. Cancel simply closes the screen. Send trims the
 * text and shakes the box when nothing is left; otherwise it builds the intent, opens the chooser
 * and closes.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.util.ViewAnimUtils;
import com.braronia.ify.util.ViewFinder;

/**
 * 意见反馈：最多260字，交给用户选的应用（如邮件）发出
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private TextView cancelView;
    private TextView sendView;
    private EditText editText;
    /**
     * Package-private rather than private, so other classes in this package can reach it.
     */
    TextView countView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_feedback);
        cancelView = ViewFinder.findViewById(this, R.id.activity_feedback_cancel);
        sendView = ViewFinder.findViewById(this, R.id.activity_feedback_send);
        editText = ViewFinder.findViewById(this, R.id.activity_feedback_edit);
        countView = ViewFinder.findViewById(this, R.id.activity_feedback_sizecount);

        editText.addTextChangedListener(new FeedbackCountWatcher(this));
        cancelView.setOnClickListener(this);
        sendView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_feedback_cancel:
                finish();
                break;
            case R.id.activity_feedback_send:
                // Trimming first means input made only of spaces or newlines counts as empty and
                // triggers the shake instead of a send.
                String feedback = editText.getText().toString().trim();
                if (TextUtils.isEmpty(feedback)) {
                    ViewAnimUtils.startShakeAnimation(editText);
                } else {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.activity_feedback_title));
                    intent.putExtra(Intent.EXTRA_TEXT, feedback);
                    // A chooser lets the user pick the sending app each time. The activity
                    // finishes at once and never learns whether anything was actually sent.
                    startActivity(Intent.createChooser(intent, getString(R.string.activity_feedback_send)));
                    finish();
                }
                break;
        }
    }
}
