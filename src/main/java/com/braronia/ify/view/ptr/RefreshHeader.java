/*
 * Holds the arrow image, progress bar and text of one inflated header and switches them for each
 * refresh state. In the rotate style the arrow turns with the pull distance. In the flip style it
 * stays still while pulling and turns 180 degrees only when the pull passes the release point.
 * refreshing hides the arrow and shows the progress bar; reset restores the arrow and the pull
 * text.
 */
package com.braronia.ify.view.ptr;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braronia.ify.R;

/**
 * 下拉刷新的头部：{@link R.layout#pull_to_refresh_header_vertical} 中的箭头、进度与文字，随状态变化。
 */
final class RefreshHeader {

    /** ptrAnimationStyle 的取值 */
    static final int ANIMATION_ROTATE = 0x0;
    static final int ANIMATION_FLIP = 0x1;

    final View view;
    private final ImageView imageView;
    private final ProgressBar progressBar;
    private final TextView textView;
    private final int animationStyle;

    RefreshHeader(View view, int animationStyle, Drawable drawable) {
        this.view = view;
        this.animationStyle = animationStyle;
        imageView = (ImageView) view.findViewById(R.id.pull_to_refresh_image);
        progressBar = (ProgressBar) view.findViewById(R.id.pull_to_refresh_progress);
        textView = (TextView) view.findViewById(R.id.pull_to_refresh_text);
        // With no custom drawable, the default image is the one matching the animation style.
        if (drawable == null) {
            drawable = view.getResources().getDrawable(animationStyle == ANIMATION_FLIP
                    ? R.drawable.pulltorefresh_default_ptr_flip : R.drawable.pulltorefresh_default_ptr_rotate);
        }
        imageView.setImageDrawable(drawable);
    }

    void setTextColor(ColorStateList color) {
        textView.setTextColor(color);
    }

    void reset() {
        imageView.setVisibility(View.VISIBLE);
        // Clears any rotation left by onPull or releaseToRefresh.
        imageView.setRotation(0);
        progressBar.setVisibility(View.GONE);
        textView.setText(R.string.pull_to_refresh_pull_label);
    }

    /** @param scale 已下拉的距离与头部高度之比 */
    void onPull(float scale) {
        if (animationStyle == ANIMATION_ROTATE) {
            // e.g. a pull equal to the header height (scale 1) turns the arrow 90 degrees, and
            // twice that height turns it 180.
            imageView.setRotation(scale * 90f);
        }
    }

    void pullToRefresh() {
        if (animationStyle == ANIMATION_FLIP) {
            imageView.setRotation(0);
        }
        textView.setText(R.string.pull_to_refresh_pull_label);
    }

    void releaseToRefresh() {
        if (animationStyle == ANIMATION_FLIP) {
            imageView.setRotation(180);
        }
        textView.setText(R.string.pull_to_refresh_release_label);
    }

    void refreshing() {
        // Invisible rather than gone, so the arrow still holds its place in the layout.
        imageView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        textView.setText(R.string.pull_to_refresh_refreshing_label);
    }
}
