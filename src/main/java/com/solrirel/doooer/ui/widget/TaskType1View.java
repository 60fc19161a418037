/*
 * Card body showing a task's creator, title, description and time range, with a join button that
 * is shown only while a receive listener is set. setTaskEntity fills the texts from the task's
 * base info. setOnTaskReceiveListener both stores the listener and toggles the button, and taps on
 * the button are passed to that listener.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.component.user.util.UserParamsHelper;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.model.entity.UserInfo;
import com.solrirel.doooer.util.TimeUtils;
import com.braronia.ify.util.ViewFinder;

/**
 * 任务卡片的内容：发起者，标题，描述，起止时间；设置了接受监听时显示"加入"
 */
public class TaskType1View extends LinearLayout implements View.OnClickListener {

	/**
	 * 点击加入任务
	 */
	public interface TaskType1Listener {
		void onTaskReceive();
	}

	private DoooerAvatarImageView avatarView;
	private TextView nameView, timeView, titleView, descripView, joinView;

	private TaskType1Listener receiveListener;

	public TaskType1View(Context context) {
		super(context);
		init();
	}

	public TaskType1View(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
		ViewFinder.inflate(getContext(), R.layout.view_tasktype1, this);
		avatarView = ViewFinder.findViewById(this, R.id.view_tasktype1_avatar);
		nameView = ViewFinder.findViewById(this, R.id.view_tasktype1_name);
		timeView = ViewFinder.findViewById(this, R.id.view_tasktype1_time);
		titleView = ViewFinder.findViewById(this, R.id.view_tasktype1_title);
		descripView = ViewFinder.findViewById(this, R.id.view_tasktype1_descrip);
		joinView = ViewFinder.findViewById(this, R.id.view_tasktype1_join_task);
		joinView.setOnClickListener(this);
		// Hidden until a listener is registered.
		joinView.setVisibility(View.GONE);
	}

	public void setTaskEntity(TaskItem task) {
		TaskBaseInfo base = task.getTaskBaseInfo();
		UserInfo creator = base.getUserInfo();
		// Without creator info, the avatar and name keep whatever an earlier bind put there.
		if (creator != null) {
			ImageDisplayer.getInstance().displayAvatar(creator.getAvatar(), avatarView);
			nameView.setText(UserParamsHelper.unite4UserDisplyName(getContext(), creator.getNickname()));
		}
		titleView.setText(base.getTitle());
		descripView.setText(base.getDescription());
		// The range is shown as MM-dd HH:mm ~ MM-dd HH:mm; if either end is missing, the field is
		// cleared.
		if (base.getStartime() != null && base.getEndtime() != null) {
			timeView.setText(TimeUtils.formatTime(base.getStartime(), "MM-dd HH:mm") + " ~ "
					+ TimeUtils.formatTime(base.getEndtime(), "MM-dd HH:mm"));
		} else {
			timeView.setText("");
		}
	}

	public void setOnTaskReceiveListener(TaskType1Listener listener) {
		receiveListener = listener;
		// Passing null hides the button again.
		joinView.setVisibility(listener != null ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Only the join button routes clicks here, so no id check is needed.
		if (receiveListener != null) {
			receiveListener.onTaskReceive();
		}
	}
}
