/*
 * Static helpers that post notifications through the system NotificationManager, one slot per kind
 * of message.
 */
package com.solrirel.doooer.biz;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class NotificationHelper {
	
	/**
	 * Each kind has its own fixed ID, so posting a new notification of one kind replaces the one
	 * still shown for that kind and leaves the other kinds in place.
	 */
	private static final int TASK_NOTIFICATION_ID = 61697;   // 0xF101
	private static final int SYSTEM_NOTIFICATION_ID =61698;
	private static final int FRIEND_REQUEST_NOTIFICATION_ID = 61699;
	private static final int IM_NOTIFICATION_ID = 61700;
	

	/**
	 * Cancels every notification this app has posted, not only those sent through these helpers.
	 */
	public static void clear(Context context){
		NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancelAll();
	}
	
	public static void showIM(Context context,Notification im){
		NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(IM_NOTIFICATION_ID, im);
	}
	
	public static void showSysMsg(Context context,Notification sysMsg){
		NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(SYSTEM_NOTIFICATION_ID, sysMsg);
	}	
	
	public static void showTask(Context context,Notification task){
		NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(TASK_NOTIFICATION_ID, task);
	}
	
	public static void showFriendRqt(Context context,Notification task){
		NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(FRIEND_REQUEST_NOTIFICATION_ID, task);
	}
}
