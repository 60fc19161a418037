/*
 * Orders contacts by nickname using Chinese collation, reducing the collator's result to -1, 0 or
 * 1.
 */
package com.solrirel.doooer.common;

import com.solrirel.doooer.biz.component.contact.model.Contact;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class ContactNameComparator implements Comparator<Contact> {

    final Collator collator = Collator.getInstance(Locale.CHINA);

    @Override
    public int compare(Contact lhs, Contact rhs) {
        // The collator is called twice per comparison; any positive result maps to 1 and any
        // negative one to -1.
        return collator.compare(lhs.getNickname(), rhs.getNickname()) > 0 ? 1
                : collator.compare(lhs.getNickname(), rhs.getNickname()) < 0 ? -1 : 0;
    }
}
