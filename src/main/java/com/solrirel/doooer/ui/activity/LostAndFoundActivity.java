/*
 * Entry screen for lost and found: two buttons each open LostFoundTaskCreateActivity with
 * TYPE_LOST or TYPE_FOUND in INTENT_TYPE, and the back button closes the screen.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.solrirel.doooer.R;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.ViewFinder;

/**
 * 失物招领：选择发布“寻物”（丢了东西）或“招领”（捡到东西）
 */
public class LostAndFoundActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_lost_and_found);
        ViewFinder.findViewById(this, R.id.activity_lost_found_back).setOnClickListener(this);
        ViewFinder.findViewById(this, R.id.act_lost_found_lost).setOnClickListener(this);
        ViewFinder.findViewById(this, R.id.act_lost_found_found).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_lost_found_back:
                finish();
                break;
            case R.id.act_lost_found_lost:
                openCreate(LostFoundTaskCreateActivity.TYPE_LOST);
                break;
            case R.id.act_lost_found_found:
                openCreate(LostFoundTaskCreateActivity.TYPE_FOUND);
                break;
        }
    }

    /**
     * The type picked here is only the starting value; the form lets the user switch it afterwards
     * through its type popup.
     */
    private void openCreate(int type) {
        ActivityJumper.newJumper()
                .setAheadInAnimation(R.anim.activity_push_in_right)
                .setAheadOutAnimation(R.anim.activity_alpha_out)
                .setBackInAnimation(R.anim.activity_alpha_in)
                .setBackOutAnimation(R.anim.activity_push_out_right)
                .putInt(LostFoundTaskCreateActivity.INTENT_TYPE, type)
                .jump(this, LostFoundTaskCreateActivity.class);
        // The screen finishes itself after the jump, so leaving the form returns to the screen
        // before this one rather than to here.
        finish();
    }
}
