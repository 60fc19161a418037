package com.solrirel.doooer.model.entity.push;

/**
 * What the user does with a task push: agree, refuse, or just read it.
 */
public enum PushAction {
    Agree(1), Refuse(2), Read(3);

    private final int value;

    PushAction(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
