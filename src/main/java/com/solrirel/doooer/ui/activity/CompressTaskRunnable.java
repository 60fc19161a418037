/*
 * Resolves a Temp directory under the session workspace and compresses the task's resources into
 * it. It then hands the resulting media list, or null, to a CompressResultHandler through
 * AsyncUtils.postObject.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.helper.compress.ResourceCompressor;
import com.solrirel.doooer.model.entity.TaskEntity;
import com.solrirel.doooer.util.FileDirUtils;
import com.braronia.ify.util.AsyncUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 创建任务时将任务的所有资源压缩到工作区的临时目录 <br>
 */
class CompressTaskRunnable implements Runnable {
	final TaskCreateActivity activity;
	private final TaskEntity task;
	
	CompressTaskRunnable(TaskCreateActivity target, TaskEntity obj) {
		this.activity = target;
		this.task = obj;
	}

	@Override
	public void run() {
		// Stays null if any step below throws, and the handler reads null as a failed compression.
		ArrayList<MediaEntity> result = null;		
		
		try {
			File f = Session.getSession().getWorkspace();
			String temp = f.getAbsolutePath() + File.separator + "Temp";
			// The compressor receives the path that createDir returns, not the string built above.
			temp = FileDirUtils.createDir(temp, false);
			
			result = ResourceCompressor.getInstance(temp).compress(task.getResource());
		} catch(Exception e) { 
		}
		
		AsyncUtils.postObject(result, new CompressResultHandler(this, task));
	}
}
