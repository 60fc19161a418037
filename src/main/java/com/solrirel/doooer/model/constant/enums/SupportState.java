package com.solrirel.doooer.model.constant.enums;

/**
 * Whether the user supports a task or an executer: the server sends 0 when he does.
 */
public enum SupportState {
    UnSupport(1);

    private final int value;

    SupportState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
