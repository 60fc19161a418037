/*
 * Helpers that strip system tags from a tag list and list contact group names in display order.
 */
package com.solrirel.doooer.biz.component.contact;

import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.biz.component.contact.model.ContactTag;
import com.solrirel.doooer.common.ContactHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

/**
 * 联系人、标签的工具方法
 */
public class ContactUtils {

	/**
	 * 去掉系统标签（联系人不能被标到系统标签下）
	 * 
	 * @return 传入的列表本身
	 */
	public static List<ContactTag> filterSystemLabel(List<ContactTag> labels) {
		if (labels != null) {
			// Removes through the iterator, changing the caller's list in place; a fixed-size or
			// unmodifiable list throws UnsupportedOperationException.
			for (Iterator<ContactTag> iterator = labels.iterator(); iterator.hasNext();) {
				if (iterator.next().getType() == ContactTag.RoleType.System) {
					iterator.remove();
				}
			}
		}
		return labels;
	}

	/**
	 * 联系人分组的名字（昵称拼音的首字母，其他为#），与联系人列表的分组顺序一致，用作索引
	 */
	public static List<String> getNameOfContacts(Collection<Contact> contacts) {
		List<String> names = new ArrayList<String>();
		// Keys come in the helper's group order, so index i matches the i-th group of the contact
		// list.
		for (Entry<String, List<Contact>> group : ContactHelper.groupAndSortContactEntities(contacts)) {
			names.add(group.getKey());
		}
		return names;
	}
}
