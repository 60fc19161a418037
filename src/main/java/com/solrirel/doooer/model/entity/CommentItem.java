/*
 * Wraps a nested comment and a nested support under one list element, with an int type carried
 * next to them; both nested types are Serializable, so the wrapper serializes as one unit.
 */
package com.solrirel.doooer.model.entity;

import java.io.Serializable;

/**
 * A comment or support message (/api/push/cmsu/query).
 */
public class CommentItem implements Serializable {

    private static final long serialVersionUID = -2686259413084928911L;
    private int type;
    private CommentEntity commentInfo;
    private SupportEntity supportInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CommentEntity getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(CommentEntity commentInfo) {
        this.commentInfo = commentInfo;
    }

    public SupportEntity getSupportInfo() {
        return supportInfo;
    }

    public void setSupportInfo(SupportEntity supportInfo) {
        this.supportInfo = supportInfo;
    }
}
