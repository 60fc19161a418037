/*
 * Shows media items as square thumbnails. createViewHolder builds a plain ImageView sized so that
 * four cells fit across the screen. bindItem loads each MediaEntity's URL into it through
 * ImageDisplayer. Every item must be a MediaEntity.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.braronia.ify.util.DevUtils;
import com.braronia.ify.view.util.ViewHolderAdapter;

public class TaskCreateAdapter extends ViewHolderAdapter {

    @Override
    protected void onBindViewHolder(ViewHolderAdapter.ViewHolder holder, Object item, int position) {
        bindItem((ImageHolder) holder, (MediaEntity) item, position);
    }

    @Override
    protected ViewHolderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createViewHolder(parent, type);
    }

    public TaskCreateAdapter(Context context) {
        super(context);
    }

    protected void bindItem(ImageHolder holder, MediaEntity media, int position) {
        ImageDisplayer.getInstance().displayImage(media.getUrl(), (ImageView) holder.itemView);
    }

    protected ImageHolder createViewHolder(ViewGroup parent, int type) {
        ImageView view = new ImageView(getContext());
        DevUtils.ScreenTools tools = DevUtils.getScreenTools(getContext());
        // The screen width minus 30dp is split four ways, with integer division dropping the
        // remainder. For example, a 1080px-wide screen at 3x density gives (1080 - 90) / 4 = 247px
        // per side.
        int dimension = (tools.getScreenWidth() - tools.dip2px(30)) / 4;
        view.setLayoutParams(new AbsListView.LayoutParams(dimension, dimension));
        // Center-crop fills the square cell and cuts off whatever overflows.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(view);
    }

    static class ImageHolder extends ViewHolderAdapter.ViewHolder {
        public ImageHolder(View itemView) {
            super(itemView);
        }
    }
}
