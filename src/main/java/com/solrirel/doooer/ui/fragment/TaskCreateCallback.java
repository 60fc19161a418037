/*
 * Handles the task-creation payment response for TaskCreateAbstractFragment. The response data is
 * parsed into a PayResult, and the result code picks a delayed follow-up. Code 10000 schedules
 * TaskCreateSuccessRunnable and code 30020 schedules TaskCreateInvalidToastRunnable, each 6000 ms
 * later. Code 32004 and all other codes schedule nothing.
 */
package com.solrirel.doooer.ui.fragment;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.PayResult;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;
import com.braronia.ify.util.AsyncUtils;

class TaskCreateCallback extends ResultCallback {

    final TaskCreateAbstractFragment fragment;

    TaskCreateCallback(TaskCreateAbstractFragment fragment, Context context, ResultListener resultListener) {
        super(context, resultListener);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        // Parsing runs before the code check, so it happens for every code, including codes that
        // never use the PayResult.
        PayResult payResult = JSON.parseObject(result.getData(), PayResult.class);
        //支付成功
        if(result.getCode() == 10000){
            AsyncUtils.postDelayRunnable(new TaskCreateSuccessRunnable(this, payResult, context), 1000 * 6);
        }else if(result.getCode() == 30020){
            //密码输入错误
            AsyncUtils.postDelayRunnable(new TaskCreateInvalidToastRunnable(this, context), 1000 * 6);
        }else if(result.getCode() == 32004){
            //冻结警告

        }
    }

    @Override
    public void onFailure(Context context, Request<ResponseResult> request, RequestException error, String msg) {
        // Failure adds nothing beyond the base handling.
        super.onFailure(context, request, error, msg);

    }
}
