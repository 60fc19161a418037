/*
 * Lists the user's contact tags with system labels filtered out, and lets the user create, edit or
 * delete a tag, or open member management for one. Create, update and delete each go through the
 * contacts requester with a ContactTagManagerCallback and a waiting dialog. That callback reloads
 * contacts and labels in the session on success. The activity is registered as a labels observer
 * from onCreate until onDestroy, so label notifications re-read the labels into the adapter.
 * Deletion takes two steps: the tag chosen in the list is stored, then used when the confirm
 * dialog reports back.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.contact.ContactUtils;
import com.solrirel.doooer.biz.component.contact.LabelsObserver;
import com.solrirel.doooer.biz.component.contact.model.ContactTag;
import com.solrirel.doooer.ui.adapter.ContactTagManagerAdapter;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.ViewFinder;

import java.util.Collection;

/**
 * 标签管理：新建、修改、删除标签，进入标签的成员管理
 */
public class ContactTagManagerActivity extends BaseActivity implements View.OnClickListener, LabelsObserver,
		ContactTagManagerAdapter.OnTagActionListener, PopViewHelper.ContactTagActionListener,
		PopViewHelper.ContactTagUpdateListener, PopViewHelper.DeleteContactTagListener {

	/** 新建标签框的“确定” */
	private static final int ACTION_COMMIT = 1;

	private View backView;
	private View moreView;
	private ListView listView;
	private ContactTagManagerAdapter adapter;
	/**
	 * Tag picked in onDeleteTag, held until the confirm dialog calls onDeleteContactTag; it is
	 * null until a delete is first requested.
	 */
	private ContactTag deletingTag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacttagmanager);
		backView = ViewFinder.findViewById(this, R.id.activity_contacttagmanager_back);
		moreView = ViewFinder.findViewById(this, R.id.activity_contacttagmanager_more);
		listView = ViewFinder.findViewById(this, R.id.activity_contacttagmanager_listview);
		// The activity is both the context and the OnTagActionListener, so row actions come back
		// to onUpdateTag, onDeleteTag and onManageMembers.
		adapter = new ContactTagManagerAdapter(this, this);
		listView.setAdapter(adapter);
		backView.setOnClickListener(this);
		moreView.setOnClickListener(this);
		// Registered before the first refresh so later label changes reach the list; it is paired
		// with the unregister in onDestroy.
		Session.getSession().getContactBiz().registLabelsObserver(this);
		refreshTags();
	}

	private void refreshTags() {
		// Reads the session's current labels on every call instead of keeping a copy, so the list
		// shows whatever the session holds at that moment.
		adapter.setNewData(ContactUtils.filterSystemLabel(Session.getSession().getContactBiz().getLabels()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_contacttagmanager_back:
			finish();
			break;
		case R.id.activity_contacttagmanager_more:
			PopViewHelper.showAddContactTagDialog(this, this);
			break;
		}
	}

	// 新建标签
	@Override
	public void onAction(int action, String name, String color) {
		// Any other action value from the add dialog is ignored, and only the confirm action sends
		// a create request.
		if (action == ACTION_COMMIT) {
			// The list isn't touched here; it is refreshed through the labels observer callbacks.
			DataManager.getInstance().getContactsRequester().createContactTag(name, color,
					new ContactTagManagerCallback(this, this, new WaitingDialogAction(
							R.string.activity_contacttagmanager_commit_waiting,
							R.string.activity_contacttagmanager_commit_add_success,
							R.string.activity_contacttagmanager_commit_add_failure)));
		}
	}

	@Override
	public void onUpdateTag(ContactTag tag) {
		PopViewHelper.showUpdateContactTagDialog(this, tag, this);
	}

	// 修改标签
	@Override
	public void onUpdate(ContactTag contactTag, String name, String color) {
		// Sends the tag id with the new name and color, and takes the same callback path as
		// create, with the update messages.
		DataManager.getInstance().getContactsRequester().updateContactTag(contactTag.getTagId(), name, color,
				new ContactTagManagerCallback(this, this, new WaitingDialogAction(
						R.string.activity_contacttagmanager_commit_waiting,
						R.string.activity_contacttagmanager_commit_upt_success,
						R.string.activity_contacttagmanager_commit_upt_failure)));
	}

	@Override
	public void onDeleteTag(ContactTag tag) {
		// Kept for the confirm step, since the delete dialog's callback carries no tag.
		deletingTag = tag;
		PopViewHelper.showDeleteContactTagDialog(this, this);
	}

	// 确认删除标签
	@Override
	public void onDeleteContactTag() {
		// Uses the tag stored by onDeleteTag.
		DataManager.getInstance().getContactsRequester().deleteContactTag(deletingTag.getTagId(),
				new ContactTagManagerCallback(this, this, new WaitingDialogAction(
						R.string.activity_contacttagmanager_commit_waiting,
						R.string.activity_contacttagmanager_commit_del_success,
						R.string.activity_contacttagmanager_commit_del_failure)));
	}

	@Override
	public void onManageMembers(ContactTag tag) {
		// The tag goes in as a serializable extra so the member screen knows which tag to manage;
		// entry pushes in from the right and return pushes out to the right.
		ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
				.setAheadOutAnimation(R.anim.activity_alpha_out).setBackInAnimation(R.anim.activity_alpha_in)
				.setBackOutAnimation(R.anim.activity_push_out_right)
				.putSerializable(MemberManagementActivity.CUR_CONTACT_TAG_EXTRA, tag)
				.jump(this, MemberManagementActivity.class);
	}

	/**
	 * Every kind of label change refetches the whole list; the collection argument is not read.
	 */
	@Override
	public void onLabelAdded(Collection<ContactTag> added) {
		refreshTags();
	}

	@Override
	public void onLabelRemoved(Collection<ContactTag> removed) {
		refreshTags();
	}

	@Override
	public void onLabelChanged(Collection<ContactTag> changed) {
		refreshTags();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the session from calling back into this finished activity.
		Session.getSession().getContactBiz().unRegistLabelsObserver(this);
	}
}
