/*
 * Builds one pick page per contact tag for a fragment pager. Phone-type tags get a phone-contacts
 * picker and all other tags get a role picker. Each fragment receives the tag and the task
 * category under the same two argument keys, so both fragment classes must read those keys.
 */
package com.solrirel.doooer.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solrirel.doooer.biz.component.contact.model.ContactTag;
import com.solrirel.doooer.ui.fragment.PhoneContactsPickFragment;
import com.solrirel.doooer.ui.fragment.RolePickFragment;

import java.util.ArrayList;
import java.util.List;

public class RolePickPagerAdapter extends FragmentPagerAdapter {

	private List<ContactTag> roles = new ArrayList<ContactTag>();
	private int taskCategory = 0;

	public RolePickPagerAdapter(FragmentManager fm, List<ContactTag> roles,
			int taskCategory) {
		super(fm);
		// A null list gives an adapter with zero pages.
		if (roles != null) {
			this.roles.addAll(roles);
		}
		this.taskCategory = taskCategory;
	}

	@Override
	public int getCount() {
		return roles.size();
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		ContactTag contactTag = roles.get(position);
		if (contactTag.getType() == ContactTag.RoleType.Phone) {
			fragment = new PhoneContactsPickFragment();
		} else {
			fragment = new RolePickFragment();
		}
		Bundle args = new Bundle();
		args.putSerializable("com.solrirel.doooer.ui.fragment.RolePickFragment.argument", contactTag);
		args.putInt("com.solrirel.doooer.ui.fragment.RolePickFragment.task_category", taskCategory);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The modulo maps the position back into the list, so position 4 with 3 tags gives the
		// second tag. A null tag gets an empty title.
		ContactTag contactTag = roles.get(position % roles.size());
		return contactTag != null ? contactTag.getTagName() : "";
	}
}
