/*
 * Base for helpers held by the session: Session builds each one with a no-argument constructor,
 * sets its context, then calls the lifecycle hooks, which do nothing here.
 */
package com.solrirel.doooer.biz;

import android.content.Context;

public abstract class Controller {

	private Context context;
	
	protected static <T extends Controller> T getController(Class<T> clz){
		return Session.getSession().getController(clz);
	}
	
	protected void setContext(Context context){
		this.context = context;
	}
	
	protected void onCreate(){
	
	}
	
	protected void onUserBound(){
		
	}
	
	protected void onUserUnbound(){
		
	}
	
	protected void onDestroy(){
		
	}
	
	public Context getContext(){
		return context;
	}
}
