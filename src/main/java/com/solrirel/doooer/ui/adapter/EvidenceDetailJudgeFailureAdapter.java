/*
 * Lists the JudgeInfo entries of a failed judgement, each showing an avatar, a nickname and a
 * reason text. An item is drawn either collapsed, with two lines of reason and an arrow, or
 * expanded, with the full reason and its creation time. The expand flag is stored on each
 * JudgeInfo, so it is kept when views are recycled. A click on an item flips the flag, redraws the
 * list and then informs the fragment's listener.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.model.entity.JudgeInfo;
import com.solrirel.doooer.ui.fragment.EvidenceDetailFragment;
import com.solrirel.doooer.ui.widget.DoooerAvatarImageView;
import com.solrirel.doooer.util.TimeUtils;
import com.braronia.ify.util.ViewFinder;

import java.util.ArrayList;

/**
 * 证据详情界面的裁定失败Adapter
 */
public class EvidenceDetailJudgeFailureAdapter extends BaseAdapter {

    private Context context;

    ArrayList<JudgeInfo> data;

    EvidenceDetailFragment.OnJudgeFailureItemClickListener itemClickListener;

    public EvidenceDetailJudgeFailureAdapter(Context context) {
        this.context = context;
    }

    public void setOnJudgeFailureItemClickListener(EvidenceDetailFragment.OnJudgeFailureItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Stores the given list itself, so getData returns the same instance and the list is shown
     * again on the next refresh.
     */
    public void setData(ArrayList<JudgeInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public ArrayList<JudgeInfo> getData() {
        return data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView and getItem are not called before setData
        // supplies data.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds check; this relies on the list view asking only for positions below
        // getCount.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        JudgeItemHolder holder = null;

        // Looks up the child views once per inflated row and saves them in the tag, so recycled
        // rows skip findViewById.
        if (convertView == null) {
            holder = new JudgeItemHolder();

            convertView = ViewFinder.inflate(context, R.layout.adapter_evidence_detail_judge_grid_item, null);
            holder.avatarView = ViewFinder.findViewById(convertView, R.id.adapter_evidencedetail_judge_avatar);
            holder.bottomLayout = ViewFinder.findViewById(convertView, R.id.adapter_evidencedetail_judge_bottom);
            holder.nameView = ViewFinder.findViewById(convertView, R.id.adapter_evidencedetail_judge_name);
            holder.reasonView = ViewFinder.findViewById(convertView, R.id.adapter_evidencedetail_judge_reason);
            holder.arrowView = ViewFinder.findViewById(convertView, R.id.adapter_evidencedetail_judge_arrow);
            holder.timeView = ViewFinder.findViewById(convertView, R.id.adapter_evidencedetail_judge_time);

            convertView.setTag(holder);
        } else {
            holder = (JudgeItemHolder) convertView.getTag();
        }

        JudgeInfo judgeInfo = (JudgeInfo) getItem(position);
        holder.bottomLayout.setBackgroundResource(R.drawable.shape_evidence_detail_judge_failure_reason);
        ImageDisplayer.getInstance().displayAvatar(judgeInfo.getAvatar(), holder.avatarView);
        holder.nameView.setText(judgeInfo.getNickname());
        String content = judgeInfo.getContent();

        // Empty or null content falls back to a fixed text chosen by type: 1 gives one message and
        // any other non-null type gives the other. When type is null, the reason text is not set
        // in this pass.
        if(TextUtils.isEmpty(content)){
            Integer type = judgeInfo.getType();
            if(type != null){
                if (type.intValue() == 1) {
                    holder.reasonView.setText("TA只投票不说话");
                } else {
                    holder.reasonView.setText("超时，系统代投");
                }
            }
        }else{
            holder.reasonView.setText(content);
        }

        //是否展开
        if (judgeInfo.isExpand()) {

            // The height is set on the existing layout params object, and that object is left in
            // place on the view.
            ViewGroup.LayoutParams params = holder.bottomLayout.getLayoutParams();
            holder.arrowView.setVisibility(View.GONE);
            //Use the same size as the parent view
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.bottomLayout.setBackgroundResource(R.drawable.shape_evidence_detail_judge_failure_reason_round_corner);

            // A very high line limit with a minimum of 1 lets the full reason show when the item
            // is expanded.
            holder.reasonView.setMaxLines(500);
            holder.reasonView.setMinLines(1);

            holder.timeView.setVisibility(View.VISIBLE);

            Long time = judgeInfo.getCreateTime();

            // The time text is written only when createTime is non-null; otherwise the time view
            // keeps its current text.
            if(time != null){
                String timeStr = TimeUtils.formatTime(time, "MM-dd HH:mm");
                holder.timeView.setText(timeStr);
            }

        } else {
            ViewGroup.LayoutParams params = holder.bottomLayout.getLayoutParams();
            holder.arrowView.setVisibility(View.VISIBLE);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            holder.bottomLayout.setBackgroundResource(R.drawable.shape_evidence_detail_judge_failure_reason);

            // Setting both the maximum and minimum to 2 makes every collapsed item exactly two
            // lines tall, so the rows line up.
            holder.reasonView.setMaxLines(2);
            holder.reasonView.setMinLines(2);
            holder.timeView.setVisibility(View.GONE);
        }

        // A new handler is made on each bind and captures this position's JudgeInfo, so a recycled
        // view toggles the item it is currently showing.
        holder.bottomLayout.setOnClickListener(new JudgeFailureClickHandler(judgeInfo));

        return convertView;
    }

    class JudgeFailureClickHandler implements View.OnClickListener {
        JudgeInfo item;

        public JudgeFailureClickHandler(JudgeInfo item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Flips the flag and redraws before calling the listener, so the listener sees the
            // updated state.
            item.setExpand(!item.isExpand());
            notifyDataSetChanged();
            if(itemClickListener != null){
                itemClickListener.onJudgeFailureItemClick();
            }
        }
    }

    static class JudgeItemHolder {
        private DoooerAvatarImageView avatarView;
        private LinearLayout bottomLayout;
        private TextView nameView;
        private TextView reasonView;
        private ImageView arrowView;
        private TextView timeView;
    }

}
