/*
 * Shows a simple evidence list. Each row is inflated from adapter_taskdetail_evidence into an
 * EvidenceListViewHolder, whose constructor finds the child views once. onBindNewData fills the
 * avatar, name, emoji-rendered text and a level-based time label from one EvidenceEntity, then
 * attaches a new EvidenceListGridAdapter for the media. No click handling or address text is bound
 * here.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.model.entity.EvidenceEntity;
import com.solrirel.doooer.ui.widget.EmotionView;
import com.solrirel.doooer.util.TimeUtils;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.AutoGridView;
import com.braronia.ify.view.PathImage;
import com.braronia.ify.view.widget.ViewHolderAdapter;

import java.util.List;

/**
 * 证据加载
 * @ClassName: EvidenceListAdapter 
 */
public class EvidenceListAdapter extends ViewHolderAdapter {

    public EvidenceListAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEvidenceHolder(parent, viewType);
    }
    
    protected EvidenceListViewHolder createEvidenceHolder(ViewGroup parent, int viewType){
        View view = ViewFinder.inflate(getContext(), R.layout.adapter_taskdetail_evidence, null);
        return new EvidenceListViewHolder(view);
    }

    /**
     * Keeps the six child views of one row, so that each bind only sets content.
     */
    static class EvidenceListViewHolder extends ViewHolder<EvidenceEntity>{

        private PathImage avatarView;
        private TextView nameView;
        private TextView contentView;
        private TextView timeView;
        private AutoGridView gridView;
        private TextView addressView;

        public EvidenceListViewHolder(View view) {
            super(view);
            avatarView = (PathImage) ViewFinder.findViewById(view, R.id.view_adapter_taskdetail_evidence_avatar);
            nameView = (TextView) ViewFinder.findViewById(view, R.id.view_adapter_taskdetail_evidence_name);
            contentView = (TextView) ViewFinder.findViewById(view, R.id.view_adapter_taskdetail_evidence_content);
            timeView = (TextView) ViewFinder.findViewById(view, R.id.view_adapter_taskdetail_evidence_time);
            gridView = (AutoGridView) ViewFinder.findViewById(view, R.id.view_adapter_taskdetail_evidence_grid);
            addressView = (TextView) ViewFinder.findViewById(view, R.id.view_adapter_taskdetail_evidence_address);
        }

        @Override
        public void onBindNewData(EvidenceEntity item, int position) {
            // A null item is skipped. Otherwise the witness must be non-null, since its avatar and
            // nickname are read directly.
            if(item != null){
                ImageDisplayer.getInstance().displayAvatar(item.getWitness().getAvatar(), avatarView);
                String name = TextUtils.isEmpty(item.getWitness().getNickname()) ? "" : item.getWitness().getNickname();
                nameView.setText(name);
                String content = TextUtils.isEmpty(item.getTaskWitnessContent()) ? "" : item.getTaskWitnessContent();
                // The nickname and content are turned into "" when empty, so the text views always
                // receive a non-null value.
                Spannable spannable = EmotionView.Emotion.getSpannable(context,content);
                contentView.setText(spannable);
                long createTime = item.getCreateTime();
                // The time label comes wholly from TimeUtils.levelSimple, using the row view's
                // context and the raw createTime.
                timeView.setText(TimeUtils.levelSimple(itemView.getContext(), createTime));

                // A new grid adapter is built on each bind; item.getResource() must be non-null
                // for its getCount.
                gridView.setAdapter(new EvidenceListGridAdapter(itemView.getContext(), item.getResource()));
            }
        }

        static class EvidenceListGridAdapter extends AutoGridView.Adapter{
            private List<MediaEntity> resources;
            private Context context;
            public EvidenceListGridAdapter(Context context,List<MediaEntity> resources){
                this.context = context;
                this.resources = resources;
            }
            @Override
            public int getCount() {
                return resources.size();
            }
            @Override
            public Object getObject(int position) {
                return resources.get(position);
            }
            @Override
            public View onCreateView(AutoGridView parent, View convertView, int position) {
                // Unlike the other two grids, no rounded path creator is set. The image is loaded
                // with displayImageFromHttp at DisplaySize.Small, using the same URL suffix, and a
                // new PathImage is returned on every call.
                MediaEntity media = resources.get(position);
                PathImage image = new PathImage(context);
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                String imageUrl = media.getUrl()+"/600/600/2";
                ImageDisplayer.getInstance().displayImageFromHttp(imageUrl, image,ImageDisplayer.DisplaySize.Small);
                return image;
            }
        }

    }
    
}
