/*
 * Shows task categories as an expandable list. Each group is a list whose first element is the
 * group's own category and whose remaining elements are its subcategories. The group row shows
 * that first element's icon and name. A group with more than one element gets exactly one child, a
 * grid that shows the remaining elements through InnerGridAdapter. A header view from
 * getGroupHeaderView is refilled by configureGroupHeaderView with the same name and icon. Taps on
 * grid cells are passed by ChildClickListener to the list's own child-click listener, with the
 * grid cell index as the child position.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.TaskCategory;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.ExpandPlusListView;
import com.braronia.ify.view.MaxGridView;
import com.braronia.ify.view.util.ViewHolderAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaskCategoryAdapter extends ExpandPlusListView.ExpandPlusListAdapter {

    /**
     * Each inner list holds the group category at index 0 followed by its subcategories. Every
     * inner list must be non-empty, because both group views read index 0.
     */
    private List<List<TaskCategory>> groups = new ArrayList<>();
    /**
     * Context used to inflate the group, child, header and grid-cell views.
     */
    private Context context;

    public TaskCategoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument is ignored and keeps the current groups. Otherwise the outer list is
     * replaced by the given inner lists, which are the same list objects rather than copies, and
     * the list view is told to redraw.
     */
    public void setTaskCategoryEntities(List<List<TaskCategory>> data) {
        if (data != null) {
            groups.clear();
            groups.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Always 0 or 1. A group of size 1 holds only its own category and has no child. A group
        // of size 4 has one child, the grid that holds its 3 subcategories.
        return groups.get(i).size() > 1 ? 1 : 0;
    }

    @Override
    public Object getGroup(int i) {
        return groups.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // Returns element i1 of group i's list, where index 0 is the group's own category.
        return groups.get(i).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Group and child ids are simply their positions.
        return i;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Uses the view-holder pattern. A view is inflated only when no recycled view is passed in,
     * and its holder is stored in the tag so later calls reuse the views already found.
     */
    @Override
    public View getGroupView(int i, boolean isExpand, View view, ViewGroup viewGroup) {
        GroupHolder holder;
        if (view == null) {
            holder = new GroupHolder();
            view = ViewFinder.inflate(context, R.layout.adapter_taskcategory_group, null);
            holder.iconView = (ImageView) ViewFinder.findViewById(view, R.id.adapter_taskcategory_group_img);
            holder.nameView = (TextView) ViewFinder.findViewById(view, R.id.adapter_taskcategory_group_name);
            view.setTag(holder);
        } else {
            holder = (GroupHolder) view.getTag();
        }

        // The row always shows element 0 of the group. Type codes outside the six cases set no
        // icon here.
        TaskCategory category = groups.get(i).get(0);
        switch (category.getType()) {
            case 1000:
                holder.iconView.setImageResource(R.drawable.ic_type_public_welfare);
                break;
            case 2000:
                holder.iconView.setImageResource(R.drawable.ic_type_quit_addiction);
                break;
            case 3000:
                holder.iconView.setImageResource(R.drawable.ic_type_progress_supervise);
                break;
            case 4000:
                holder.iconView.setImageResource(R.drawable.ic_type_business_promotion);
                break;
            case 5000:
                holder.iconView.setImageResource(R.drawable.ic_type_health_plan);
                break;
            case 6000:
                holder.iconView.setImageResource(R.drawable.ic_type_reward_challenge);
                break;
        }

        holder.nameView.setText(category.getName());
        return view;
    }

    /**
     * The child is the whole grid, not a single item. Each call builds a new InnerGridAdapter and
     * fills it with elements 1 to the end of the group's list, so a group of 5 shows 4 cells. The
     * parent ViewGroup is cast to ExpandPlusListView, so this adapter only works inside that list
     * type.
     */
    @Override
    public View getChildView(final int groupPosition, int i1, boolean b, View view, final ViewGroup viewGroup) {
        GridHolder holder;
        if (view == null) {
            holder = new GridHolder();
            view = ViewFinder.inflate(context, R.layout.adapter_taskcategory_child, null);
            // The root of the child layout is itself the MaxGridView, so the view and the grid are
            // the same object.
            holder.gridView = (MaxGridView) view;
            view.setTag(holder);
        } else {
            holder = (GridHolder) view.getTag();
        }

        InnerGridAdapter adapter = new InnerGridAdapter(context);
        holder.gridView.setAdapter(adapter);
        List<TaskCategory> categories = groups.get(groupPosition);
        adapter.setNewData(categories.subList(1, categories.size()));

        // A fresh listener captures this group's position, so a cell tap can be reported with the
        // right group.
        holder.gridView.setOnItemClickListener(new ChildClickListener((ExpandPlusListView) viewGroup, groupPosition));
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Child rows cannot be selected as rows; taps are handled by the grid's own item click
        // listener instead.
        return false;
    }

    /**
     * Returns a fresh group-layout view. configureGroupHeaderView fills it for whichever group it
     * currently stands for.
     */
    @Override
    public View getGroupHeaderView(ViewGroup parent) {
        return ViewFinder.inflate(context, R.layout.adapter_taskcategory_group, null);
    }

    /**
     * The header keeps no holder, so its views are looked up on every call. groupSize and
     * expandState are not used; only the group's first element decides the name and icon.
     */
    @Override
    public void configureGroupHeaderView(View view, int group, int groupSize, int expandState) {
        TextView nameView = (TextView) ViewFinder.findViewById(view, R.id.adapter_taskcategory_group_name);
        ImageView iconView = (ImageView) ViewFinder.findViewById(view, R.id.adapter_taskcategory_group_img);
        TaskCategory category = groups.get(group).get(0);
        nameView.setText(category.getName());

        switch (category.getType()) {
            case 1000:
                iconView.setImageResource(R.drawable.ic_type_public_welfare);
                break;
            case 2000:
                iconView.setImageResource(R.drawable.ic_type_quit_addiction);
                break;
            case 3000:
                iconView.setImageResource(R.drawable.ic_type_progress_supervise);
                break;
            case 4000:
                iconView.setImageResource(R.drawable.ic_type_business_promotion);
                break;
            case 5000:
                iconView.setImageResource(R.drawable.ic_type_health_plan);
                break;
            case 6000:
                iconView.setImageResource(R.drawable.ic_type_reward_challenge);
                break;
        }
    }

    /**
     * Views of a group row, cached in the row's tag.
     */
    private static class GroupHolder {
        private TextView nameView;
        private ImageView iconView;
    }

    /**
     * Grid of a child row, cached in the tag of the child view, which is the grid itself.
     */
    private static class GridHolder {
        private MaxGridView gridView;
    }

    /**
     * Grid adapter for the subcategory cells of one group. Every item must be a TaskCategory.
     */
    private static class InnerGridAdapter extends ViewHolderAdapter {

        @Override
        protected void onBindViewHolder(ViewHolderAdapter.ViewHolder holder, Object item, int position) {
            bindItem((ChildItemHolder) holder, (TaskCategory) item, position);
        }

        @Override
        protected ViewHolderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return createViewHolder(parent, type);
        }

        public InnerGridAdapter(Context context) {
            super(context);
        }

        /**
         * Delegates unchanged to the base class.
         */
        @Override
        public Object getItem(int position) {
            return super.getItem(position);
        }

        /**
         * Sets the cell name, then maps the subcategory type code to its icon. Several codes share
         * the custom-define icon.
         */
        protected void bindItem(ChildItemHolder holder, TaskCategory category, int position) {
            holder.nameView.setText(category.getName());
            switch (category.getType()) {
                /* 公益服务 */
                case 1100:
                    holder.iconView.setImageResource(R.drawable.ic_type_custom_define);
                    break;
                /* 戒除恶习 */
                case 2001:
                    holder.iconView.setImageResource(R.drawable.ic_category_quit_wine);
                    break;
                case 2002:
                    holder.iconView.setImageResource(R.drawable.ic_category_quit_smoking);
                    break;
                case 2003:
                    holder.iconView.setImageResource(R.drawable.ic_type_quit_gambling);
                    break;
                case 2004:
                    holder.iconView.setImageResource(R.drawable.ic_type_quit_internet);
                    break;
                case 2005:
                    holder.iconView.setImageResource(R.drawable.ic_type_quit_game);
                    break;
                /* 其他 */
                case 2100:
                    holder.iconView.setImageResource(R.drawable.ic_type_custom_define);
                    break;
                /* 进步监督 */
                case 3001:
                    holder.iconView.setImageResource(R.drawable.ic_type_progress_decoration);
                    break;
                case 3002:
                    holder.iconView.setImageResource(R.drawable.ic_type_progress_study);
                    break;
                case 3004:
                    holder.iconView.setImageResource(R.drawable.ic_type_progress_work);
                    break;
                case 3003:
                    holder.iconView.setImageResource(R.drawable.ic_type_progress_reading);
                    break;
                /* 其他 */
                case 3100:
                    holder.iconView.setImageResource(R.drawable.ic_type_custom_define);
                    break;
                /* 企业推广 */
                case 4001:
                    holder.iconView.setImageResource(R.drawable.ic_type_promotion_in_friends);
                    break;
                /* 其他 */
                case 4100:
                    holder.iconView.setImageResource(R.drawable.ic_type_custom_define);
                    break;
                /* 健康计划 */
                case 5001:
                    holder.iconView.setImageResource(R.drawable.ic_category_bodybuilding);
                    break;
                case 5002:
                    holder.iconView.setImageResource(R.drawable.ic_category_weight_loss);
                    break;
                case 5003:
                    holder.iconView.setImageResource(R.drawable.ic_type_health_junk_food);
                    break;
                case 5004:
                    holder.iconView.setImageResource(R.drawable.ic_type_health_breakfast_on_time);
                    break;
                case 5005:
                    holder.iconView.setImageResource(R.drawable.ic_type_health_running);
                    break;
                case 5006:
                    holder.iconView.setImageResource(R.drawable.ic_type_health_early_get_up);
                    break;
                case 5007:
                    holder.iconView.setImageResource(R.drawable.ic_type_health_take_medicine_on_time);
                    break;
                case 5008:
                    holder.iconView.setImageResource(R.drawable.ic_type_health_tooth_brush);
                    break;
                /* 其他 */
                case 5100:
                    holder.iconView.setImageResource(R.drawable.ic_type_custom_define);
                    break;
                /* 挑战赏金 */
                case 6100:
                    holder.iconView.setImageResource(R.drawable.ic_type_custom_define);
                    break;
                // For codes without a case, no image resource is set and only the icon's
                // background colour is assigned.
                default:
                    holder.iconView.setBackgroundColor(Color.parseColor("#00000000"));
                    break;
            }
        }

        /**
         * Both arguments are unused; every cell inflates the same item layout.
         */
        protected ChildItemHolder createViewHolder(ViewGroup parent, int type) {
            View view = ViewFinder.inflate(getContext(), R.layout.adapter_taskcategory_child_item, null);
            return new ChildItemHolder(view);
        }

        private static class ChildItemHolder extends ViewHolderAdapter.ViewHolder {
            private TextView nameView;
            private ImageView iconView;

            public ChildItemHolder(View itemView) {
                super(itemView);
                nameView = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_taskcategory_child_item_name);
                iconView = (ImageView) ViewFinder.findViewById(itemView, R.id.adapter_taskcategory_child_item_img);
            }
        }
    }

    /**
     * Connects taps on grid cells to the ExpandableListView child-click listener, keeping the
     * group position that the grid's own callback does not know.
     */
    private static class ChildClickListener implements AdapterView.OnItemClickListener {

        final ExpandPlusListView listView;
        final int groupPosition;

        ChildClickListener(ExpandPlusListView listView, int groupPosition) {
            this.listView = listView;
            this.groupPosition = groupPosition;
        }

        /**
         * The grid cell index is passed as the child position. Cell 0 shows element 1 of the
         * group's list, because the grid starts at index 1. When the list has no child-click
         * listener set, the tap does nothing.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ExpandableListView.OnChildClickListener listener = listView.getOnChildClickListener();
            if (null != listener) {
                listener.onChildClick(listView, view, groupPosition, position, id);
            }
        }
    }
}
