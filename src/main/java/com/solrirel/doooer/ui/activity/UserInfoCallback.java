/*
 * After a user-info update succeeds, copies account and email from the returned UserInfo into the
 * session user's params, along with birthday and sex when present. It then finishes
 * FillUserInfoActivity one second later through FinishActivityRunnable.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.user.StoreConfig;
import com.solrirel.doooer.biz.component.user.UserParams;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.UserExtend;
import com.solrirel.doooer.model.entity.UserInfo;
import com.braronia.ify.request.Request;
import com.braronia.ify.util.AsyncUtils;

/**
 * 用户信息修改回调
 */
class UserInfoCallback extends ResultCallback {
	
	final FillUserInfoActivity activity;
	
	UserInfoCallback(FillUserInfoActivity activity, Context context, ResultListener listener) {
		super(context, listener);
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult obj, String reqNo) {
		super.onSuccess(context, request, obj, reqNo);
		
		UserInfo info = obj.getEntity(UserInfo.class);
		StoreConfig config = Session.getSession().getUser();
		UserParams userParams = config.getParams();
		// Account and email are overwritten with whatever the response holds, including null.
		userParams.account = info.getAccount();
		userParams.email = info.getEmail();
		
		UserExtend userExtend = info.getUserExtend();
		// Without a UserExtend, the old birthday and sex are kept. A null birthday also keeps the
		// old value, but sex is always copied as returned.
		if (userExtend != null) {
			Long birthday = userExtend.getBirthday();
			if (birthday != null) {
				userParams.birthday = birthday;
			}
			userParams.sex = userExtend.getSex();
		}
		
		AsyncUtils.postDelayRunnable(new FinishActivityRunnable(this), 1000L);
	}
}
