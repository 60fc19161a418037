/*
 * Lets the user pick tags for one contact from a candidate list passed in the intent. Each row
 * click toggles a tag on the contact object in memory and redraws the list. Nothing is sent until
 * the save button is pressed; it joins the selected tag ids into one comma-separated string and
 * posts it with the contact's user id.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.biz.component.contact.model.ContactTag;
import com.solrirel.doooer.ui.adapter.TaggingAdapter;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.ViewFinder;

import java.util.List;

/**
 * 编辑标签管理 *
 */
public class TaggingActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/***
	 * 备选标签列表的参数名
	 */
	public final static String EXTRA_CONTACT_TAGS = "TaggingActivity.contact.tags";
	/***
	 * 当前联系人的参数名
	 */
	public final static String EXTRA_CURRENT_CONTACT = "TaggingActivity.current_contact";

	// 备选tags
	private List<ContactTag> tags;
	// 当前联系人
	private Contact contact;
	// views
	private LinearLayout backView; // 返回按钮
	private TextView saveView; // 完成按钮
	private ListView listView; // 标签列表

	// 动作管理
	TaggingAdapter tagAdapter; // 标签列表管理对象
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readArguments();
		initViews();
	}

	private void readArguments() {
		// A contact extra of the wrong type throws on the cast and is swallowed, leaving the field
		// null so that the check below closes the screen.
		try {
			Intent intent = getIntent();
			contact = (Contact) intent.getSerializableExtra(EXTRA_CURRENT_CONTACT);
			tags = (List<ContactTag>) intent.getSerializableExtra(EXTRA_CONTACT_TAGS);
		} catch (Exception e) {
		}
		// If either extra is missing, the toast and finish() run, but onCreate still continues
		// into initViews.
		if (contact == null || tags == null) {
			ToastDuration.SHORT.toast(this, "error");
			finish();
		}
	}
	
	private void initViews() {
		setContentView(R.layout.act_tagging);
		backView = (LinearLayout) ViewFinder.findViewById(this, R.id.activity_tagging_back);
		saveView = (TextView) ViewFinder.findViewById(this, R.id.activity_tagging_save);
		listView = (ListView) ViewFinder.findViewById(this, R.id.activity_tagging_listview);
		// The adapter holds the same contact instance that onItemClick changes.
		tagAdapter = new TaggingAdapter(this, contact);
		listView.setAdapter(tagAdapter);
		listView.setOnItemClickListener(this);
		tagAdapter.setNewData(tags);
		backView.setOnClickListener(this);
		saveView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_tagging_back: // 点击后退按钮
			finish();
			break;
		case R.id.activity_tagging_save: // 点击[完成]按钮,保存联系人的标签
			saveTags(contact);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) { 
		// position indexes tags directly, which is the same list handed to the adapter through
		// setNewData.
		ContactTag tagEntity = tags.get(position);
		// A tag already on the contact is removed. Otherwise it is added, unless the contact
		// already holds more than three tags: with 3 tags a fourth is added, but with 4 a fifth is
		// refused with a toast.
		if(contact.belongTag(tagEntity)){
			contact.removeContactTag(tagEntity);
		} else { 
			// 已有标签超过3个时不再添加
			if(contact.getTags() != null && contact.getTags().size() > 3) {
				ToastDuration.SHORT.toast(this, R.string.act_tagging_add_tag_superthan);
				return ;
			}
			contact.addContactTagEntity(tagEntity);
		}
		// Changes stay on the in-memory contact until save.
		tagAdapter.notifyDataSetChanged();
	}
	/**
	 * 联系人加上Tag标签				修改用户<tags>的值
	 * @param target
	 */
	private final void saveTags(final Contact target) {

		// A null target sends nothing. Tag ids 3 and 7 build "3,7,", and the trailing comma is
		// trimmed to give "3,7". A contact with no tags yields an empty string, which is still
		// sent. ContactTagSaveListener also receives the contact.
		if (target != null) {
			StringBuilder builder = new StringBuilder();
			for(ContactTag tag : target.getTags()){
				builder.append(tag.getTagId()+",");
			}
			// 去掉最后的一个逗号
			if(builder.toString().endsWith(",")){
				builder.replace(builder.length()-1, builder.length(), "");
			}
			// 列表标签集合
			String tags = builder.toString(); 
			// 更新用户标签
			DataManager.getInstance().getContactsRequester().addTagToContact(tags, target.getUserId(), new ContactTagSaveListener(this, this, new WaitingDialogAction(R.string.act_tagging_add_tag, R.string.act_tagging_add_tag_success, R.string.act_tagging_add_tag_failure), target));
		}
	}

	
}
