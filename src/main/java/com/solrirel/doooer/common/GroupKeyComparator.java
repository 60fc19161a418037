/*
 * Orders contact groups by their key in natural String order, which compares UTF-16 code units, so
 * "#" (0x23) sorts ahead of "A" (0x41).
 */
package com.solrirel.doooer.common;

import com.solrirel.doooer.biz.component.contact.model.Contact;

import java.util.Comparator;
import java.util.List;
import java.util.Map.Entry;

class GroupKeyComparator implements Comparator<Entry<String, List<Contact>>> {

    @Override
    public int compare(Entry<String, List<Contact>> lhs,
                       Entry<String, List<Contact>> rhs) {

        return lhs.getKey().compareTo(rhs.getKey());
    }
}
