/*
 * Process-wide registry of business modules, built once on the main thread by init inside a
 * private doooer folder. The constructor runs BizInitCallable through a FutureTask on the calling
 * thread, so setup is finished when init returns and isInitOk does not block. bindUser and
 * unBindUser pass one user to every module in bizInstances. release unbinds the user, calls each
 * module's public onDestroy by reflection, empties the map and drops the singleton so that init
 * can build a new one.
 */
package com.solrirel.doooer.biz;

import android.content.Context;

import com.solrirel.doooer.biz.component.app.AppBiz;
import com.solrirel.doooer.biz.component.contact.ContactBiz;
import com.solrirel.doooer.biz.component.camera.CameraBiz;
import com.solrirel.doooer.biz.component.task.TaskBiz;
import com.solrirel.doooer.biz.component.im.IMBiz;
import com.solrirel.doooer.biz.component.user.StoreConfig;
import com.solrirel.doooer.biz.component.user.UserBiz;
import com.solrirel.doooer.util.AppUtils;
import com.braronia.ify.util.ArgsUtils;
import com.braronia.ify.util.FileUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class BizManager {

	static BizManager instance = null;
	
	/**
	 * Known module classes; getBiz only logs when asked for a class outside this set.
	 */
	static Set<Class<? extends BaseBiz>> bizClasses = new HashSet<>();
	static{
		bizClasses.add(AppBiz.class);
		bizClasses.add(CameraBiz.class);
		bizClasses.add(ContactBiz.class);
		bizClasses.add(IMBiz.class);
		bizClasses.add(TaskBiz.class);
		bizClasses.add(UserBiz.class);
	}
	
	/**
	 * Repeat calls do nothing once an instance exists. Context.getDir makes the app-private folder
	 * if it is absent.
	 */
	public static void init(Context context){
		if (!AppUtils.beInMainThread()) {
			throw new RuntimeException("Must called on main thread");
		}
		
		if (instance == null) {
			File workDir = FileUtils.createDir(context.getDir("doooer", Context.MODE_PRIVATE).getAbsolutePath(), false);
			if (workDir == null || !workDir.exists() || !workDir.isDirectory()) 
				throw new RuntimeException("Can`t create work-space(doooer) for session");
			instance = new BizManager(context,workDir);
		}
	}
	
	public static BizManager getInstance(){
		if (instance == null) {
			throw new RuntimeException("Please call init-method at first");
		}
		return instance;
	}
	
	/**
	 * Package-private so other classes in this package can fill it; this class only reads and
	 * clears it.
	 */
	Map<Class<? extends BaseBiz>,BaseBiz> bizInstances;
	private FutureTask<Boolean> initTask;
	private StoreConfig currentUser;
	private Context context;
	private File workDir;
	
	private BizManager(Context context,File workDir) {
		
		this.context = context;
		this.workDir = workDir;
		
		bizInstances = new HashMap<>();
		initTask = new FutureTask<Boolean>(new BizInitCallable(this));
		initTask.run();  //to init modules in main thread.
	}
	
	public void bindUser(StoreConfig config){
		
		ArgsUtils.notNull(config, "User");
		
		// Only one user at a time: calling bindUser again without unBindUser throws.
		if (currentUser != null) {
			throw new RuntimeException("There has been user, please call unBind");
		}
		
		currentUser = config;
		
		for (Map.Entry<Class<? extends BaseBiz>, BaseBiz> item : bizInstances.entrySet()) {
			item.getValue().bindUser(currentUser);
		}
	}
	
	public void unBindUser(){
		// currentUser is cleared before the modules are told, and the old user is passed to them.
		if (currentUser != null) {
			StoreConfig tmp = currentUser;
			currentUser = null;
			for (Map.Entry<Class<? extends BaseBiz>, BaseBiz> item : bizInstances.entrySet()) {
				item.getValue().unbindUser(tmp);
			}
		}
	}
	
	public void release(){
		if (currentUser != null) {
			unBindUser();
		}
		
		for (Map.Entry<Class<? extends BaseBiz>, BaseBiz> entry : bizInstances.entrySet()) {
			
			Class<? extends BaseBiz> clz = entry.getKey();
			
			try {
				// getMethod sees only public methods, inherited ones included. A class without
				// onDestroy, or an onDestroy that throws, is logged and the loop moves on to the
				// next module.
				Method super_onDestroyMethod = clz.getMethod("onDestroy");
				BaseBiz biz = entry.getValue();
				super_onDestroyMethod.setAccessible(true);
				super_onDestroyMethod.invoke(biz);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		bizInstances.clear();
		instance = null;
	}
	
	public <T extends BaseBiz> T getBiz(Class<T> clz){
		ArgsUtils.notNull(clz, "Class of biz");
		
		// An unknown class is only logged; the call fails only when no instance was registered for
		// it.
		if (!bizClasses.contains(clz)) {
			try {
				throw new ClassNotFoundException("There is no class="+clz.getName()+" has been found");
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		T instance = (T) bizInstances.get(clz);
		
		if (instance == null) {
			throw new IllegalArgumentException("no instance of class="+clz.getName()+" has been found");
		}
		
		return instance;
	}
	
	public boolean isInitOk(){
		try {
			// The task already ran in the constructor, so get returns its result at once. An
			// interrupt or a failure inside the callable yields false.
			return initTask.get();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public Context getContext(){
		return context;
	}
	
	public File getWorkSpace(){
		return workDir;
	}
	
}
