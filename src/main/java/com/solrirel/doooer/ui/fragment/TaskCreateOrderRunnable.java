/*
 * Delayed step after a successful payment in TaskCreatePayCallback. If the PayResult state is 1,
 * it closes the password dialog, stores the order number in the fragment's taskParams, and asks
 * the fragment's createListener to create the task.
 */
package com.solrirel.doooer.ui.fragment;

import android.app.Dialog;
import android.content.Context;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.PayResult;
import com.solrirel.doooer.util.ToastDuration;

class TaskCreateOrderRunnable implements Runnable {

    private final TaskCreatePayCallback callback;

    private final PayResult result;

    private final Dialog dialog;

    private final Context context;

    TaskCreateOrderRunnable(TaskCreatePayCallback callback, PayResult payResult, Dialog dialog, Context context) {
        this.callback = callback;
        this.result = payResult;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void run() {
        // Any other state shows a short toast and returns early, so the dialog stays open and no
        // task is created.
        if(result.getState() != 1){
            ToastDuration.SHORT.toast(context, R.string.task_agree_supervise_pay_pwd_freeze);
            return;
        }
        //创建任务
        dialog.cancel();
        // The order number is set before onCreateTask so the params that method receives already
        // carry it.
        callback.fragment.taskParams.setOrderNo(result.getOrderNo());
        callback.fragment.createListener.onCreateTask(callback.fragment, callback.fragment.taskParams);
    }
}
