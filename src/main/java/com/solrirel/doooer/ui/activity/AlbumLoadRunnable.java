/*
 * Fetches the image entities from the session's album manager, clears the activity's loading flag
 * and posts the list to an AlbumLoadCallback through AsyncUtils.postObject. If no album manager is
 * available, it shows a short error toast and finishes the context activity.
 */
package com.solrirel.doooer.ui.activity;

import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.album.AlbumManager;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.ui.widget.ContextRunnable;
import com.solrirel.doooer.util.ToastDuration;
import com.braronia.ify.util.AsyncUtils;

import java.util.List;

class AlbumLoadRunnable extends ContextRunnable<AlbumActivity> {
    final AlbumActivity activity;

    /**
     * Takes two AlbumActivity references. The one passed to super is the context used for the
     * toast and for finish, and activity is the one whose loading flag is cleared.
     */
    AlbumLoadRunnable(AlbumActivity albumActivity, AlbumActivity context) {
        super(context);
        activity = albumActivity;
    }

    @Override
    public void run() {
        AlbumManager albumManager = Session.getSession().getCameraBiz().getAlbumManager();
        if (albumManager == null) {
            ToastDuration.SHORT.toast(getContext(), "error");
            getContext().finish();
        } else {
            List<MediaEntity> mediaEntities = albumManager.getImageResourceEntities();
            // The flag is cleared before the list is posted, so it is already false by the time
            // AlbumLoadCallback is handed the list.
            activity.loading = false;
            AsyncUtils.postObject(mediaEntities, new AlbumLoadCallback(this));
        }
    }
}
