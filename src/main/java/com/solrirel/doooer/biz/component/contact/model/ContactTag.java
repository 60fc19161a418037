package com.solrirel.doooer.biz.component.contact.model;

import java.io.Serializable;

/**
 * A tag that groups contacts.
 */
public class ContactTag implements Serializable {

    private static final long serialVersionUID = -3517326440361926455L;
    private long tagId;
    private String tagName;
    private String bgColor;
    private RoleType type;

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public RoleType getType() {
        return type;
    }

    /**
     * @param type the stored value of the tag's {@link RoleType}
     */
    public void setType(short type) {
        this.type = RoleType.valueOf(type);
    }

    /**
     * What a tag is: one the user made, one of the system, or the phone's contacts.
     */
    public enum RoleType {
        Custom((short) 0), System((short) 1), Phone((short) 2);

        private final short value;

        RoleType(short value) {
            this.value = value;
        }

        public short value() {
            return value;
        }

        public static RoleType valueOf(short value) {
            for (RoleType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }
}
