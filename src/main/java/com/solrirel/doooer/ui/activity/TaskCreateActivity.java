/*
 * Hosts the task creation form. The category and type from the intent choose which fragment to
 * use. The commit button triggers the fragment's commitTask, and the fragment reports back through
 * onCreateTask once the form is validated and paid. The task images are then compressed on a
 * background runnable while a waiting dialog shows progress.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogListener;
import com.solrirel.doooer.model.entity.TaskEntity;
import com.solrirel.doooer.ui.fragment.CommonTaskCreateFragment1;
import com.solrirel.doooer.ui.fragment.TaskCreateAbstractFragment;
import com.solrirel.doooer.ui.fragment.TaskCreateFragment;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.ViewFinder;

/**
 * 创建任务：承载任务表单，表单校验并付款后压缩图片、提交任务，成功后返回
 */
public class TaskCreateActivity extends BaseActivity implements View.OnClickListener,
        TaskCreateAbstractFragment.OnTaskCreateListener {

    /** 压缩任务图片的进度 */
    ResultListener resultListener;

    private TaskCreateAbstractFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskcreate);

        // If the extras are missing, category defaults to 1 (reward) and type to 0.
        int category = getIntent().getIntExtra("com.solrirel.doooer.ui.activity.TaskCreateActivity.intent_category", 1);
        int type = getIntent().getIntExtra("com.solrirel.doooer.ui.activity.TaskCreateActivity.intent_type", 0);
        String typeName = getIntent().getStringExtra("com.solrirel.doooer.ui.activity.TaskCreateActivity.intent_type_name");

        TextView titleView = ViewFinder.findViewById(this, R.id.activity_taskcreate_title);
        TextView typeNameView = ViewFinder.findViewById(this, R.id.activity_taskcreate_typelayout_name);
        titleView.setText(category == 2 ? R.string.activity_task_create_title_scoreout : R.string.activity_task_create_title_scorein);
        typeNameView.setText(typeName);
        ViewFinder.findViewById(this, R.id.activity_taskcreate_cancle).setOnClickListener(this);
        ViewFinder.findViewById(this, R.id.activity_taskcreate_commit).setOnClickListener(this);

        // The fragment is added only on a first launch. After recreation, the FragmentManager has
        // already restored it, so it is looked up by its container ID to avoid adding a duplicate.
        if (savedInstanceState == null) {
            // 惩罚性的戒除恶习与健康计划是周期习惯任务，用组件化的表单
            int group = type / 1000;
            if (category == 2 && (group == 2 || group == 5)) {
                fragment = new TaskCreateFragment();
            } else {
                fragment = new CommonTaskCreateFragment1();
            }
            Bundle args = new Bundle();
            args.putInt(TaskCreateAbstractFragment.ARGUMENT_CATEGORY, category);
            args.putInt(TaskCreateAbstractFragment.ARGUMENT_TYPE, type);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_taskcreate_framelayout, fragment).commit();
        } else {
            fragment = (TaskCreateAbstractFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.activity_taskcreate_framelayout);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_taskcreate_cancle:
                onBackPressed();
                break;
            case R.id.activity_taskcreate_commit:
                // Only asks the fragment to validate and submit. The actual creation continues in
                // onCreateTask.
                fragment.commitTask();
                break;
        }
    }

    /**
     * 表单已校验并付款：压缩任务图片后提交
     */
    @Override
    public void onCreateTask(TaskCreateAbstractFragment fragment, TaskEntity task) {
        // The listener is created and started before the runnable is queued, so the waiting dialog
        // is in place before compression starts.
        resultListener = new WaitingDialogListener(getString(R.string.activity_task_create_compressing), "",
                getString(R.string.activity_task_create_compress_failure));
        resultListener.onCreate(this);
        resultListener.onStart(null);
        AsyncUtils.executeRunnable(new CompressTaskRunnable(this, task));
    }
}
