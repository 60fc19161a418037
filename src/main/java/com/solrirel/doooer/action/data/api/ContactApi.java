/*
 * Declares the friend and tag operations the client can ask the server for: user search, friend
 * requests, contact lists with or without tags, contact removal, and creating, renaming, deleting
 * and filling contact tags. Each method returns nothing and hands its outcome to the
 * ResultCallback argument.
 */
package com.solrirel.doooer.action.data.api;

import com.solrirel.doooer.action.data.reponse.ResultCallback;

public interface ContactApi extends ApiMarker {

    void queryUser(String queryParams, ResultCallback callback);

    void requestAddFriend(long friendId, String askMessage, ResultCallback callback);

    void getContactListAndTagList(ResultCallback callback);

    void getContactList(ResultCallback callback);

    void deleteContact(long friendId, ResultCallback callback);

    /**
     * Removes a friend from one tag chosen by id, whereas deleteContact above takes no tag id at
     * all.
     */
    void deleteContactFromTag(long friendId, long tagId, ResultCallback callback);

    void addTagToContact(String tagIds, long friendId, ResultCallback callback);

    void getGroupContacts(ResultCallback callback);

    void getContactTags(ResultCallback callback);

    void createContactTag(String tagName, String bgColor, ResultCallback callback);

    void deleteContactTag(long tagId, ResultCallback callback);

    void updateContactTag(long tagId, String tagName, String bgColor, ResultCallback callback);

    void getContactListByTag(long tagId, ResultCallback callback);

    void addMemberToTag(long tagId, String users, ResultCallback callback);

}
