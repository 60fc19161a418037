/*
 * Shows contacts in swipeable rows with an avatar, a nickname and up to four coloured tag chips.
 * The fragment and listener given to the three-argument constructor are handed to every holder.
 * The delete and tagging buttons in each row pass the holder's currently bound contact to that
 * listener. Each chip gets either a fixed drawable or a shape drawable built from the tag's colour
 * string.
 */
package com.solrirel.doooer.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.biz.component.contact.model.ContactTag;
import com.solrirel.doooer.ui.fragment.ContactsFragment;
import com.braronia.ify.util.DevUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.TextUtils;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.PathImage;
import com.braronia.ify.view.swl.SwipeLayout;
import com.braronia.ify.view.widget.ViewHolderAdapter;

import java.util.ArrayList;

public class ContactsListAdapter extends ViewHolderAdapter {

	/**
	 * Stays null when the one-argument constructor is used; the holder checks for that before each
	 * callback.
	 */
	private OnContactActionListener listener;
	private ContactsFragment fragment;

	public interface OnContactActionListener {
		void onDelete(Contact contact);
		void onMakeLabel(Contact contact);
	}

	/**
	 * Leaves the listener and fragment null, so delete and tagging taps do nothing for rows built
	 * through this constructor.
	 */
	public ContactsListAdapter(Context context) {
		super(context);
	}

	public ContactsListAdapter(Context context, ContactsFragment fraginst,
			OnContactActionListener listener) {
		super(context);
		this.listener = listener;
		this.fragment = fraginst;
	}

	@Override
	protected ViewHolderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
			int position) {
		return buildViewHolder(parent, position);
	}

	protected ContactViewHolder buildViewHolder(ViewGroup parent, int position) {
		View view = ViewFinder.inflate(getContext(), R.layout.adapter_contact,
				null);
		ContactViewHolder contactViewHolder = new ContactViewHolder(view,
				fragment, listener);
		return contactViewHolder;
	}

	static class ContactViewHolder extends ViewHolder<Contact> implements
			View.OnClickListener {

		SwipeLayout swipeLayout;
		PathImage avatarView;
		TextView nameView;
		TextView deleteView;

		TextView tagOneView;
		TextView tagTwoView;
		TextView tagThreeView;
		TextView tagFourView;

		TextView tagView;

		Contact contact;

		ContactsFragment fragment;
		OnContactActionListener listener;

		public ContactViewHolder(View convertView,
				ContactsFragment fraginstance,
				OnContactActionListener listener) {
			super(convertView);
			this.listener = listener;
			this.fragment = fraginstance;
			// The inflated root itself is cast, so adapter_contact must have a SwipeLayout as its
			// top view or this throws ClassCastException.
			swipeLayout = (SwipeLayout) convertView;
			avatarView = (PathImage) ViewFinder.findViewById(convertView,
					R.id.adapter_contact_pathimg);
			nameView = (TextView) ViewFinder.findViewById(convertView,
					R.id.adapter_contact_nametxt);
			deleteView = (TextView) ViewFinder.findViewById(convertView,
					R.id.adapter_contact_deletetxt);

			tagOneView = (TextView) ViewFinder.findViewById(convertView,
					R.id.adapter_contact_tag_one);
			tagTwoView = (TextView) ViewFinder.findViewById(convertView,
					R.id.adapter_contact_tag_two);
			tagThreeView = (TextView) ViewFinder.findViewById(convertView,
					R.id.adapter_contact_tag_three);
			tagFourView = (TextView) ViewFinder.findViewById(convertView,
					R.id.adapter_contact_tag_four);

			tagView = (TextView) ViewFinder.findViewById(convertView,
					R.id.adapter_contact_tagging);
			// The delete and tagging taps both go to onClick below, which tells them apart by view
			// id.
			swipeLayout.setClickToClose(true);

			// 事件
			deleteView.setOnClickListener(this);
			tagView.setOnClickListener(this);
		}

		@Override
		public void onBindNewData(Contact data, int position) {
			contact = data;
			// 显示头像
			ImageDisplayer.getInstance().displayAvatar(data.getAvatar(),
					avatarView);

			// 设置昵称
			String nickName = data.getNickname();
			// Falls back to an empty string so a missing nickname clears the text of a recycled
			// row.
			nickName = TextUtils.fixIfEmpty(nickName, "");
			nameView.setText(nickName);

			// 设置是否支持滑退
			if (position == 0) {
				swipeLayout.setSwipeEnabled(false);
			} else {
				swipeLayout.setSwipeEnabled(true);
			}

			// 设置标签
			ArrayList<ContactTag> tags = (ArrayList) data.getTags();
			int tagLength = tags.size();
			// Each count from 0 to 4 sets all four chips, so a recycled row shows none of the
			// previous contact's tags. For example, two tags fill chips one and two and hide three
			// and four.
			if (tagLength == 1) {
				ContactTag tagbean = tags.get(0);
				tagOneView.setVisibility(View.VISIBLE);
				tagOneView.setText(tagbean.getTagName());
				setTagBackground(tagOneView, tagbean.getBgColor());
				tagTwoView.setVisibility(View.GONE);
				tagThreeView.setVisibility(View.GONE);
				tagFourView.setVisibility(View.GONE);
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
				tagFourView.setVisibility(View.GONE);
			} else if (tagLength == 3) {
				ContactTag tagone = tags.get(0);
				ContactTag tagtwo = tags.get(1);
				ContactTag tagthree = tags.get(2);
				tagOneView.setVisibility(View.VISIBLE);
				tagTwoView.setVisibility(View.VISIBLE);
				tagThreeView.setVisibility(View.VISIBLE);
				tagFourView.setVisibility(View.GONE);
				tagOneView.setText(tagone.getTagName());
				tagTwoView.setText(tagtwo.getTagName());
				tagThreeView.setText(tagthree.getTagName());
				setTagBackground(tagOneView, tagone.getBgColor());
				setTagBackground(tagTwoView, tagtwo.getBgColor());
				setTagBackground(tagThreeView, tagthree.getBgColor());
			} else if (tagLength == 4) {
				ContactTag tagone = tags.get(0);
				ContactTag tagtwo = tags.get(1);
				ContactTag tagthree = tags.get(2);
				ContactTag tagfour = tags.get(3);
				tagOneView.setVisibility(View.VISIBLE);
				tagTwoView.setVisibility(View.VISIBLE);
				tagThreeView.setVisibility(View.VISIBLE);
				tagFourView.setVisibility(View.VISIBLE);
				tagOneView.setText(tagone.getTagName());
				tagTwoView.setText(tagtwo.getTagName());
				tagThreeView.setText(tagthree.getTagName());
				tagFourView.setText(tagfour.getTagName());
				setTagBackground(tagOneView, tagone.getBgColor());
				setTagBackground(tagTwoView, tagtwo.getBgColor());
				setTagBackground(tagThreeView, tagthree.getBgColor());
				setTagBackground(tagFourView, tagfour.getBgColor());
			} else if (tagLength == 0) {
				tagOneView.setVisibility(View.GONE);
				tagTwoView.setVisibility(View.GONE);
				tagThreeView.setVisibility(View.GONE);
				tagFourView.setVisibility(View.GONE);
			}

		}

		/**
		 * Contact 的事件（删除，打标签）
		 */
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.adapter_contact_deletetxt:
				// Null when the adapter came from the one-argument constructor, in which case the
				// tap is ignored.
				if (listener != null) {
					listener.onDelete(contact);
				}
				break;
			case R.id.adapter_contact_tagging:
				if (listener != null){
					listener.onMakeLabel(contact);
				}
				break;
			}
		}

		@SuppressLint("NewApi")
		private void setTagBackground(TextView view, String bgColor) {
			if (view == null)
				return;
			// A 4dp corner radius converted to pixels for the current screen; it is only used for
			// the shape built from a colour string.
			float radius = DevUtils.getScreenTools(this.context).dip2px(4);
			Context context = view.getContext();
			// A null colour uses the fixed tag drawable. Any other string, even an unparsed one,
			// goes to ContactTagShape with that colour and the computed radius.
			if (bgColor == null) {
				view.setBackground(ResLoader.loadDrawable(context,
						R.drawable.shape_contact_tag_color_one));
			} else {
				ContactTagShape viewShape = new ContactTagShape(this, view, radius,
						bgColor, context);
				view.setBackground(new ShapeDrawable(viewShape));
			}
		}
	}

}
