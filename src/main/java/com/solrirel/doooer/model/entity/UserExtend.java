/*
 * Holds a user's extra profile fields, all boxed or string values that read null until set, with
 * no logic.
 */
package com.solrirel.doooer.model.entity;

import java.io.Serializable;

/**
 * The personal details of a user ({@link UserInfo#getUserExtend()}).
 */
public class UserExtend implements Serializable {

    private static final long serialVersionUID = -1827403283905006901L;
    /**
     * sex is a code held in an Integer; unboxing it when unset throws NullPointerException.
     */
    private Integer sex;
    /**
     * birthday is a boxed Long, so an unknown birthday is null rather than 0.
     */
    private Long birthday;
    private String motto;
    /**
     * occupationIds, interests and skilledTag are each a single string; this class does not split
     * them into separate items.
     */
    private String occupationIds;
    private String interests;
    private String skilledTag;

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public String getMotto() {
        return motto;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public String getOccupationIds() {
        return occupationIds;
    }

    public void setOccupationIds(String occupationIds) {
        this.occupationIds = occupationIds;
    }

    public String getInterests() {
        return interests;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public String getSkilledTag() {
        return skilledTag;
    }

    public void setSkilledTag(String skilledTag) {
        this.skilledTag = skilledTag;
    }
}
