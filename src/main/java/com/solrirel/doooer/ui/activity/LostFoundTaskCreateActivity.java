/*
 * Form that turns lost-and-found input into a TaskEntity and submits it. commit checks the title,
 * bounty and phone, folds the type, description, time, address and phone into one description
 * text, and numbers the feature tags and questions into rules. A bounty above zero opens the
 * pay-password dialog; onDoooerPayPwdCheck then sends the payment with LostFoundPayCallback, which
 * calls createTask with the order number. Otherwise commit calls createTask directly.
 * LostFoundCreateCallback then calls onCreated to close the screen, and the task built in commit
 * is kept in a field between these steps.
 */
package com.solrirel.doooer.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.PayPasswordListener;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.model.entity.TaskEntity;
import com.solrirel.doooer.model.entity.TaskRule;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;
import com.solrirel.doooer.util.ViewAnimUtils;
import com.braronia.ify.util.ViewFinder;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 发布失物招领任务：标题、寻物/招领、物品描述、时间、地点、赏金、电话、特征标签与验证问题。
 * 特征与验证问题作为任务规则提交，赏金为任务金额，任务公开领取。
 */
public class LostFoundTaskCreateActivity extends BaseActivity implements View.OnClickListener,
        PopViewHelper.LostFoundTypeListener, PopViewHelper.PayPwdKeyboardListener {

    public static final String INTENT_TYPE = "com.solrirel.doooer.ui.activity.LostFoundTaskCreateActivity.intent_type";
    public static final int TYPE_LOST = 0;
    public static final int TYPE_FOUND = 1;

    /**
     * Starts from INTENT_TYPE (TYPE_LOST when the extra is absent), can change through the type
     * popup, and is read again at commit time.
     */
    private int type;
    private TextView typeText;
    private EditText titleEdit, descEdit, timeEdit, addressEdit, bountyEdit, phoneEdit, tagEdit, questionEdit;
    private LinearLayout tagContainer, questionContainer;
    /**
     * Entries are kept in insertion order; LostFoundItemRemoveListener edits these lists directly,
     * which is why they are package-visible.
     */
    final ArrayList<String> featureTags = new ArrayList<String>();
    final ArrayList<String> questions = new ArrayList<String>();
    /**
     * Built by commit and read by createTask, possibly later after payment, so createTask must not
     * run before commit has set it.
     */
    private TaskEntity task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_lost_found_task_create);
        type = getIntent().getIntExtra(INTENT_TYPE, TYPE_LOST);

        typeText = ViewFinder.findViewById(this, R.id.act_lost_found_task_create_type_tv);
        titleEdit = ViewFinder.findViewById(this, R.id.activity_lost_found_task_create_task_lost_task_title);
        descEdit = ViewFinder.findViewById(this, R.id.activity_lost_found_task_create_task_lost_loss_desc);
        timeEdit = ViewFinder.findViewById(this, R.id.activity_lost_found_task_create_task_lost_time);
        addressEdit = ViewFinder.findViewById(this, R.id.act_lost_found_task_create_locate_edt);
        bountyEdit = ViewFinder.findViewById(this, R.id.activity_lost_found_task_create_task_lost_bounty);
        phoneEdit = ViewFinder.findViewById(this, R.id.activity_lost_found_task_create_task_phone_num);
        tagEdit = ViewFinder.findViewById(this, R.id.activity_lost_found_task_create_task_lost_feature_tags);
        questionEdit = ViewFinder.findViewById(this, R.id.activity_lost_found_task_create_task_lost_questions);
        tagContainer = ViewFinder.findViewById(this, R.id.act_lost_found_task_create_feature_tag);
        questionContainer = ViewFinder.findViewById(this, R.id.act_lost_found_task_create_fixview);

        ViewFinder.findViewById(this, R.id.activity_lost_found_task_create_back).setOnClickListener(this);
        ViewFinder.findViewById(this, R.id.activity_lost_found_task_create_commit).setOnClickListener(this);
        ViewFinder.findViewById(this, R.id.act_lost_found_task_create_type_llt).setOnClickListener(this);
        ViewFinder.findViewById(this, R.id.act_lost_found_task_create_add_feature_tag).setOnClickListener(this);
        ViewFinder.findViewById(this, R.id.act_lost_found_task_create_add_question).setOnClickListener(this);
        // Shows the label for the type from the intent before the user picks anything.
        refreshType();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_lost_found_task_create_back:
                finish();
                break;
            case R.id.act_lost_found_task_create_type_llt:
                PopViewHelper.showSelectLostFoundTypePopwindow(this, v, this);
                break;
            case R.id.act_lost_found_task_create_add_feature_tag:
                addItem(tagEdit, featureTags, tagContainer);
                break;
            case R.id.act_lost_found_task_create_add_question:
                addItem(questionEdit, questions, questionContainer);
                break;
            case R.id.activity_lost_found_task_create_commit:
                commit();
                break;
        }
    }

    @Override
    public void onLostFoundTypeSelect(int type) {
        this.type = type;
        refreshType();
    }

    private void refreshType() {
        // Any value other than TYPE_FOUND shows the lost label.
        typeText.setText(type == TYPE_FOUND ? R.string.activity_lost_found_task_create_task_type_found_char
                : R.string.activity_lost_found_task_create_task_type_lost_char);
    }

    /** 把输入框里的特征或问题加到列表，点一下已加的项可删除 */
    private void addItem(EditText edit, ArrayList<String> items, LinearLayout container) {
        String text = edit.getText().toString().trim();
        // Blank or whitespace-only input shakes the field and adds nothing; duplicate entries are
        // accepted.
        if (TextUtils.isEmpty(text)) {
            ViewAnimUtils.startShakeAnimation(edit);
            return;
        }
        items.add(text);
        // The field is cleared so the next item can be typed straight away.
        edit.setText("");
        TextView item = (TextView) ViewFinder.inflate(this, R.layout.view_lost_found_feature_tag, null);
        item.setText(text);
        item.setOnClickListener(new LostFoundItemRemoveListener(items, container, text));
        container.addView(item);
    }

    private void commit() {
        String title = titleEdit.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ViewAnimUtils.startShakeAnimation(titleEdit);
            return;
        }
        BigDecimal bounty;
        try {
            // Empty or non-numeric text such as "" or "abc" throws NumberFormatException and stops
            // commit with a shake; text such as "5" or "0.50" parses.
            bounty = new BigDecimal(bountyEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            ViewAnimUtils.startShakeAnimation(bountyEdit);
            return;
        }
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ViewAnimUtils.startShakeAnimation(phoneEdit);
            return;
        }

        // Example: a lost item with description "black wallet" and an empty time gives the lost
        // label line, then a description line "label：black wallet"; the time line is left out.
        StringBuilder desc = new StringBuilder();
        desc.append(getString(type == TYPE_FOUND ? R.string.activity_lost_found_task_create_task_type_found_char
                : R.string.activity_lost_found_task_create_task_type_lost_char)).append('\n');
        appendLine(desc, R.string.activity_lost_found_task_create_task_lost_loss_desc, descEdit.getText().toString().trim());
        appendLine(desc, R.string.activity_lost_found_task_create_task_lost_time, timeEdit.getText().toString().trim());
        appendLine(desc, R.string.activity_lost_found_task_create_task_lost_addr, addressEdit.getText().toString().trim());
        appendLine(desc, R.string.activity_lost_found_task_create_task_phone_num, phone);

        ArrayList<TaskRule> rules = new ArrayList<TaskRule>();
        // Tags are numbered first and the questions continue the count: two tags and one question
        // give rules 1, 2 and 3, with the third carrying the question label.
        for (String tag : featureTags) {
            TaskRule rule = new TaskRule();
            rule.setSeveralRule(rules.size() + 1);
            rule.setContent(getString(R.string.activity_lost_found_task_create_task_lost_feature_tags) + "：" + tag);
            rules.add(rule);
        }
        for (String question : questions) {
            TaskRule rule = new TaskRule();
            rule.setSeveralRule(rules.size() + 1);
            rule.setContent(getString(R.string.activity_lost_found_task_create_task_lost_questions) + "：" + question);
            rules.add(rule);
        }

        // A new entity is built on every commit, so it replaces one left by an earlier unpaid
        // attempt.
        task = new TaskEntity();
        task.setCategory(1);
        task.setTitle(title);
        task.setDescription(desc.toString());
        task.setTaskRules(rules);
        task.setTaskAmount(bounty);
        // The bounty is both the task amount and the per-receiver amount, and there is one
        // receiver, so the two values match.
        task.setOnceAmount(bounty);
        task.setNumberTotal(1);
        task.setReceiveLimit(0);
        task.setIsopenup(0);
        task.setCycleable(1);
        task.setResource(new ArrayList<MediaEntity>());
        // Only an amount above zero goes through payment; zero, or a negative value, calls
        // createTask without an order number.
        if (bounty.signum() > 0) {
            // 赏金从钱包付，付款的订单号随任务提交
            PopViewHelper.showDoooerPayPwdCheckDialog(this, bounty, this);
        } else {
            createTask(null);
        }
    }

    @Override
    public void onDoooerPayPwdCheck(Dialog dialog, KeyboardPwdInputView inputView, String password, BigDecimal money) {
        // The amount is sent as its plain decimal string, and the dialog and input view travel
        // with the callback so it can close or reset them.
        DataManager.getInstance().getPayRequester().taskRelatedPayCheck(password, money.toString(), 1,
                new LostFoundPayCallback(this, new PayPasswordListener(), dialog, inputView));
    }

    final void createTask(String orderNo) {
        // orderNo is null when no payment was needed.
        task.setOrderNo(orderNo);
        DataManager.getInstance().getTaskRequester().createTask(task,
                new LostFoundCreateCallback(this, this, new WaitingDialogAction(R.string.activity_lost_found_task_create_committing,
                        R.string.activity_lost_found_task_create_success, R.string.activity_lost_found_task_create_failure)));
    }

    private void appendLine(StringBuilder builder, int labelRes, String value) {
        // Empty values are skipped, so the description holds only filled-in lines, each ending in
        // a newline.
        if (!TextUtils.isEmpty(value)) {
            builder.append(getString(labelRes)).append("：").append(value).append('\n');
        }
    }

    /**
     * Called by LostFoundCreateCallback after a successful create; it only closes the form.
     */
    final void onCreated() {
        finish();
    }
}
