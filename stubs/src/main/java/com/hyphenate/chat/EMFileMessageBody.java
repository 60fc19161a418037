package com.hyphenate.chat;

import android.net.Uri;

import java.io.File;

/**
 * Stand-in for the Hyphenate IM SDK's EMFileMessageBody (the SDK and its IM server can't be had here): a file
 * sent in a message. With sender and recipient in this process the file is not uploaded: its remote address is
 * the file's own URI, and it counts as downloaded while the file is there.
 */
public abstract class EMFileMessageBody extends EMMessageBody {

    public enum EMDownloadStatus {
        DOWNLOADING, SUCCESSED, FAILED, PENDING
    }

    private final File file;

    EMFileMessageBody(File file) {
        this.file = file;
    }

    public String getLocalUrl() {
        return file.getAbsolutePath();
    }

    public String getRemoteUrl() {
        return Uri.fromFile(file).toString();
    }

    public EMDownloadStatus downloadStatus() {
        return file.isFile() ? EMDownloadStatus.SUCCESSED : EMDownloadStatus.FAILED;
    }
}
