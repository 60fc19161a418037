/*
 * Turns the flat list of InterestEntity records into three parallel picker lists on
 * FillUserInfoActivity: interestNames, interestChildren and interestGrandchildren. Entries with
 * pid 0 form level 1, and levels 2 and 3 are found by matching pid to a parent's interestId. Index
 * i at each level lines up with index i of the level above. Results are appended to the activity
 * lists without clearing earlier contents. Example: A(id 1, pid 0), B(id 2, pid 1) and C(id 3, pid
 * 2) give [A], [[B]] and [[[C]]].
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;

import com.solrirel.doooer.action.data.reponse.ResultCallback;
import com.solrirel.doooer.common.ResponseResult;
import com.solrirel.doooer.model.entity.InterestEntity;
import com.braronia.ify.request.Request;

import java.util.ArrayList;

/**
 * 兴趣树获取回调
 */
class InterestTreeCallback extends ResultCallback {
	final FillUserInfoActivity activity;
	
	InterestTreeCallback(FillUserInfoActivity context, Context context2) {
		super(context2);
		activity = context;
	}
	
	@Override
	public void onSuccess(Context context, Request<ResponseResult> request, ResponseResult obj, String reqNo) {
		super.onSuccess(context, request, obj, reqNo);
		
		ArrayList<InterestEntity> interestEntities = (ArrayList<InterestEntity>) obj.getEntities(InterestEntity.class);
		ArrayList<InterestEntity> removed = new ArrayList<InterestEntity>();
		
		/*  级别1 */
		for (InterestEntity temp : interestEntities) {
			if (temp.getPid() == 0) {
				removed.add(temp);
				activity.interestNames.add(temp.getInterest());
			}
		}
		
		// Matched entries are removed so that only unmatched ones remain for the next level's
		// search.
		interestEntities.removeAll(removed);
		
		ArrayList<InterestEntity> removedChildren = new ArrayList<InterestEntity>();
		ArrayList<ArrayList<InterestEntity>> entities2 = new ArrayList<ArrayList<InterestEntity>>();
		
		/* 级别2 */
		for (InterestEntity entity1 : removed) {
			ArrayList<InterestEntity> eArray = new ArrayList<InterestEntity>();
			ArrayList<String> names = new ArrayList<String>();
			for (InterestEntity entity2 : interestEntities) {
				if (entity2.getPid() == entity1.getInterestId()) {
					eArray.add(entity2);
					removedChildren.add(entity2);
					names.add(entity2.getInterest());
				}
			}
			// A root without children still gets an empty list, which keeps the indexes aligned
			// with interestNames.
			entities2.add(eArray);
			activity.interestChildren.add(names);
			
		}
		
		interestEntities.removeAll(removedChildren);
		
		ArrayList<ArrayList<ArrayList<InterestEntity>>> entities3 = new ArrayList<ArrayList<ArrayList<InterestEntity>>>();
		/* 级别3 */
		for (ArrayList<InterestEntity> tempEntities1 : entities2) {
			ArrayList<ArrayList<InterestEntity>> temp1 = new ArrayList<ArrayList<InterestEntity>>();
			ArrayList<ArrayList<String>> temp2 = new ArrayList<ArrayList<String>>();
			
			entities3.add(temp1);
			activity.interestGrandchildren.add(temp2);
			
			// Records that match no level, such as orphans or anything deeper than level 3, are
			// ignored.
			for (InterestEntity entity1 : tempEntities1) {
				ArrayList<InterestEntity> temp3 = new ArrayList<InterestEntity>();
				ArrayList<String> temp4 = new ArrayList<String>();
				
				temp1.add(temp3);
				temp2.add(temp4);
				
				for (InterestEntity entity2 : interestEntities) {
					if (entity1.getInterestId() == entity2.getPid()) {
						temp3.add(entity2);
						temp4.add(entity2.getInterest());
					}
				}
			}
		}
	}
}
