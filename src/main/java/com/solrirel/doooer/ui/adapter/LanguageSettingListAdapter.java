/*
 * Shows the language choices as rows, each holding a name and a checkbox, bound from
 * LanguageSettingActivity.LanguageItem entries. The checkbox only mirrors each item's checked
 * flag.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.ui.activity.LanguageSettingActivity;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.widget.ViewHolderAdapter;

public class LanguageSettingListAdapter extends ViewHolderAdapter {

    public LanguageSettingListAdapter(Context context) {
        super(context);
    }

    /**
     * Every view type uses the same adapter_languagesetting row layout.
     */
    protected LanguageHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = ViewFinder.inflate(getContext(), R.layout.adapter_languagesetting, null);
        return new LanguageHolder(view);
    }


    static class LanguageHolder extends ViewHolderAdapter.ViewHolder<LanguageSettingActivity.LanguageItem> {

        TextView languageName;
        CheckBox checkBox;

        public LanguageHolder( View itemView) {
            super(itemView);
            languageName = (TextView) ViewFinder.findViewById(itemView,R.id.adapter_languagesetting_language);
            checkBox = (CheckBox) ViewFinder.findViewById(itemView,R.id.adapter_languagesetting_cbox);
        }

        @Override
        public void onBindNewData(LanguageSettingActivity.LanguageItem languageItem, int position) {
            // The display name is obtained by passing the holder's context to the item's language
            // object.
            languageName.setText(languageItem.language.getName(context));
            // The checkbox is set on every bind, so a reused row never keeps the checked state of
            // the item it showed before.
            checkBox.setChecked(languageItem.checked);
        }
    }


    /**
     * Routes the base adapter's holder creation to buildViewHolder.
     */
    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent,
                                            int viewType) {
        return buildViewHolder(parent, viewType);
    }
}
