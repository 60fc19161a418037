/*
 * Holds one judgement entry: a type code, author display data, text and time, plus a mutable
 * expand flag. EvidenceDetailEntity keeps these entries in three lists.
 */
package com.solrirel.doooer.model.entity;

import java.io.Serializable;

/**
 * A supervisor's judgement of an evidence; expand is whether its list item shows the whole content.
 */
public class JudgeInfo implements Serializable {

    private static final long serialVersionUID = -7596740914875070498L;
    private Integer type;
    private String avatar;
    private String nickname;
    private String content;
    /**
     * Boxed Long, so it may be null when no time was set.
     */
    private Long createTime;
    /**
     * Primitive boolean, false until setExpand(true) is called, so each entry starts without the
     * whole content shown; as an ordinary field it is serialized with the rest.
     */
    private boolean expand;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
