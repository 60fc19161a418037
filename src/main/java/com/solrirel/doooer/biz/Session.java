/*
 * Main-thread singleton that owns the app's controllers, biz modules and stored user accounts. The
 * constructor prepares a Users folder under the internal files directory, loads saved users from
 * SharedPreferences, creates the controllers, starts PushHelper and then attaches the bizs.
 * bindUser and unBundleUser carry one current user through the history list, the preferences, the
 * controller hooks, the bizs and the push service, while dropUser also erases the stored account.
 * release destroys the controllers, then the bizs, and clears the singleton.
 */
package com.solrirel.doooer.biz;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.solrirel.doooer.action.data.DataManager;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.component.app.AppBiz;
import com.solrirel.doooer.biz.component.contact.ContactBiz;
import com.solrirel.doooer.biz.component.camera.CameraBiz;
import com.solrirel.doooer.biz.component.task.TaskBiz;
import com.solrirel.doooer.biz.component.im.IMBiz;
import com.solrirel.doooer.biz.component.user.StoreConfig;
import com.solrirel.doooer.biz.component.user.UserParams;
import com.solrirel.doooer.exception.InitException;
import com.solrirel.doooer.exception.ServiceException;
import com.solrirel.doooer.helper.location.LocationManager;
import com.solrirel.doooer.helper.push.PushHelper;
import com.braronia.ify.log.Log;
import com.braronia.ify.util.ArgsUtils;
import com.braronia.ify.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Session {

	/**
	 * List order sets the order of creation, of the user hooks and of destruction.
	 */
	private static List<Class<? extends Controller>> controllerClasses;
	private static List<Class<? extends BaseBiz>> bizClasses;
	private static Session instance = null;
	
	static{
		controllerClasses = new ArrayList<>();
		controllerClasses.add(DataManager.class);
		controllerClasses.add(ImageDisplayer.class);
		controllerClasses.add(LocationManager.class);
		
		bizClasses = new ArrayList<>();
		bizClasses.add(AppBiz.class);
		bizClasses.add(ContactBiz.class);
		bizClasses.add(TaskBiz.class);
		bizClasses.add(IMBiz.class);
		bizClasses.add(CameraBiz.class);
	}
	
	/**
	 * PushHelper.init must come before createBizs, because each biz registers with
	 * PushHelper.getInstance in attach. instance is still null here, so code run from onCreate or
	 * attach cannot reach Session.getSession or Controller.getController.
	 */
	private Session(Context context,File workspace) throws InitException{
		
		this.context = context;
		this.workspace = workspace;
		
		usersDir = FileUtils.createDir(this.workspace.getAbsolutePath() + File.separator + "Users", false);
		if (!isValidDirectory(usersDir)) {
			throw new InitException("Failed to create user directory for session");
		}
		
		// Runs after usersDir is checked, because inflateUser builds each account's folder under
		// it.
		loadUserList();
		
		createControllers();
		
		PushHelper.init(context, "YOUR_PUSH_API_KEY");
		
		createBizs();
	}
	

	/**
	 * A second call does nothing. The workspace is the app's internal files directory.
	 */
	public static void init(Context context) throws InitException{
		
		checkMainThread();
		
		ArgsUtils.notNull(context, "Context");
		
		if (instance == null) {
			File workDir = context.getFilesDir();
			if (workDir == null || !workDir.exists()
					|| !workDir.isDirectory()) {
				throw new InitException(
						"Failed to create work space for session");
			}
			instance = new Session(context, workDir);
			Log.d("session init ok");
		}
		
	}
	
	/**
	 * Without an instance this only clears the field. Afterwards getSession throws until init runs
	 * again.
	 */
	public static void release() {

		checkMainThread();
		
		if (instance != null) {
			instance.destroyControllers();
			instance.destroyBizs();
		}

		instance = null;
	}
	
	/**
	 * Throws NullPointerException before init or after release.
	 */
	public static synchronized Session getSession(){
		if (instance == null)
			throw new NullPointerException("Please call init at first");
		return instance;
	}

	public ContactBiz getContactBiz(){
		return getBiz(ContactBiz.class);
	}
	
	public TaskBiz getTaskBiz(){
		return getBiz(TaskBiz.class);
	}
	
	public AppBiz getAppBiz(){
		return getBiz(AppBiz.class);
	}
	
	public IMBiz getIMBiz(){
		return getBiz(IMBiz.class);
	}
	
	public CameraBiz getCameraBiz(){
		return getBiz(CameraBiz.class);
	}
	
	/**
	 * newInstance needs a public no-argument constructor. The instance is put in the map before
	 * attach, so one whose attach throws ServiceException stays registered, with the exception
	 * only printed.
	 */
	private void createBizs(){
		BaseBiz bb;
		for (Class<? extends BaseBiz> clz : bizClasses) {
			try {
				bb = clz.newInstance();
				bizs.put(clz, bb);
				bb.attach(this);
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (ServiceException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * detach only unregisters from PushHelper; observers and pending pushes stay in the biz.
	 */
	private void destroyBizs(){
		
		BaseBiz o;
		for (Class<? extends BaseBiz> clz : bizClasses) {
			o = bizs.remove(clz);
			if (o != null) {
				o.detach();
			}
		}
		
		bizs.clear();
	}
	
	/**
	 * A class outside bizClasses is only logged; the call fails with IllegalArgumentException only
	 * when no instance exists.
	 */
	private <T extends BaseBiz> T getBiz(Class<T> clz){
		
		ArgsUtils.notNull(clz, "class of biz");
		
		if (!bizClasses.contains(clz)) {
			try {
				throw new ClassNotFoundException("there is no class="+clz.getName()+" has been found");
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		T instance = (T) bizs.get(clz);
		
		if (instance == null){
			throw new IllegalArgumentException("no instance of class="+clz.getName()+" has been found");
		}
		
		return instance;
	}

	private void bindBizs(StoreConfig config){
		for (Map.Entry<Class<? extends BaseBiz>, BaseBiz> entry : bizs.entrySet()) {
			entry.getValue().bindUser(config);
		}
	}
	
	private void unbindBizs(StoreConfig config){
		for (Map.Entry<Class<? extends BaseBiz>, BaseBiz> entry : bizs.entrySet()) {
			entry.getValue().unbindUser(config);
		}
	}

	private void createControllers(){
		Controller con;
		for (Class<? extends Controller> clz : controllerClasses) {
			try {
				con = clz.newInstance();
				controllers.put(clz, con);
				// The context is set before onCreate so that onCreate can use getContext.
				con.setContext(context);
				con.onCreate();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void destroyControllers(){

		Controller o;
		
		for (Class<? extends Controller> clz : controllerClasses) {
			o = controllers.remove(clz);
			if (o != null) {
				o.onDestroy();
			}
		}
		
		controllers.clear();
	}
	
	public void bindUser(StoreConfig config){
		
		checkMainThread();

		ArgsUtils.notNull(config, "User");
		
		// Only one user can be bound; call unBundleUser before binding another.
		if (currentUser != null)
			throw new RuntimeException("there is a user bunded in session, must unbund");
		
		// Removal uses equals, so a user already in the history moves to the front instead of
		// appearing twice.
		if (this.historyUsers.contains(config)) {
			this.historyUsers.remove(config);
		}
		this.historyUsers.add(0, config);
		
		currentUser = config;
		
		// Parameters and the history keys are committed before any hook runs, so they are stored
		// even if a controller or biz then throws.
		saveUserParams(config.getParams());
		
		saveUserList();
		
		Controller o;
		for (Class<? extends Controller> clz : controllerClasses) {
			o = controllers.get(clz);
			if (o != null) {
				o.onUserBound();
			}
		}
		
		bindBizs(currentUser);
		
		// Push delivery starts last, after every controller and biz has the user.
		PushHelper.getInstance().startPush(currentUser.getParams().userId);
	}
	
	public void unBundleUser(){

		checkMainThread();
		
		if (currentUser == null) {
			return;
		}
		
		// Controllers are told while currentUser is still set, so getUser still returns the
		// leaving user inside onUserUnbound. Bizs are told after it is cleared.
		Controller o;
		for (Class<? extends Controller> clz : controllerClasses) {
			o = controllers.get(clz);
			if (o != null) {
				o.onUserUnbound();
			}
		}
		
		final StoreConfig tmp = currentUser;
		currentUser = null;
		
		unbindBizs(tmp);
		
		PushHelper.getInstance().stopPush();
	}
	
	public void dropUser(StoreConfig config){
		ArgsUtils.notNull(config, "User");
		
		if (config == null) 
			return;
		
		// The current user is unbound first if it is the one being dropped. A user absent from the
		// history changes nothing stored.
		if (currentUser != null && currentUser.equals(config)) {
			unBundleUser();
		}
		
		if (this.historyUsers.contains(config)) {
			this.historyUsers.remove(config);
			saveUserList();
			clearUserParams(config.getParams());
		}
	}
	
	// --------- Store user parameter's facilities ---------
	
	private void saveUserParams(UserParams config){
		// Writes to the per-user file named from config.getKey(). A null lastLoginTime is stored
		// as 0, and commit writes synchronously.
		ArgsUtils.notNull(config, "UserParams");
		
		SharedPreferences sp = getUserPreferences(config.getKey());
		SharedPreferences.Editor editor = sp.edit();
		
		editor.putString("account", config.account);
		editor.putString("lgkey", config.loginName);
		
		editor.putBoolean("auth", config.auth);
		editor.putString("avatar", config.avatar);
		editor.putLong("birthday", config.birthday);
		editor.putString("email", config.email);
		editor.putLong("id", config.userId);
		editor.putString("name", config.nickname);
		editor.putString("password", config.password);
		editor.putBoolean("publicAble", config.publicAble);
		editor.putInt("sex", config.sex);
		
		editor.putInt("payState", config.payState);
		editor.putInt("configState", config.configState);
		editor.putString("max_amount", config.maxAmount);
		if (config.lastLoginTime == null) {
			editor.putLong("lastLoginTime", 0);
		}else{
			editor.putLong("lastLoginTime", config.lastLoginTime);
		}
		
		editor.commit();
	}
	
	private void clearUserParams(UserParams config){
		ArgsUtils.notNull(config, "UserParams");
		
		SharedPreferences sp = getUserPreferences(config.getKey());
		SharedPreferences.Editor editor = sp.edit();
		
		editor.clear();
		
		editor.commit();
	}
	
	private void saveUserList(){
		// Only the keys are saved, and the set drops their order, so loadUserList restores the
		// order by sorting on last login.
		List<String> lgkeys = new ArrayList<String>();
		int len =  historyUsers.size();
		for (int i = 0; i < len; i++) {
			lgkeys.add(historyUsers.get(i).getParams().getKey());
		}
		
		HashSet<String> hs = new HashSet<String>(lgkeys);
		
		SharedPreferences sp = getSessionPreferences();
		SharedPreferences.Editor editor = sp.edit();
		editor.putStringSet("users", hs);
		editor.commit();
	}
	
	/**
	 * Each saved key is read back from its own preferences file, with defaults for absent fields
	 * such as sex 1 and payState -1. inflateUser turns it into a StoreConfig, and the list is then
	 * sorted most recent first.
	 */
	private void loadUserList(){
		SharedPreferences sp = getSessionPreferences();
		Set<String> hs = sp.getStringSet("users", new HashSet<String>());
		Object[] lgkeysObjects = hs.toArray();
		
		SharedPreferences userPreferences;
		
		UserParams config;
		StoreConfig storeConfig;
		for (Object key : lgkeysObjects) {
			config = new UserParams();
			userPreferences = getUserPreferences((String)key);
			config.account = userPreferences.getString("account", "");
			config.loginName = userPreferences.getString("lgkey", "");
			config.auth = userPreferences.getBoolean("auth", false);
			config.avatar = userPreferences.getString("avatar", "");
			config.birthday = userPreferences.getLong("birthday", 0);
			config.email = userPreferences.getString("email", "");
			config.userId = userPreferences.getLong("id", 0);
			config.nickname = userPreferences.getString("name", "");
			config.password = userPreferences.getString("password", "");
			config.publicAble = userPreferences.getBoolean("publicAble", false);
			config.sex = userPreferences.getInt("sex", 1);
			config.payState = userPreferences.getInt("payState", -1);
			config.configState = userPreferences.getInt("configState", -1);
			config.maxAmount = userPreferences.getString("max_amount", null);
			config.lastLoginTime = userPreferences.getLong("lastLoginTime", 0);
			storeConfig = inflateUser(config);
			historyUsers.add(storeConfig);
		}
		
		final LastLoginComparator comparator = new LastLoginComparator(this);
		Collections.sort(historyUsers, comparator);
	}
	
	private SharedPreferences getSessionPreferences(){
		return context.getSharedPreferences("Session", Context.MODE_PRIVATE);
	}
	
	private SharedPreferences getUserPreferences(String name){
		ArgsUtils.notNull(name, "name");
		// For a key abc the file is UserParams_abc.
		final String key = "UserParams_"+name;
		return context.getSharedPreferences(key, Context.MODE_PRIVATE);
	}
	
	// --------- Read user configuration facilities ------------
	
	public List<StoreConfig> getHistoryUsers() {
		// The internal list itself is returned, so a caller sees later changes and its own edits
		// change the session's history.
		return historyUsers;
	}
	
	/**
	 * Creates Users/<key> under the workspace if needed. Returns null for a null config or when
	 * the folder cannot be made.
	 */
	public StoreConfig inflateUser(UserParams config){
		StoreConfig ret = null;
		if (config != null) {
			File dir = FileUtils.createDir(getUsersFile().getAbsolutePath() + File.separator + config.getKey(), false);
			if (dir != null && dir.exists()) {
				ret = new StoreConfig(context,config, dir);
			}
		}
		return ret;
	}
	
	
	//--------------------Utilities ---------------
	
	public File getUsersFile(){
		return usersDir;
	}
	
	public File getWorkspace(){
		return workspace;
	}
	
	private static boolean isValidDirectory(File dir){
		return dir != null && dir.exists() && dir.isDirectory();
	}
	
	public StoreConfig getUser(){
		return currentUser;
	}
	
	public Context getContext(){
		return context;
	}
	
	/**
	 * Reached through Controller.getController. A class outside controllerClasses is only logged,
	 * and a missing instance throws IllegalArgumentException.
	 */
	protected <T extends Controller> T getController(Class<T> clz){
		
		ArgsUtils.notNull(clz, "class of controller");
		
		if (!controllerClasses.contains(clz)) {
			try {
				throw new ClassNotFoundException("there is no class="+clz.getName()+" has been found");
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		T instance = (T) controllers.get(clz);
		
		if (instance == null){
			throw new IllegalArgumentException("no instance of class="+clz.getName()+" has been found");
		}
		
		return instance;
	} 
	
	private static boolean checkMainThread(){
		boolean ret = true;
		// Compares the calling thread's Looper with the main one and throws otherwise, so the
		// method either returns true or does not return.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new RuntimeException("calling must be in main thread");
		}
		return ret;
	}
	
	private StoreConfig currentUser;
	/**
	 * Most recent login first after loading; bindUser puts the new user at index 0.
	 */
	private List<StoreConfig> historyUsers = new ArrayList<>();
	private Map<Class<? extends Controller>, Controller> controllers = new HashMap<>();
	private Map<Class<? extends BaseBiz>, BaseBiz> bizs = new HashMap<>();
	private Context context;
	private File workspace;
	/**
	 * The Users folder inside the workspace, with one subfolder per stored account.
	 */
	private File usersDir;
}
