/*
 * A Runnable meant for a background thread. run passes the cache and preferences directories, when
 * not null, to FileUtils.createDir with its flag set, then posts back through AsyncUtils.
 * handleMessage then asks the settings screen to refresh its cache size display.
 */
package com.solrirel.doooer.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.FileUtils;

import java.io.File;

/**
 * 在后台清空图片缓存和请求缓存，完成后刷新缓存大小
 */
class CacheCleanTask implements Runnable, Handler.Callback {
    final SysSettingActivity activity;
    private final File cacheDir;
    private final File preferencesDir;

    CacheCleanTask(SysSettingActivity activity, File cacheDir, File preferencesDir) {
        this.activity = activity;
        this.cacheDir = cacheDir;
        this.preferencesDir = preferencesDir;
    }

    @Override
    public void run() {
        if (cacheDir != null) {
            FileUtils.createDir(cacheDir.getAbsolutePath(), true);
        }
        if (preferencesDir != null) {
            FileUtils.createDir(preferencesDir.getAbsolutePath(), true);
        }
        // A null object is posted because handleMessage only needs the signal, not a payload.
        AsyncUtils.postObject(null, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        activity.refreshCacheSize();
        return true;
    }
}
