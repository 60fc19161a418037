/*
 * Robolectric tests of contacts, friend requests and contact tags. The app's screens are driven
 * with AppDriver, while the other user's side is set up and checked directly through app.api with
 * that user's token. The helpers shows and taps wrap a list lookup by text as a condition for
 * app.waitFor. friends makes two users friends entirely on the server before the app logs in, so
 * the contact is already there when the list loads. Every user gets the same password.
 */
package com.solrirel.doooer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.solrirel.doooer.AppDriver;
import com.solrirel.doooer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Contacts (J29), adding a friend and answering a request (J30), contact tags (J31). */
@RunWith(RobolectricTestRunner.class)
public class ContactJobsTest {

	private static final String PASSWORD = "secret1";

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
	}

	@After
	public void tearDown() {
		app.stop();
	}

	/**
	 * Met once a list item with this text exists.
	 */
	private AppDriver.Condition shows(final String text) {
		return new AppDriver.Condition() {
			public boolean met() {
				return app.item(text) != null;
			}
		};
	}

	/**
	 * Met only when clickItem finds the item and clicks it, so waiting on it also performs the
	 * click once the item appears.
	 */
	private AppDriver.Condition taps(final String text) {
		return new AppDriver.Condition() {
			public boolean met() {
				return app.clickItem(text);
			}
		};
	}

	/** Two users made friends through the server (the other one asks, the first agrees): the first one's user. */
	private JSONObject friends(String phone, JSONObject friend) throws Exception {
		// The friend sends a request, then the user reads its type 5 pushes and accepts the first
		// one with state 1; this expects that request to be the user's first push of that type.
		JSONObject user = app.apiUser(phone, PASSWORD);
		app.api("/api/user/contacts/create", "token", friend.getString("token"), "friendId", user.getString("userId"));
		String pushes = app.api("/api/push/show", "token", user.getString("token"), "pushType", "5").getString("data");
		app.api("/api/push/user/contacts/update", "token", user.getString("token"), "state", "1",
				"pushId", JSONObject.parseArray(pushes).getJSONObject(0).getString("pushId"));
		return user;
	}

	@Test
	public void searchedUserGetsTheRequestAndOnceAgreedIsInTheContactsListOnTheNextLaunch() throws Exception {
		JSONObject other = app.apiUser("13300000101", PASSWORD);
		app.signIn("13300000100", PASSWORD);
		app.click(R.id.fragment_contacts_more);
		app.clickInPopup(R.id.popup_contactsmore_addnewfriend);
		assertTrue(app.reaches(UserSearchActivity.class));
		app.type(R.id.activity_usersearch_searchedit, "13300000101");
		app.click(R.id.activity_usersearch_commit);
		// The found user is shown as Doooer followed by the last four digits of the phone, here
		// 13300000101 giving Doooer0101.
		assertTrue(app.waitFor(taps("Doooer0101")));
		assertTrue(app.reaches(FriendInfoActivity.class));
		app.click(R.id.activity_friend_info_more);
		app.clickInPopup(R.id.popup_friend_info_more_addnewfriend);
		assertTrue(app.reaches(AddUserRequestActivity.class));
		app.type(R.id.activity_adduserrequest_edittext, "let us run together");
		app.click(R.id.activity_adduserrequest_commit);
		assertTrue(app.reaches(FriendInfoActivity.class));

		// The other user checks the request on the server: its first type 5 push must carry the
		// message typed in the app, and it is then accepted with state 1.
		String pushes = app.api("/api/push/show", "token", other.getString("token"), "pushType", "5").getString("data");
		JSONObject request = JSONObject.parseArray(pushes).getJSONObject(0);
		assertTrue(request.toJSONString().contains("let us run together"));
		app.api("/api/push/user/contacts/update", "token", other.getString("token"), "pushId",
				request.getString("pushId"), "state", "1");

		// The relaunch has the app load its contacts again, and the accepted friend must now be
		// among them.
		app.relaunch();
		assertTrue(app.reaches(MainActivity.class));
		assertTrue(app.waitFor(taps("Doooer0101")));
		assertTrue(app.reaches(FriendInfoActivity.class));
	}

	@Test
	public void agreeingToAFriendRequestMakesBothFriends() throws Exception {
		JSONObject asker = app.apiUser("13300000111", PASSWORD);
		JSONObject user = app.apiUser("13300000110", PASSWORD);
		// The request is created before the user logs in, so it is already waiting on the server
		// when the request screen loads.
		app.api("/api/user/contacts/create", "token", asker.getString("token"), "friendId", user.getString("userId"),
				"askMessage", "hello from asker");
		app.logIn("13300000110", PASSWORD);
		app.click(R.id.fragment_dynamic_header_friendrequest);
		assertTrue(app.reaches(ContactRequestMessageActivity.class));
		assertTrue(app.waitFor(shows("hello from asker")));
		AppDriver.tap(app.item("hello from asker").findViewById(R.id.view_noticebar_agree_llt));
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				// The condition's met method cannot throw checked exceptions, so any exception
				// from the API call is rethrown unchecked.
				try {
					return app.api("/api/userfriend/show", "token", asker.getString("token")).getString("data")
							.contains("13300000110");
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}));
		app.click(R.id.activity_contactrequestmessage_back);
		assertTrue(app.reaches(MainActivity.class));
		assertTrue(app.waitFor(shows("Doooer0111")));
	}

	@Test
	public void deletingAContactRemovesItFromTheListAndTheServer() throws Exception {
		JSONObject other = app.apiUser("13300000121", PASSWORD);
		friends("13300000120", other);
		app.logIn("13300000120", PASSWORD);
		assertTrue(app.waitFor(shows("Doooer0121")));
		// Deleting is done through the row's own delete view, found inside the list item by the
		// friend's name.
		AppDriver.tap(app.item("Doooer0121").findViewById(R.id.adapter_contact_deletetxt));
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return app.item("Doooer0121") == null;
			}
		}));
		// Once the contact is deleted, the other side's friend list must come back as an empty
		// JSON array.
		assertEquals("[]", app.api("/api/userfriend/show", "token", other.getString("token")).getString("data"));
	}

	@Test
	public void tagIsCreatedGivenToAContactAndDeleted() throws Exception {
		JSONObject other = app.apiUser("13300000131", PASSWORD);
		friends("13300000130", other);
		app.logIn("13300000130", PASSWORD);
		app.click(R.id.fragment_contacts_more);
		app.clickInPopup(R.id.popup_contactsmore_managetag);
		assertTrue(app.reaches(ContactTagManagerActivity.class));
		app.click(R.id.activity_contacttagmanager_more);
		// The new tag's name is typed into the dialog that the more button opens.
		app.typeInDialog(R.id.dialog_addcontact_edt_name, "Runners");
		app.clickInDialog(R.id.dialog_addcontact_commit);
		assertTrue(app.waitFor(shows("Runners")));
		app.click(R.id.activity_contacttagmanager_back);
		assertTrue(app.reaches(MainActivity.class));

		assertTrue(app.waitFor(shows("Doooer0131")));
		AppDriver.tap(app.item("Doooer0131").findViewById(R.id.adapter_contact_tagging));
		assertTrue(app.reaches(TaggingActivity.class));
		assertTrue(app.waitFor(taps("Runners")));
		app.click(R.id.activity_tagging_save);
		assertTrue(app.reaches(MainActivity.class));
		String tags = app.api("/api/usertag/show", "token", app.token()).getString("data");
		// The tag's users array must hold exactly the friend's id, matched as JSON text with no
		// spaces.
		assertTrue(tags, tags.contains("\"users\":[" + other.getString("userId") + "]"));

		app.click(R.id.fragment_contacts_more);
		app.clickInPopup(R.id.popup_contactsmore_managetag);
		assertTrue(app.reaches(ContactTagManagerActivity.class));
		assertTrue(app.waitFor(shows("Runners")));
		AppDriver.tap(app.item("Runners").findViewById(R.id.adapter_contacttagmanager_delete));
		// Deleting a tag asks for confirmation in a dialog before the tag goes away.
		app.clickInDialog(R.id.dialog_deletecontacttag_commit);
		assertTrue(app.waitFor(new AppDriver.Condition() {
			public boolean met() {
				return app.item("Runners") == null;
			}
		}));
		// After the delete, the server must no longer list the tag name.
		assertFalse(app.api("/api/usertag/show", "token", app.token()).getString("data").contains("Runners"));
	}
}
