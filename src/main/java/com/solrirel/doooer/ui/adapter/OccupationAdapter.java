/*
 * Lists occupations as rows showing an industry name, a description and a selection checkbox. Each
 * row is bound from an Occupation entity, and the checkbox mirrors the entity's selected flag
 * without writing anything back to it.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.Occupation;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.widget.ViewHolderAdapter;

public class OccupationAdapter extends ViewHolderAdapter {

    public OccupationAdapter(Context context) {
        super(context);
    }

    /**
     * Every view type gets the same adapter_occupation_item layout.
     */
    protected OccupationHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = ViewFinder.inflate(getContext(), R.layout.adapter_occupation_item, null);
        return new OccupationHolder(view);
    }

    static class OccupationHolder extends ViewHolderAdapter.ViewHolder<Occupation> {

        private TextView nameView;
        private TextView descView;
        private CheckBox checkBox;

        /**
         * The three child views are looked up once, when the holder is created, and then reused on
         * every bind.
         */
        public OccupationHolder(View itemView) {
            super(itemView);
            nameView = (TextView) ViewFinder
                    .findViewById(itemView, R.id.adapter_occupation_name_tv);
            descView
                    = (TextView) ViewFinder.findViewById(itemView, R.id.adapter_occupation_desc_tv);
            checkBox = (CheckBox) ViewFinder.findViewById(itemView,
                    R.id.adapter_occupation_select_cbx);
        }

        @Override
        public void onBindNewData(Occupation entity, int position) {

            nameView.setText(entity.getIndustry());
            descView.setText(entity.getDesc());

            // The checkbox is set on every bind, so a recycled row never shows the selection of
            // the occupation it held before.
            checkBox.setChecked(entity.isSelected());

        }

    }

    /**
     * Routes the base adapter's holder creation to buildViewHolder.
     */
    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }
}
