/*
 * Backs a fixed seven-row list of sort and filter options, each drawn with a label, a check image
 * and an icon. The constructor builds the rows from label strings, all unselected at first, and
 * getData exposes the live list so code outside can set the selected flags. getView then picks the
 * check visibility and a red or gray icon from the row's position, so the label order here and the
 * icon switches must stay in step.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.braronia.ify.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class TaskSearchFilterOrderAdapter extends BaseAdapter {
    private Context context;

    /**
     * Holds exactly the seven items made in the constructor; nothing here adds or removes rows.
     */
    private ArrayList<OrderItem> orderItems;

    public TaskSearchFilterOrderAdapter(Context context) {
        this.context = context;
        List<String> l = new ArrayList<String>();
        l.add("按发布时间排序");
        l.add("按任务金额排序");
        l.add("按评论数量排序");
        l.add("按赞的数量排序");
        l.add("按关注数量排序");
        l.add("按参与人数排序");
        l.add("不显示已完结的任务");
        // The raw cast works because encode builds its result as an ArrayList.
        orderItems = (ArrayList) OrderItem.encode(l);
    }

    public ArrayList<OrderItem> getData() {
        return orderItems;
    }

    @Override
    public int getCount() {
        return orderItems.size();
    }

    @Override
    public Object getItem(int position) {
        return orderItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup arg2) {

        // No holder is kept, so the three child views are looked up again on every call.
        if (v == null) {
            v = ViewFinder.inflate(context, R.layout.adapter_task_search_filter_by_order, null);
        }

        ImageView hook = (ImageView) ViewFinder.findViewById(v, R.id.adapter_task_search_filter_by_order_hook);
        ImageView icon = (ImageView) ViewFinder.findViewById(v, R.id.adapter_task_search_filter_by_order_icon);
        TextView name = (TextView) ViewFinder.findViewById(v, R.id.act_task_search_and_filter_by_order_name);

        OrderItem item = orderItems.get(position);
        name.setText(item.label);

        // Position, not label, chooses the icon: for example row 1 shows the award icon, red when
        // selected and gray otherwise.
        if (item.selected) {
            hook.setVisibility(View.VISIBLE);

            // Only positions 0 to 6 have a case; any other position would keep whatever icon the
            // recycled view last showed.
            switch (position) {
                case 0:
                    icon.setImageResource(R.drawable.ic_task_search_filter_time_red);
                    break;
                case 1:
                    icon.setImageResource(R.drawable.ic_task_search_filter_award_red);
                    break;
                case 2:
                    icon.setImageResource(R.drawable.ic_task_search_filter_comment_red);
                    break;
                case 3:
                    icon.setImageResource(R.drawable.ic_task_search_filter_support_red);
                    break;
                case 4:
                    icon.setImageResource(R.drawable.ic_task_search_filter_attention_red);
                    break;
                case 5:
                    icon.setImageResource(R.drawable.ic_task_search_filter_participants_red);
                    break;
                case 6:
                    icon.setImageResource(R.drawable.ic_task_search_filter_discard_finished_red);
                    break;
            }
        } else {
            // The hook is made INVISIBLE rather than GONE, so it keeps its space and the row
            // layout does not shift when selection changes.
            hook.setVisibility(View.INVISIBLE);

            switch (position) {
                case 0:
                    icon.setImageResource(R.drawable.ic_task_search_filter_time_gray);
                    break;
                case 1:
                    icon.setImageResource(R.drawable.ic_task_search_filter_award_gray);
                    break;
                case 2:
                    icon.setImageResource(R.drawable.ic_task_search_filter_comment_gray);
                    break;
                case 3:
                    icon.setImageResource(R.drawable.ic_task_search_filter_support_gray);
                    break;
                case 4:
                    icon.setImageResource(R.drawable.ic_task_search_filter_attention_gray);
                    break;
                case 5:
                    icon.setImageResource(R.drawable.ic_task_search_filter_participants_gray);
                    break;
                case 6:
                    icon.setImageResource(R.drawable.ic_task_search_filter_discard_finished_gray);
                    break;
            }
        }


        return v;
    }

    /**
     * Pairs a display label with a selected flag that starts false and is read by getView.
     */
    public static class OrderItem {
        public OrderItem(String label) {
            this.label = label;
        }

        /**
         * Wraps each label in a new unselected item, keeping the input order; a null list gives an
         * empty list rather than null.
         */
        public static List<OrderItem> encode(List<String> labels) {
            List<OrderItem> items = new ArrayList<OrderItem>();
            if (labels != null) {
                for (String label : labels) {
                    items.add(new OrderItem(label));
                }
                return items;
            }
            return items;
        }

        public String label;
        public boolean selected;
    }
}
