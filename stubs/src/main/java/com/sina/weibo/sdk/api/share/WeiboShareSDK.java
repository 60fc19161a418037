package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.utils.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Sina Weibo SDK's WeiboShareSDK (the SDK and the Weibo client can't be had here). Its share
 * API records each request the app sends (getSentRequests) in place of posting it, and answers as Weibo's web
 * share does: with no access token it first signs the user in, handing the auth listener a new token, then
 * sends the asking activity an intent carrying the answer (done), for handleWeiboResponse to read.
 */
public class WeiboShareSDK {

    private static final String KEY_ERR_CODE = "_weibo_resp_errcode";
    private static final String KEY_ERR_MSG = "_weibo_resp_errstr";
    private static final String KEY_TRANSACTION = "_weibo_transaction";
    private static final long TOKEN_EXPIRES_IN = 24 * 60 * 60;

    private static final List<BaseRequest> sentRequests = new ArrayList<BaseRequest>();

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new ShareAPI();
    }

    public static List<BaseRequest> getSentRequests() {
        return Collections.unmodifiableList(sentRequests);
    }

    private static class ShareAPI implements IWeiboShareAPI {

        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public boolean registerApp() {
            return true;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (intent == null || !intent.hasExtra(KEY_ERR_CODE)) {
                return false;
            }
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra(KEY_ERR_CODE, 0);
            response.errMsg = intent.getStringExtra(KEY_ERR_MSG);
            response.transaction = intent.getStringExtra(KEY_TRANSACTION);
            handler.onResponse(response);
            return true;
        }

        @Override
        public boolean sendRequest(final Activity activity, final BaseRequest request, AuthInfo authInfo,
                final String token, final WeiboAuthListener authListener) {
            sentRequests.add(request);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(token)) {
                        Bundle values = new Bundle();
                        values.putString("access_token", Utility.generateGUID());
                        values.putString("expires_in", String.valueOf(TOKEN_EXPIRES_IN));
                        authListener.onComplete(values);
                    }
                    Intent answer = new Intent(activity, activity.getClass());
                    answer.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    answer.putExtra(KEY_ERR_CODE, 0);
                    answer.putExtra(KEY_TRANSACTION, request.transaction);
                    activity.startActivity(answer);
                }
            });
            return true;
        }
    }
}
