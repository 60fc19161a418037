/*
 * Hears a load's labels: ContactBiz calls onLabelRemoved for nonempty removals, then
 * onLabelChanged with all loaded labels.
 */
package com.solrirel.doooer.biz.component.contact;

import com.solrirel.doooer.biz.component.contact.model.ContactTag;

import java.util.Collection;

public interface LabelsObserver {

	void onLabelAdded(Collection<ContactTag> added);

	void onLabelRemoved(Collection<ContactTag> removed);

	void onLabelChanged(Collection<ContactTag> changed);
}
