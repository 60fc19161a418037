/*
 * run totals the bytes under the cache and preferences directories and posts the sum through
 * AsyncUtils. handleMessage then formats that sum as a readable size in the settings screen's
 * cache size view.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;

import com.braronia.ify.util.AsyncUtils;

import java.io.File;

/**
 * 在后台计算图片缓存和请求缓存的大小，在主线程显示
 */
class CacheSizeTask implements Runnable, Handler.Callback {
    final SysSettingActivity activity;
    private final File cacheDir;
    private final File preferencesDir;

    CacheSizeTask(SysSettingActivity activity, File cacheDir, File preferencesDir) {
        this.activity = activity;
        this.cacheDir = cacheDir;
        this.preferencesDir = preferencesDir;
    }

    @Override
    public void run() {
        // The sum is autoboxed to a Long, which handleMessage casts back from msg.obj.
        AsyncUtils.postObject(sizeOf(cacheDir) + sizeOf(preferencesDir), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        activity.cacheSizeView.setText(Formatter.formatFileSize(activity, (Long) msg.obj));
        return true;
    }

    /**
     * Recursive size: null counts as 0, anything listFiles cannot list counts as its own length,
     * and a directory is the sum of its children. For example, a folder holding files of 1024 and
     * 2048 bytes plus an empty subfolder gives 3072.
     */
    static long sizeOf(File file) {
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += sizeOf(child);
        }
        return size;
    }
}
