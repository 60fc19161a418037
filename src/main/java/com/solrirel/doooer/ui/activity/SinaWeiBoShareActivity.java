/*
 * Shares a task as a web page card through the Weibo SDK, and closes once the Weibo client reports
 * back. onCreate reads the title, description and task id from the intent, creates the share API
 * and the SSO handler, and registers the app. On a fresh start it sends the share request at once.
 * When the activity is recreated it instead handles the response carried by the intent. Responses
 * reach onResponse either that way or through onNewIntent; onResponse toasts the outcome and
 * always finishes. AuthListener saves a newly granted session-valid token through WeiboTokenStore,
 * and shareWebpage reads the stored token back for each request.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.component.weibo.WeiboTokenStore;
import com.solrirel.doooer.util.ToastDuration;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;

/**
 * Sina微博分享
 * 
 *
 */
public class SinaWeiBoShareActivity extends BaseActivity implements IWeiboHandler.Response {

	/**
	 * These three keys carry the task's title, its description and its id (a long) from the
	 * launching intent.
	 */
	public static final String taskTitleExtra = "com.solrirel.doooer.ui.activity.task_title";
	public static final String taskDescExtra = "com.solrirel.doooer.ui.activity.task_desc";
	public static final String taskIdExtra = "com.solrirel.doooer.ui.activity.task_id";
	private String taskTitle;
	private String taskDesc;
	private long taskId;
	
	/** 微博微博分享接口实例 */  
	private IWeiboShareAPI  weiboApi;
	
    /** 微博Web授权接口类，提供登陆等功能  */
    private AuthInfo authInfo;
    
    /** 封装了 "access_token"，"expires_in"，"refresh_token"，并提供了他们的管理功能  */
    private Oauth2AccessToken accessToken;
    
    private SsoHandler ssoHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 初始化微博
		initWeibo(savedInstanceState);
	}

	/**
	 * 初始化微博
	 * @param savedInstanceState
	 */
	private void initWeibo(Bundle savedInstanceState) {
		Intent intent = getIntent();
		taskTitle = intent.getStringExtra(taskTitleExtra);
		taskDesc = intent.getStringExtra(taskDescExtra);
		// The default of -1 means a launch without a task id falls into the finish branch below.
		taskId = intent.getLongExtra(taskIdExtra, -1);
		if (taskId <= 0)
			finish();
		
		// 创建WeiboAPI实例(新浪微博)
		weiboApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
		
		// 初始化微博对象
		authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		// The SSO handler is bound to authInfo, and onActivityResult forwards login results to it.
		ssoHandler = new SsoHandler(this, authInfo);
		
		// 将第三方应用的 ID 注册到微博客户端中
        weiboApi.registerApp();
        
        // Activity 被重新初始化时，接收微博客户端返回的数据
        if (savedInstanceState != null)
        	weiboApi.handleWeiboResponse(getIntent(), this);
        
        // 微博分享操作
        if (savedInstanceState == null)
        	shareWebpage(null);
	}
	
	/**
	 * Receives the Weibo client's reply when it returns to this activity with a new intent. It
	 * relies on weiboApi having been created in onCreate.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		//接收微客户端博请求的数据。
		//当微博客户端唤起当前应用并进行分享时，该方法被调用。
		weiboApi.handleWeiboResponse(intent, this);
	}
	
	/**
	 * 微博网页分享
	 * @param token
	 */
	private void shareWebpage(String token) {
		// 初始化微博的分享消息(每个类型的内容都必须唯一，不能多次使用同一个实例。)
        WeiboMessage weiboMessage = new WeiboMessage();
        // 实例化一个WebpageObject，填充之后添加到WeiboMessage中。
        WebpageObject mediaObject = new WebpageObject();	
        
        // 设置基本数据
        mediaObject.identify = Utility.generateGUID();
        // An empty or missing title or description falls back to fixed text, so the card always
        // has both.
        mediaObject.title = !TextUtils.isEmpty(taskTitle) ? taskTitle : "Doooer";
        mediaObject.description = !TextUtils.isEmpty(taskDesc) ? taskDesc : "Doooer任务分享";
        mediaObject.setThumbImage(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_share_sina));
        // The action link ends with the task id. For example, task 42 yields a link ending in
        // "/task/share/42".
        mediaObject.actionUrl = "http://api.share-host.example/task/share/" + taskId;
        mediaObject.defaultText = "Doooer";
        weiboMessage.mediaObject = mediaObject;
        
        // 初始化从第三方到微博的消息请求
		SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
		// The current time in milliseconds tags the request with a transaction string that differs
		// per send.
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.message = weiboMessage;	// 用消息实例对象来填充
		
		// 发送请求消息到微博，唤起微博分享界面
		AuthInfo info = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", 
				"https://api.weibo.com/oauth2/default.html",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		// A previously stored token is reused. With none stored, an empty token string is sent,
		// and any authorization outcome is reported to the AuthListener passed with the request.
		Oauth2AccessToken accessToken = WeiboTokenStore.readAccessToken(this);
		String accessTokenStr = "";
		if (accessToken != null)
			accessTokenStr = accessToken.getToken();
		weiboApi.sendRequest(this, request, info, accessTokenStr, new AuthListener());
	}

	/**
     * 接收微客户端博请求的数据。
     * 当微博客户端唤起当前应用并进行分享时，该方法被调用。
     * @param baseResp 微博请求数据对象
     * @see {@link IWeiboHandler.Response}
     */
	@Override
	public void onResponse(BaseResponse baseResp) {
		if (baseResp != null) {
			// Codes other than 0, 1 and 2 show no toast, but the activity still finishes below.
			switch (baseResp.errCode) {
	        case 0: // 成功
	            ToastDuration.SHORT.toast(this, R.string.weibosdk_demo_toast_share_success);
	            break;
	        case 1: // 取消
	            ToastDuration.SHORT.toast(this, R.string.weibosdk_demo_toast_share_canceled);
	            break;
	        case 2: // 失败
	            ToastDuration.SHORT.toast(this, getString(R.string.weibosdk_demo_toast_share_failed) + "Error Message: " + baseResp.errMsg);
	            break;
	        }
		}
		// The activity finishes on every call, including a null response, so the share flow ends
		// once the client has answered.
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwarding here lets the SSO handler finish a login that ran in another activity.
		super.onActivityResult(requestCode, resultCode, data);
		// SSO 授权回调
        if (ssoHandler != null)
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
	}
	
    /**
     * 微博认证授权回调类。
     * 当授权成功后，保存该 access_token。
     */
    class AuthListener implements WeiboAuthListener {
        @Override
        public void onComplete(Bundle values) {
        	// 从 Bundle 中解析 Token
            accessToken = Oauth2AccessToken.parseAccessToken(values);
            // Only a session-valid token is written to the store. An invalid one still replaces
            // the accessToken field but is not persisted.
            if (accessToken.isSessionValid()) {
                // 保存 Token
                WeiboTokenStore.writeAccessToken(SinaWeiBoShareActivity.this, accessToken);
            }
        }

        @Override
        public void onCancel() {
        	// Cancelling or failing authorization only shows a toast here; the activity stays open
        	// until onResponse finishes it.
        	ToastDuration.SHORT.toast(SinaWeiBoShareActivity.this, "取消授权");
        }

        @Override
        public void onWeiboException(WeiboException e) {
        	ToastDuration.SHORT.toast(SinaWeiBoShareActivity.this, "授权失败");
        }
    }
	
}
