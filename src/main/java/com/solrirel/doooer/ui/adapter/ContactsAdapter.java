/*
 * Feeds an ExpandPlusListView with contacts grouped under key strings, each group being a header
 * followed by child rows. The constructor chosen sets the mode. With a RolePickCallback, children
 * are pick rows whose RoleCheckBox shows the callback's state for each contact. Otherwise children
 * reuse ContactsListAdapter's ContactViewHolder together with the action listener. setNewData
 * rebuilds the groups in full, and all group and child lookups index into that list.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.common.ContactHelper;
import com.solrirel.doooer.ui.fragment.RolePickFragment;
import com.solrirel.doooer.ui.widget.RoleCheckBox;
import com.braronia.ify.util.TextUtils;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.ExpandPlusListView;
import com.braronia.ify.view.PathImage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map.Entry;

/**
 * 按昵称首字母分组的联系人列表：通讯录（可滑动删除、打标签），或选人页（标出执行者、监督者）
 */
public class ContactsAdapter extends ExpandPlusListView.ExpandPlusListAdapter {

	/**
	 * 通讯录中联系人的操作（删除，打标签）
	 */
	public interface OnContactActionListener extends ContactsListAdapter.OnContactActionListener {
	}

	private final Context context;
	private OnContactActionListener actionListener;
	/**
	 * Null in contact-book mode; getChildView tests this field to choose the row type.
	 */
	private RolePickFragment.RolePickCallback rolePickCallback;
	/**
	 * Starts empty, so the contact-book constructor shows no groups until setNewData is called.
	 */
	private List<Entry<String, List<Contact>>> groups = new ArrayList<Entry<String, List<Contact>>>();

	public ContactsAdapter(Context context, OnContactActionListener listener) {
		this.context = context;
		this.actionListener = listener;
	}

	public ContactsAdapter(Context context, RolePickFragment.RolePickCallback callback, List<Contact> contacts) {
		this.context = context;
		this.rolePickCallback = callback;
		setNewData(contacts);
	}

	public void setNewData(Collection<Contact> contacts) {
		// Replaces the whole list instead of merging. ContactHelper does the grouping and sorting
		// before the view is notified.
		groups = ContactHelper.groupAndSortContactEntities(contacts);
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getValue().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition).getKey();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getValue().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Positions double as ids. With hasStableIds false, the list does not expect an id to
		// follow a contact across refreshes.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = ViewFinder.inflate(context, R.layout.view_adapter_friendlist_group, null);
		}
		// The values -1 and 0 are passed for child and state, which configureGroupHeaderView
		// ignores; it reads only the group position.
		configureGroupHeaderView(convertView, groupPosition, -1, 0);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		Contact contact = (Contact) getChild(groupPosition, childPosition);
		if (rolePickCallback != null) {
			if (convertView == null) {
				convertView = ViewFinder.inflate(context, R.layout.adapter_list_rolepick, null);
			}
			PathImage avatarView = ViewFinder.findViewById(convertView, R.id.adapter_list_rolepick_avatar);
			TextView nameView = ViewFinder.findViewById(convertView, R.id.adapter_list_rolepick_name);
			RoleCheckBox box = ViewFinder.findViewById(convertView, R.id.adapter_list_rolepick_box);
			ImageDisplayer.getInstance().displayAvatar(contact.getAvatar(), avatarView);
			nameView.setText(TextUtils.fixIfEmpty(contact.getNickname(), ""));
			// fetchState is called with false as its second argument. Any state other than
			// executer or supervisor clears the box, so a recycled row does not keep an old role.
			switch (rolePickCallback.fetchState(contact, false)) {
			case RolePickFragment.STATE_EXECUTER:
				box.asExecuter(false);
				break;
			case RolePickFragment.STATE_SUPERVISOR:
				box.asSupervisor(false);
				break;
			default:
				box.asNone();
				break;
			}
			return convertView;
		}

		ContactsListAdapter.ContactViewHolder holder;
		// A recycled view is reused only when its tag is a ContactViewHolder; any other view gets
		// a freshly inflated row.
		if (convertView != null && convertView.getTag() instanceof ContactsListAdapter.ContactViewHolder) {
			holder = (ContactsListAdapter.ContactViewHolder) convertView.getTag();
		} else {
			holder = new ContactsListAdapter.ContactViewHolder(
					ViewFinder.inflate(context, R.layout.adapter_contact, null), null, actionListener);
			// The holder is created here rather than through a ViewHolderAdapter, so its context
			// is set by hand and the holder is stored on its view for later reuse.
			holder.context = context;
			holder.itemView.setTag(holder);
		}
		// 自己不在列表中（显示在头部），每一行都可滑动删除
		holder.onBindNewData(contact, childPosition + 1);
		return holder.itemView;
	}

	@Override
	public View getGroupHeaderView(ViewGroup parent) {
		return ViewFinder.inflate(context, R.layout.view_adapter_friendlist_group, null);
	}

	@Override
	public void configureGroupHeaderView(View header, int groupPosition, int childPosition, int state) {
		TextView nameView = ViewFinder.findViewById(header, R.id.view_adapter_friendlist_group_name);
		// The group's key string itself is the header text. This serves both the in-list headers
		// and the pinned header from getGroupHeaderView.
		nameView.setText(groups.get(groupPosition).getKey());
	}
}
