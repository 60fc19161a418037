/*
 * Builds one RequestContext from the controller's context and hands it to six request clients,
 * then exposes each client only through its API interface. Everything is set up in onCreate, so
 * every getter returns null until the controller has been created. getInstance looks the instance
 * up through Controller.getController.
 */
package com.solrirel.doooer.action.data;

import com.solrirel.doooer.action.data.api.AppApi;
import com.solrirel.doooer.action.data.api.ContactApi;
import com.solrirel.doooer.action.data.api.MessageApi;
import com.solrirel.doooer.action.data.api.TaskApi;
import com.solrirel.doooer.action.data.api.UserApi;
import com.solrirel.doooer.action.data.api.WalletApi;
import com.solrirel.doooer.action.data.api2.AppApiImpl;
import com.solrirel.doooer.action.data.api2.ContactApiImpl;
import com.solrirel.doooer.action.data.api2.PushRequests;
import com.solrirel.doooer.action.data.api2.TaskService;
import com.solrirel.doooer.action.data.api2.UserApiClient;
import com.solrirel.doooer.action.data.api2.WalletRequests;
import com.solrirel.doooer.biz.Controller;
import com.braronia.ify.request.RequestContext;

/**
 * 数据请求入口：各业务的请求接口共用一个RequestContext
 */
public class DataManager extends Controller {

	private RequestContext requestContext;
	private UserApiClient userRequester;
	private TaskService taskRequester;
	private WalletRequests payRequester;
	private PushRequests pushRequester;
	private ContactApiImpl contactsRequester;
	private AppApiImpl commonRequester;

	public static DataManager getInstance() {
		return getController(DataManager.class);
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		// The context is built before any client, because each client's onCreate receives it.
		requestContext = new RequestContext(getContext());

		userRequester = new UserApiClient();
		taskRequester = new TaskService();
		payRequester = new WalletRequests();
		pushRequester = new PushRequests();
		contactsRequester = new ContactApiImpl();
		commonRequester = new AppApiImpl();

		// All six clients get the same RequestContext, so they share whatever state it holds.
		userRequester.onCreate(requestContext);
		taskRequester.onCreate(requestContext);
		payRequester.onCreate(requestContext);
		pushRequester.onCreate(requestContext);
		contactsRequester.onCreate(requestContext);
		commonRequester.onCreate(requestContext);
	}

	public RequestContext getRequestContext() {
		return requestContext;
	}

	/**
	 * Callers see only the UserApi interface, not the concrete client.
	 */
	public UserApi getUserRequester() {
		return userRequester;
	}

	public TaskApi getTaskRequester() {
		return taskRequester;
	}

	public WalletApi getPayRequester() {
		return payRequester;
	}

	public MessageApi getPushRequester() {
		return pushRequester;
	}

	public ContactApi getContactsRequester() {
		return contactsRequester;
	}

	public AppApi getCommonRequester() {
		return commonRequester;
	}
}
