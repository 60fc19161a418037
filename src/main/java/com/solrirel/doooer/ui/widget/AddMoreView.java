/*
 * A chat "more" panel that inflates a layout holding a grid, fills it with six fixed entries, and
 * reports the tapped entry's id to a single registered listener. Every constructor runs initViews,
 * which builds the item list, binds it through InnerAdapter, and registers this view as the grid's
 * item-click handler. ItemViewHolder draws each entry as a title with its icon above it.
 * onItemClick maps the clicked position back to its item and forwards the item's id constant, not
 * the position.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.widget.ViewHolderAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddMoreView extends LinearLayout implements AdapterView.OnItemClickListener {

    /**
     * These ids are what the listener receives. Given the order in getData, each equals the grid
     * position plus one, so reordering the list does not change them.
     */
    public static final int ITEM_PICTURE = 1;
    public static final int ITEM_FILE = 2;
    public static final int ITEM_LOCATION = 3;

    public static final int ITEM_TAKE_PHOTO = 4;
    public static final int ITEM_AUDIO_CALL = 5;
    public static final int ITEM_VIDEO_CALL = 6;

    private GridView gridView;
    private InnerAdapter adapter;
    private OnMoreItemClickListener moreItemClickListener;

    public AddMoreView(Context context) {
        super(context);
        initViews();
    }

    public AddMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AddMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The same setup runs from all three constructors, so the grid is populated however the view
     * is created.
     */
    private void initViews() {
        ViewFinder.inflate(getContext(), R.layout.view_addmore, this);

        gridView = (GridView) ViewFinder.findViewById(this, R.id.view_addmore_grid);
        adapter = new InnerAdapter(getContext());
        adapter.setNewData(getData());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    /**
     * List order sets grid order. For example, position 0 yields ITEM_PICTURE (1) and position 5
     * yields ITEM_VIDEO_CALL (6).
     */
    private List<AddMoreItem> getData() {
        List<AddMoreItem> list = new ArrayList<>();
        list.add(new AddMoreItem(ITEM_PICTURE, R.drawable.ic_input_addmore_picture, R.string.activity_chat_im_more_picture));
        list.add(new AddMoreItem(ITEM_FILE, R.drawable.ic_input_addmore_file, R.string.activity_chat_im_more_file));
        list.add(new AddMoreItem(ITEM_LOCATION, R.drawable.ic_input_addmore_location, R.string.activity_chat_im_more_location));
        list.add(new AddMoreItem(ITEM_TAKE_PHOTO, R.drawable.ic_input_addmore_takephoto, R.string.activity_chat_im_more_takephoto));
        list.add(new AddMoreItem(ITEM_AUDIO_CALL, R.drawable.ic_input_addmore_phone, R.string.activity_chat_im_more_audiocall));
        list.add(new AddMoreItem(ITEM_VIDEO_CALL, R.drawable.ic_input_addmore_video, R.string.activity_chat_im_more_videocall));
        return list;
    }

    public void setOnMoreItemClickListener(OnMoreItemClickListener listener) {
        this.moreItemClickListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item returns early instead of failing in the cast below.
        Object item = adapter.getItem(position);
        if (item==null) {
            return;
        }
        AddMoreItem moreItem = (AddMoreItem) item;
        // Clicks are ignored until a listener is set with setOnMoreItemClickListener.
        if (moreItem!=null && moreItemClickListener!=null) {
            moreItemClickListener.onClick(moreItem.id);
        }
    }

    /**
     * Every view type gets the same item layout, because onCreateViewHolder always delegates to
     * createItemViewHolder.
     */
    static class InnerAdapter extends ViewHolderAdapter {

        @Override
        protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        public InnerAdapter(Context context) {
            super(context);
        }

        protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View v = ViewFinder.inflate(getContext(), R.layout.adapter_addmore, null);
            return new ItemViewHolder(v);
        }

        static class ItemViewHolder extends ViewHolderAdapter.ViewHolder<AddMoreItem> {

            TextView titleView;

            public ItemViewHolder(View view) {
                super(view);
                titleView = (TextView) ViewFinder.findViewById(view, R.id.adapter_addmore_txt);
            }

            @Override
            public void onBindNewData(AddMoreItem data, int position) {
                // setCompoundDrawables draws the icon with the bounds it already carries, so its
                // size depends on what ResLoader.loadDrawable sets. Placing it in the second slot
                // puts it above the text.
                titleView.setText(data.titleRes);
                Drawable d = ResLoader.loadDrawable(context, data.iconRes);
                titleView.setCompoundDrawables(null, d, null, null);
            }
        }
    }

    /**
     * Immutable entry of resource ids. Note that the constructor takes iconRes before titleRes,
     * the reverse of the field order.
     */
    static class AddMoreItem {

        final int id;
        final int titleRes;
        final int iconRes;

        AddMoreItem(int id, int iconRes, int titleRes) {
            this.id = id;
            this.titleRes = titleRes;
            this.iconRes = iconRes;
        }
    }

    /**
     * Receives one of the ITEM_* constants for the tapped entry.
     */
    public interface OnMoreItemClickListener {

        void onClick(int id);

    }
}
