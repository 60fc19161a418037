/*
 * Parses the response data into a list of Occupation objects and stores it in
 * FillUserInfoActivity.occupations.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.Occupation;
import com.braronia.ify.request.Request;

import java.util.ArrayList;

/**
 * 职业列表回调
 */
class CityListCallback extends ResultCallback {
	final FillUserInfoActivity activity;

	CityListCallback(FillUserInfoActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult obj, String reqNo) {
		// super.onSuccess is not called here. The cast relies on fastjson's parseArray handing
		// back an ArrayList.
		activity.occupations = (ArrayList<Occupation>) JSON.parseArray(obj.getData(), Occupation
				.class);
	}
}
