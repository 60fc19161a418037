/*
 * Lists candidate contact tags, each with a checkbox that is checked when the given contact
 * already belongs to that tag. The contact is handed to every holder when it is created, so all
 * rows test against the same instance.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.biz.component.contact.model.ContactTag;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.widget.ViewHolderAdapter;

/**
 * 给联系人打标签：备选标签列表，联系人已有的标签打勾
 */
public class TaggingAdapter extends ViewHolderAdapter {

	private final Contact contact;

	public TaggingAdapter(Context context, Contact contact) {
		super(context);
		this.contact = contact;
	}

	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new TagViewHolder(ViewFinder.inflate(getContext(), R.layout.adapter_tagging_list_item, null), contact);
	}

	static class TagViewHolder extends ViewHolder<ContactTag> {

		final Contact contact;
		CheckBox checkBox;
		TextView nameView;

		TagViewHolder(View itemView, Contact contact) {
			super(itemView);
			this.contact = contact;
			checkBox = ViewFinder.findViewById(itemView, R.id.adapter_tagging_tag_cbx);
			nameView = ViewFinder.findViewById(itemView, R.id.adapter_tagging_tag_name);
		}

		@Override
		public void onBindNewData(ContactTag data, int position) {
			nameView.setText(data.getTagName());
			// Set on every bind, so a recycled row never keeps the previous tag's checked state.
			// It shows the contact's tags as they are at bind time.
			checkBox.setChecked(contact.belongTag(data));
		}
	}
}
