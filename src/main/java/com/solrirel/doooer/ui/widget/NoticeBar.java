/*
 * Renders the action row under a push message. From the message's type and handled state it picks
 * up to four texts (agree, refuse, notice, handle), shows only the non-empty slots, and draws
 * separators between visible neighbours. Task invitations and judge requests use fixed strings,
 * while every other type uses the defaults supplied by setNoticeBarDefaultText. Clicks on the
 * agree, refuse and handle slots go to the listener together with the current message. setPushType
 * must come before setPushBodyEntity, because the type is read only while rendering.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.component.time.Clock;
import com.solrirel.doooer.helper.push.model.PushType;
import com.solrirel.doooer.model.entity.TaskBaseInfo;
import com.solrirel.doooer.model.entity.TaskItem;
import com.solrirel.doooer.model.entity.push.PushAction;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;

/**
 * 推送消息的处理栏：未处理时给出同意/拒绝（过期的只能"知道了"），处理后显示处理结果
 */
public class NoticeBar extends LinearLayout implements View.OnClickListener {

	/**
	 * 处理栏的动作
	 */
	public interface OnNoticeActionListener {
		void onAgree(NoticeBar noticeBar, PushMessage pushMessage);

		void onRefuse(NoticeBar noticeBar, PushMessage pushMessage);

		void onHandle(NoticeBar noticeBar, PushMessage pushMessage);
	}

	/**
	 * Each slot is a clickable container plus its text; show toggles the containers, not the text
	 * views.
	 */
	private LinearLayout agreeLayout, refuseLayout, noticeLayout, handleLayout;
	private TextView agreeView, refuseView, noticeView, handleView;
	/**
	 * Separators: lineOne follows agree, lineTwo follows refuse, and lineThree sits between notice
	 * and handle.
	 */
	private View lineOne, lineTwo, lineThree;

	private OnNoticeActionListener listener;
	private PushMessage pushMessage;
	/**
	 * When null, the type is taken from the message itself.
	 */
	private PushType pushType;

	// 好友请求等未处理时各栏的文字
	private String defaultAgree, defaultRefuse, defaultNotice, defaultHandle;

	public NoticeBar(Context context) {
		super(context);
		init();
	}

	public NoticeBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(HORIZONTAL);
		// Inflates the slots into this bar, so the ids below are found among its own children.
		ViewFinder.inflate(getContext(), R.layout.view_noticebar, this);
		agreeLayout = ViewFinder.findViewById(this, R.id.view_noticebar_agree_llt);
		refuseLayout = ViewFinder.findViewById(this, R.id.view_noticebar_refuse_llt);
		noticeLayout = ViewFinder.findViewById(this, R.id.view_noticebar_notice_llt);
		handleLayout = ViewFinder.findViewById(this, R.id.view_noticebar_handle_llt);
		agreeView = ViewFinder.findViewById(this, R.id.view_noticebar_agree);
		refuseView = ViewFinder.findViewById(this, R.id.view_noticebar_refuse);
		noticeView = ViewFinder.findViewById(this, R.id.view_noticebar_notice);
		handleView = ViewFinder.findViewById(this, R.id.view_noticebar_handle);
		lineOne = ViewFinder.findViewById(this, R.id.view_noticebar_line_one);
		lineTwo = ViewFinder.findViewById(this, R.id.view_noticebar_line_two);
		lineThree = ViewFinder.findViewById(this, R.id.view_noticebar_line_three);
		// The notice slot gets no listener: it only displays status.
		agreeLayout.setOnClickListener(this);
		refuseLayout.setOnClickListener(this);
		handleLayout.setOnClickListener(this);
	}

	public void setOnNoticeAcitonListener(OnNoticeActionListener listener) {
		this.listener = listener;
	}

	/**
	 * 好友请求等未处理时同意、拒绝、提示、知道了各栏的文字，空的栏不显示
	 */
	public void setNoticeBarDefaultText(String agree, String refuse, String notice, String handle) {
		defaultAgree = agree;
		defaultRefuse = refuse;
		defaultNotice = notice;
		defaultHandle = handle;
	}

	void setPushType(PushType pushType) {
		this.pushType = pushType;
	}

	/**
	 * 设置推送消息，按其状态显示处理栏
	 */
	public void setPushBodyEntity(PushMessage pushMessage) {
		this.pushMessage = pushMessage;
		// An explicitly set type takes precedence over the one carried by the message.
		PushType type = pushType != null ? pushType : PushType.valueOf(pushMessage.getPushType());
		// State 0 means the message has not been handled yet.
		int state = pushMessage.getPushState();
		if (type == PushType.ToExecute) {
			rendTaskInvite(state, R.string.task_agree_execute, R.string.task_refuse_execute,
					R.string.task_executor_be_started, R.string.refuse_to_be_exector);
		} else if (type == PushType.ToSuporvise) {
			rendTaskInvite(state, R.string.task_agree_supervise, R.string.task_refuse_supervise,
					R.string.task_supervisor_be_started, R.string.refuse_to_be_suporvisor);
		} else if (type == PushType.ToJudge) {
			rendJudge(state);
		} else {
			// For other types, an unhandled message shows the defaults and Agree shows the agreed
			// text; any other non-zero state is shown as refused.
			if (state == 0) {
				show(defaultAgree, defaultRefuse, defaultNotice, defaultHandle);
			} else if (state == PushAction.Agree.value()) {
				show(null, null, text(R.string.activity_contactrequestmessage_agreed), null);
			} else {
				show(null, null, text(R.string.activity_contactrequestmessage_refused), null);
			}
		}
	}

	/**
	 * Shared by execute and supervise invitations, which differ only in their string ids.
	 */
	private void rendTaskInvite(int state, int agree, int refuse, int agreed, int refused) {
		if (state == 0) {
			// An unhandled invitation whose task has already ended can no longer be accepted, so
			// only the expiry notice and an acknowledge button remain.
			if (isOutOfDate()) {
				show(null, null, text(R.string.task_out_of_date), text(R.string.task_i_know));
			} else {
				show(text(agree), text(refuse), null, null);
			}
		} else if (state == PushAction.Agree.value()) {
			show(null, null, text(agreed), null);
		} else if (state == PushAction.Refuse.value()) {
			show(null, null, text(refused), null);
		} else {
			// Any state that is neither 0, Agree nor Refuse is shown as expired, with no buttons.
			show(null, null, text(R.string.task_out_of_date), null);
		}
	}

	/**
	 * 评判：105 邀请评判；102-104 有证据/申诉等待评判，judgeState 200 表示已经评判
	 */
	private void rendJudge(int state) {
		int subType = pushMessage.getPushSubType();
		Integer judgeState = pushMessage.getJudgeState();
		// A null judge state counts as not judged.
		boolean judged = judgeState != null && judgeState.intValue() == 200;
		if (subType == 105) {
			if (state == 0) {
				show(text(R.string.task_judge_immediately), text(R.string.task_refuse_judge), null, null);
			} else if (state == PushAction.Refuse.value()) {
				show(null, null, text(R.string.task_has_refused_judge), null);
			} else {
				// An accepted invitation (any state other than 0 or Refuse) keeps only the judge
				// button.
				show(text(R.string.task_judge_immediately), null, null, null);
			}
		} else if (judged) {
			// Already judged: while unhandled, the agree slot is relabelled as acknowledge, so
			// tapping it still reaches onAgree.
			show(state == 0 ? text(R.string.task_i_know) : null, null, text(R.string.task_has_judged), null);
		} else {
			// Evidence or an appeal not yet judged shows the judge button beside the new-evidence
			// notice, whatever the state.
			show(text(R.string.task_judge_immediately), null, text(R.string.task_has_new_evidence), null);
		}
	}

	private boolean isOutOfDate() {
		// The task is parsed from the message data on each call; without a task, base info or end
		// time, it is treated as not expired.
		TaskItem task = JSON.parseObject(pushMessage.getData(), TaskItem.class);
		TaskBaseInfo base = task == null ? null : task.getTaskBaseInfo();
		return base != null && base.getEndtime() != null && base.getEndtime() < Clock.currentTime();
	}

	private String text(int resId) {
		return ResLoader.loadString(getContext(), resId);
	}

	private void show(String agree, String refuse, String notice, String handle) {
		// Every slot is set on each call, so texts from an earlier message never linger.
		boolean hasAgree = showText(agreeLayout, agreeView, agree);
		boolean hasRefuse = showText(refuseLayout, refuseView, refuse);
		boolean hasNotice = showText(noticeLayout, noticeView, notice);
		boolean hasHandle = showText(handleLayout, handleView, handle);
		// A separator shows only when its slot and some later slot are both visible; for example,
		// agree plus notice shows lineOne alone, and notice plus handle shows lineThree alone.
		lineOne.setVisibility(hasAgree && (hasRefuse || hasNotice || hasHandle) ? View.VISIBLE : View.GONE);
		lineTwo.setVisibility(hasRefuse && (hasNotice || hasHandle) ? View.VISIBLE : View.GONE);
		lineThree.setVisibility(hasNotice && hasHandle ? View.VISIBLE : View.GONE);
	}

	private static boolean showText(View layout, TextView view, String text) {
		boolean shown = !TextUtils.isEmpty(text);
		// The text is set even when empty, which clears the previous value of a hidden slot.
		view.setText(text);
		layout.setVisibility(shown ? View.VISIBLE : View.GONE);
		return shown;
	}

	@Override
	public void onClick(View v) {
		// Clicks are ignored until both the listener and a message have been set.
		if (listener == null || pushMessage == null) {
			return;
		}
		switch (v.getId()) {
		case R.id.view_noticebar_agree_llt:
			listener.onAgree(this, pushMessage);
			break;
		case R.id.view_noticebar_refuse_llt:
			listener.onRefuse(this, pushMessage);
			break;
		case R.id.view_noticebar_handle_llt:
			listener.onHandle(this, pushMessage);
			break;
		}
	}
}
