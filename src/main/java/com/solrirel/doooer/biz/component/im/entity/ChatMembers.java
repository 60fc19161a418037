/*
 * Carries a chat room's member list and affiliation count as plain serializable fields.
 */
package com.solrirel.doooer.biz.component.im.entity;

import com.solrirel.doooer.model.entity.UserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The members of a task's chat room (/api/easemob/chatroom/detail).
 */
public class ChatMembers implements Serializable {

    private static final long serialVersionUID = -8715446141885058321L;
    private List<UserInfo> members;
    /**
     * Nothing here derives this count from members, so it can differ from getMembers().size().
     */
    private int affiliations_count;

    public List<UserInfo> getMembers() {
        return members;
    }

    public void setMembers(List<UserInfo> members) {
        this.members = members;
    }

    public int getAffiliations_count() {
        return affiliations_count;
    }

    public void setAffiliations_count(int affiliations_count) {
        this.affiliations_count = affiliations_count;
    }
}
