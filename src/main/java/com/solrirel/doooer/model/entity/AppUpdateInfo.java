package com.solrirel.doooer.model.entity;

import java.io.Serializable;

/**
 * The answer to the app version check (/api/app/version/update);
 * versionlevel is a {@link com.solrirel.doooer.common.type.VersionLevel} value.
 */
public class AppUpdateInfo implements Serializable {

    private static final long serialVersionUID = 1037014511370343443L;
    private int versionlevel;

    public int getVersionlevel() {
        return versionlevel;
    }

    public void setVersionlevel(int versionlevel) {
        this.versionlevel = versionlevel;
    }
}
