/*
 * Image-loading listener for PersonalInfoFragment that acts only when loading completes: it blurs
 * the loaded bitmap and shows the result in the fragment's zoomView. The started, failed and
 * cancelled callbacks do nothing, so on failure zoomView keeps what it already shows.
 */
package com.solrirel.doooer.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.solrirel.doooer.util.ImageUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class PersonalInfoBlurListener implements ImageLoadingListener {

    final PersonalInfoFragment fragment;

    PersonalInfoBlurListener(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap is skipped, leaving zoomView unchanged. Otherwise the blur is called with
        // 40 and false, and the bitmap it returns is the one displayed.
        if(loadedImage != null){
            loadedImage = ImageUtils.doBlur(loadedImage, 40, false);
            fragment.zoomView.setImageBitmap(loadedImage);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
