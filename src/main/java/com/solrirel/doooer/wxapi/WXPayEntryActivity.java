package com.solrirel.doooer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat Pay's answer to a recharge comes here. Stands in for billing: neither WeChat nor WeChat Pay can be had
 * here, so no answer comes and paySuccess stays false ("not paid"). Only a test's own call (starting this
 * activity with WeChat's answer, errCode 0) may set a paid result.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static boolean paySuccess;

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        paySuccess = resp.errCode == 0;
        finish();
    }
}
