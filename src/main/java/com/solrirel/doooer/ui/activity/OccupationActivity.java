/*
 * Multi-select occupation picker. The list arrives through EditUserInfoActivity's
 * occupationListExtra; when that is absent, onLoad requests it and OccupationListCallback delivers
 * it to showOccupations. Taps toggle the selected flag on entries of occupations, and commit
 * returns that same list, with its flags, under the same extra key.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.LoadingLayoutListener;
import com.solrirel.doooer.model.entity.Occupation;
import com.solrirel.doooer.ui.adapter.OccupationAdapter;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 职业选择：可多选，完成后把带选中状态的职业列表返回
 */
public class OccupationActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, LoadingLayout.OnLoadListener {

	private TextView cancelView;
	private TextView commitView;
	private ListView listView;
	private LoadingLayout loadingLayout;
	private OccupationAdapter adapter;

	/**
	 * Shared by the adapter, the click handler and the result; it stays null until data arrives
	 * from the intent or from the request.
	 */
	ArrayList<Occupation> occupations;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_occupation);
		cancelView = ViewFinder.findViewById(this, R.id.activity_occupation_cancle);
		commitView = ViewFinder.findViewById(this, R.id.activity_occupation_commit);
		listView = ViewFinder.findViewById(this, R.id.activity_occupation_lst);
		loadingLayout = ViewFinder.findViewById(this, R.id.activity_occupation_loadinglayout);

		adapter = new OccupationAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		cancelView.setOnClickListener(this);
		commitView.setOnClickListener(this);
		loadingLayout.setOnLoadListener(this);

		occupations = (ArrayList<Occupation>) getIntent().getSerializableExtra(EditUserInfoActivity.occupationListExtra);
		// When the caller passed no list, the screen shows the loading state and the list is
		// requested in onLoad.
		if (occupations == null) {
			loadingLayout.showLoading();
		} else {
			adapter.setNewData(occupations);
		}
	}

	@Override
	public void onLoad(LoadingLayout layout) {
		DataManager.getInstance().getCommonRequester()
				.getOccupationList(new OccupationListCallback(this, this, new LoadingLayoutListener(layout)));
	}

	void showOccupations(List<Occupation> list) {
		// The list is copied into an ArrayList so it fits the field and can go into the result
		// Intent as a Serializable extra.
		occupations = new ArrayList<Occupation>(list);
		adapter.setNewData(occupations);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes occupations directly, which relies on the adapter showing the
		// entries in the same order.
		Occupation occupation = occupations.get(position);
		occupation.setSelected(!occupation.isSelected());
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_occupation_cancle:
			finish();
			break;
		case R.id.activity_occupation_commit:
			// If nothing has loaded yet, no result is set, so the caller receives the default
			// canceled result.
			if (occupations != null) {
				setResult(RESULT_OK, new Intent().putExtra(EditUserInfoActivity.occupationListExtra, occupations));
			}
			finish();
			break;
		}
	}
}
