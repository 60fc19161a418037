package com.solrirel.doooer.helper.push.model;

/**
 * The kind of a push message: an invitation to execute, to judge or to supervise a task;
 * a comment or support on one's task, a contact request, a system notice.
 */
public enum PushType {
    ToExecute(1), ToJudge(2), ToSuporvise(3), CommentSupport(4), ContactRequest(5), SystemNotice(6);

    private final int value;

    PushType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * @param value the server's push type
     * @return its PushType, null for an unknown type
     */
    public static PushType valueOf(int value) {
        for (PushType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
