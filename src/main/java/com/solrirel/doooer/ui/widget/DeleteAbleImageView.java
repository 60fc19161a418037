/*
 * Hosts an ImageView and a separate tag view inflated from a layout. Through ImageAware, Universal
 * Image Loader writes bitmaps and drawables straight into the inner image and reads its scale
 * type. Clicks on the tag view arrive at onClick.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solrirel.doooer.R;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.braronia.ify.util.ViewFinder;

public class DeleteAbleImageView extends FrameLayout implements View.OnClickListener, ImageAware {

    private ImageView imageView;
    private View tagView;

    public DeleteAbleImageView(Context context) {
        super(context);
        initView();
    }

    public DeleteAbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DeleteAbleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * The inflated layout must hold both ids, because the image and the tag are looked up right
     * after inflation.
     */
    private void initView() {
        ViewFinder.inflate(getContext(), R.layout.view_img_delete, this);
        imageView = (ImageView) ViewFinder.findViewById(this, R.id.view_img_delete_image);
        tagView = ViewFinder.findViewById(this, R.id.view_img_delete_tag);
        tagView.setOnClickListener(this);
    }

    /**
     * Returning false tells the loader the target is still alive, so loads into it are not dropped
     * for that reason.
     */
    @Override
    public boolean isCollected() {
        return false;
    }

    /**
     * Returns true to tell the loader the bitmap was applied.
     */
    @Override
    public boolean setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        return true;
    }

    @Override
    public boolean setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
        return true;
    }

    /**
     * The loader reads the inner image's scale type to decide how to size the decoded image.
     */
    @Override
    public ViewScaleType getScaleType() {
        return ViewScaleType.fromImageView(imageView);
    }

    /**
     * The loader is given the inner ImageView, not this FrameLayout.
     */
    @Override
    public View getWrappedView() {
        return imageView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_img_delete_tag :

                break;
        }
    }
}
