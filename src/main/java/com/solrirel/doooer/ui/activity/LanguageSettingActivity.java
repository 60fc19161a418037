/*
 * Lists every Language with one checked entry and applies the chosen one on commit. initViews
 * builds one LanguageItem per enum value, checks the one whose name matches the saved setting, and
 * hands the items list to the adapter. A row click moves the check. Commit stores the checked
 * language's name in the session setting, switches the locale of the application resources and
 * finishes with RESULT_OK. Back finishes without setting a result.
 */
package com.solrirel.doooer.ui.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.user.UserSetting;
import com.solrirel.doooer.language.Language;
import com.solrirel.doooer.ui.adapter.LanguageSettingListAdapter;
import com.braronia.ify.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 语言设置：选中一种语言，保存后应用到界面
 */
public class LanguageSettingActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * 语言列表项
     */
    public static class LanguageItem {
        public final Language language;
        /**
         * Mutable so selection changes in place; the adapter was given this same list.
         */
        public boolean checked;

        LanguageItem(Language language, boolean checked) {
            this.language = language;
            this.checked = checked;
        }
    }

    private LinearLayout backView;
    private TextView commitView;
    private ListView listView;
    private LanguageSettingListAdapter adapter;
    private final List<LanguageItem> items = new ArrayList<LanguageItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.activity_languagesetting);
        backView = ViewFinder.findViewById(this, R.id.activity_languagesetting_back);
        commitView = ViewFinder.findViewById(this, R.id.activity_languagesetting_commit);
        listView = ViewFinder.findViewById(this, R.id.activity_languagesetting_listview);

        String checked = Session.getSession().getUser().getUserSetting().getCheckedLanguage();
        // With no saved choice, Default is shown as checked.
        if (TextUtils.isEmpty(checked)) {
            checked = Language.Default.name();
        }
        for (Language language : Language.values()) {
            // Matched by enum name, so a saved name that matches no value leaves every item
            // unchecked.
            items.add(new LanguageItem(language, language.name().equals(checked)));
        }
        adapter = new LanguageSettingListAdapter(this);
        adapter.setNewData(items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        backView.setOnClickListener(this);
        commitView.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < items.size(); i++) {
            // Exactly one item is checked after any click. For example, tapping position 2 of 4
            // sets item 2 true and items 0, 1 and 3 false.
            items.get(i).checked = i == position;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_languagesetting_back:
                finish();
                break;
            case R.id.activity_languagesetting_commit:
                // If no item is checked, nothing is saved or applied, yet the result is still
                // RESULT_OK.
                for (LanguageItem item : items) {
                    if (item.checked) {
                        UserSetting setting = Session.getSession().getUser().getUserSetting();
                        setting.setCheckedLanguage(item.language.name());
                        // Uses the application context's resources, so the locale is changed there
                        // rather than only for this activity.
                        Resources resources = getApplicationContext().getResources();
                        Configuration config = resources.getConfiguration();
                        config.locale = item.language.getLocale();
                        resources.updateConfiguration(config, resources.getDisplayMetrics());
                    }
                }
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
