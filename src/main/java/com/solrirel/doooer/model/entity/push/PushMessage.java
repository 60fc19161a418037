package com.solrirel.doooer.model.entity.push;

import java.io.Serializable;

/**
 * A push message; data holds the JSON of what it is about (for task pushes a
 * {@link com.solrirel.doooer.model.entity.TaskItem}). unHanderCount counts the unhandled messages of its
 * push type. content and createTime are the text and time of a system notice.
 */
public class PushMessage implements Serializable {

    private static final long serialVersionUID = 3306066000727194850L;
    private long pushId;
    private int pushType;
    private int pushSubType;
    private int pushState;
    private Integer judgeState;
    private String data;
    private int unHanderCount;
    private String content;
    private long createTime;

    public long getPushId() {
        return pushId;
    }

    public void setPushId(long pushId) {
        this.pushId = pushId;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getPushSubType() {
        return pushSubType;
    }

    public void setPushSubType(int pushSubType) {
        this.pushSubType = pushSubType;
    }

    public int getPushState() {
        return pushState;
    }

    public void setPushState(int pushState) {
        this.pushState = pushState;
    }

    public Integer getJudgeState() {
        return judgeState;
    }

    public void setJudgeState(Integer judgeState) {
        this.judgeState = judgeState;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getUnHanderCount() {
        return unHanderCount;
    }

    public void setUnHanderCount(int unHanderCount) {
        this.unHanderCount = unHanderCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
