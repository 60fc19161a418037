/*
 * Receives the outcome of resource compression on the handler's thread. A null message object
 * reports failure to the activity's result listener. A compressed media list reports success,
 * replaces the task's resources and submits the task-creation request with a waiting-dialog
 * listener.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogListener;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.model.entity.TaskEntity;

import java.util.ArrayList;

class CompressResultHandler implements Handler.Callback {
	final CompressTaskRunnable parent;
	private final TaskEntity task;
	
	CompressResultHandler(CompressTaskRunnable target, TaskEntity obj) {
		this.parent = target;
		this.task = obj;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if(msg.obj == null) { // 压缩失败
			parent.activity.resultListener.onFailure(null, null, null);
		} 
		else {
			ArrayList<MediaEntity> result = (ArrayList<MediaEntity>)msg.obj;
			parent.activity.resultListener.onSuccess(null, null, null);
			
			task.setResource(result);
			DataManager.getInstance().getTaskRequester().createTask(this.task, 
					new CreateTaskCallback(this, parent.activity, new WaitingDialogListener("", "成功", "失败")));
		}
		
		// Returning true tells the Handler that the message is fully handled.
		return true;
	}
}
