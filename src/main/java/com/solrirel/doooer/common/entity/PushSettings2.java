/*
 * Holds a user's notice settings as five int codes with plain accessors; no method here converts
 * or checks them, so callers compare them against the codes in the class comment.
 */
package com.solrirel.doooer.common.entity;

import java.io.Serializable;

/**
 * The notice settings of a user ({@link com.solrirel.doooer.model.entity.UserInfo#getUserConfig()}):
 * pushable, pushCmSpAble, pushChatAble 1 on, 2 off; voiceMode 1 earpiece; picDown 2 no pictures without wifi.
 */
public class PushSettings2 implements Serializable {

    /**
     * The fixed serialVersionUID keeps older serialized copies readable while the fields stay
     * compatible; change it only when the layout changes incompatibly.
     */
    private static final long serialVersionUID = 5456621708979093140L;
    private int pushable;
    private int pushCmSpAble;
    private int pushChatAble;
    private int voiceMode;
    private int picDown;

    public int getPushable() {
        return pushable;
    }

    public void setPushable(int pushable) {
        this.pushable = pushable;
    }

    public int getPushCmSpAble() {
        return pushCmSpAble;
    }

    public void setPushCmSpAble(int pushCmSpAble) {
        this.pushCmSpAble = pushCmSpAble;
    }

    public int getPushChatAble() {
        return pushChatAble;
    }

    public void setPushChatAble(int pushChatAble) {
        this.pushChatAble = pushChatAble;
    }

    public int getVoiceMode() {
        return voiceMode;
    }

    public void setVoiceMode(int voiceMode) {
        this.voiceMode = voiceMode;
    }

    public int getPicDown() {
        return picDown;
    }

    public void setPicDown(int picDown) {
        this.picDown = picDown;
    }
}
