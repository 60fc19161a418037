/*
 * Delayed step run after TaskCreateCallback sees code 10000. When the PayResult state is 1, it
 * puts the order number into the fragment's taskParams and hands them to
 * createListener.onCreateTask.
 */
package com.solrirel.doooer.ui.fragment;

import android.content.Context;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.PayResult;
import com.solrirel.doooer.util.ToastDuration;

class TaskCreateSuccessRunnable implements Runnable {

    private final TaskCreateCallback callback;

    private final PayResult result;

    private final Context context;

    TaskCreateSuccessRunnable(TaskCreateCallback callback, PayResult payResult, Context context) {
        this.callback = callback;
        this.result = payResult;
        this.context = context;
    }

    @Override
    public void run() {
        // Any other state shows a short toast and stops here, so no task is created.
        if(result.getState() != 1){
            ToastDuration.SHORT.toast(context, R.string.task_agree_supervise_pay_pwd_freeze);
            return;
        }
        //创建任务
        callback.fragment.taskParams.setOrderNo(result.getOrderNo());
        callback.fragment.createListener.onCreateTask(callback.fragment, callback.fragment.taskParams);
    }
}
