/*
 * Shows contact search results with an avatar, a nickname and up to three tag chips. Unlike the
 * contacts list, rows have no swipe or click actions, and the holder keeps no reference to the
 * bound contact. Tag colours map to a fixed set of drawables by exact string match. Each bind sets
 * every chip's visibility so that recycled rows do not keep old tags.
 */
package com.solrirel.doooer.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.biz.component.contact.model.ContactTag;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.TextUtils;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.PathImage;
import com.braronia.ify.view.widget.ViewHolderAdapter;

import java.util.ArrayList;

public class ContactsSearchListAdapter extends ViewHolderAdapter {

	public ContactsSearchListAdapter(Context context) {
		super(context);
	}

	@Override
	protected ViewHolderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
			int position) {
		return buildViewHolder(parent, position);
	}

	protected SearchContactViewHolder buildViewHolder(ViewGroup parent,
			int position) {
		View view = ViewFinder.inflate(getContext(),
				R.layout.adapter_searchcontact, null);
		SearchContactViewHolder searchContactViewHolder = new SearchContactViewHolder(
				view);
		return searchContactViewHolder;
	}

	static class SearchContactViewHolder extends ViewHolder<Contact> {
		PathImage avatarView;
		TextView nameView;
		TextView tagOneView;
		TextView tagTwoView;
		TextView tagThreeView;

		public SearchContactViewHolder(View convertView) {
			super(convertView);
			avatarView = (PathImage) ViewFinder.findViewById(convertView,
					R.id.adapter_searchcontact_pathimg);
			nameView = (TextView) ViewFinder.findViewById(convertView,
					R.id.adapter_searchcontact_nametxt);

			tagOneView = (TextView) ViewFinder.findViewById(convertView,
					R.id.adapter_searchcontact_tag_one);
			tagTwoView = (TextView) ViewFinder.findViewById(convertView,
					R.id.adapter_searchcontact_tag_two);
			tagThreeView = (TextView) ViewFinder.findViewById(convertView,
					R.id.adapter_searchcontact_tag_three);

		}

		@Override
		public void onBindNewData(Contact data, int position) {
			// 显示头像
			ImageDisplayer.getInstance().displayAvatar(data.getAvatar(),
					avatarView);

			// 设置昵称
			String nickName = data.getNickname();
			TextUtils.fixIfEmpty(nickName, "");
			nameView.setText(nickName);

			// 设置标签
			ArrayList<ContactTag> tags = (ArrayList) data.getTags();
			int tagLength = tags.size();
			// Every count sets the visibility of all three chips. For example, one tag shows chip
			// one and hides chips two and three.
			if (tagLength == 1) {
				ContactTag tagbean = tags.get(0);
				tagOneView.setVisibility(View.VISIBLE);
				tagOneView.setText(tagbean.getTagName());
				setTagBackground(tagOneView, tagbean.getBgColor());
				tagTwoView.setVisibility(View.GONE);
				tagThreeView.setVisibility(View.GONE);
			} else if (tagLength == 2) {
				ContactTag tagone = tags.get(0);
				ContactTag tagtwo = tags.get(1);
				tagOneView.setVisibility(View.VISIBLE);
				tagTwoView.setVisibility(View.VISIBLE);
				tagOneView.setText(tagone.getTagName());
				tagTwoView.setText(tagtwo.getTagName());
				setTagBackground(tagOneView, tagone.getBgColor());
				setTagBackground(tagTwoView, tagtwo.getBgColor());
				tagThreeView.setVisibility(View.GONE);
			} else if (tagLength >= 3) {
				ContactTag tagone = tags.get(0);
				ContactTag tagtwo = tags.get(1);
				ContactTag tagthree = tags.get(2);
				tagOneView.setVisibility(View.VISIBLE);
				tagTwoView.setVisibility(View.VISIBLE);
				tagThreeView.setVisibility(View.VISIBLE);
				tagOneView.setText(tagone.getTagName());
				tagTwoView.setText(tagtwo.getTagName());
				tagThreeView.setText(tagthree.getTagName());
				setTagBackground(tagOneView, tagone.getBgColor());
				setTagBackground(tagTwoView, tagtwo.getBgColor());
				setTagBackground(tagThreeView, tagthree.getBgColor());
			} else if (tagLength == 0) {
				tagOneView.setVisibility(View.GONE);
				tagTwoView.setVisibility(View.GONE);
				tagThreeView.setVisibility(View.GONE);
			}

		}

		/**
		 * 设置标签背景
		 */
		@SuppressLint("NewApi")
		private void setTagBackground(TextView view, String bgColor) {
			if (view == null)
				return;

			Context context = view.getContext();
			// Colours are compared with equals against lowercase strings, so "#CC3636" matches
			// nothing. Null and "#cc3636" share the first drawable. A colour outside this list
			// leaves the chip's current background in place, which on a recycled row is the
			// previous tag's.
			if (bgColor == null) {
				view.setBackground(ResLoader.loadDrawable(context,
						R.drawable.shape_contact_tag_color_one));
			} else if ("#cc3636".equals(bgColor)) {
				view.setBackground(ResLoader.loadDrawable(context,
						R.drawable.shape_contact_tag_color_one));
			} else if ("#d37d3b".equals(bgColor)) {
				view.setBackground(ResLoader.loadDrawable(context,
						R.drawable.shape_contact_tag_color_two));
			} else if ("#efcf41".equals(bgColor)) {
				view.setBackground(ResLoader.loadDrawable(context,
						R.drawable.shape_contact_tag_color_three));
			} else if ("#aadf5f".equals(bgColor)) {
				view.setBackground(ResLoader.loadDrawable(context,
						R.drawable.shape_contact_tag_color_four));
			} else if ("#7da546".equals(bgColor)) {
				view.setBackground(ResLoader.loadDrawable(context,
						R.drawable.shape_contact_tag_color_five));
			} else if ("#7abae7".equals(bgColor)) {
				view.setBackground(ResLoader.loadDrawable(context,
						R.drawable.shape_contact_tag_color_six));
			} else if ("#5257e5".equals(bgColor)) {
				view.setBackground(ResLoader.loadDrawable(context,
						R.drawable.shape_contact_tag_color_seven));
			}
		}
	}

}
