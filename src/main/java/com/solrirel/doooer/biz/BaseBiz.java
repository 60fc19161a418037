/*
 * Base class for business modules that live inside a Session. attach gives each module a private
 * folder under the session workspace and registers it with PushHelper, and detach unregisters it.
 * Accepted pushes are kept one per PushType with an unhandled count, and each change is reported
 * to the registered BizUnHandleObserver instances. Subclasses opt in to pushes by overriding
 * acceptsPushMessage, because the base version rejects every message.
 */
package com.solrirel.doooer.biz;

import android.content.Context;
import android.text.TextUtils;

import com.solrirel.doooer.biz.component.user.StoreConfig;
import com.solrirel.doooer.core.db.DBHelper;
import com.solrirel.doooer.exception.ServiceException;
import com.solrirel.doooer.helper.push.PushHelper;
import com.solrirel.doooer.helper.push.PushMessageHandler;
import com.solrirel.doooer.model.entity.push.PushMessage;
import com.solrirel.doooer.helper.push.model.PushType;
import com.solrirel.doooer.util.MathUtils2;
import com.braronia.ify.util.AsyncUtils;
import com.braronia.ify.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseBiz implements PushMessageHandler {

	/**
	 * Created in attach; the newest observers sit at the front.
	 */
	private List<BizUnHandleObserver> bizObservers;
	private Map<PushType,PushMessage> unhandledPushes;
	
	protected StoreConfig user = null;
	protected Context context = null;
	protected File workDir;
	protected Session session;

	/**
	 * session must be set before initWorkDir, which reads its workspace. If the folder cannot be
	 * made, the exception leaves both collections uncreated and the biz unregistered for pushes.
	 */
	protected void attach(Session session) throws ServiceException{
		this.session = session;
		this.context = session.getContext();
		initWorkDir();
		bizObservers = new ArrayList<>();
		unhandledPushes = new HashMap<>();
		PushHelper.getInstance().registPushMessageReceiver(this);
		
	}
	
	/**
	 * The folder takes the class's simple name: a TaskBiz under the workspace gets
	 * workspace/TaskBiz.
	 */
	protected void initWorkDir() throws ServiceException{
		String prefix = getClass().getSimpleName();
		if (prefix.endsWith("Biz")){
			prefix.substring(0,prefix.indexOf("Biz"));
		}
		
		if (TextUtils.isEmpty(prefix)){
			prefix = getClass().getSimpleName();
		}
		
		workDir = FileUtils.createDir(session.getWorkspace() + File.separator + prefix,false);
		if (workDir == null || !workDir.exists() || !workDir.isDirectory()){
			throw new ServiceException("Failed to create workspace for biz("+getClass().getName()+")");
		}
	}
	
	
	/**
	 * Resolved against workDir, so this only works after attach. clear is passed to
	 * FileUtils.createDir unchanged.
	 */
	protected File createSubDir(String relativePath,boolean clear){
		return FileUtils.createDir(this.workDir.getAbsolutePath()+File.separator + relativePath,clear);
	}
	
	protected void detach(){
		PushHelper.getInstance().unRegistPushMessageReceiver(this);
	}
	
	protected void bindUser(StoreConfig user){
		this.user = user;
	}
	
	/**
	 * Observers and pending pushes are dropped along with the user, so nothing from the previous
	 * user is reported after a rebind.
	 */
	protected void unbindUser(StoreConfig user){
		
		bizObservers.clear();
		unhandledPushes.clear();
		
		this.user = null;
	}
	
	@Override
	public boolean handlePushMessage(PushMessage p) {
		if (acceptsPushMessage(p)){
			recordUnhandledPush(p);
			return true;
		}
		return false;
	}
	
	protected boolean acceptsPushMessage(PushMessage p){
		return false; //default not supported  
	}

	/**
	 * Only the latest message for each type is kept. A null message is ignored and notifies no
	 * one.
	 */
	protected void recordUnhandledPush(PushMessage p){
		if (p != null){
			PushType pt = PushType.valueOf(p.getPushType());
			unhandledPushes.put(pt, p);

			for (BizUnHandleObserver o : bizObservers) {
				o.onBizUnHandleUpdate(this);
			}
		}
	}
	
	/**
	 * A duplicate is ignored. A new observer is notified right away, so it starts from the current
	 * counts.
	 */
	public void registBizUnHandleObserver(BizUnHandleObserver o){
		if (o != null){
			if (!bizObservers.contains(o)){
				bizObservers.add(0, o);
				o.onBizUnHandleUpdate(this);
			}
		}
		
	}
	
	public void unRegistBizUnHandleObserver(BizUnHandleObserver o){
		bizObservers.remove(o);
	}
	
	protected PushMessage getUnhandledPush(PushType pt){
		return unhandledPushes.get(pt);
	}
	
	
	/**
	 * A missing type gets a fresh message. The sum is then bounded by 0 and Integer.MAX_VALUE, so
	 * a count of 3 plus -5 becomes 0. Recording the message notifies the observers.
	 */
	protected void addUnhandledCount(PushType pt,int uc){
		PushMessage pm = unhandledPushes.get(pt);
		if (pm == null) {
			pm = new PushMessage();
			pm.setPushType(pt.value());
		}
		pm.setUnHanderCount(MathUtils2.clamp(pm.getUnHanderCount()+uc,Integer.MAX_VALUE,0));
		recordUnhandledPush(pm);
	}
	
	protected int getUnhandledCount(PushType pt){
		PushMessage pm = getUnhandledPush(pt);
		return pm == null ? 0 : pm.getUnHanderCount();
	}
	
	/**
	 * Sums over all types and gives 0 when nothing is pending.
	 */
	public int getUnHandleTotalCount(){
		int n = 0;
		for (PushMessage pm : unhandledPushes.values()) {
			n += pm.getUnHanderCount();
		}
		return n;
	}
	
	protected void requestPush(PushType ... pTypes){
		PushHelper.getInstance().asyncMessageFromServer(pTypes);
	}
	
	protected DBHelper getDatabase(){
		return null;
	}
	
	public Context getContext(){
		return session == null ? null : session.getContext();
	}
	
	public boolean isBind(){
		return user != null;
	}
	
	public void asyncBizPushUnHandleInfo(){};
	
	protected void postRunnable(Runnable r){
		AsyncUtils.postRunnable(r);
	}
	
	protected void postDelayedRunnable(Runnable r,long delay){
		AsyncUtils.postDelayRunnable(r, delay);
	}
}
