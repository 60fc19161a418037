/*
 * Lists every contact with avatar, nickname and a checkbox that is ticked when the contact already
 * belongs to the tag passed at construction. The adapter hands that same tag to each holder it
 * creates. Each bind recomputes the tick from the contact's data, so it reflects stored membership
 * and not an earlier tap on a recycled row.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.biz.component.contact.model.ContactTag;
import com.braronia.ify.util.TextUtils;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.PathImage;
import com.braronia.ify.view.widget.ViewHolderAdapter;

/**
 * 标签成员管理：所有联系人，属于该标签的打勾
 */
public class AllMemberAdapter extends ViewHolderAdapter {

	private final ContactTag tag;

	public AllMemberAdapter(Context context, ContactTag tag) {
		super(context);
		this.tag = tag;
	}

	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MemberViewHolder(ViewFinder.inflate(getContext(), R.layout.adapter_member_management_contacts, null),
				tag);
	}

	static class MemberViewHolder extends ViewHolder<Contact> {

		final ContactTag tag;
		CheckBox checkBox;
		PathImage avatarView;
		TextView nameView;

		MemberViewHolder(View itemView, ContactTag tag) {
			super(itemView);
			this.tag = tag;
			checkBox = ViewFinder.findViewById(itemView, R.id.adapter_member_manage_cbx);
			avatarView = ViewFinder.findViewById(itemView, R.id.adapter_member_manage_pathimg);
			nameView = ViewFinder.findViewById(itemView, R.id.adapter_member_manage_nametxt);
		}

		@Override
		public void onBindNewData(Contact data, int position) {
			ImageDisplayer.getInstance().displayAvatar(data.getAvatar(), avatarView);
			nameView.setText(TextUtils.fixIfEmpty(data.getNickname(), ""));
			// Set on every bind because holders are recycled; without it a previous contact's tick
			// would carry over to this row.
			checkBox.setChecked(data.belongTag(tag));
		}
	}
}
