/*
 * Edits the logged-in user's profile and sends the changed fields to the server. onCreate builds
 * the views and fills them from the UserInfo extra. It also requests the interest tree
 * asynchronously and parses a province/city/area tree from the area.json asset. Pickers read these
 * index-aligned nested lists and write the user's choice back into fields such as gender,
 * birthdayDate and selectedAddress. Occupations are chosen in OccupationActivity and come back
 * through onActivityResult. submitUserInfo compares each value with userInfo and copies changes
 * into both updatedUserInfo and userInfo; on success it caches userInfo and returns it as the
 * result.
 */
package com.solrirel.doooer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.solrirel.doooer.model.entity.Address;
import com.solrirel.doooer.model.entity.Interest;
import com.solrirel.doooer.model.entity.Occupation;
import com.solrirel.doooer.model.entity.UserExtend;
import com.solrirel.doooer.model.entity.UserInfo;
import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.data.reponse.impl.WaitingDialogAction;
import com.solrirel.doooer.ui.helper.PopViewHelper;
import com.solrirel.doooer.util.ActivityJumper;
import com.solrirel.doooer.util.TimeUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.pickerview.OptionsPopupWindow;
import com.braronia.ify.view.pickerview.TimePopupWindow;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditUserInfoActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Intent key for the UserInfo being edited. The same key carries the updated UserInfo back in
	 * the result.
	 */
	public static final String userInfoExtra="com.solrirel.doooer.ui.activity.EditUserInfoActivity.userinfo";
	
	/**
	 * Intent key for the occupation list. The list is sent to OccupationActivity and read back
	 * under the same key when occupationRequestCode returns.
	 */
	public static  final String occupationListExtra = "com.solrirel.doooer.ui.activity.EditUserInfoActivity.occupation_list";
	public static final int occupationRequestCode = 1000;
	
	private TextView cancelView;
	private TextView commitView;
	
	
	private EditText nicknameEdit;
	private EditText accountEdit;
	private EditText mottoEdit;
	private EditText emailEdit;
	private EditText skilledAreaEdit;
	
	TextView birthdayView;
	TextView addressView;
	TextView genderView;
	private TextView occupationView;
	TextView hobbyView;
	
	private LinearLayout birthdayLayout;
	private LinearLayout addressLayout;
	private LinearLayout genderLayout;
	private LinearLayout occupationLayout;
	private LinearLayout hobbyLayout;
	
	/**
	 * userInfo is the local copy, edited in place and returned on success. updatedUserInfo
	 * receives only the changed fields and is what gets sent to the server.
	 */
	UserInfo userInfo;
	UserInfo updatedUserInfo;
	
	/**
	 * Set only when the user picks a date. While it is null, submit leaves the birthday unchanged.
	 */
	Date birthdayDate;
	
	/**
	 * 0 until a gender is picked, then 1 or 2. Submit ignores 0, so the stored sex is kept if the
	 * picker was never used.
	 */
	int gender;
	
	
	private  OptionsPopupWindow.OnOptionsSelectListener interestSelectListener;
	private  OptionsPopupWindow.OnOptionsSelectListener genderSelectListener;
	private  OptionsPopupWindow.OnOptionsSelectListener addressSelectListener;
	
	private Occupation occupation;
	
	/**
	 * Created on the first address pick and overwritten on later picks. It stays null if the
	 * picker was never used, and then submit sends no address change.
	 */
	Address selectedAddress;
	
	/**
	 * Three parallel levels filled by parseAreaJson. provinces.get(i) has its cities in
	 * cities.get(i), and the areas of city j are in areas.get(i).get(j). The address picker relies
	 * on this alignment.
	 */
	ArrayList<String> provinces = new ArrayList<String>();
	
	ArrayList<ArrayList<String>> cities = new ArrayList<ArrayList<String>>();
	
	ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<ArrayList<ArrayList<String>>>();
	
	
	private TimePopupWindow.OnTimeSelectListener birthdaySelectListener;

	ArrayList<Occupation> occupationList;
	/**
	 * Comma-separated ids of the selected occupations, e.g. "3,7". It starts from the stored value
	 * and is rebuilt by refreshOccupationText.
	 */
	private String occupationIds="";
	
	/**
	 * Same three-level layout as the area lists, filled by loadInterests. Only the top level is
	 * used when an interest is picked.
	 */
	ArrayList<String> hobbyList = new ArrayList<String>();
	ArrayList<ArrayList<String>> hobbySubList = new ArrayList<ArrayList<String>>();
	ArrayList<ArrayList<ArrayList<String>>> hobbySubSubList = new ArrayList<ArrayList<ArrayList<String>>>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// initViews must run first because loadUserInfo writes into the views it looks up.
		initViews();
		loadUserInfo();

		// If the asset cannot be read, an empty string comes back. Parsing that throws
		// JSONException, which parseAreaJson catches, so the address lists stay empty.
		String JsonStr=getFromAssets("area.json");
		loadInterests();

		parseAreaJson(JsonStr);
	}
	
	private void initViews(){
		setContentView(R.layout.activity_edituserinfo);
		
		cancelView = (TextView) ViewFinder.findViewById(this, R.id.activity_edituserinfo_cancle);
		commitView = (TextView) ViewFinder.findViewById(this, R.id.activity_edituserinfo_commit);
		
		nicknameEdit = (EditText) ViewFinder.findViewById(this, R.id.view_edituserinfo_nickname_edt);
		accountEdit = (EditText) ViewFinder.findViewById(this, R.id.view_edituserinfo_acountinfo_edt);
		mottoEdit = (EditText) ViewFinder.findViewById(this, R.id.view_edituserinfo_personalitysignature_edt);
		occupationView = (TextView) ViewFinder.findViewById(this, R.id.view_edituserinfo_occupation_tv);
		
		
		birthdayView = (TextView) ViewFinder.findViewById(this, R.id.view_edituserinfo_birthday_tv);
		hobbyView = (TextView)ViewFinder.findViewById(this, R.id.view_edituserinfo_hobby_tv);
		addressView = (TextView) ViewFinder.findViewById(this, R.id.view_edituserinfo_address_tv);
		genderView = (TextView) ViewFinder.findViewById(this, R.id.view_edituserinfo_gender_tv);
		
		birthdayLayout = (LinearLayout) ViewFinder.findViewById(this, R.id.view_edituserinfo_birthday_llt);
		addressLayout = (LinearLayout) ViewFinder.findViewById(this, R.id.view_edituserinfo_address_llt);
		genderLayout = (LinearLayout) ViewFinder.findViewById(this, R.id.view_edituserinfo_gender_llt);
		occupationLayout = (LinearLayout) ViewFinder.findViewById(this, R.id.view_edituserinfo_occupation_llt);
		
		emailEdit  = (EditText)ViewFinder.findViewById(this, R.id.view_edituserinfo_email_edt);
		skilledAreaEdit = (EditText)ViewFinder.findViewById(this, R.id.view_edituserinfo_skilledarea_edt);
		hobbyLayout = (LinearLayout)ViewFinder.findViewById(this, R.id.view_edituserinfo_hobby_llt);
		
		bindListeners();
	}
	
	private void bindListeners(){
		cancelView.setOnClickListener(this);
		commitView.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		genderLayout.setOnClickListener(this);
		occupationLayout.setOnClickListener(this);
		hobbyLayout.setOnClickListener(this);
		
		
		interestSelectListener = new OptionsPopupWindow.OnOptionsSelectListener() {
			
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				// Only the first-level index is used. The top-level name is shown, and submit
				// later reads it from hobbyView's text.
				String JobStr = hobbyList.get(options1);
				hobbyView.setText(JobStr);
			}
		};
		
		
		
		genderSelectListener  = new OptionsPopupWindow.OnOptionsSelectListener() {
			
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				// Picking "女" stores 2 and any other option stores 1. This matches loadUserInfo,
				// which shows female only for sex 2.
				String gender = PopViewHelper.getGenderOptions()[options1];
				if("女".equals(gender)){
					EditUserInfoActivity.this.gender = 2;
				}else{	
					EditUserInfoActivity.this.gender = 1;
				}
				genderView.setText(gender);
			}
		};
		
		birthdaySelectListener  = new TimePopupWindow.OnTimeSelectListener() {
			
				@Override
		       public void onTimeSelect(Date date) {
					// The full Date is kept for submit, while the view shows only year, month and
					// day.
					birthdayDate = date;
					@SuppressWarnings("deprecation")
					String dateStr = TimeUtils.format(EditUserInfoActivity.this, date.getTime(), 
							new TimeUtils.TimeUnit[]{
							TimeUtils.TimeUnit.YEAY, TimeUtils.TimeUnit.MONTH,TimeUtils.TimeUnit.DAY
					});
					birthdayView.setText(dateStr);
				}
		};
		
		addressSelectListener = new OptionsPopupWindow.OnOptionsSelectListener() {
			
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				//返回的分别是三个级别的选中位置
				String tx = provinces.get(options1)
				+ cities.get(options1).get(option2)
				+ areas.get(options1).get(option2).get(options3);
				// The names are joined with no separator. For example, indices 0, 1, 2 give
				// provinces[0] + cities[0][1] + areas[0][1][2] as one string.
				addressView.setText(tx);
				if(selectedAddress == null){
					selectedAddress = new Address();
				}
				// The three parts are stored separately so submit can compare each with the saved
				// address.
				selectedAddress.setProvince(provinces.get(options1));
				selectedAddress.setCity(cities.get(options1).get(option2));
				selectedAddress.setAera(areas.get(options1).get(option2).get(options3));
				
				
			}
		};
	}
	
	private void loadUserInfo(){
		
		// updatedUserInfo starts with a fresh Address and UserExtend, so submit can set extend
		// fields through getUserExtend() without null checks.
		updatedUserInfo = new UserInfo();
		Address address = new Address();
		UserExtend extend =new UserExtend();
		updatedUserInfo.setAddress(address);
		updatedUserInfo.setUserExtend(extend);
		
		Intent intent = getIntent();
		userInfo = (UserInfo) intent.getSerializableExtra(userInfoExtra);
		// Both extras may be absent. With no userInfo the form stays blank and the occupation text
		// is not refreshed.
		occupationList = (ArrayList<Occupation>) intent.getSerializableExtra(occupationListExtra);
		
		if(userInfo != null){
			nicknameEdit.setText(userInfo.getNickname());
			emailEdit.setText(userInfo.getEmail());
			
			
			String account = userInfo.getAccount();
			accountEdit.setText(account);
			
			// Once an account name exists, the field is disabled, so the name can be set only
			// once.
			if(!TextUtils.isEmpty(account)){
				//账户名只能修改一次
				accountEdit.setEnabled(false);
			}
			
			
			UserExtend userExtend = userInfo.getUserExtend();
			
			if(userExtend != null){
				// Seeds occupationIds with the stored value. refreshOccupationText below replaces
				// it when an occupation list was passed in.
				occupationIds = userExtend.getOccupationIds();
				mottoEdit.setText(userExtend.getMotto());
				Long birthdayL = userExtend.getBirthday();
				
				if(birthdayL != null){
					String dateStr = TimeUtils.format(this, birthdayL, new TimeUtils.TimeUnit[]{
							TimeUtils.TimeUnit.YEAY,TimeUtils.TimeUnit.MONTH,TimeUtils.TimeUnit.DAY
					});
					birthdayView.setText(dateStr);
				}
				
				Integer genderI = userExtend.getSex();
				
				final String gender;
				// Only sex 2 shows as female; null or any other value shows male.
				if(genderI != null && genderI == 2){
					gender = ResLoader.loadString(this, R.string.activity_edituserinfo_female);
				}else{
					gender = ResLoader.loadString(this, R.string.activity_edituserinfo_male);
				}
				
				genderView.setText(gender);
				
				hobbyView.setText(userExtend.getInterests());
				skilledAreaEdit.setText(userExtend.getSkilledTag());
				
			}
			
			Address address2 = userInfo.getAddress();
			if(address2 != null){
				String addressD = address2.fetchDetailAddress();
				addressView.setText(addressD);
			}
			
			
			refreshOccupationText();
			
			
		}
	}
	
	/**
	 * Rebuilds both the displayed industry names and occupationIds from the selected entries, then
	 * trims the trailing comma. For example, selected ids 3 and 7 with industries A and B give
	 * "A,B" and "3,7". With nothing selected both become empty, and a null list leaves everything
	 * unchanged.
	 */
	private void refreshOccupationText(){
		if(occupationList != null){
			StringBuilder builder = new StringBuilder();
			occupationIds="";
			for(Occupation occupation : occupationList){
				if(occupation.isSelected()){
					builder.append(occupation.getIndustry() + ",");
					occupationIds += occupation.getOccupationId() + ",";
				}
			}
			
			if(occupationIds.endsWith(",")){
				occupationIds = occupationIds.substring(0,occupationIds.length()-1);
			}
			
			String str = builder.toString();
			if(str.endsWith(",")){
				str = builder.substring(0,builder.length()-1);
			}
			
			occupationView.setText(str);
			
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.activity_edituserinfo_cancle:
				finish();
				break;
			case R.id.activity_edituserinfo_commit:
				// 提交修改的个人信息
				submitUserInfo();
				break;
			case R.id.view_edituserinfo_birthday_llt:// 收起键盘，显示出时间选择器
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(birthdayView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				final View parent = ViewFinder.findViewById(this, R.id.activity_edituserinfo_llt);
				PopViewHelper.showDateSelectPopupWindow(this, userInfo, parent, birthdaySelectListener);
				break;
			case R.id.view_edituserinfo_hobby_llt:
				// 兴趣选择
				if(hobbyList == null || hobbyList.isEmpty()){
					return;
				}
				
				final View parent4 = ViewFinder.findViewById(this, R.id.activity_edituserinfo_llt);
				
			
				
				PopViewHelper.showInterestSelectPopupWindow(this, hobbyList,hobbySubList,hobbySubSubList, parent4, interestSelectListener);
				
				
				break;
			case R.id.view_edituserinfo_address_llt:
				// 跳出地址选择 选择器
				final View parent2 = ViewFinder.findViewById(this, R.id.activity_edituserinfo_llt);
				
				PopViewHelper.showAddressSelectPopupWindow(this, provinces, cities, areas, parent2, addressSelectListener);
				
				break;
			case R.id.view_edituserinfo_gender_llt:// 跳出性别选择器
				
				final View parent3= ViewFinder.findViewById(this, R.id.activity_edituserinfo_llt);
				
				PopViewHelper.showGenderSelectPopupWindow(this, userInfo, parent3, genderSelectListener);
				
				break;
			case R.id.view_edituserinfo_occupation_llt:
				
				// Sends the current occupation list to OccupationActivity. The edited list is read
				// back in onActivityResult under occupationRequestCode.
				ActivityJumper.newJumper().setAheadInAnimation(R.anim.activity_push_in_right)
				.setAheadOutAnimation(R.anim.activity_alpha_out)
				.setBackInAnimation(R.anim.activity_alpha_in)
				.setBackOutAnimation(R.anim.activity_push_out_right)
				.putSerializable("com.solrirel.doooer.ui.activity.OccupationActivity.occupation", occupation)
				.putSerializable(occupationListExtra, occupationList)
				.jumpForResult(this, OccupationActivity.class, occupationRequestCode);
				
				break;
	
		}

	}
	
	/**
	 * Compares each field with userInfo. Differences go into updatedUserInfo and are also written
	 * to userInfo, so the local copy matches what was sent. This relies on userInfo having come
	 * with the intent, since its account is read first.
	 */
	private void submitUserInfo(){
		
		String account = accountEdit.getText().toString();
		
		if(!account.equals(userInfo.getAccount())){
			//账户名变化
			updatedUserInfo.setAccount(account);
			userInfo.setAccount(account);
			
		}
		
		String nickname = nicknameEdit.getText().toString();
		if(!nickname.equals(userInfo.getNickname())){
			updatedUserInfo.setNickname(nickname);
			userInfo.setNickname(nickname);
		}
		
		UserExtend userExtend = userInfo.getUserExtend();
		// Creating the extend here lets the comparisons below treat a user without one as having
		// every extend field unset.
		if(userExtend == null){
			userExtend = new UserExtend();
			userInfo.setUserExtend(userExtend);
		}
		
		String motto= mottoEdit.getText().toString();
		if(!motto.equals(userExtend.getMotto())){
			updatedUserInfo.getUserExtend().setMotto(motto);
			userExtend.setMotto(motto);
		}
		
		if(birthdayDate != null){
			Long birthday = userExtend.getBirthday();
			
			// Birthdays are compared as epoch milliseconds, so any difference counts as a change.
			if(birthday == null || birthdayDate.getTime() != birthday){
				updatedUserInfo.getUserExtend().setBirthday(birthdayDate.getTime());
				userExtend.setBirthday(birthdayDate.getTime());
			}
		}
		
		Integer gender = userExtend.getSex();
		// A picked gender is sent when no sex was stored or when it differs, e.g. stored 1 and
		// picked 2.
		if(this.gender != 0 && (gender == null || this.gender != gender)){
			updatedUserInfo.getUserExtend().setSex(this.gender);
			userExtend.setSex(this.gender);
		}
		
		
		// Interests are read from the view's text, which holds either the stored value or the last
		// picked top-level name.
		String interests = hobbyView.getText().toString();
		if(!interests.equals(userExtend.getInterests())){
			updatedUserInfo.getUserExtend().setInterests(interests);
			userExtend.setInterests(interests);
		}
		
		
		String skilledTag = skilledAreaEdit.getText().toString();
		if(!skilledTag.equals(userExtend.getSkilledTag())){
			
			updatedUserInfo.getUserExtend().setSkilledTag(skilledTag);
			userExtend.setSkilledTag(skilledTag);
		}
		
		// occupationIds may be an empty string after refreshOccupationText. That still differs
		// from a non-empty stored value, so it is sent.
		if(occupationIds != null && !occupationIds.equals(userExtend.getOccupationIds())){
			updatedUserInfo.getUserExtend().setOccupationIds(occupationIds);
			userExtend.setOccupationIds(occupationIds);
		}
		
		String email = emailEdit.getText().toString();
		if(!email.equals(userInfo.getEmail())){
			updatedUserInfo.setEmail(email);
			userInfo.setEmail(email);
		}
		
		// The address counts as changed when any non-null part of the selection differs from the
		// stored one. For example, the same province and city with a different area is sent.
		if(selectedAddress != null){
			if(userInfo.getAddress() == null){
				// 如果用户没有address，赋上地址;如果地址没有变化，就不需要发送更新请求
				updatedUserInfo.setAddress(selectedAddress);
				userInfo.setAddress(selectedAddress);
			}else if(((selectedAddress.getProvince() != null && !selectedAddress.getProvince().equals(userInfo.getAddress().getProvince()))
					|| (selectedAddress.getCity() != null && !selectedAddress.getCity().equals(userInfo.getAddress().getCity())))
					|| (selectedAddress.getAera() != null && !selectedAddress.getAera().equals(userInfo.getAddress().getAera()))){
				updatedUserInfo.setAddress(selectedAddress);
				userInfo.setAddress(selectedAddress);
			}
		}
		
		
		// The request is sent even if no field changed. In that case updatedUserInfo holds only
		// its empty Address and UserExtend.
		DataManager.getInstance().getUserRequester().updateUserBaseInfo(
				updatedUserInfo, new WaitingDataResponseCallback(this, 
				new WaitingDialogAction(
					R.string.activity_edituserinfo_updating,
					R.string.activity_edituserinfo_update_success,
					R.string.activity_edituserinfo_update_failure)) {
					
					@Override
					public void onSuccess(int result) {
						
						// On RESULT_OK the edited copy replaces the cached logged-in user and is
						// handed back to the caller. On any other result the activity stays open.
						if(result ==ActionResults.RESULT_OK){
							// 更新成功
							
							AppCache.getInstance().setLoginedUserInfo(userInfo);
							// 修改本地数据后，需要设置为返回成功的结果
							setResult(RESULT_OK, new Intent().putExtra(userInfoExtra, userInfo));
							finish();
						}
						
					}
		});
		

		
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result replaces the list. Cancelling OccupationActivity keeps the previous
		// selection and ids.
		if(resultCode == RESULT_OK){
			switch(requestCode) {
				case occupationRequestCode:
					occupationList = (ArrayList<Occupation>) data.getSerializableExtra(occupationListExtra);
					refreshOccupationText();
					
					break;
				
			}
		}
	}
	
	
	private void loadInterests(){
		DataManager.getInstance().getCommonRequester().getInterestsList(new DataResponseCallback<Interest>(this) {
			@Override
			protected boolean onSuccessIntercept(ArrayList<Interest> dataList) {
				
				// Each first-level interest gets its own sub list and sub-sub list, added even
				// when empty. This keeps index i pointing to the same interest at every level.
				for(Interest interest : dataList){
					hobbyList.add(interest.getTypeName());
					
					ArrayList<String> subList = new ArrayList<String>();
					
					ArrayList<ArrayList<String>> subSubList = new ArrayList<ArrayList<String>>();
					
					hobbySubList.add(subList);
					hobbySubSubList.add(subSubList);
					
					ArrayList<Interest> interestList2 = interest.getSecondinterests();
					
					for(Interest subInterest : interestList2){
						subList.add(subInterest.getTypeName());
						ArrayList<String> subSubs = new ArrayList<String>();
						subSubList.add(subSubs);
						
						ArrayList<Interest> interestList3 = subInterest.getThirdinterests();
						
						for(Interest subSubInterest : interestList3){
							
							subSubs.add(subSubInterest.getTypeName());
							
						}
						
						
						
					}
					
					
				}
				
				
				
				return super.onSuccessIntercept(dataList);
			}
		});
	}

	/**
	 * 获取asset的字符串（按gb2312解码）
	 * @param fileName
	 * @return
	 */
	public String getFromAssets(String fileName){
		// Reads the asset in one read, sized by available(), and decodes it as GB2312. Any
		// exception prints the trace and yields an empty string.
		String Result = "";
		try {
			InputStream stream = getResources().getAssets().open(fileName);
			byte[] buffer = new byte[stream.available()];
			stream.read(buffer);
			Result = new String(buffer, "gb2312");
		} catch (Exception e) { 
		  e.printStackTrace(); 
		  Result = "";
		}  
		
		
		return Result;
	}
	
	private void parseAreaJson(String Result){
		
		try {
			// Expects an array of objects with "state" and "cities". Each city has "city" and
			// "areas", where "areas" is an array of strings. A city and its area list are added
			// together so the indices stay aligned.
			JSONArray jsonArray = new JSONArray(Result);
			int count1 = jsonArray.length();
			for (int i = 0; i < count1; ++i) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				String state = jsonObject.getString("state");
				provinces.add(state);
				ArrayList<String> cityOfState = new ArrayList<String>();
				ArrayList<ArrayList<String>> areaOfCity = new ArrayList<ArrayList<String>>();
				cities.add(cityOfState);
				areas.add(areaOfCity);
				JSONArray jsonCities = jsonObject.getJSONArray("cities");
				
				int count2 = jsonCities.length();
				for(int j=0 ; j<count2;++j){
					JSONObject jsonCity = jsonCities.getJSONObject(j);
					String cityName = jsonCity.getString("city");
					cityOfState.add(cityName);
					
					ArrayList<String> areaOfCityOfState = new ArrayList<String>();
					areaOfCity.add(areaOfCityOfState);
					
					JSONArray areaArrays = jsonCity.getJSONArray("areas");
					
					int count3 = areaArrays.length();
					for(int k=0; k<count3;++k){
						String area = areaArrays.getString(k);
						areaOfCityOfState.add(area);
						
					}
					
					
				}

		
				

			}  
		} catch (JSONException e) {
			// After a JSONException, entries added before the failure remain in the lists.
			e.printStackTrace();
		}
	
	}
	

}
