/*
 * Handles the personal-info response for PersonalInfoFragment. After the base success handling, it
 * parses the response data string as JSON into a PersonalInfo and passes that to the fragment's
 * updateTaskCounts.
 */
package com.solrirel.doooer.ui.fragment;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.PersonalInfo;
import com.braronia.ify.request.Request;

class PersonalInfoCallback extends ResultCallback {

    final PersonalInfoFragment fragment;

    PersonalInfoCallback(PersonalInfoFragment fragment, Context context) {
        // Uses the single-argument base constructor, so no ResultListener is supplied.
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        PersonalInfo personalInfo = JSON.parseObject(result.getData(), PersonalInfo.class);
        fragment.updateTaskCounts(personalInfo);
    }
}
