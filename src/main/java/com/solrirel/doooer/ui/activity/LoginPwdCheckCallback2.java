/*
 * Handles the server's reply to a login-password check made from PrivacyAndSecurityActivity. When
 * the parsed check data has state 1, it opens BindPhoneActivity with slide and fade animations and
 * passes the check data to it. When the request fails, it shows a short toast with the
 * invalid-login-password string.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.LoginCheckData;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.request.Request;
import com.braronia.ify.request.RequestException;

class LoginPwdCheckCallback2 extends ResultCallback {

    final PrivacyAndSecurityActivity activity;

    LoginPwdCheckCallback2(PrivacyAndSecurityActivity activity, Context progressContext) {
        super(progressContext);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult response, String data) {
        super.onSuccess(context, request, response, data);
        // The data string is parsed with fastjson into LoginCheckData. Any state other than 1 does
        // nothing more, so the user stays on the current screen.
        LoginCheckData checkData = JSON.parseObject(response.getData(), LoginCheckData.class);
        if(checkData.getState() == 1) {//认证用户登录信息成功后跳转到绑定手机号界面
            ActivityJumper.newJumper()
                    .setAheadInAnimation(R.anim.activity_push_in_right)
                    .setAheadOutAnimation(R.anim.activity_alpha_out)
                    .setBackInAnimation(R.anim.activity_alpha_in)
                    .setBackOutAnimation(R.anim.activity_push_out_right)
                    .putSerializable("intent_login_pwd_check_data", checkData)
                    .jump(activity ,BindPhoneActivity.class);
        }
    }

    @Override
    public void onFailure(Context context, Request<ResponseResult> request, RequestException requestException, String data) {
        super.onFailure(context, request, requestException, data);
        ToastDuration.SHORT.toast(activity ,R.string.dialog_bind_phone_login_pwd_invalid);
    }
}
