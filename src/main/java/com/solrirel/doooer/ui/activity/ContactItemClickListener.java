/*
 * Bound to one selected member's avatar in MemberManagementActivity. A click removes the
 * activity's current tag from that contact, drops the avatar from the selected row, and refreshes
 * the count and the member list.
 */
package com.solrirel.doooer.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.solrirel.doooer.biz.component.contact.model.Contact;

/**
 * 点选已选成员的头像：把他移出该标签
 */
class ContactItemClickListener implements View.OnClickListener {

	final MemberManagementActivity activity;
	private final LinearLayout itemLayout;
	private final Contact contact;

	ContactItemClickListener(MemberManagementActivity activity, LinearLayout itemLayout, Contact contact) {
		this.activity = activity;
		this.itemLayout = itemLayout;
		this.contact = contact;
	}

	@Override
	public void onClick(View v) {
		contact.removeContactTag(activity.currentTag);
		activity.selectedContactsLayout.removeView(itemLayout);
		// The count is the number of avatars left in the row, so removing one of three shows 2人.
		activity.amountView.setText(activity.selectedContactsLayout.getChildCount() + "人");
		activity.memberAdapter.notifyDataSetChanged();
	}
}
