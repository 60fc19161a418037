package com.solrirel.doooer.common.type;

/**
 * Whether the app must be updated: no newer version, a newer one that may be ignored, or one that must be installed.
 */
public enum VersionLevel {
    No(0), YesIgnore(1), YesMust(2);

    private final int value;

    VersionLevel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * @param level the server's version level
     * @return its VersionLevel, null for an unknown level
     */
    public static VersionLevel valueOf(int level) {
        for (VersionLevel versionLevel : values()) {
            if (versionLevel.value == level) {
                return versionLevel;
            }
        }
        return null;
    }
}
