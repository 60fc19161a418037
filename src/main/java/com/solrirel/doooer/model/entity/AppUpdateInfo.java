package com.solrirel.doooer.model.entity;

import java.io.Serializable;

/**
 * The answer to the app version check (/api/app/version/update);
 * versionlevel is a {@link com.solrirel.doooer.common.type.VersionLevel} value,
 * version and downloadUrl name the new package AppUpdateActivity downloads.
 */
public class AppUpdateInfo implements Serializable {

    private static final long serialVersionUID = 1037014511370343443L;
    private int versionlevel;
    private String version;
    private String downloadUrl;

    public int getVersionlevel() {
        return versionlevel;
    }

    public void setVersionlevel(int versionlevel) {
        this.versionlevel = versionlevel;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
