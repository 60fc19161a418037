/*
 * Lets the user choose which contacts belong to one contact tag, then sends that membership to the
 * server. onCreate reads the tag from the intent and the session's contacts, and finishes early on
 * failure. initViews then drops the current user from the list, binds the list to an adapter and
 * draws the tag and its members. Tapping a row adds or removes the tag in that contact's own tag
 * list. That list is the shared state that the selected-member strip, the count and saveMembers
 * all read.
 */
package com.solrirel.doooer.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.SessionManager;
import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.biz.component.contact.model.ContactTag;
import com.solrirel.doooer.ui.adapter.AllMemberAdapter;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.DevUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.IndexView;
import com.braronia.ify.view.PathImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

public class MemberManagementActivity extends BaseActivity implements
		Handler.Callback, OnClickListener, OnItemClickListener {

	/**
	 * Intent extra key; its value must be a serializable ContactTag, or readArguments shows an
	 * error toast and finishes.
	 */
	public static final String CUR_CONTACT_TAG_EXTRA = "com.solrirel.doooer.ui.activity.MemberManagementActivity.cur_contact_tag";

	TextView tagNameView;
	TextView amountView;
	private ListView contactsListView;
	LinearLayout selectedContactsLayout;
	private IndexView indexView;
	private TextView saveButton;
	
	private TextView backArrowView;

	/**
	 * List as returned by the session's contact biz; initViews removes the current user from it
	 * before binding.
	 */
	List<Contact> contacts;
	ContactTag currentTag;
	Contact selectedContact;

	AllMemberAdapter memberAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readArguments();
		// readArguments calls finish() when the tag is missing or any lookup throws, so returning
		// here keeps initViews from dereferencing a null currentTag or contacts.
		if (isFinishing()) {
			return;
		}
		initViews();
	}

	private void readArguments() {
		try {
			currentTag = (ContactTag) getIntent().getSerializableExtra(
					CUR_CONTACT_TAG_EXTRA);
			if (currentTag == null) {
				// A missing tag is routed into the catch so it gets the same toast and finish as
				// any other failure.
				throw new Exception("");
			}
			contacts = SessionManager.getSession().getContactBiz().getContacts();
		} catch (Exception ex) {
			ToastDuration.SHORT.toast(this, "error");
			finish();
		}
	}

	private void initViews() {
		setContentView(R.layout.activity_membermanagement);
		backArrowView = ViewFinder.findViewById(this, R.id.activity_membermanagement_arrowview);
		contactsListView = ViewFinder.findViewById(this,
				R.id.activity_membermanagement_all_contacts);
		tagNameView = ViewFinder.findViewById(this,
				R.id.activity_membermanagement_tagname);
		amountView = ViewFinder.findViewById(this,
				R.id.activity_membermanagement_amount);
		selectedContactsLayout = ViewFinder.findViewById(this,
				R.id.activity_membermanagement_selected_contacts);
		indexView = ViewFinder.findViewById(this,
				R.id.activity_membermanagement_indexview);
		saveButton = ViewFinder.findViewById(this, R.id.activity_membermanagement_save);

		memberAdapter = new AllMemberAdapter(this, currentTag);

		contactsListView.setAdapter(memberAdapter);

		setupTagStyle();

		if (contacts.size() > 0) {
			// the current user is not listed as a member candidate
			int userId = (int) SessionManager.getSession().getUser().getParams().userId;
			for (Contact contact : contacts) {
				if (contact.getUserId() == userId) {
					selectedContact = contact;
					break;
				}
			}
			if (selectedContact != null) {
				// Removal happens after the loop rather than inside the for-each, which would
				// throw ConcurrentModificationException.
				contacts.remove(selectedContact);
			}
		}

		memberAdapter.setNewData(contacts);

		int amount = 0;
		for (Contact contact : contacts) {
			if (contact.belongTag(currentTag)) {
				amount++;
			}
		}

		amountView.setText(amount + "人");

		refreshSelectedContacts();

		backArrowView.setOnClickListener(this);
		contactsListView.setOnItemClickListener(this);
		saveButton.setOnClickListener(this);
	}

    @SuppressLint("NewApi")
    private void setupTagStyle() {
		tagNameView.setText(currentTag.getTagName());
		String bgColor = currentTag.getBgColor();
		float radius = DevUtils.getScreenTools(this).dip2px(4);
		TagColorDrawable drawable;
		// A null or empty colour falls back to a fixed drawable; otherwise the colour becomes a
		// shape with corners of 4dp converted to pixels.
		if (TextUtils.isEmpty(bgColor)) {
			Drawable drawableInner = ResLoader.loadDrawable(this, R.drawable.shape_contact_tag_color_one);
			tagNameView.setBackground(drawableInner);
		} else {
			drawable = new TagColorDrawable(this, bgColor, radius);
			ShapeDrawable shaprDrawable = new ShapeDrawable(drawable);
			tagNameView.setBackground(shaprDrawable);
		}
	}

	/**
	 * View.OnClickListener
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.activity_membermanagement_arrowview:
				finish();
				break;
	        case R.id.activity_membermanagement_save:
	        	saveMembers();
	            break;
		default:
			break;
		}
	}

	private void saveMembers() {
    	// Each contact holding the tag adds "id,", so user ids 5 and 9 give "5,9," and the
    	// trailing comma is then cut to "5,9"; with no members an empty string is sent.
    	StringBuilder tempBuilder = new StringBuilder();
    	for (Contact contact : contacts) {
    		if (contact.belongTag(currentTag)) {
    			tempBuilder.append(contact.getUserId() + ",");
    		}
		}
    	String members = tempBuilder.toString();
    	if (members.endsWith(",")) {
    		members = members.substring(0, members.length() - 1);
    	}
    	// The callback is given a waiting-dialog action carrying the saving, success and failure
    	// messages.
    	DataManager.getInstance().getContactsRequester() .addMemberToTag(currentTag.getTagId(), members, new AddMemberCallback(this, this, new WaitingDialogAction(
				R.string.activity_membermanagement_saving,
				R.string.activity_membermanagement_save_success,
				R.string.activity_membermanagement_save_failure)));
	}

	@Override
	public boolean handleMessage(Message msg) {
		@SuppressWarnings("unchecked")
		List<Entry<String, List<Contact>>> categories = (List<Entry<String, List<Contact>>>) msg.obj;
		List<String> keys = new ArrayList<String>();

		for (Entry<String, List<Contact>> category : categories) {
			keys.add(category.getKey());
		}

		indexView.addTextCollection(keys);
		return false;
	}

	private void refreshSelectedContacts() {
		// Rebuilt from scratch on every change: one inflated row with avatar, nickname and click
		// listener per contact in the tag, then the count is rewritten.
		selectedContactsLayout.removeAllViews();
		int amount = 0;
		for (Contact contact : contacts) {
			if (contact.belongTag(currentTag)) {
				LinearLayout tempLayout = (LinearLayout) ViewFinder.inflate(
						this, R.layout.view_membermanagement_item, null);
				PathImage avater = ViewFinder.findViewById(tempLayout,
						R.id.view_contacttagmanager_avater);
				TextView nameView = ViewFinder.findViewById(tempLayout,
						R.id.view_contacttagmanager_name);
				String url = contact.getAvatar();
				ImageDisplayer.getInstance().displayImage(url, avater);
				nameView.setText(contact.getNickname());
				selectedContactsLayout.addView(tempLayout);
				tempLayout.setOnClickListener(new ContactItemClickListener(
						this, tempLayout, contact));
				amount++;
			}
		}
		amountView.setText(amount + "人");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Relies on adapter rows matching the contacts list one to one, since the same list was
		// given to setNewData.
		Contact contact = contacts.get(position);
		List<ContactTag> tags = contact.getTags();
		ContactTag tag = null;
		for (ContactTag item : tags) {
			// Matched by tag id, not by object identity, because the contact's tag objects need
			// not be the same instance as currentTag.
			if (item.getTagId() == currentTag.getTagId()) {
				tag = item;
				break;
			}
		}
		if (tag != null) {
			tags.remove(tag);
		} else {
			// A contact already holding more than 3 tags cannot gain this one; one with exactly 3
			// can, ending with 4. The tap is then ignored with no refresh.
			if (tags.size() > 3) {
				return;
			}
			tags.add(currentTag);
		}

		// Both views read the same tag lists, so both must be refreshed after a toggle.
		refreshSelectedContacts();
		memberAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// indexView is still null when onCreate finished before initViews ran.
		if (indexView != null) {
			indexView.removeTextViewFromWindow();
		}
	}

}
