package com.solrirel.doooer.model.picker;

import java.io.Serializable;

/**
 * An executer or supervisor picked for a new task: a Doooer user, or a contact of the phone
 * ({@link PickType#Phone}).
 */
public class PickedItem implements Serializable {

    private static final long serialVersionUID = -6602455131962473810L;
    private PickType pickType;
    private UserEntity userEntity;

    public PickType getPickType() {
        return pickType;
    }

    public void setPickType(PickType pickType) {
        this.pickType = pickType;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }

    public enum PickType {
        Phone
    }

    /**
     * The picked person (the server invites them by userId, a phone contact by phonenumber); self is whether it is
     * the user who creates the task.
     */
    public static class UserEntity implements Serializable {

        private static final long serialVersionUID = 3268400526931367218L;
        private long userId;
        private String nickname;
        private String avatar;
        private String phonenumber;
        private boolean self;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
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

        public String getPhonenumber() {
            return phonenumber;
        }

        public void setPhonenumber(String phonenumber) {
            this.phonenumber = phonenumber;
        }

        public boolean isSelf() {
            return self;
        }

        public void setSelf(boolean self) {
            this.self = self;
        }
    }
}
