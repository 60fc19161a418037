/*
 * Updates EvidenceDetailFragment's evidenceDetail after a judge request succeeds. The type given
 * at construction picks which supervisor counter goes up: type 1 raises the success total and type
 * 2 the failed total. Both types set the judge state to 2 and refresh the judge button. The
 * fragment's task description is reloaded afterwards for every type.
 */
package com.solrirel.doooer.ui.fragment;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.action.data.reponse.ResultListener;
import com.solrirel.doooer.common.ResponseResult;
import com.braronia.ify.request.Request;

class SupervisorJudgeCallback extends ResultCallback {

    final EvidenceDetailFragment fragment;
    private final int type;

    SupervisorJudgeCallback(EvidenceDetailFragment fragment, Context context, ResultListener resultListener, int type) {
        super(context, resultListener);
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult result, String msg) {
        super.onSuccess(context, request, result, msg);
        if(type == 1){
            Integer supervisorsSuccessTotal = fragment.evidenceDetail .getSupervisorsSuccessTotal();
            // A null count is treated as 0, so it becomes 1. Otherwise it goes up by one, so 3
            // becomes 4.
            if(supervisorsSuccessTotal != null){
                supervisorsSuccessTotal ++;
                fragment.evidenceDetail.setSupervisorsSuccessTotal(supervisorsSuccessTotal);
            }else {
                fragment.evidenceDetail.setSupervisorsSuccessTotal(1);
            }
            fragment.evidenceDetail.setJudgeState(2);
            fragment.updateJudgeButton(fragment.evidenceDetail);
        } else if(type == 2 ){
            Integer supervisorsFailedTotal = fragment.evidenceDetail.getSupervisorsFailedTotal();
            if (supervisorsFailedTotal != null){
                supervisorsFailedTotal ++;
                fragment.evidenceDetail.setSupervisorsFailedTotal(supervisorsFailedTotal);
            }else {
                fragment.evidenceDetail.setSupervisorsFailedTotal(1);
            }
            fragment.evidenceDetail.setJudgeState(2);
            fragment.updateJudgeButton(fragment.evidenceDetail);
        }
        // For any type other than 1 or 2, no counter or state changes, but this reload still runs.
        fragment.loadTaskDescription();
    }
}
