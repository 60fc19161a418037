/*
 * Holds one user's account, contact and status fields plus four nested objects: an Address, a
 * UserExtend, a PayConfigDto and a PushSettings2 from the common package. All fields are plain,
 * with getters and setters. userId is the only primitive, so every other field reads null until
 * set, and nested objects are shared by reference, not copied.
 */
package com.solrirel.doooer.model.entity;

import com.solrirel.doooer.common.entity.PushSettings2;

import java.io.Serializable;

/**
 * A user: the logged in user, members, witnesses and search results.
 */
public class UserInfo implements Serializable {

    /**
     * Serialization writes every non-transient field, nested objects included, so each nested
     * object must be Serializable at runtime or writing throws NotSerializableException.
     */
    private static final long serialVersionUID = -8468763758028119608L;
    /**
     * Primitive long, so an unset id reads 0 and cannot be told apart from a real id of 0.
     */
    private long userId;
    private String account;
    private String loginName;
    private String nickname;
    private String avatar;
    private String email;
    private String phonenumber;
    private String easeId;
    private String easePwd;
    /**
     * isAuth and isPublic are boxed Integer codes; unboxing either one when unset throws
     * NullPointerException.
     */
    private Integer isAuth;
    private Integer isPublic;
    /**
     * Boxed Long, which is null when no login time is known.
     */
    private Long lastLoginTime;
    private Address address;
    private UserExtend userExtend;
    private PayConfigDto payConfigDto;
    /**
     * userConfig holds a PushSettings2 from the common package, not a type of this package; its
     * getter and setter keep the name userConfig.
     */
    private PushSettings2 userConfig;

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

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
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

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getEaseId() {
        return easeId;
    }

    public void setEaseId(String easeId) {
        this.easeId = easeId;
    }

    public String getEasePwd() {
        return easePwd;
    }

    public void setEasePwd(String easePwd) {
        this.easePwd = easePwd;
    }

    public Integer getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(Integer isAuth) {
        this.isAuth = isAuth;
    }

    public Integer getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(Integer isPublic) {
        this.isPublic = isPublic;
    }

    public Long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(Long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * Returns the nested object itself, so edits made through it change this user; check it for
     * null first.
     */
    public UserExtend getUserExtend() {
        return userExtend;
    }

    public void setUserExtend(UserExtend userExtend) {
        this.userExtend = userExtend;
    }

    public PayConfigDto getPayConfigDto() {
        return payConfigDto;
    }

    public void setPayConfigDto(PayConfigDto payConfigDto) {
        this.payConfigDto = payConfigDto;
    }

    public PushSettings2 getUserConfig() {
        return userConfig;
    }

    public void setUserConfig(PushSettings2 userConfig) {
        this.userConfig = userConfig;
    }
}
