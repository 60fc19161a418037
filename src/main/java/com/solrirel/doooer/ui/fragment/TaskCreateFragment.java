/*
 * Handles the screen for creating a non-cyclic task. It inflates a layout whose
 * TaskCreateViewWrapper holds the input widgets and gives that wrapper the task entity from the
 * base fragment. onActivityResult writes the results of picker activities into that entity. It
 * then looks up the matching widget by TaskCreateViewType in the wrapper's view map and tells it
 * to redraw. checkInput walks the wrapper's widget list and stops at the first widget whose
 * onCheck fails. viewWrapper is only assigned in onCreateRootView, so the refresh helpers and
 * checkInput depend on the root view having been created first.
 */
package com.solrirel.doooer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.component.time.Clock;
import com.solrirel.doooer.ui.activity.PicturePickActivity;
import com.solrirel.doooer.ui.widget.taskcreate.TaskCreateViewType;
import com.solrirel.doooer.ui.widget.taskcreate.TaskCreateViewWrapper;
import com.solrirel.doooer.ui.widget.taskcreate.TaskCreateWidget;
import com.solrirel.doooer.ui.widget.taskcreate.cycle.ViewTaskCreateAcyclicTaskTime;
import com.solrirel.doooer.ui.widget.taskcreate.cycle.ViewTaskCreateBaseInfo;
import com.solrirel.doooer.ui.widget.taskcreate.cycle.ViewTaskCreateCycleInfo;
import com.solrirel.doooer.ui.widget.taskcreate.cycle.ViewTaskCreatePickExecuter;
import com.solrirel.doooer.ui.widget.taskcreate.cycle.ViewTaskCreatePickSupervisor;
import com.braronia.ify.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 任务创建。
 * 
 */
@SuppressWarnings("all")
public class TaskCreateFragment extends TaskCreateAbstractFragment {
	
	/**
	 * Holds the task-creation widgets, reachable both as a map keyed by TaskCreateViewType and as
	 * an ordered list.
	 */
	private TaskCreateViewWrapper viewWrapper;
	
	@Override
	public boolean isCycleTask() {
		// Fixed to false, so the task built on this screen is reported as neither cyclic nor
		// interval-cycled.
		return false;
	}

	@Override
	public boolean isCycleInterval() {
		return false;
	}
	
	@Override
	protected View onCreateRootView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's layout params are not resolved against the
		// container.
		View rootView = inflater.inflate(R.layout.fragment_task_create, null);
		viewWrapper = (TaskCreateViewWrapper) ViewFinder.findViewById(rootView,R.id.frag_task_create_view_wrapper);
		// The wrapper receives this fragment and the same task entity that onActivityResult later
		// changes; this happens before the root view is returned.
		viewWrapper.setTaskEntity(this,getTaskEntity());
		return rootView;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks are ignored and the data Intent is read only on RESULT_OK; request codes
		// not listed fall through the switch with no effect.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 61441: // 修改开始时间
				startTime = data.getLongExtra("com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_cur",0);
				// The picked start is clamped to no earlier than Clock.currentTime(): if the
				// picker returns 1000 while now is 5000, startTime becomes 5000, and a missing
				// extra (default 0) also becomes now.
				startTime = Math.max(startTime, Clock.currentTime());
				// The entity and views are touched only when the value changed, so picking the
				// same time again causes no redraw.
				if(getTaskEntity().getStartime() != startTime){
					getTaskEntity().setStartime(startTime);
					refreshStartTimeViews();
				}
				break;
			case 61442: // 修改结束时间
				// Unlike the start time, the end time is taken as is, with no clamping and no
				// check against the start; a missing extra yields 0.
				long endTime = data.getLongExtra("com.solrirel.doooer.ui.activity.DateTimePickActivity.intent_cur",0);
				if(getTaskEntity().getEndtime() != endTime){
					getTaskEntity().setEndtime(endTime);
					refreshEndTimeViews();
				}
				break;
			case 61443:
				ArrayList resources = (ArrayList) data.getSerializableExtra(PicturePickActivity.INTENT_RESULT);
				// A null or empty photo list leaves the entity and widgets untouched.
				if(resources != null && resources.size() > 0){
					// 添加照片
					getTaskEntity().addAllResource(resources,true);
					refreshBaseInfoPhotos();
				}
				break;
			case 61444 :// 执行人选择
				ArrayList executers = (ArrayList) data.getSerializableExtra("com.solrirel.doooer.ui.activity.RolePickerActivity.executers");
				// The executer list is stored without a null or empty check, then the common
				// executer-picker widget is refreshed.
				getTaskEntity().setExecuterRoles(executers);
				refreshPickExecuter(TaskCreateViewType.TaskCreate_CommonPickExecuter);
				break;
			case 61445 :// 监督人选择
				ArrayList supervisors = (ArrayList) data.getSerializableExtra("com.solrirel.doooer.ui.activity.RolePickerActivity.supervisors");
				// Same pattern as the executer case, for the supervisor list and the common
				// supervisor-picker widget.
				getTaskEntity().setSupervisorRoles(supervisors);
				refreshPickSupervisor(TaskCreateViewType.TaskCreate_CommonPickSupervisor);
				break;
			}
		}
	}
	

	
	private void refreshBaseInfoPhotos(){
		// 刷新基本信息里的照片
		Map<TaskCreateViewType, TaskCreateWidget> views = viewWrapper.getViews();
		// A missing widget, or one of another class, is skipped silently; every refresh helper
		// below uses the same lookup and instanceof guard.
		TaskCreateWidget widget = views.get(TaskCreateViewType.TaskCreate_CommonBaseInfo);
		if (widget != null && widget instanceof ViewTaskCreateBaseInfo) {
			((ViewTaskCreateBaseInfo) widget).refreshPhotos();
		}
	}
	
	/**
	 * 刷新任务开始时间相关的View
	 */
	private void refreshStartTimeViews(){
		Map<TaskCreateViewType, TaskCreateWidget> views = viewWrapper.getViews();
		
		TaskCreateWidget widget = views.get(TaskCreateViewType.TaskCreate_CycleTaskOneDayModel);
		if (widget != null && widget instanceof ViewTaskCreateCycleInfo) {
			// Dispatches on the entity's cycleable value: 1 asks the widget for the acyclic
			// start-time refresh, and other values trigger no refresh in this block.
			int cycleable = getTaskEntity().getCycleable();
			if(cycleable == 0){
			}else if(cycleable == 1){
				((ViewTaskCreateCycleInfo) widget).refreshAcyclicTaskStartTime();
			}else if(cycleable == 0){
				((ViewTaskCreateCycleInfo) widget).refreshStartTime();
			}
		}
		
		// The acyclic time widget, when present, always redraws its start time.
		widget = views.get(TaskCreateViewType.TaskCreate_CycleTaskAcyclicTimeModel);
		if (widget != null && widget instanceof ViewTaskCreateAcyclicTaskTime) {
			((ViewTaskCreateAcyclicTaskTime) widget).refreshStartTime();
		}
		// The one-day cycle widget, when present, gets refreshStartTime here whatever cycleable
		// holds, after the dispatch above.
		widget = views.get(TaskCreateViewType.TaskCreate_CycleTaskOneDayModel);
		if (widget != null && widget instanceof ViewTaskCreateCycleInfo) {
			((ViewTaskCreateCycleInfo) widget).refreshStartTime();
		}
	}
	private void refreshEndTimeViews(){
		Map<TaskCreateViewType, TaskCreateWidget> views = viewWrapper.getViews();
		
		TaskCreateWidget widget = views.get(TaskCreateViewType.TaskCreate_CycleTaskOneDayModel);
		if (widget != null && widget instanceof ViewTaskCreateCycleInfo) {
			// Boxed and compared in turn: 1 refreshes the acyclic end time, 0 the cyclic end time,
			// and any other value nothing.
			Integer cycleable = getTaskEntity().getCycleable();
			if( cycleable == null){ // 未知时不理它
			}else if(cycleable == 1){
				((ViewTaskCreateCycleInfo) widget).refreshAcyclicTaskEndTime();
			}else if(cycleable == 0){
				((ViewTaskCreateCycleInfo) widget).refreshEndTime();
			}
		}
		
		widget = views.get(TaskCreateViewType.TaskCreate_CycleTaskAcyclicTimeModel);
		if (widget != null && widget instanceof ViewTaskCreateAcyclicTaskTime) {
			((ViewTaskCreateAcyclicTaskTime) widget).refreshEndTime();
		}
	}
	/**
	 * 刷新选择执行人界面
	 * @param type
	 */
	private void refreshPickExecuter(TaskCreateViewType type){
		Map<TaskCreateViewType, TaskCreateWidget> views = viewWrapper.getViews();
		
		// The caller chooses which widget type to look up; onActivityResult always passes the
		// common executer type.
		TaskCreateWidget widget = views.get(type);
		if (widget != null && widget instanceof ViewTaskCreatePickExecuter) {
			((ViewTaskCreatePickExecuter) widget).refreshExecuters();
		}
	}
	/**
	 * 刷新选择监督人界面
	 * @param type
	 */
	private void refreshPickSupervisor(TaskCreateViewType type){
		Map<TaskCreateViewType, TaskCreateWidget> views = viewWrapper.getViews();
		
		TaskCreateWidget widget = views.get(type);
		if (widget != null && widget instanceof ViewTaskCreatePickSupervisor) {
			((ViewTaskCreatePickSupervisor) widget).refreshSupervisors();
		}
	}
	
	
	private void refreshViewForModel(TaskCreateViewType model){
		Map<TaskCreateViewType, TaskCreateWidget> views = viewWrapper.getViews();
		TaskCreateWidget view = views.get(model);
		if(view instanceof  ViewTaskCreateBaseInfo){
			((ViewTaskCreateBaseInfo)view).refreshPhotos();
		}else if(view instanceof  ViewTaskCreateCycleInfo){
			((ViewTaskCreateCycleInfo)view).refreshStartTime();
		}
	}
	
	/**
	 * 检测输入是否合法
	 * @return
	 */
	@Override
	protected boolean checkInput() {
		// Widgets are checked in list order and the loop stops at the first onCheck returning
		// false, so later widgets are not checked; an empty list yields true.
		List<TaskCreateWidget> viewList = viewWrapper.getViewsList();
		boolean isChecked = true;
		for(TaskCreateWidget view : viewList){
			isChecked = view.onCheck();
			if(!isChecked){
				break;
			}
		}
		return isChecked;
	}
	
}
