/*
 * Holds one contact's identity fields plus a list of ContactTag entries, and answers tag
 * membership by tag id. The tag list may be null until a tag is added or a list is set. belongTag,
 * addContactTagEntity and removeContactTag all accept that null state, and the first and last
 * treat it as an empty list.
 */
package com.solrirel.doooer.biz.component.contact.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A contact of the user, or a contact of the phone (phone numbers only), with the tags it belongs to.
 */
public class Contact implements Serializable {

    private static final long serialVersionUID = 4890484179484952787L;
    private long userId;
    private String account;
    private String nickname;
    private String avatar;
    private String email;
    private String easeId;
    private String phonenumber;
    private List<String> phoneNumbers;
    /**
     * Null until setContactTagEntity or addContactTagEntity is called; the list given to
     * setContactTagEntity is stored by reference, so later adds and removes also change the
     * caller's list.
     */
    private List<ContactTag> tags;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEaseId() {
        return easeId;
    }

    public void setEaseId(String easeId) {
        this.easeId = easeId;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(List<String> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public List<ContactTag> getTags() {
        return tags;
    }

    public void setContactTagEntity(List<ContactTag> tags) {
        this.tags = tags;
    }

    /**
     * @return whether this contact has the tag (compared by tag id)
     */
    public boolean belongTag(ContactTag tag) {
        // A null tag or a missing list answers false rather than throwing.
        if (tags != null && tag != null) {
            for (ContactTag t : tags) {
                // Only tagId is compared, so two ContactTag objects with different names but the
                // same id count as the same tag.
                if (t.getTagId() == tag.getTagId()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void addContactTagEntity(ContactTag tag) {
        // The list is created on the first add.
        if (tags == null) {
            tags = new ArrayList<ContactTag>();
        }
        // There is no duplicate check: adding a tag whose id is already present keeps both
        // entries.
        tags.add(tag);
    }

    public void removeContactTag(ContactTag tag) {
        if (tags != null && tag != null) {
            // The iterator's own remove is used so entries can be dropped while looping; removing
            // through the list inside a for-each loop would throw ConcurrentModificationException.
            for (Iterator<ContactTag> iterator = tags.iterator(); iterator.hasNext();) {
                // Every entry with the matching id is removed, not just the first; for example,
                // tags with ids [3, 5, 3] and a tag of id 3 leave [5].
                if (iterator.next().getTagId() == tag.getTagId()) {
                    iterator.remove();
                }
            }
        }
    }
}
