/*
 * Lets a newly registered user fill in a profile and submit it in one update request. onCreate
 * binds the fields and starts two asynchronous requests whose callbacks are given this activity.
 * It then parses the province, city and area tree from assets on the calling thread. Rows that
 * need remote data do nothing until that data is present. Occupations are chosen in
 * OccupationActivity and come back through onActivityResult. submitUserInfo gathers every field
 * into a UserInfo with a nested UserExtend and sends it with a waiting dialog.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solrirel.doooer.R;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.model.entity.Address;
import com.solrirel.doooer.model.entity.Occupation;
import com.solrirel.doooer.model.entity.UserExtend;
import com.solrirel.doooer.model.entity.UserInfo;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.util.ActivityJumper;
import com.braronia.ify.util.ViewFinder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;

/**
 * 注册后完善个人资料：昵称、账号、邮箱、签名、擅长领域、生日、性别、兴趣、地区、职业
 */
public class FillUserInfoActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Request code that onActivityResult checks to recognise the occupation picker's result.
	 */
	private static final int OCCUPATION_REQUEST_CODE = 1000;

	private EditText nicknameEdit;
	private EditText accountEdit;
	private EditText emailEdit;
	private EditText mottoEdit;
	private EditText skilledAreaEdit;
	private TextView occupationText;
	/**
	 * Package-private, like the selection fields below, so other classes in this package can read
	 * and set them.
	 */
	TextView birthdayText;
	TextView genderText;
	TextView hobbyText;
	TextView addressText;
	private View parentView;

	/**
	 * Current selections. birthday and address stay null and sex stays 0 until chosen; occupations
	 * stays null until the list is loaded.
	 */
	Date birthday;
	int sex;
	Address address;
	ArrayList<Occupation> occupations;

	/**
	 * Filled outside onCreate. The hobby row stays inert while interestNames is empty.
	 */
	ArrayList<String> interestNames = new ArrayList<String>();
	ArrayList<ArrayList<String>> interestChildren = new ArrayList<ArrayList<String>>();
	ArrayList<ArrayList<ArrayList<String>>> interestGrandchildren = new ArrayList<ArrayList<ArrayList<String>>>();

	/**
	 * Parallel lists filled by loadAreas: cities.get(i) holds the cities of provinces.get(i), and
	 * areas.get(i).get(j) holds the areas of city j in that province.
	 */
	ArrayList<String> provinces = new ArrayList<String>();
	ArrayList<ArrayList<String>> cities = new ArrayList<ArrayList<String>>();
	ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<ArrayList<ArrayList<String>>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filluserinfo);

		parentView = ViewFinder.findViewById(this, R.id.activity_filluserinfo_llt);
		nicknameEdit = ViewFinder.findViewById(this, R.id.view_filluserinfo_nickname_edt);
		accountEdit = ViewFinder.findViewById(this, R.id.view_filluserinfo_acountinfo_edt);
		emailEdit = ViewFinder.findViewById(this, R.id.view_filluserinfo_email_edt);
		mottoEdit = ViewFinder.findViewById(this, R.id.view_filluserinfo_personalitysignature_edt);
		skilledAreaEdit = ViewFinder.findViewById(this, R.id.view_filluserinfo_skilledarea_edt);
		birthdayText = ViewFinder.findViewById(this, R.id.view_filluserinfo_birthday_tv);
		genderText = ViewFinder.findViewById(this, R.id.view_filluserinfo_gender_tv);
		hobbyText = ViewFinder.findViewById(this, R.id.view_filluserinfo_hobby_tv);
		addressText = ViewFinder.findViewById(this, R.id.view_filluserinfo_address_tv);
		occupationText = ViewFinder.findViewById(this, R.id.view_filluserinfo_occupation_tv);

		int[] clickIds = {R.id.activity_filluserinfo_cancle, R.id.activity_filluserinfo_commit,
				R.id.view_filluserinfo_birthday_llt, R.id.view_filluserinfo_gender_llt,
				R.id.view_filluserinfo_hobby_llt, R.id.view_filluserinfo_address_llt,
				R.id.view_filluserinfo_occupation_llt};
		for (int id : clickIds) {
			ViewFinder.findViewById(this, id).setOnClickListener(this);
		}

		// Both requests are asynchronous, so the hobby and occupation rows can be tapped before
		// data arrives; onClick guards each case.
		DataManager.getInstance().getCommonRequester().getInterestsList(new InterestTreeCallback(this, this));
		DataManager.getInstance().getCommonRequester().getOccupationList(new CityListCallback(this, this));
		// Parses the whole asset before onCreate returns.
		loadAreas();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_filluserinfo_cancle:
			finish();
			break;
		case R.id.activity_filluserinfo_commit:
			submitUserInfo();
			break;
		case R.id.view_filluserinfo_birthday_llt:
			PopViewHelper.showDateSelectPopupWindow(this, null, parentView, new BirthdaySelectListener(this));
			break;
		case R.id.view_filluserinfo_gender_llt:
			PopViewHelper.showGenderSelectPopupWindow(this, null, parentView, new GenderSelectListener(this));
			break;
		case R.id.view_filluserinfo_hobby_llt:
			// An empty list means the interests have not arrived or came back empty, so the tap
			// does nothing.
			if (!interestNames.isEmpty()) {
				PopViewHelper.showInterestSelectPopupWindow(this, interestNames, interestChildren,
						interestGrandchildren, parentView, new HometownSelectListener(this));
			}
			break;
		case R.id.view_filluserinfo_address_llt:
			if (!provinces.isEmpty()) {
				PopViewHelper.showAddressSelectPopupWindow(this, provinces, cities, areas, parentView,
						new RegionSelectListener(this));
			}
			break;
		case R.id.view_filluserinfo_occupation_llt:
			// The current list, selection flags included, goes out as a Serializable extra under
			// the same key that onActivityResult reads back.
			if (occupations != null) {
				ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
				.setAheadOutAnimation(R.anim.activity_alpha_out)
				.setBackInAnimation(R.anim.activity_alpha_in)
				.setBackOutAnimation(R.anim.activity_push_out_right)
				.putSerializable(EditUserInfoActivity.occupationListExtra, occupations)
				.jumpForResult(this, OccupationActivity.class, OCCUPATION_REQUEST_CODE);
			}
			break;
		}
	}

	private void submitUserInfo() {
		UserExtend userExtend = new UserExtend();
		if (birthday != null) {
			userExtend.setBirthday(birthday.getTime());
		}
		// 0 means no gender was chosen, so setSex is not called.
		if (sex != 0) {
			userExtend.setSex(sex);
		}
		userExtend.setMotto(mottoEdit.getText().toString());
		// Interests are sent as the text shown in hobbyText, not as ids.
		userExtend.setInterests(hobbyText.getText().toString());
		userExtend.setSkilledTag(skilledAreaEdit.getText().toString());
		// Selected occupation ids, comma-separated. For example, ids 3 and 7 give "3,7"; with none
		// selected the string is empty.
		userExtend.setOccupationIds(joinSelectedOccupations(true));

		UserInfo userInfo = new UserInfo();
		userInfo.setNickname(nicknameEdit.getText().toString());
		userInfo.setAccount(accountEdit.getText().toString());
		userInfo.setEmail(emailEdit.getText().toString());
		userInfo.setAddress(address);
		userInfo.setUserExtend(userExtend);

		DataManager.getInstance().getUserRequester().updateUserBaseInfo(userInfo,
				new UserInfoCallback(this, this, new WaitingDialogAction(R.string.activity_filluserinfo_updating,
						R.string.activity_filluserinfo_update_success, R.string.activity_filluserinfo_update_failure)));
	}

	/**
	 * 选中的职业：ids为true时取id，否则取名称，逗号分隔
	 */
	private String joinSelectedOccupations(boolean ids) {
		// Example: A (id 3, selected), B (id 5, unselected) and C (id 7, selected) give "3,7" when
		// ids is true, or the two industry names joined by a comma when false. A comma is added
		// only before the second and later items, so there is never a leading or trailing comma.
		StringBuilder builder = new StringBuilder();
		if (occupations != null) {
			for (Occupation occupation : occupations) {
				if (occupation.isSelected()) {
					if (builder.length() > 0) {
						builder.append(',');
					}
					builder.append(ids ? String.valueOf(occupation.getOccupationId()) : occupation.getIndustry());
				}
			}
		}
		return builder.toString();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or unrelated result is ignored, keeping the previous occupations and label.
		if (resultCode == RESULT_OK && requestCode == OCCUPATION_REQUEST_CODE) {
			// Replaces the whole list with the one the picker returned, then shows the selected
			// industry names.
			occupations = (ArrayList<Occupation>) data.getSerializableExtra(EditUserInfoActivity.occupationListExtra);
			occupationText.setText(joinSelectedOccupations(false));
		}
	}

	/**
	 * 读取省市区（asset area.json，gb2312编码）
	 */
	private void loadAreas() {
		try {
			InputStream stream = getAssets().open("area.json");
			byte[] buffer = new byte[stream.available()];
			stream.read(buffer);
			stream.close();
			JSONArray states = JSON.parseArray(new String(buffer, "gb2312"));
			// Each state object adds its name, its city names and one area list per city, appended
			// at the same index across all three lists.
			for (int i = 0; i < states.size(); i++) {
				JSONObject state = states.getJSONObject(i);
				ArrayList<String> stateCities = new ArrayList<String>();
				ArrayList<ArrayList<String>> stateAreas = new ArrayList<ArrayList<String>>();
				JSONArray cityArray = state.getJSONArray("cities");
				for (int j = 0; j < cityArray.size(); j++) {
					JSONObject city = cityArray.getJSONObject(j);
					stateCities.add(city.getString("city"));
					// Copied into an ArrayList because the area lists are typed as ArrayList.
					stateAreas.add(new ArrayList<String>(city.getJSONArray("areas").toJavaList(String.class)));
				}
				provinces.add(state.getString("state"));
				cities.add(stateCities);
				areas.add(stateAreas);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
