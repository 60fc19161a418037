/*
 * Lets the user filter a contact list handed over in the intent by nickname, then open the chosen
 * contact's profile. onCreate takes the serialized list and shows all of it. Pressing commit
 * builds a new list of the contacts whose nickname contains the typed keyword and swaps that list
 * into the adapter. filteredContacts is kept equal to the list last given to the adapter, so
 * onItemClick can map a row position back to its Contact before jumping to UserInfoActivity with
 * that contact's user id.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.ui.adapter.ContactsSearchListAdapter;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索联系人
 * 
 */
public class SearchContactActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	public static final String contactsExtra = "com.solrirel.doooer.ui.activity.SearchContactActivity.contacts";
	
	// View
	private TextView cancelView;
	private EditText searchEdit;
	private TextView commitView;
	private ListView resultList;

	private List<Contact> contacts;
	private List<Contact> filteredContacts;
	private ContactsSearchListAdapter searchAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra is cast unchecked to List<Contact>. A missing extra leaves contacts null, and
		// the adapter then gets no data.
		contacts = (List<Contact>) getIntent().getSerializableExtra(contactsExtra);
		// Before any search, the filtered list is the full list itself, not a copy, so row
		// positions index straight into contacts.
		filteredContacts = contacts;
		
		initViews();
	}

	private void initViews() {
		setContentView(R.layout.activity_searchcontact);
		cancelView = (TextView) ViewFinder.findViewById(this, R.id.activity_searchcontact_cancle);
		searchEdit = (EditText) ViewFinder.findViewById(this, R.id.activity_searchcontact_searchedit);
		commitView = (TextView) ViewFinder.findViewById(this, R.id.activity_searchcontact_commit);
		resultList = (ListView) ViewFinder.findViewById(this, R.id.activity_searchcontact_listview);
		searchAdapter = new ContactsSearchListAdapter(this);
		resultList.setAdapter(searchAdapter);
		if (contacts != null)
			searchAdapter.setNewData(contacts);
		// 事件
		cancelView.setOnClickListener(this);
		commitView.setOnClickListener(this);
		resultList.setOnItemClickListener(this);
	}
	
	/**
	 * 点击事件
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_searchcontact_cancle:
			finish();
			break;
		case R.id.activity_searchcontact_commit:
			String keyword = searchEdit.getText().toString();
			// An empty keyword, or a null or empty source list, leaves the current results
			// unchanged instead of clearing them. Each search filters the full list again, not the
			// previous results.
			if (!TextUtils.isEmpty(keyword) && (contacts != null && !contacts.isEmpty())) {
				ArrayList<Contact> newList = new ArrayList<Contact>();
				for (Contact entity : contacts) {
					String nickname = entity.getNickname();
					// Matching is a case-sensitive substring test. For example, keyword "an"
					// matches "Dan" but not "DAN", and contacts with no nickname never match.
					if (!TextUtils.isEmpty(nickname) && nickname.contains(keyword))
						newList.add(entity);
				}
				filteredContacts = newList;
				searchAdapter.setNewData(newList);
			}
			break;
		}
	}

	/**
	 * 条目点击
	 * @param arg0
	 * @param arg1
	 * @param position
	 * @param arg3
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// The position indexes filteredContacts, which must stay in step with the list last passed
		// to setNewData.
		Contact contact = filteredContacts.get(position);
		ActivityJumper.newJumper()
		.setAheadInAnimation(R.anim.activity_push_in_right)
		.setAheadOutAnimation(R.anim.activity_alpha_out)
		.setBackInAnimation(R.anim.activity_alpha_in)
		.setBackOutAnimation(R.anim.activity_push_out_right)
		.putSerializable("com.solrirel.doooer.ui.activity.UserInfoActivity.userId", contact.getUserId())
		.jump(this, UserInfoActivity.class);
	}
	
}
