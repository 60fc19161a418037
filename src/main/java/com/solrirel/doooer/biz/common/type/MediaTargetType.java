package com.solrirel.doooer.biz.common.type;

/**
 * What a picture belongs to ({@link com.solrirel.doooer.biz.component.media.entity.MediaEntity#getTargetType()}):
 * an evidence, whose pictures are checked against the place and time they were taken.
 */
public enum MediaTargetType {
    Evidence(2);

    private final int value;

    MediaTargetType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * @param value the server's target type
     * @return its MediaTargetType, null for another target
     */
    public static MediaTargetType valueOf(int value) {
        for (MediaTargetType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
