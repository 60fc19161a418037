/*
 * Supplies square grid cells that each show one MediaEntity image with a delete control, for the
 * screen where new evidence is created. Cell size comes from the screen width, and tapping a
 * cell's delete control removes the entity last bound to that cell from the adapter's data.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.braronia.ify.util.DevUtils;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.widget.ViewHolderAdapter;

/**
 * 新建证据界面中 存放图片的Grid
 */
public class EvidenceCreateGridAdapter extends ViewHolderAdapter {

    public EvidenceCreateGridAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * Sizes each cell as one third of the screen width less a 26 dp margin, so three cells fit
     * across one row; the same size is used for width and height, which makes the cells square.
     */
    protected GridItemViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        DevUtils.ScreenTools screenTools = DevUtils.getScreenTools(getContext());

        int margin = screenTools.dip2px(26);
        int screenHeight = screenTools.getScreenWidth() - margin;
        // Worked example: on a screen 1080 px wide where 26 dp is 78 px, the cell side is (1080 -
        // 78) / 3 = 334 px.
        int columnWidth = screenHeight / 3;

        AbsListView.LayoutParams params = new AbsListView.LayoutParams(columnWidth, columnWidth);
        View view = ViewFinder.inflate(getContext(), R.layout.view_img_delete, null);

        view.setLayoutParams(params);

        return new GridItemViewHolder(view);
    }

    static class GridItemViewHolder extends ViewHolderAdapter.ViewHolder<MediaEntity> implements View.OnClickListener {

        ImageView image;
        View deleteTag;
        MediaEntity item;

        public GridItemViewHolder(View itemView) {
            super(itemView);

            image = ViewFinder.findViewById(itemView, R.id.view_img_delete_image);
            deleteTag = ViewFinder.findViewById(itemView, R.id.view_img_delete_tag);

            // The holder listens to its own delete control, and onClick tells controls apart by
            // view id.
            deleteTag.setOnClickListener(this);
        }

        @Override
        public void onBindNewData(MediaEntity data, int position) {
            // Keeps the bound entity because holders are reused across rows, so a delete must act
            // on whatever was bound most recently, not on the first entity shown.
            item = data;
            ImageDisplayer.getInstance().displayImage(data.getUrl(), image);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_img_delete_tag://删除标签
                    // Removes by entity rather than by position, using the item saved in
                    // onBindNewData.
                    adapter.removeData(item);
                    break;
            }
        }
    }
}
