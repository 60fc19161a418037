/*
 * Binds evidence entries on the task detail page. onCreateViewHolder inflates
 * adapter_task_detail_evidence into a TaskDetailViewHolder, and onBindNewData fills it from one
 * EvidenceEntity. Besides the publisher avatar, role ring, text, relative time and media grid,
 * each row can show the executer's avatar and a cycle number. Tapping that block opens the
 * executer's task detail through IntentCatcher at that cycle. Thumbnails come from a
 * TaskDetailGridAdapter built on each bind, and tapping one hands the position and entity to
 * IntentCatcher.jump2ShowPictureActivity.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.biz.component.time.Clock;
import com.solrirel.doooer.model.entity.Address;
import com.solrirel.doooer.model.entity.EvidenceEntity;
import com.solrirel.doooer.model.entity.Executer;
import com.solrirel.doooer.ui.widget.DoooerAvatarImageView;
import com.solrirel.doooer.ui.widget.EmotionView;
import com.solrirel.doooer.util.IntentCatcher;
import com.solrirel.doooer.util.TimeUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.AutoGridView;
import com.braronia.ify.view.PathImage;
import com.braronia.ify.view.widget.ViewHolderAdapter;

import java.util.List;

/**
 * 任务详情页(证据列表部分)
 * @ClassName: EvidenceInTaskDetailAdapter 
 */
public class EvidenceInTaskDetailAdapter extends ViewHolderAdapter {

    public EvidenceInTaskDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    	return createEvidenceHolder(parent, viewType);
    }
    
    /**
     * Inflates the row without a parent. It is protected, so a subclass may return another holder
     * while onCreateViewHolder forwards parent and viewType unchanged.
     */
    protected TaskDetailViewHolder createEvidenceHolder(ViewGroup parent, int viewType){
    	View view = ViewFinder.inflate(getContext(), R.layout.adapter_task_detail_evidence, null);
    	return new TaskDetailViewHolder(view,this);
    }

    static class TaskDetailViewHolder extends ViewHolder<EvidenceEntity>{

        /**证据发布者头像*/
    	private DoooerAvatarImageView avatarView;
    	/**角色区分{@link EvidenceEntity#getTaskRole()}*/
		private ImageView ringView;
		/**执行人*/
    	private DoooerAvatarImageView executerAvatarView;
    	/**第几轮*/
    	private TextView cycleView;
    	/**证据发布者名称*/
    	private TextView nameView;
    	/**证据文字内容*/
    	private TextView contentView;
    	/**证据发布时间*/
    	private TextView timeView;
    	/**证据资源内容*/
    	private AutoGridView gridView;
    	/**证据调用时地址*/
    	private TextView addressView;
    	/**第几轮区块*/
    	private LinearLayout cycleLayout;
    	/**执行人区块*/
    	private LinearLayout executerLayout;

		/**
		 * Every id looked up here must exist in adapter_task_detail_evidence, since the views are
		 * found only once per inflated row and reused on each bind.
		 */
		public TaskDetailViewHolder(View view,
				EvidenceInTaskDetailAdapter adapter) {
			super(view);
            avatarView = (DoooerAvatarImageView) ViewFinder.findViewById(view, R.id.adapter_task_detail_evidence_avatar);
            ringView = (ImageView) ViewFinder.findViewById(view, R.id.adapter_task_detail_evidence_avatar_ring);
            executerAvatarView = (DoooerAvatarImageView) ViewFinder.findViewById(view, R.id.adapter_task_detail_evidence_exe_avatar);
            cycleView = (TextView) ViewFinder.findViewById(view, R.id.adapter_task_detail_evidence_cycle);
            nameView = (TextView) ViewFinder.findViewById(view, R.id.adapter_task_detail_evidence_name);
            contentView = (TextView) ViewFinder.findViewById(view, R.id.adapter_task_detail_evidence_content);
            timeView = (TextView) ViewFinder.findViewById(view, R.id.adapter_task_detail_evidence_time);
            gridView = (AutoGridView) ViewFinder.findViewById(view, R.id.adapter_task_detail_evidence_grid);
            addressView = (TextView) ViewFinder.findViewById(view, R.id.adapter_task_detail_evidence_address);
            cycleLayout = (LinearLayout) ViewFinder.findViewById(view, R.id.adapter_task_detail_evidence_cycle_llt);
            executerLayout = (LinearLayout) ViewFinder.findViewById(view, R.id.adapter_task_detail_evidence_executer_and_cycle);
		}

		@Override
		public void onBindNewData(final EvidenceEntity item, int position) {

			// A null item leaves all views as they were. Otherwise item.getWitness() must be
			// non-null, because its id, avatar and nickname are read without a check.
			if(item != null){
                //证据发布者头像
                avatarView.setUserId(item.getWitness().getUserId());
                ImageDisplayer.getInstance().displayAvatar(item.getWitness().getAvatar(), avatarView);
				
                //根据发布者的身份调整头像外圈框
				Integer taskRole = item.getTaskRole();
				// Role 10 hides the ring, 11 shows the executor ring and 12 the supervisor ring.
				// Any other non-null value leaves the ring exactly as the previous bind set it.
				if(taskRole != null){
					if (taskRole == 10) {
						ringView.setVisibility(View.GONE);
					} else if (taskRole == 11) {
						ringView.setVisibility(View.VISIBLE);
						ringView.setBackgroundResource(R.drawable.ic_ring_executor);
					} else if (taskRole == 12) {
						ringView.setVisibility(View.VISIBLE);
						ringView.setBackgroundResource(R.drawable.ic_ring_supervisor);
					}
				}else {
					ringView.setVisibility(View.GONE);
				}
				
                //执行人头像
				final Executer executer = item.getExecuter();
				// Without an executer the executer avatar is not updated, so a reused holder keeps
				// the earlier executer's image and user id.
				if (executer != null) {
					executerAvatarView.setUserId(executer.getUserId());
					ImageDisplayer.getInstance().displayAvatar(executer.getAvatar(), executerAvatarView);
				}
				
				//第几轮
				final Integer severalCycle = item.getSeveralCycle();
				// The cycle block shows only when both the cycle number and the executer exist.
				// For example, severalCycle 3 with an executer formats
				// view_task_detail_cycle_number with 3.
				if (severalCycle != null && executer != null ) {
					cycleLayout.setVisibility(View.VISIBLE);
					cycleView.setText(ResLoader.loadFormats(context,R.string.view_task_detail_cycle_number, severalCycle));
				}else {
					cycleLayout.setVisibility(View.GONE);
				}
				
				// The click listener is cleared first, so a row reused for evidence without an
				// executer does not keep the previous row's jump.
				executerLayout.setOnClickListener(null);
				if(executer != null){
					// The listener captures the final locals executer and severalCycle from this
					// bind. A null cycle jumps with cycle 1.
					executerLayout.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							//跳转到执行人任务详情页面
							IntentCatcher.jump2TaskDetailActivityWithCycle(context,executer.getTaskId(),executer.getExecutersId(),severalCycle == null ? 1 : severalCycle);
						}
					});
				}
				
                //证据发布者名称
                String name = TextUtils.isEmpty(item.getWitness().getNickname()) ? "" : item.getWitness().getNickname();
                nameView.setText(name);
                //证据文字内容
                String content = TextUtils.isEmpty(item.getTaskWitnessContent()) ? "" : item.getTaskWitnessContent();
                // Null or empty content hides the view completely instead of showing an empty
                // spannable.
                if(!TextUtils.isEmpty(content)){
                	contentView.setVisibility(View.VISIBLE);
                	Spannable spannable = EmotionView.Emotion.getSpannable(context,content);
                	contentView.setText(spannable);
                }else {
                	contentView.setVisibility(View.GONE);
				}
                
                /**
                 * 时间转换/表现:
                 * 1.发布时间为当天,显示距离当前时间的多少小时前,比如"6小时前"、"15分钟前",如果在一分钟内显示"刚刚";
                 * 2.发布时间为前一天的,时间显示"昨天 12:04"(12:04表示发布时间点的小时与分钟);
                 * 3.发布时间为前天的,时间显示"前天 21:30";
                 * 4.发布时间为前天之前的,时间显示"10-12 23:09"(10-12代表月-日,23代表小时,09代表分钟);
                 */
                if(TimeUtils.isCurrentDay(item.getCreateTime())){
                	//将当前时间与证据发布时间相减得到刚刚、分钟、小时等信息
                	int[] intervals = TimeUtils.divideBetween(item.getCreateTime(),Clock.currentTime());
                	// Only indexes 3 to 5 of the divideBetween result are read, and a null result
                	// shows the just-before string. If index 3 is 0 and index 4 is 15, the
                	// minute-before string is formatted with 15. If indexes 3 to 5 are all zero,
                	// or there are fewer than six entries, the time view keeps its old text.
                	if(intervals != null){
                		int length = intervals.length;
                		if(length > 5){
                			if (intervals[3] > 0) {
                				timeView.setText(ResLoader.loadFormats(context,
                				        R.string.activity_praiselist_hour_before,intervals[3]));
							} else if(intervals[4] > 0){
								timeView.setText(ResLoader.loadFormats(context,
										R.string.activity_praiselist_minute_before,intervals[4]));
							} else if(intervals[5] > 0){
								timeView.setText(ResLoader.loadString(context,
								        R.string.activity_praiselist_just_before));
							}
						}
                	}else{
                		timeView.setText(ResLoader.loadString(context,
				        					R.string.activity_praiselist_just_before));
					}
                	
                }else if (TimeUtils.isYesterday(item.getCreateTime())) {
                	String updateTimetext = TimeUtils.formatTime(item.getCreateTime(), "昨天 HH:mm");
					timeView.setText(updateTimetext);
					
				}else if(TimeUtils.isBeforeYesterday(item.getCreateTime())){
					String updateTimetext = TimeUtils.formatTime(item.getCreateTime(), "前天 HH:mm");
					timeView.setText(updateTimetext);
				}else {
					// Reached only after the today, yesterday and day-before checks all fail, so
					// those branches must keep that order.
					String updateTimetext = TimeUtils.formatTime(item.getCreateTime(), "MM-dd HH:mm");
					timeView.setText(updateTimetext);
				}
                
                // The resource list must be non-null, because the grid adapter's getCount calls
                // size() on it.
                gridView.setAdapter(new TaskDetailGridAdapter(itemView.getContext(), item.getResource()));
                
                Address address = item.getAddInfo();
                // The address text comes from the view_task_detail_evidence_addr format filled
                // with fetchDetailAddress(). When there is no address, addressView is left
                // unchanged.
                if(address != null){
                	String addr = ResLoader.loadFormats(context, R.string.view_task_detail_evidence_addr,address.fetchDetailAddress());
                	addressView.setText(addr);
                }
				
				gridView.setOnItemClickListener(new OnItemClickListener(){
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// IntentCatcher builds and starts the picture screen from the tapped
						// position and this bind's item.
						IntentCatcher.jump2ShowPictureActivity(position, item, context);
					}
				});
            }
		}
		
        /**
         * Reads count and objects straight from the media list. onCreateView ignores convertView
         * and returns a new rounded PathImage each time, loading the media URL with the suffix
         * /600/600/2 appended.
         */
        static class TaskDetailGridAdapter extends AutoGridView.Adapter{
            private List<MediaEntity> resources;
            private Context context;
            public TaskDetailGridAdapter(Context context,List<MediaEntity> resources){
                this.context = context;
                this.resources = resources;
            }
            @Override
            public int getCount() {
                return resources.size();
            }
            @Override
            public Object getObject(int position) {
                return resources.get(position);
            }
            @Override
            public View onCreateView(AutoGridView parent, View convertView, int position) {
                MediaEntity media = resources.get(position);
                PathImage image = new PathImage(context);
                image.setPathCreater(new PathImage.InnerRoundRectPathCreate());
                String imageUrl = media.getUrl()+"/600/600/2";
                ImageDisplayer.getInstance().displayImage(imageUrl, image);
                return image;
            }
        }
        
	}
    
}
