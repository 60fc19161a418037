/*
 * Binds praise records to the rows of a praise list. Each row shows the praiser's avatar, name,
 * role ring, relative or formatted time, optional message and money or plain marker. When the
 * record names an executor, the row also shows the executor's avatar, a reply label, the cycle
 * number and a click handler on the executor area. The adapter only inflates the row layout, and
 * the holder caches its views and fills them in onBindNewData. Visibility is set in each branch
 * because rows are reused.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.component.time.Clock;
import com.solrirel.doooer.model.entity.Executer;
import com.solrirel.doooer.model.entity.SupportEntity;
import com.solrirel.doooer.ui.widget.DoooerAvatarImageView;
import com.solrirel.doooer.util.TimeUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.widget.ViewHolderAdapter;

import java.math.BigDecimal;

public class PraiseListAdpter  extends ViewHolderAdapter {

	public PraiseListAdpter(Context context) {
		super(context);
	}
	
	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
		return createHolder(parent,viewType);
	}

	protected PraiseListHolder createHolder(ViewGroup parent,int viewType) {
		// The holder receives this adapter but does not keep it.
		return new PraiseListHolder(ViewFinder.inflate(getContext(),R.layout.adapter_praise_list, null),this);
	}
	
	static class PraiseListHolder extends ViewHolder<SupportEntity>{
		
		private DoooerAvatarImageView avatar;
		private ImageView avatarRing;
		private TextView name;
		private TextView cycle;
		private TextView praiseTime;
		private TextView praiseContent;
		private DoooerAvatarImageView praiseAvatar;
		private ImageView praiseAvatarRing;
		private TextView praiseMoney;
		private ImageView praiseCommon;
		private TextView replyText;
		private LinearLayout cycleLayout;
		private LinearLayout executerLayout;
		
		public PraiseListHolder(View itemView, ViewHolderAdapter adapter) {
			super(itemView);

			avatar = ViewFinder.findViewById(itemView, R.id.adapter_praise_list_avatar);
			avatarRing = ViewFinder.findViewById(itemView, R.id.adapter_praise_list_avatar_ring);
			name = ViewFinder.findViewById(itemView, R.id.adapter_praise_list_name);
			cycle = ViewFinder.findViewById(itemView, R.id.adapter_praise_list_cycle);
			praiseTime = ViewFinder.findViewById(itemView, R.id.adapter_praise_list_praise_time);
			praiseContent = ViewFinder.findViewById(itemView, R.id.adapter_praise_list_praise_content);
			praiseAvatar = ViewFinder.findViewById(itemView, R.id.adapter_praise_list_praise_avatar);
			praiseAvatarRing = ViewFinder.findViewById(itemView, R.id.adapter_praise_list_praise_avatar_ring);
			praiseMoney = ViewFinder.findViewById(itemView, R.id.adapter_praise_list_praise_money);
			praiseCommon = ViewFinder.findViewById(itemView, R.id.adapter_praise_list_praise_common);
			replyText = ViewFinder.findViewById(itemView, R.id.adapter_comment_2_reply_txt);
			cycleLayout = ViewFinder.findViewById(itemView, R.id.adapter_praise_list_cycle_llt);
			executerLayout = ViewFinder.findViewById(itemView, R.id.adapter_praise_list_praise_executer_and_cycle);
		}
		@Override
		public void onBindNewData(SupportEntity data, int position) {
			if(TimeUtils.isCurrentDay(data.getCreateTime())) {
				// Parts are checked largest first: a positive index 3 gives hours and a positive
				// index 4 gives minutes, while a positive index 5 gives just now. For example, 2
				// at index 3 shows the hour string with 2 and ignores the minutes.
				int[] betweens = TimeUtils.divideBetween(data.getCreateTime(), Clock.currentTime());
				if(betweens!=null) {
					// With six or fewer parts, or with every read index zero, the time text is
					// left as it was.
					if(betweens.length>5) {
						if(betweens[3]>0) {
							praiseTime.setText(ResLoader.loadFormats(context, R.string.activity_praiselist_hour_before, betweens[3]));
						} else if(betweens[4]>0) {
							praiseTime.setText(ResLoader.loadFormats(context, R.string.activity_praiselist_minute_before, betweens[4]));
						} else if(betweens[5]>0) {
							praiseTime.setText(ResLoader.loadString(context, R.string.activity_praiselist_just_before));
						}
					}
				} else {
					// A null split counts as just now.
					praiseTime.setText(ResLoader.loadString(context, R.string.activity_praiselist_just_before));
				}
			} else if(TimeUtils.isYesterday(data.getCreateTime())) {
				// Only the hour and minute come from the record, after a fixed leading word.
				String time = TimeUtils.formatTime(data.getCreateTime(), "昨天 HH:mm");
				praiseTime.setText(time);
			} else if(TimeUtils.isBeforeYesterday(data.getCreateTime())) {
				String time = TimeUtils.formatTime(data.getCreateTime(), "前天 HH:mm");
				praiseTime.setText(time);
			} else {
				// Records older than two days show month and day but no year.
				String time = TimeUtils.formatTime(data.getCreateTime(), "MM-dd HH:mm");
				praiseTime.setText(time);
			}
			// The user info must be present, since it is used unchecked here and again for the
			// avatar.
			name.setText(data.getUserInfo().getNickname());
			String content = data.getContent();
			if(TextUtils.isEmpty(content)) {
				praiseContent.setVisibility(View.GONE);
			} else {
				praiseContent.setVisibility(View.VISIBLE);
				praiseContent.setText(content);
			}
			
			// Any type other than 1 or 2 leaves both the money view and the plain marker
			// untouched.
			int type = data.getType();
			if(type == 1) {//普通赞美
				praiseMoney.setVisibility(View.GONE);
				praiseCommon.setVisibility(View.VISIBLE);
			} else if(type == 2) {//金钱赞美
				praiseMoney.setVisibility(View.VISIBLE);
				praiseCommon.setVisibility(View.GONE);
				BigDecimal money = data.getSupportAmount();
				if(money != null) {
					// doubleValue loses the BigDecimal scale, for example 3.00 becomes ￥3.0. A
					// null amount keeps the old text.
					praiseMoney.setText("￥" + money.doubleValue());
				}
			}
			// One executor null check drives several parts of the row: the reply label and the
			// executor avatar and ring here, the cycle row below, and the click listener at the
			// end.
			Executer executer = data.getExecuter();
			if(executer != null) {
				replyText.setVisibility(View.VISIBLE);
				praiseAvatarRing.setVisibility(View.VISIBLE);
				praiseAvatar.setVisibility(View.VISIBLE);
				praiseAvatar.setUserId(executer.getUserId());
				ImageDisplayer.getInstance().displayAvatar(executer.getAvatar(), praiseAvatar);
			} else {
				replyText.setVisibility(View.GONE);
				praiseAvatarRing.setVisibility(View.GONE);
				praiseAvatar.setVisibility(View.GONE);
			}
			
			ImageDisplayer.getInstance().displayAvatar(data.getUserInfo().getAvatar(), avatar);
			avatar.setUserId(data.getUserInfo().getUserId());
			
			// Null or 10 hides the ring, and 11 or 12 show it with the matching drawable. Other
			// values leave it unchanged.
			Integer taskRole = data.getTaskRole();
			if(taskRole!=null) {
				if(taskRole==10) {//赞美者
					avatarRing.setVisibility(View.GONE);
				} else if(taskRole==11) {//任务执行者
					avatarRing.setVisibility(View.VISIBLE);
					avatarRing.setBackgroundResource(R.drawable.ic_ring_executor);
				} else if(taskRole==12) {//任务监督者
					avatarRing.setVisibility(View.VISIBLE);
					avatarRing.setBackgroundResource(R.drawable.ic_ring_supervisor);
				}
			} else {
				avatarRing.setVisibility(View.GONE);
			}
			
			// The cycle row needs both a cycle number and an executor. For example, a cycle of 3
			// with an executor fills the cycle format with 3, while 3 with no executor hides the
			// row.
			Integer severalCycle = data.getSeveralCycle();
			if(severalCycle != null && executer != null) {
				cycleLayout.setVisibility(View.VISIBLE);
				cycle.setText(ResLoader.loadFormats(context, R.string.view_task_detail_cycle_number,severalCycle.intValue()));
			} else {
				cycleLayout.setVisibility(View.GONE);
			}
			
			// The holder, the record, the executor and the possibly null cycle are handed to
			// CycleClickListener. Without an executor, no listener is attached in this pass.
			if(executer != null) {
				executerLayout.setOnClickListener(new CycleClickListener(this, data, executer, severalCycle));
			}
		}
	}

}
