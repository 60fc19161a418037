package com.solrirel.doooer.common.type;

/**
 * The platform the app runs on, as the server counts it (osType).
 */
public enum Platform {
    Android(3);

    private final int value;

    Platform(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
