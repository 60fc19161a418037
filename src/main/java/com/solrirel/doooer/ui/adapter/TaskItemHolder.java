/*
 * Fills one task-hall card from a TaskItem and turns taps on that card into task requests.
 * onInitViews inflates the card once, caches every child view and creates the listener objects,
 * and onBindNewData is then called for each item the card shows. onBindNewData sets the state
 * label, progress, amounts, join button, role avatars, counts and support icon. The click handlers
 * and request methods all read the taskInfo field saved by the latest bind, so each tap acts on
 * the item currently shown. Each network call goes through DataManager with a callback object
 * built with this holder, which is how later steps in the payment and support chain reach the
 * final* methods below. MediaGridAdapter supplies thumbnail views for an AutoGridView.
 */
package com.solrirel.doooer.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.DelayedDismissAction;
import com.solrirel.doooer.action.data.reponse.impl.PayPasswordListener;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.biz.component.time.Clock;
import com.solrirel.doooer.biz.component.user.util.UserParamsHelper;
import com.solrirel.doooer.model.entity.Executer;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.model.bean.TaskReceiveInfo;
import com.solrirel.doooer.model.bean.TaskSupervisorInfo;
import com.solrirel.doooer.ui.activity.CommentActivity;
import com.solrirel.doooer.ui.adapter.holder.FactoryAdapter;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.ui.helper.ViewClickWrapper;
import com.solrirel.doooer.ui.widget.DoooerAvatarImageView;
import com.solrirel.doooer.ui.widget.KeyboardPwdInputView;
import com.solrirel.doooer.ui.widget.TaskCardImageView;
import com.solrirel.doooer.ui.widget.TaskType1View;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.TimeUtils;
import com.braronia.ify.util.DevUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.AutoGridView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 任务大厅Holder
 * 
 */
public class TaskItemHolder extends FactoryAdapter.BaseHolder<TaskItem> implements View.OnClickListener {

	/**
	 * Screen helper kept from onInitViews; onBindNewData uses it to turn the 30dp avatar size and
	 * 5dp margin into pixels.
	 */
	private DevUtils.ScreenTools screenTools;

	/**
	 * Item from the most recent onBindNewData call; onClick and the request methods dereference
	 * it, so a bind must come before any click is handled.
	 */
	private TaskItem taskInfo;

	/* 用户头像 */
	private DoooerAvatarImageView avatarView;
	/* 用户名称 */
	private TextView nameView;
	/* 任务状态 */
	private TextView stateView;
	/* 进度条 */
	private SeekBar progressBar;
	/* 任务进行时间 */
	private TextView timeView;

	/* 任务标题 */
	private TextView titleView;
	/* 任务描述 */
	private TextView descriptionView;
	/* 任务图片列表 */
	private TaskCardImageView mediaImagesView;

	/* 任务标签 */
	private RelativeLayout stateLabelLayout;
	/* 任务状态图标 */
	private ImageView categoryIcon;
	/* 任务当前总悬赏（惩罚） */
	private TextView labelTotalView;
	/* 任务得到的总支持额 */
	private TextView labelSupportView;

	/* 关注 */
	private LinearLayout followLayout;
	private ImageView followIcon;
	private TextView followCountView;
	/* 支持 */
	private LinearLayout supportLayout;
	private ImageView supportIcon;
	private TextView supportCountView;
	/* 评论 */
	private LinearLayout commentLayout;
	private ImageView commentIcon;
	private TextView commentCountView;

	/* 任务大厅中的执行人/监督人角标*/
	private ImageView markerIcon;
	/* 容器 */
	private LinearLayout containerLayout;
	/* 任务大厅中的执行人/监督人 */
	private TextView roleLabelView;
	/* 加入任务 */
	private TextView joinButton;

	public static final int DEFAULT_LIMIT = 100;

	/**
	 * Runs once per holder: inflates the card, caches its children so binding never searches the
	 * tree again, and routes taps on the follow, support, comment and join views to onClick.
	 */
	@Override
	public View onInitViews() {

		this.screenTools = DevUtils.getScreenTools(context);

		View view = ViewFinder.inflate(context, R.layout.adapter_tasklist_item_type1, null);
		avatarView = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_avatar);
		nameView = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_name);
		stateView = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_state);
		progressBar = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_progress);
		timeView = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_time);
		titleView = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_title);
		descriptionView = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_descripe);
		mediaImagesView = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_cardimgs);
		stateLabelLayout = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_label);
		categoryIcon = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_label_category);
		labelSupportView = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_label_support);
		labelTotalView = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_label_total);
		followLayout = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_follow);
		followIcon = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_follow_iv);
		followCountView = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_follow_count);
		supportLayout = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_support);
		supportIcon = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_support_iv);
		supportCountView = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_support_count);
		commentLayout = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_comment);
		commentIcon = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_comment_iv);
		commentCountView = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_comment_count);
		markerIcon = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_marker);
		containerLayout = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_container);
		roleLabelView = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_container_label);
		joinButton = ViewFinder.findViewById(view, R.id.adapter_tasklist_item_type1_join);

		// 关注/支持/评论/加入事件
		ViewClickWrapper.wrapView(View.OnClickListener.class, followLayout, supportLayout, commentLayout, joinButton).setCallback(this);

		// Each handler object is built with this holder, so one set serves every item the card
		// later shows.
		supportListener = new InsufficientBalanceHandler(this);
		dialogListener = new TaskPayPwdCheckHandler(this);

		// The adapter's bundle object becomes taskCallback only if it implements
		// TaskType1Listener; with a null or other object, taskCallback stays null.
		Object object = adapter.getBundleObject();
		if (null != object) {
			if (object instanceof TaskType1View.TaskType1Listener) {
				taskCallback = (TaskType1View.TaskType1Listener) object;
			}
		}
		payListener = new ReceiveTaskHandler(this);
		return view;
	}

	/**
	 * Cards are reused, so each view this method touches must be set on every path; any view a
	 * branch skips keeps what the previous item left there.
	 */
	@Override
	public void onBindNewData(TaskItem taskItem, int position) {

		// 绑定当前Item，点击事件据此处理
		this.taskInfo = taskItem;

		// The base info and its user info are dereferenced without checks, so both must be present
		// on every bound item.
		TaskBaseInfo taskBaseInfo = taskInfo.getTaskBaseInfo();

		/* 用户头像 */
		avatarView.setUserId(taskBaseInfo.getUserInfo().getUserId());
		ImageDisplayer.getInstance().displayAvatar(taskBaseInfo.getUserInfo().getAvatar(), avatarView);
		nameView.setText(UserParamsHelper.unite4UserDisplyName(context, taskBaseInfo.getUserInfo().getNickname()));

		/* 进度条，状态，时间 */
		int state = taskBaseInfo.getState();
		// May be null; formatTimeSince then returns null and the time text is cleared in states 2
		// and 3.
		Long startTime = taskBaseInfo.getStartime();

		// The state code picks text, colour, thumb and label background together. Codes 0 and 1
		// look the same (append), 2 is running, 3 judgement, 4 stop, 5 invalid and 11 stopped in
		// advance. Any other code falls to default and changes none of the four, so they keep the
		// previous item's look.
		switch (state) {
		case 0:
			stateView.setText(ResLoader.loadString(context, R.string.view_taskbase_state_append));
			stateView.setTextColor(ResLoader.loadColor(context, R.color.color_task_state_pending));
			progressBar.setThumb(ResLoader.loadDrawable(context, R.drawable.ic_task_progress_thumb_append));
			timeView.setText("");
			stateLabelLayout.setBackgroundResource(R.drawable.shape_task_state_append_left);
			break;
		case 1:
			stateView.setText(ResLoader.loadString(context, R.string.view_taskbase_state_append));
			stateView.setTextColor(ResLoader.loadColor(context, R.color.color_task_state_pending));
			progressBar.setThumb(ResLoader.loadDrawable(context, R.drawable.ic_task_progress_thumb_append));
			timeView.setText("");
			stateLabelLayout.setBackgroundResource(R.drawable.shape_task_state_append_left);
			break;
		case 2:
			// Only a cycleable value of exactly 0 triggers the weekday check; null or any other
			// value goes straight to the running look.
			Integer cycleable = taskBaseInfo.getCycleable();

			if (null != cycleable && cycleable.intValue() == 0) {

				// The cycle info is only read on this path, so it must be present when cycleable
				// is 0.
				String cycleInterval = taskInfo.getTaskCycleInfo().getCycleInterval();
				// Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one
				// gives 0 to 6. On a Wednesday it gives 4 - 1 = 3, and a cycle string such as
				// "1,3,5" contains "3", so the suspend look is used.
				int dayOfWeek = Clock.getCalendar().get(Calendar.DAY_OF_WEEK) - 1;

				// 周期任务且今天在周期间隔内
				if (!TextUtils.isEmpty(cycleInterval) && cycleInterval.contains(dayOfWeek + "")) {
					stateView.setText(ResLoader.loadString(context, R.string.view_taskbase_state_suspend));
					stateView.setTextColor(ResLoader.loadColor(context, R.color.color_task_state_running));
					progressBar.setThumb(ResLoader.loadDrawable(context, R.drawable.ic_task_progress_thumb_suspend));
					stateLabelLayout.setBackgroundResource(R.drawable.shape_task_state_suspend_left);
				} else {
					stateView.setText(ResLoader.loadString(context, R.string.view_taskbase_state_resume));
					stateView.setTextColor(ResLoader.loadColor(context, R.color.color_task_state_running));
					progressBar.setThumb(ResLoader.loadDrawable(context, R.drawable.ic_task_progress_thumb_running));
					stateLabelLayout.setBackgroundResource(R.drawable.shape_task_state_running_left);
				}
			} else {
				stateView.setText(ResLoader.loadString(context, R.string.view_taskbase_state_resume));
				stateView.setTextColor(ResLoader.loadColor(context, R.color.color_task_state_running));
				progressBar.setThumb(ResLoader.loadDrawable(context, R.drawable.ic_task_progress_thumb_running));
				stateLabelLayout.setBackgroundResource(R.drawable.shape_task_state_running_left);
			}

			// States 2 and 3 show the elapsed time since start, for example "1天1小时" after 25
			// hours; all other states clear the time text.
			String text = formatTimeSince(startTime);

			if (com.braronia.ify.util.TextUtils.isEmpty(text)) {
				timeView.setText("");
			} else {
				timeView.setText(text);
			}
			break;
		case 3:
			stateView.setText(ResLoader.loadString(context, R.string.view_taskbase_state_judgement));
			stateView.setTextColor(ResLoader.loadColor(context, R.color.color_task_state_judge));
			progressBar.setThumb(ResLoader.loadDrawable(context, R.drawable.ic_task_progress_thumb_judge));
			stateLabelLayout.setBackgroundResource(R.drawable.shape_task_state_judge_left);

			String tx = formatTimeSince(startTime);
			if (com.braronia.ify.util.TextUtils.isEmpty(tx)) {
				timeView.setText("");
			} else {
				timeView.setText(tx);
			}
			break;
		case 4:
			stateView.setText(ResLoader.loadString(context, R.string.view_taskbase_state_stop));
			stateView.setTextColor(ResLoader.loadColor(context, R.color.color_task_state_stop));
			progressBar.setThumb(ResLoader.loadDrawable(context, R.drawable.ic_task_progress_thumb_success_stop));
			timeView.setText("");
			// A stopped task gets the full stop background once its end time has passed or when it
			// has none. Stopped before its end time, it gets the halfway background instead.
			Long endTime = taskBaseInfo.getEndtime();
			long currentTime = Clock.currentTime();
			if (endTime == null || (currentTime >= endTime)) {
				stateLabelLayout.setBackgroundResource(R.drawable.shape_task_state_stop_left);
			} else {
				stateLabelLayout.setBackgroundResource(R.drawable.shape_task_state_stop_halfway_left);
			}
			break;
		case 5:
			stateView.setText(ResLoader.loadString(context, R.string.view_taskbase_state_invalid));
			stateView.setTextColor(ResLoader.loadColor(context, R.color.color_task_state_stop));
			progressBar.setThumb(ResLoader.loadDrawable(context, R.drawable.ic_task_progress_thumb_success_stop));
			timeView.setText("");
			stateLabelLayout.setBackgroundResource(R.drawable.shape_task_state_stop_left);
			break;
		case 11:
			stateView.setText(ResLoader.loadString(context, R.string.view_taskbase_state_stop_in_advance));
			stateView.setTextColor(ResLoader.loadColor(context, R.color.color_task_state_stop));
			progressBar.setThumb(ResLoader.loadDrawable(context, R.drawable.ic_task_progress_thumb_success_stop));
			timeView.setText("");
			stateLabelLayout.setBackgroundResource(R.drawable.shape_task_state_stop_halfway_left);
			break;
		default:
			break;
		}

		// The bar is enabled only while its progress is written and disabled afterwards, so a
		// disabled SeekBar ignores drags on the card.
		progressBar.setEnabled(true);

		// Reread here because the state switch uses startTime only for display.
		startTime = taskBaseInfo.getStartime();
		Long endTime = taskBaseInfo.getEndtime();

		// With either time missing, the progress is not written and the card keeps the previous
		// item's progress.
		if (startTime != null && endTime != null) {
			long currentTime = Clock.currentTime();

			// Once the end time is reached the bar is pinned at 100; before that TimeUtils gives
			// the percentage for the current time between start and end.
			if (currentTime >= endTime) {
				progressBar.setProgress(100);
			} else {
				int progress = TimeUtils.getTimePercent(startTime, currentTime, endTime);
				progressBar.setProgress(progress);
			}
		}
		progressBar.setEnabled(false);

		// Reused as a scratch string for the amount, support and role labels that follow.
		String text = null;
		/* 任务分类 */
		Integer category = taskBaseInfo.getCategory();
		// With a null category, or one other than 1 or 2, text stays null, the total label gets
		// null and the category icon keeps its previous image.
		if (category != null) {
			switch (category) {
			case 1:
				/* 1：悬赏 */
				if (taskBaseInfo.getReceiveLimit() != null && taskBaseInfo.getReceiveLimit() == 1) {
					// A reward task with a receive limit of 1 shows its once amount; any other
					// limit, including null, shows the task amount. A null amount is shown as "0".
					BigDecimal taskAmount = taskBaseInfo.getOnceAmount();
					if (taskAmount == null) {
						text = ResLoader.loadFormats(context, R.string.fragment_task_hall_amount_total, "0");
					} else {
						text = ResLoader.loadFormats(context, R.string.fragment_task_hall_amount_total, taskAmount.toString());
					}

				} else {
					BigDecimal taskAmount = taskBaseInfo.getTaskAmount();
					if (taskAmount == null) {
						text = ResLoader.loadFormats(context, R.string.fragment_task_hall_amount_total, "0");
					} else {
						text = ResLoader.loadFormats(context, R.string.fragment_task_hall_amount_total, taskAmount.toString());
					}
				}
				categoryIcon.setBackgroundResource(R.drawable.ic_task_type_reward);
				break;
			case 2:
				/* 2：惩罚 */
				BigDecimal amount = taskBaseInfo.getOnceAmount();
				if (amount == null) {
					text = ResLoader.loadFormats(context, R.string.fragment_task_hall_amount_total, "0");
				} else {
					text = ResLoader.loadFormats(context, R.string.fragment_task_hall_amount_total, amount.toString());
				}
				categoryIcon.setBackgroundResource(R.drawable.ic_task_type_punish);
				break;
			default:
				break;
			}
		}
		labelTotalView.setText(text);

		// An empty support amount, or one that parses to zero or less, hides the label. A
		// non-numeric string makes Double.valueOf throw NumberFormatException.
		String supportamount = taskBaseInfo.getSupportAmount();
		if (com.braronia.ify.util.TextUtils.isEmpty(supportamount)) {
			labelSupportView.setText("");
			labelSupportView.setVisibility(View.GONE);
		} else {
			if (Double.valueOf(supportamount) <= 0) {
				labelSupportView.setText("");
				labelSupportView.setVisibility(View.GONE);
			} else {
				// The format takes two values: the support amount string and the support total
				// from the base info.
				text = ResLoader.loadFormats(context, R.string.fragment_task_hall_support_total, supportamount, taskBaseInfo.getSupportAmountTotal());
				labelSupportView.setText(text);
				labelSupportView.setVisibility(View.VISIBLE);
			}
		}

		/* 加入任务按钮 */
		Integer receiveLimit = taskBaseInfo.getReceiveLimit();
		// Join is shown only for a receive limit of 0 with the task neither stopped (4) nor
		// stopped in advance (11). For example, limit 0 with state 2 shows it, and limit 0 with
		// state 4 hides it.
		if (receiveLimit != null && receiveLimit == 0 && state != 4 && state != 11) {
			joinButton.setVisibility(View.VISIBLE);
		} else {
			joinButton.setVisibility(View.GONE);
		}

		/* 发起人即唯一执行人时显示监督人 */
		containerLayout.removeAllViews();
		// The initiator's id is compared with the first executer's id to detect a task whose only
		// executer is its initiator.
		long userId = taskBaseInfo.getUserInfo().getUserId();
		List<Executer> executers = taskInfo.getTaskExecutorInfo().getExecuters();
		// Supervisors are shown only when the executer count is 1, the list is non-empty and its
		// first entry is the initiator. In every other case the executers are shown.
		if (taskBaseInfo.getExecutersNumber() == 1 && (executers != null && executers.size() > 0) && executers.get(0).getUserId() == userId) {
			// The role label carries the supervisor count from the base info, which can differ
			// from the number of avatars drawn.
			text = ResLoader.loadFormats(context, R.string.fragment_task_hall_role_label_supervisor, taskBaseInfo.getSupervisorsNumber());
			List<TaskSupervisorInfo> supervisors = taskInfo.getTaskSupervisorsInfo().getSupervisors();
			// The supervisor list is used without a null check, so it must exist on this path; at
			// most the first five entries are drawn.
			int size = Math.min(supervisors.size(), 5);// 最多显示5个监督人头像
			for (int i = 0; i < size; i++) {
				TaskSupervisorInfo supervisor = supervisors.get(i);
				// Type 1 draws an image avatar; any other non-null type draws a badge with the
				// nickname's first character. A null type draws nothing, so fewer than five views
				// can appear even with five or more supervisors.
				Integer type = supervisor.getType();
				if (type != null) {
					/* 头像 */
					if (type.intValue() == 1) {

						DoooerAvatarImageView view = new DoooerAvatarImageView(context);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenTools.dip2px(30), screenTools.dip2px(30));
						params.leftMargin = screenTools.dip2px(5);
						containerLayout.addView(view, params);

						ImageDisplayer.getInstance().displayAvatar(supervisor.getAvatar(), view);
						/* 名字缩写 */
					} else {
						LinearLayout phoneLayout = (LinearLayout) ViewFinder.inflate(context, R.layout.layout_task_list_phone_contact, null);
						TextView phoneView = ViewFinder.findViewById(phoneLayout, R.id.layout_task_list_phone_contact);
						phoneView.setBackgroundResource(R.drawable.shape_task_detail_supervisor_phone_name);
						String nickname = supervisor.getNickname();
						if (!com.braronia.ify.util.TextUtils.isEmpty(nickname)) {
							// substring(0, 1) takes the first UTF-16 char, so "abc" becomes "a".
							// An empty or null nickname leaves the badge's layout text.
							phoneView.setText(nickname.substring(0, 1));
						}
						containerLayout.addView(phoneLayout);
					}
				}
			}
			markerIcon.setImageResource(R.drawable.ic_task_supervisor_in_hall);
			/* 否则显示执行人 */
		} else {
			// The join wording is used only for a receive limit of 0, state 2 and receive info
			// present with spare places today. For example, 3 received against a per-day limit of
			// 5 gives the join label, and 5 of 5 gives the plain executer label.
			if (receiveLimit != null && receiveLimit == 0 && state == 2) {
				TaskReceiveInfo taskReceiveInfo = taskInfo.getTaskReceiveInfo();
				if (taskReceiveInfo != null) {
					if (taskReceiveInfo.getAlrceiveToday() < taskReceiveInfo.getReceiveLimitPerDay()) {// 今日任务受理名额还有余量
						text = ResLoader.loadFormats(context, R.string.fragment_task_hall_role_label_executer_join, taskBaseInfo.getExecutersNumber());
					} else {
						text = ResLoader.loadFormats(context, R.string.fragment_task_hall_role_label_executer, taskBaseInfo.getExecutersNumber());
					}
				} else {
					text = ResLoader.loadFormats(context, R.string.fragment_task_hall_role_label_executer, taskBaseInfo.getExecutersNumber());
				}
			} else {
				text = ResLoader.loadFormats(context, R.string.fragment_task_hall_role_label_executer, taskBaseInfo.getExecutersNumber());
			}

			// Unlike the supervisor list, a null executer list is tolerated and simply draws no
			// avatars.
			List<Executer> executersList = taskInfo.getTaskExecutorInfo().getExecuters();

			if (null != executersList) {
				// Same drawing rules as for supervisors: first five entries, type 1 as an image,
				// other non-null types as a first-character badge with the executer background.
				int size = Math.min(executersList.size(), 5);// 最多显示5个执行人头像
				for (int i = 0; i < size; i++) {
					Executer executer = executersList.get(i);
					Integer type = executer.getType();
					if (type != null) {
						/* 头像 */
						if (type.intValue() == 1) {
							DoooerAvatarImageView view = new DoooerAvatarImageView(context);
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenTools.dip2px(30), screenTools.dip2px(30));
							params.leftMargin = screenTools.dip2px(5);
							containerLayout.addView(view, params);
							ImageDisplayer.getInstance().displayAvatar(executer.getAvatar(), view);
							/* 名字缩写 */
						} else {
							LinearLayout phoneLayout = (LinearLayout) ViewFinder.inflate(context, R.layout.layout_task_list_phone_contact, null);
							TextView phoneView = ViewFinder.findViewById(phoneLayout, R.id.layout_task_list_phone_contact);
							phoneView.setBackgroundResource(R.drawable.shape_task_detail_executer_phone_name);
							String nickname = executer.getNickname();
							if (!com.braronia.ify.util.TextUtils.isEmpty(nickname)) {
								phoneView.setText(nickname.substring(0, 1));
							}
							containerLayout.addView(phoneLayout);
						}
					}
				}
			}
			markerIcon.setImageResource(R.drawable.ic_task_executer_in_hall);
		}
		roleLabelView.setText(text);

		/* 任务标题 */
		String title = taskBaseInfo.getTitle();
		com.braronia.ify.util.TextUtils.fixIfNull(title, "");
		titleView.setText(title);

		/* 任务描述 */
		String desc = taskBaseInfo.getDescription();
		com.braronia.ify.util.TextUtils.fixIfNull(desc, "");
		descriptionView.setText(desc);

		/* 任务媒体信息与证据媒体信息 */
		ArrayList<MediaEntity> taskMedias = taskBaseInfo.getTaskResource();
		ArrayList<MediaEntity> evidenceMedias = taskBaseInfo.getEvidenceResource();
		mediaImagesView.setMediaEntities(taskMedias, evidenceMedias);

		String followCount = String.valueOf(taskBaseInfo.getFollowerTotal());
		String supportCount = String.valueOf(taskBaseInfo.getSupportTotal());
		String commentCount = String.valueOf(taskBaseInfo.getCommentTotal());

		/* 关注图标状态 */
		Integer follow = taskBaseInfo.getFollowerState();
		// A follower state of 0 shows the "on" icon; null or any other value shows "off".
		// toggleFollow uses the same 0 test to choose between cancelling and following.
		if (null != follow) {
			if (follow == 0) {
				followIcon.setImageResource(R.drawable.ic_task_attracted_on);
			} else {
				followIcon.setImageResource(R.drawable.ic_task_attracted_off);
			}
		} else {
			followIcon.setImageResource(R.drawable.ic_task_attracted_off);
		}

		followCountView.setText(followCount);
		supportCountView.setText(supportCount);
		commentCountView.setText(commentCount);

		Integer amountSupportState = taskBaseInfo.getAmountSupportState();
		Integer simpleSupportState = taskBaseInfo.getSimpleSupportState();

		// With both states present, 0 and 0 gives the combined icon, amount 0 alone gives money,
		// simple 0 alone gives mental, and anything else gives none.
		if (amountSupportState != null && simpleSupportState != null) {
			if (amountSupportState == 0 && simpleSupportState == 0) {

				supportIcon.setImageResource(R.drawable.ic_support_money_and_mental);
			} else if (amountSupportState == 0 && simpleSupportState == 1) {

				supportIcon.setImageResource(R.drawable.ic_support_money);
			} else if (amountSupportState == 1 && simpleSupportState == 0) {

				supportIcon.setImageResource(R.drawable.ic_support_mental);
			} else {

				supportIcon.setImageResource(R.drawable.ic_support_none);
			}

		} else {
			// With one state null, the other decides alone: amount 0 gives money, simple 0 gives
			// mental, and any other value gives none.
			if (amountSupportState == null && simpleSupportState == null) {
				supportIcon.setImageResource(R.drawable.ic_support_none);
			} else if (amountSupportState != null && amountSupportState == 0) {
				supportIcon.setImageResource(R.drawable.ic_support_money);
			} else if (simpleSupportState != null && simpleSupportState == 0) {
				supportIcon.setImageResource(R.drawable.ic_support_mental);
			} else {
				supportIcon.setImageResource(R.drawable.ic_support_none);
			}
		}
	}

	/**
	 * Returns null for a null start time, otherwise days and hours once a full day has passed,
	 * else hours and minutes; seconds are dropped by integer division.
	 */
	private String formatTimeSince(Long since) {

		String str = null;

		if (since != null) {
			long currentTime = Clock.currentTime();
			long duration = currentTime - since;
			/* ms转秒 */
			duration = duration / 1000;
			// For 90061 seconds: 90061 / 86400 = 1 day, the remaining 3661 / 3600 = 1 hour, giving
			// "1天1小时". For 3720 seconds there are 0 days, so the result is "1小时2分".
			int day = (int) (duration / 3600 / 24);
			int hour = (int) (duration % (3600 * 24) / 3600);
			// A start time after the current clock gives a negative duration, and Java's
			// truncating division and remainder then produce negative hour and minute parts.
			int minute = (int) (duration % (3600 * 24) % 3600 / 60);

			if (day > 0) {
				str = day + "天" + hour + "小时";
			} else {
				str = hour + "小时" + minute + "分";
			}
		}

		return str;
	}

	@Override
	public void onClick(View view) {

		// Only the four views registered in onInitViews reach here, and each action works on the
		// item from the latest bind.
		switch (view.getId()) {
		case R.id.adapter_tasklist_item_type1_join:
			// 检查任务是否可受理
			checkReceive(taskInfo);
			break;
		case R.id.adapter_tasklist_item_type1_follow:
			toggleFollow();
			break;
		case R.id.adapter_tasklist_item_type1_support:
			showSupportDialog();
			break;
		case R.id.adapter_tasklist_item_type1_comment:
			openComments();
			break;
		default:
			break;
		}
	}

	private void checkReceive(TaskItem taskItem) {
		// Asks the task requester whether the item can be received; the result is handled by
		// CheckReceiveCallback, which is built with this holder, the context and the item.
		DataManager.getInstance().getTaskRequester().checkTaskReceive(taskItem.getTaskBaseInfo().getTaskId(), new CheckReceiveCallback(this, context, taskItem));
	}
	
	/**
	 * Sends the actual receive request; WaitingDialogAction carries the waiting, success and
	 * failure string ids for the request's dialog.
	 */
	final void receiveTask2(TaskItem taskItem){
		DataManager.getInstance().getTaskRequester().receiveTask(taskItem.getTaskBaseInfo().getTaskId(), 
				new ReceiveTaskCallback(this, context, new WaitingDialogAction(
						R.string.dialog_receive_task_join_waitting, R.string.dialog_receive_task_join_success, R.string.dialog_receive_task_join_failure)));
	}

	/**
	 * 处理任务关注
	 */
	void toggleFollow() {

		// 0 requests a follow and 1 a cancel; the failure and success message ids change together
		// with the request.
		int follow_tracking = 0;
		int message_title = R.string.dialog_hall_follow_failure;
		int message_success = R.string.dialog_hall_follow_success;
		TaskBaseInfo taskBaseInfo = taskInfo.getTaskBaseInfo();

		Integer follow = taskBaseInfo.getFollowerState();
		if (null != follow) {
			// A current state of 0 means followed (the "on" icon), so the request becomes a
			// cancel. Null or any other value sends a follow.
			if (follow == 0) {
				message_success = R.string.dialog_hall_follow_cancel_success;
				message_title = R.string.dialog_hall_follow_cancel_failure;
				follow_tracking = 1;
			}
		}

		/* 请求关注或者取消关注 */
		DataManager.getInstance().getTaskRequester().createTaskFollow(taskBaseInfo.getTaskId(), follow_tracking,
				new FollowCallback(this, context, new DelayedDismissAction(R.string.dialog_hall_follow_commit_waitting, message_success, message_title), taskBaseInfo, follow_tracking));
	}

	/**
	 * 展示支持Dialog
	 */
	void showSupportDialog() {

		// The late flag is set only for a punish task (category 2) whose end time is still in the
		// future; a null end time or any other category leaves it false.
		TaskBaseInfo taskBaseInfo = taskInfo.getTaskBaseInfo();
		Long endTime = taskBaseInfo.getEndtime();
		boolean islate = false;
		// 结束时间之前的惩罚任务
		if (null != endTime) {
			Calendar calendar = Calendar.getInstance(Locale.CHINESE);
			calendar.setTimeInMillis(endTime);
			// Both calendars are built the same way and before() compares instants, so the locale
			// has no effect on the result.
			Calendar calendarNow = Calendar.getInstance(Locale.CHINESE);
			calendarNow.setTimeInMillis(Clock.currentTime());
			Integer category = taskBaseInfo.getCategory();
			if (calendarNow.before(calendar) && category != null && category == 2) {
				islate = true;
			}
		}
		Integer simpleSupportState = taskInfo.getTaskBaseInfo().getSimpleSupportState();

		// With no simple support state, the dialog receives 1.
		int mState = 1;
		if (simpleSupportState != null) {
			mState = simpleSupportState;
		}

		PopViewHelper.showMentalAndMonrySupportDialog(context, mState, islate, new SupportDialogCallback(this, taskBaseInfo));
	}

	/**
	 * 打开评论页
	 */
	void openComments() {
		// The task id is passed to CommentActivity under its full extra key, with push-in and fade
		// animations set for opening and returning.
		TaskBaseInfo taskBaseInfo = taskInfo.getTaskBaseInfo();
		ActivityJumper.newJumper()
				.setAheadInAnimation(R.anim.activity_push_in_right)
				.setAheadOutAnimation(R.anim.activity_alpha_out)
				.setBackInAnimation(R.anim.activity_alpha_in)
				.setBackOutAnimation(R.anim.activity_push_out_right)
				.putLong("com.solrirel.doooer.ui.activity.CommentActivity.intent_taskid", taskBaseInfo.getTaskId())
				.jump(context, CommentActivity.class);
	}

	/**
	 * 余额不足处理
	 */
	PopViewHelper.InsufficientBalanceListener supportListener;

	/**
	 * 操作对话框回调监听
	 */
	public PopViewHelper.TaskPayPwdCheckListener dialogListener;

	/**
	 * 校验支付密码
	 * @param dialog 对话框
	 * @param inputView 密码框
	 * @param payPwd 支付密码
	 * @param payAmount 支付额度
	 */
	final void checkPayAndSupport(Dialog dialog, KeyboardPwdInputView inputView, String payPwd, BigDecimal payAmount, String taskId, TaskBaseInfo taskBaseInfo) {
		// Verifies the pay password against the amount as a string. PayAndSupportCallback carries
		// the dialog, password input, amount and both task identifiers on to the next step.
		DataManager.getInstance().getPayRequester().taskRelatedPayCheck(payPwd, payAmount.toString(), 6,
				new PayAndSupportCallback(this, context, new PayPasswordListener(), payPwd, inputView, dialog, payAmount, taskId, taskBaseInfo));
	}

	/**
	 * 任务金额支持前校验支付密码
	 */
	final void paySupport(String payPwd, BigDecimal amount, String taskId, TaskBaseInfo mTaskBaseInfo) {
		// Same password check as checkPayAndSupport, but its callback carries only the amount,
		// task id and base info, with no dialog or input view.
		DataManager.getInstance().getPayRequester().taskRelatedPayCheck(payPwd, amount.toString(), 6,
				new PaySupportCallback(this, context, new PayPasswordListener(), amount, taskId, mTaskBaseInfo));
	}

	/**
	 * Null unless the adapter's bundle object implemented TaskType1Listener when onInitViews ran.
	 */
	TaskType1View.TaskType1Listener taskCallback;

	PopViewHelper.ReceiveTaskListener payListener;

	/**
	 * 创建任务金额支持
	 * @param payPwd 支付密码
	 * @param amount 支持金额
	 * @param mTaskBaseInfo 任务基础信息
	 */
	final void createAmountSupport(String payPwd, BigDecimal amount, String taskId, TaskBaseInfo mTaskBaseInfo) {
		// Passes the password, the base info's task id, the amount and the separate taskId
		// argument, in that order, to the amount-support request; the waiting dialog uses the
		// support string ids.
		DataManager.getInstance().getTaskRequester().createTaskAmountSupport(payPwd, mTaskBaseInfo.getTaskId(), amount, taskId,
				new AmountSupportCallback(this, context, new WaitingDialogAction(R.string.dialog_hall_support_commit_waitting,
						R.string.dialog_hall_support_money_support_success, R.string.dialog_hall_support_money_support_failure), mTaskBaseInfo));
	}

	/**
	 * 请求支付金额
	 * @param amount 支持金额
	 * @param taskBaseInfo 任务基础信息
	 */
	final void requestPayAmount(final BigDecimal amount, final String payPwd, final TaskBaseInfo taskBaseInfo) {
		// Fetches the user's pay amount; the callback keeps the requested amount, password and
		// base info for the step that follows.
		DataManager.getInstance().getPayRequester().getUserPayAmount(
				new UserPayAmountCallback(this, context, new WaitingDialogAction(R.string.activity_doooerwallet_waiting, R.string.activity_doooerwallet_success, R.string.activity_doooerwallet_failure),
						amount, payPwd, taskBaseInfo));
	}

	/**
	 * 媒体图片网格适配器
	 */
	static class MediaGridAdapter extends AutoGridView.Adapter {

		/**
		 * The list passed to the constructor is stored as given, so changes to it change what the
		 * grid shows; it must not be null, since getCount calls size on it.
		 */
		private List<MediaEntity> items;

		private Context context;

		public MediaGridAdapter(Context context, List<MediaEntity> items) {
			this.context = context;
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getObject(int position) {
			return items.get(position);
		}

		/**
		 * convertView is ignored, so a fresh ImageView is built for every position.
		 */
		@Override
		public View onCreateView(AutoGridView gridView, View convertView, int position) {

			MediaEntity mediaEntity = items.get(position);
			// "/300/300" is appended to the raw URL, so a URL u is requested as u/300/300 and
			// shown centre-cropped.
			String image = mediaEntity.getUrl() + "/300/300";
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			ImageDisplayer.getInstance().displayImage(image, imageView);

			return imageView;
		}
	}

}
