/*
 * Renders one row per contact tag: its name, a rounded swatch in the tag's color, a member count,
 * and up to MAX_AVATARS member avatars. Members are fetched from the session's contact logic on
 * every bind, so the count and avatars follow the current contact data without the adapter storing
 * it. Each holder listens on three views and routes taps to OnTagActionListener with the tag it
 * stored at its last bind.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.biz.component.contact.model.ContactTag;
import com.braronia.ify.util.DevUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.PathImage;
import com.braronia.ify.view.widget.ViewHolderAdapter;

import java.util.List;

/**
 * 标签管理列表：标签名（标签颜色）、人数和成员头像，可修改、删除标签或管理成员
 */
public class ContactTagManagerAdapter extends ViewHolderAdapter {

	/** 行中显示的成员头像数 */
	static final int MAX_AVATARS = 5;

	/**
	 * Tap callbacks: the item body edits the tag, the delete view removes it, and the member view
	 * opens member management.
	 */
	public interface OnTagActionListener {
		void onUpdateTag(ContactTag tag);

		void onDeleteTag(ContactTag tag);

		void onManageMembers(ContactTag tag);
	}

	private final OnTagActionListener listener;

	public ContactTagManagerAdapter(Context context, OnTagActionListener listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new TagViewHolder(ViewFinder.inflate(getContext(), R.layout.adapter_contacttagmanager, null), listener);
	}

	static class TagViewHolder extends ViewHolder<ContactTag> implements View.OnClickListener {

		final OnTagActionListener listener;
		View shapeView;
		TextView nameView;
		TextView numView;
		LinearLayout avatarContainer;
		/**
		 * Set on each bind and read in onClick, so a click acts on the tag that this recycled row
		 * currently shows.
		 */
		ContactTag tag;

		TagViewHolder(View itemView, OnTagActionListener listener) {
			super(itemView);
			this.listener = listener;
			shapeView = ViewFinder.findViewById(itemView, R.id.adapter_contacttagmanager_shape);
			nameView = ViewFinder.findViewById(itemView, R.id.adapter_contacttagmanager_tagname);
			numView = ViewFinder.findViewById(itemView, R.id.adapter_contacttagmanager_num);
			avatarContainer = ViewFinder.findViewById(itemView, R.id.adapter_contacttagmanager_avatar_container);
			ViewFinder.findViewById(itemView, R.id.adapter_contacttagmanager_item_container).setOnClickListener(this);
			ViewFinder.findViewById(itemView, R.id.adapter_contacttagmanager_delete).setOnClickListener(this);
			ViewFinder.findViewById(itemView, R.id.adapter_contacttagmanager_membermanagement).setOnClickListener(this);
		}

		@Override
		public void onBindNewData(ContactTag data, int position) {
			tag = data;
			nameView.setText(data.getTagName());
			// A new drawable is built on each bind with a 4dp corner radius converted to pixels.
			// Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException
			// for other strings.
			if (!TextUtils.isEmpty(data.getBgColor())) {
				GradientDrawable shape = new GradientDrawable();
				shape.setColor(Color.parseColor(data.getBgColor()));
				shape.setCornerRadius(DevUtils.getScreenTools(context).dip2px(4));
				shapeView.setBackgroundDrawable(shape);
			}
			List<Contact> members = Session.getSession().getContactBiz().getContactsByLabel(data);
			numView.setText(ResLoader.loadFormats(context, R.string.activity_contacttagmanager_tag_contact_num,
					members.size()));
			// Cleared first because holders are reused; otherwise avatars would pile up across
			// binds.
			avatarContainer.removeAllViews();
			// Stops at the smaller of the member count and MAX_AVATARS. For example, 8 members
			// inflate 5 avatars and 2 members inflate 2, while the count text still shows 8 or 2.
			for (int i = 0; i < members.size() && i < MAX_AVATARS; i++) {
				View avatarLayout = ViewFinder.inflate(context, R.layout.view_contact_tag_avatar, null);
				PathImage avatar = ViewFinder.findViewById(avatarLayout, R.id.view_contact_tag_avatar);
				ImageDisplayer.getInstance().displayAvatar(members.get(i).getAvatar(), avatar);
				avatarContainer.addView(avatarLayout);
			}
		}

		@Override
		public void onClick(View v) {
			// Only the three views wired in the constructor reach this method; any other id falls
			// through and does nothing.
			switch (v.getId()) {
			case R.id.adapter_contacttagmanager_item_container:
				listener.onUpdateTag(tag);
				break;
			case R.id.adapter_contacttagmanager_delete:
				listener.onDeleteTag(tag);
				break;
			case R.id.adapter_contacttagmanager_membermanagement:
				listener.onManageMembers(tag);
				break;
			}
		}
	}
}
