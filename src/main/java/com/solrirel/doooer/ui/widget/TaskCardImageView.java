/*
 * Horizontal strip that rebuilds its image views on each call, using task images followed by
 * evidence images and keeping at most three. Each image gets an equal share of the width at a
 * fixed height. The whole strip is hidden when there is nothing to show.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.braronia.ify.util.DevUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务卡片的图片行：先显示任务图片，再显示证据图片，最多3张
 */
public class TaskCardImageView extends LinearLayout {

    private static final int MAX_IMAGES = 3;

    public TaskCardImageView(Context context) {
        this(context, null);
    }

    public TaskCardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setMediaEntities(ArrayList<MediaEntity> taskMedias, ArrayList<MediaEntity> evidenceMedias) {
        // Old image views are dropped so that repeated calls do not accumulate.
        removeAllViews();
        List<MediaEntity> medias = new ArrayList<MediaEntity>();
        if (taskMedias != null) {
            medias.addAll(taskMedias);
        }
        if (evidenceMedias != null) {
            medias.addAll(evidenceMedias);
        }
        // With 2 task images and 2 evidence images, both task images and the first evidence image
        // are shown.
        int size = Math.min(medias.size(), MAX_IMAGES);
        if (size == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int margin = DevUtils.getScreenTools(getContext()).dip2px(5);
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Zero width with weight 1 splits the row evenly; the height is 90dp.
            LayoutParams params = new LayoutParams(0, DevUtils.getScreenTools(getContext()).dip2px(90), 1);
            if (i > 0) {
                // A 5dp gap goes before every image except the first.
                params.leftMargin = margin;
            }
            addView(imageView, params);
            // A fixed path suffix is appended to each media URL before the image is loaded into
            // the view.
            ImageDisplayer.getInstance().displayImage(medias.get(i).getUrl() + "/300/300", imageView);
        }
    }
}
