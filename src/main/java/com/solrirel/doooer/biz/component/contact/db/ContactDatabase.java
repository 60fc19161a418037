/*
 * Stores contacts, labels and the links between them in three SQLite tables, and also reads
 * contacts from the device address book. contact_user holds one row per contact keyed by _userid,
 * contact_tag holds one row per label keyed by _tagid, and contact_user_tag joins them with rows
 * whose _id comes from userTagId(userId, tagId). Each method that uses the database opens its own
 * handle through the inherited getWritableDatabase or getReadableDatabase and closes it in
 * finally, so no connection state is kept between calls. Bulk writes run inside one transaction
 * per call. The list reads rebuild Contact and ContactTag objects column by column and load each
 * contact's labels with a second query per contact.
 */
package com.solrirel.doooer.biz.component.contact.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;

import com.solrirel.doooer.biz.component.contact.db.ContactDao;
import com.solrirel.doooer.biz.component.contact.db.ContactDbHelper;
import com.solrirel.doooer.biz.component.contact.model.Contact;
import com.solrirel.doooer.biz.component.contact.model.ContactTag;
import com.solrirel.doooer.util.AppUtils;
import com.braronia.ify.log.Log;
import com.braronia.ify.util.RegularUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Table and column names below are plain string literals, so every query here must be changed
 * together with the tables the database actually has.
 */
public class ContactDatabase extends ContactDbHelper implements ContactDao {

	public ContactDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	/**
	 * Upserts each contact and its label links in one transaction and returns true when no
	 * exception was thrown. A null collection returns false without opening the database, and an
	 * empty one commits an empty transaction and returns true. SQLiteDatabase.replace signals
	 * failure by returning -1 rather than throwing, so true does not prove that each row was
	 * written. Only links are written here; label names and colours come from contact_tag rows
	 * written by addLabels.
	 */
	@Override
	public boolean addContacts(Collection<Contact> contacts) {
		boolean flag = false;
		SQLiteDatabase db = null;
		
		if (contacts == null){
			return flag;
		}
		try {
			db = getWritableDatabase();
			db.beginTransaction();

			for (Iterator<Contact> iterator = contacts.iterator(); iterator.hasNext();) {

				Contact entity = iterator.next();
				
				ContentValues valuesUser = new ContentValues();
				valuesUser.put("_userid", entity.getUserId());
				valuesUser.put("_userchatid", entity.getEaseId());
				valuesUser.put("_useraccount", nullToDefault(entity.getAccount(), ""));
				// _username, _usermarkname and _userphone take no value from the Contact; whatever
				// nullToDefault returns for null with an empty default is stored.
				valuesUser.put("_username", nullToDefault(null, ""));
				valuesUser.put("_usernickname", nullToDefault(entity.getNickname(), ""));
				valuesUser.put("_usermarkname", nullToDefault(null, ""));
				valuesUser.put("_useravatar", nullToDefault(entity.getAvatar(), ""));
				valuesUser.put("_useremail", nullToDefault(entity.getEmail(), ""));
				valuesUser.put("_userphone", nullToDefault(null, ""));
				// _addtime is set on every call, so re-adding a contact replaces its earlier time.
				valuesUser.put("_addtime", currentTime());
				
				List<ContactTag> tags = entity.getTags();
				// A null tag list writes no links and leaves existing ones as they are, because
				// this method never deletes links; updateContacts is the path that replaces them.
				if (tags != null){
					for (ContactTag contactTag : tags) {
						ContentValues valuesUserTag = new ContentValues();
						// _id is derived by userTagId from the user and tag pair, so replace can
						// overwrite an existing link for that pair rather than add another.
						valuesUserTag.put("_id", userTagId(entity.getUserId(), contactTag.getTagId()));
						valuesUserTag.put("_userid", entity.getUserId());
						valuesUserTag.put("_tagid", contactTag.getTagId());
						valuesUserTag.put("_addtime", currentTime());
						db.replace("contact_user_tag", null, valuesUserTag);
					}
				}
				
				// The user row is written after its links, but both sit in the same transaction
				// and become visible together on commit.
				db.replace("contact_user", null, valuesUser);
			}
			
			// setTransactionSuccessful must come before endTransaction, or ending the transaction
			// rolls back the whole batch.
			db.setTransactionSuccessful();
			db.endTransaction();
			
			flag = true;
		} catch (Exception e) {
			Log.d("db:addContacts error:" + e.getMessage());
		}finally{
			if (db != null){
				db.close();
			}
		}
		return flag;
	}

	/**
	 * Deletes each contact's row and all of its label links in one transaction; labels in
	 * contact_tag stay, even when no contact uses them any more. The user id is written straight
	 * into the where clause instead of being bound as an argument.
	 */
	@Override
	public boolean removeContacts(Collection<Contact> contacts) {
		boolean flag = false;
		SQLiteDatabase db = null;
		
		if (contacts == null){
			return flag;
		}
		try {
			db = getWritableDatabase();
			db.beginTransaction();

			for (Iterator<Contact> iterator = contacts.iterator(); iterator.hasNext();) {
				Contact entity = iterator.next();
				db.delete("contact_user", "_userid=" + entity.getUserId(), null);
				db.delete("contact_user_tag", "_userid=" + entity.getUserId(), null);
			}
			db.setTransactionSuccessful();
			db.endTransaction();
			flag = true;
		} catch (Exception e) {
			Log.d("db:removeContacts error:" + e.getMessage());
		}finally{
			if (db != null){
				db.close();
			}
		}
		return flag;
	}

	/**
	 * Rewrites existing contacts and, when a contact carries a tag list, replaces its links with
	 * exactly that list. update changes zero rows for an unknown _userid, so a new contact is not
	 * inserted here, although its links still are. A null collection returns false, and exceptions
	 * are logged with the addContacts prefix.
	 */
	@Override
	public boolean updateContacts(Collection<Contact> contacts) {
		boolean flag = false;
		SQLiteDatabase db = null;
		
		if (contacts == null){
			return flag;
		}
		try {
			db = getWritableDatabase();
			db.beginTransaction();

			for (Iterator<Contact> iterator = contacts.iterator(); iterator.hasNext();) {

				Contact entity = iterator.next();
				
				ContentValues valuesUser = new ContentValues();
				valuesUser.put("_userid", entity.getUserId());
				valuesUser.put("_userchatid", entity.getEaseId());
				valuesUser.put("_useraccount", nullToDefault(entity.getAccount(), ""));
				valuesUser.put("_username", nullToDefault(null, ""));
				valuesUser.put("_usernickname", nullToDefault(entity.getNickname(), ""));
				valuesUser.put("_usermarkname", nullToDefault(null, ""));
				valuesUser.put("_useravatar", nullToDefault(entity.getAvatar(), ""));
				valuesUser.put("_useremail", nullToDefault(entity.getEmail(), ""));
				valuesUser.put("_userphone", nullToDefault(null, ""));
				valuesUser.put("_addtime", currentTime());
				
				List<ContactTag> tags = entity.getTags();
				// A null list keeps the current links, while an empty list deletes them all.
				// Example: stored links to tags 1 and 3 and incoming tags 3 and 5; the delete
				// clears both, the loop writes 3 and 5, and the contact ends with 3 and 5.
				if (tags != null){
					db.delete("contact_user_tag", "_userid=?", new String[]{String.valueOf(entity.getUserId())});

					for (ContactTag contactTag : tags) {
						ContentValues valuesUserTag = new ContentValues();
						valuesUserTag.put("_id", userTagId(entity.getUserId(), contactTag.getTagId()));
						valuesUserTag.put("_userid", entity.getUserId());
						valuesUserTag.put("_tagid", contactTag.getTagId());
						valuesUserTag.put("_addtime", currentTime());
						db.replace("contact_user_tag", null, valuesUserTag);
					}
				}
				
				// The row is matched by a bound _userid, and the returned row count is ignored, so
				// updating an absent contact still counts as success.
				db.update("contact_user", valuesUser, "_userid=?", new String[]{String.valueOf(entity.getUserId())});
			}
			
			db.setTransactionSuccessful();
			db.endTransaction();
			
			flag = true;
		} catch (Exception e) {
			Log.d("db:addContacts error:" + e.getMessage());
		}finally{
			if (db != null){
				db.close();
			}
		}
		return flag;
	}

	/**
	 * Upserts each label into contact_tag in one transaction and returns whether it finished
	 * without an exception. A null collection returns false without opening the database.
	 */
	@Override
	public boolean addLabels(Collection<ContactTag> contactTags) {
		boolean flag  = false;
		SQLiteDatabase db = null;
		if (contactTags == null){
			return flag;
		}
		try {
			db = getWritableDatabase();
			db.beginTransaction();
			
			for (Iterator<ContactTag> iterator = contactTags.iterator(); iterator.hasNext();) {
				ContactTag entity = iterator.next();
				ContentValues values = new ContentValues();
				values.put("_tagid", entity.getTagId());
				values.put("_tagcolor", nullToDefault(entity.getBgColor(), ""));
				values.put("_tagname", nullToDefault(entity.getTagName(), ""));
				// getType() must not be null; a null type throws inside the try, and the method
				// returns false.
				values.put("_tagtype", entity.getType().value());
				values.put("_addtime", currentTime());
				db.replace("contact_tag", null, values);
			}
			
			db.setTransactionSuccessful();
			db.endTransaction();
			flag = true;
		} catch (Exception e) {
			Log.d("db:addLabels error:" + e.getMessage());
		}finally{
			if (db != null){
				// Reached only when an exception skipped the endTransaction above. Ending without
				// the success mark discards every label of this call, so a failure part-way leaves
				// none of them written.
				if (db.inTransaction()){
					db.endTransaction();
				}
				db.close();
			}
		}
		return flag;
	}
	
	/**
	 * Deletes each label and every link to it in one transaction; contacts stay, only without that
	 * label. Tag ids are concatenated into the where clauses.
	 */
	@Override
	public boolean removeLabels(Collection<ContactTag> contactTags) {
		boolean flag  = false;
		SQLiteDatabase db = null;
		if (contactTags == null){
			return flag;
		}
		try {
			db = getWritableDatabase();
			db.beginTransaction();
			
			for (Iterator<ContactTag> iterator = contactTags.iterator(); iterator.hasNext();) {
				ContactTag entity = iterator.next();
				db.delete("contact_tag", "_tagid=" + entity.getTagId(), null);
				db.delete("contact_user_tag", "_tagid=" + entity.getTagId(), null);
			}
			
			db.setTransactionSuccessful();
			db.endTransaction();
			flag = true;
		} catch (Exception e) {
			Log.d("db:removeLabels error:" + e.getMessage());
		}finally{
			if (db != null){
				db.close();
			}
		}
		return flag;
	}
	
	/**
	 * replace inserts an unknown _tagid and overwrites a known one, so addLabels serves for both
	 * adding and updating.
	 */
	@Override
	public boolean updateLabels(Collection<ContactTag> contactTags) {
		return this.addLabels(contactTags);
	}

	/**
	 * Links one contact to one label with a single replace outside any transaction, keeping the
	 * contact's other labels. Either argument being null returns false without opening the
	 * database. Unlike the links written by addContacts and updateContacts, this row gets no
	 * _addtime value.
	 */
	@Override
	public boolean setContactLabel(Contact contact, ContactTag tag) {
		boolean flag = false;
		SQLiteDatabase db = null;
		if (contact == null || tag == null){
			return flag;
		}
		try {
			db = getWritableDatabase();
			ContentValues valuesUserTag = new ContentValues();
			valuesUserTag.put("_id", userTagId(contact.getUserId(), tag.getTagId()));
			valuesUserTag.put("_userid", contact.getUserId());
			valuesUserTag.put("_tagid", tag.getTagId());
			db.replace("contact_user_tag", null, valuesUserTag);
			flag = true;
		} catch (Exception e) {
			Log.d("db:setContactLabel error:" + e.getMessage());
		}finally{
			if (db != null){
				db.close();
			}
		}
		return flag;
	}

	/**
	 * Returns every stored contact with its labels; after an exception it returns whatever was
	 * collected up to that point, an empty list at worst and never null. It runs one query for the
	 * users plus one per user for labels, so its cost grows with the number of contacts.
	 */
	@Override
	public List<Contact> getContacts() {
		List<Contact> entities = new ArrayList<Contact>();
		SQLiteDatabase db = null;
		try {
			db = getReadableDatabase();
				
			StringBuilder sqlBuilder = new StringBuilder();
			sqlBuilder.append("select * from " );
			sqlBuilder.append("contact_user");
			
			Cursor cursor = db.rawQuery(sqlBuilder.toString(), null);
			while(cursor.moveToNext()){
				long userId = cursor.getLong(cursor.getColumnIndex("_userid"));
				String easeId = cursor.getString(cursor.getColumnIndex("_userchatid"));
				String account = cursor.getString(cursor.getColumnIndex("_useraccount"));
				String username = cursor.getString(cursor.getColumnIndex("_username"));
				String nickname = cursor.getString(cursor.getColumnIndex("_usernickname"));
				String markname = cursor.getString(cursor.getColumnIndex("_usermarkname"));
				String avatar = cursor.getString(cursor.getColumnIndex("_useravatar"));
				String email = cursor.getString(cursor.getColumnIndex("_useremail"));
				String phones = cursor.getString(cursor.getColumnIndex("_userphone"));
				
				List<ContactTag> contactTags = new ArrayList<ContactTag>();
				// A left join from the links means that a link whose label row is missing still
				// yields a row, with null name and colour.
				Cursor cursorTag = db.rawQuery("select * from contact_user_tag tut"
						+ " left join contact_tag t on t._tagid=tut._tagid"
						+ " where _userid=" + userId,
						null);
				while(cursorTag.moveToNext()){
					long tagId = cursorTag.getLong(cursorTag.getColumnIndex("_tagid"));
					String tagName = cursorTag.getString(cursorTag.getColumnIndex("_tagname"));
					String tagColor = cursorTag.getString(cursorTag.getColumnIndex("_tagcolor"));
					short tagType = cursorTag.getShort(cursorTag.getColumnIndex("_tagtype"));
					
					ContactTag contactTag = new ContactTag();
					contactTag.setTagId(tagId);
					contactTag.setBgColor(tagColor);
					contactTag.setTagName(tagName);
					contactTag.setType(tagType);
					contactTags.add(contactTag);
				}
				cursorTag.close();
				
				Contact contact = new Contact();
				contact.setAccount(account);
				contact.setAvatar(avatar);
				contact.setEmail(email);
				contact.setNickname(nickname);
				contact.setUserId(userId);
				contact.setEaseId(easeId);
				contact.setContactTagEntity(contactTags);
				entities.add(contact);
			}
			cursor.close();
		} catch (Exception e) {
			Log.d("db:getContacts error:" + e.getMessage());
		} finally{
			if (db != null){
				db.close();
			}
		}
		return entities;
	}
	
	/**
	 * Returns the contacts linked to the given label, each carrying all of its labels and not only
	 * this one. Starting from contact_user_tag means that a link whose contact row is gone still
	 * produces a Contact whose text fields are null. A null contactTag throws inside the try and
	 * yields an empty list.
	 */
	@Override
	public List<Contact> getContactsByLabel(ContactTag contactTag) {
		List<Contact> entities = new ArrayList<Contact>();
		SQLiteDatabase db = null;
		try {
			db = getReadableDatabase();
				
			StringBuilder sqlBuilder = new StringBuilder();
			sqlBuilder.append("select * from " );
			sqlBuilder.append("contact_user_tag");
			sqlBuilder.append(" tut ");
			sqlBuilder.append("left join ");
			sqlBuilder.append("contact_user");
			sqlBuilder.append(" t on t.");
			sqlBuilder.append("_userid");
			sqlBuilder.append("=tut.");
			sqlBuilder.append("_userid");
			sqlBuilder.append(" where ");
			sqlBuilder.append("_tagid");
			sqlBuilder.append("=");
			// The tag id is appended as a literal, so for tag 7 the statement ends in "where
			// _tagid=7".
			sqlBuilder.append(contactTag.getTagId());
			
			Cursor cursor = db.rawQuery(sqlBuilder.toString(), null);
			while(cursor.moveToNext()){
				long userId = cursor.getLong(cursor.getColumnIndex("_userid"));
				String easeId = cursor.getString(cursor.getColumnIndex("_userchatid"));
				String account = cursor.getString(cursor.getColumnIndex("_useraccount"));
				String username = cursor.getString(cursor.getColumnIndex("_username"));
				String nickname = cursor.getString(cursor.getColumnIndex("_usernickname"));
				String markname = cursor.getString(cursor.getColumnIndex("_usermarkname"));
				String avatar = cursor.getString(cursor.getColumnIndex("_useravatar"));
				String email = cursor.getString(cursor.getColumnIndex("_useremail"));
				String phones = cursor.getString(cursor.getColumnIndex("_userphone"));
				
				List<ContactTag> contactTags = new ArrayList<ContactTag>();
				// Same per-user label query as in getContacts, repeated for each matching link
				// row.
				Cursor cursorTag = db.rawQuery("select * from contact_user_tag tut"
						+ " left join contact_tag t on t._tagid=tut._tagid"
						+ " where _userid=" + userId,
						null);
				while(cursorTag.moveToNext()){
					long tagId = cursorTag.getLong(cursorTag.getColumnIndex("_tagid"));
					String tagName = cursorTag.getString(cursorTag.getColumnIndex("_tagname"));
					String tagColor = cursorTag.getString(cursorTag.getColumnIndex("_tagcolor"));
					short tagType = cursorTag.getShort(cursorTag.getColumnIndex("_tagtype"));
					
					ContactTag item = new ContactTag();
					item.setTagId(tagId);
					item.setBgColor(tagColor);
					item.setTagName(tagName);
					item.setType(tagType);
					contactTags.add(item);
				}
				cursorTag.close();
				
				Contact contact = new Contact();
				contact.setAccount(account);
				contact.setAvatar(avatar);
				contact.setEmail(email);
				contact.setNickname(nickname);
				contact.setUserId(userId);
				contact.setEaseId(easeId);
				contact.setContactTagEntity(contactTags);
				entities.add(contact);
			}
			cursor.close();
		} catch (Exception e) {
			Log.d("db:getContacts error:" + e.getMessage());
		} finally{
			if (db != null){
				db.close();
			}
		}
		return entities;
	}
	
	/**
	 * Returns every row of contact_tag as a ContactTag. The result is empty for an empty table or
	 * on any exception, and the stored _tagtype is passed back through setType as a short.
	 */
	@Override
	public List<ContactTag> getLabels() {
		SQLiteDatabase db = null;
		List<ContactTag> entities = new ArrayList<ContactTag>();
		try {
			db = getReadableDatabase();
			Cursor cursor = db.rawQuery("select * from contact_tag", null);
			while(cursor.moveToNext()){
				long tagId = cursor.getLong(cursor.getColumnIndex("_tagid"));
				String tagName = cursor.getString(cursor.getColumnIndex("_tagname"));
				String tagColor = cursor.getString(cursor.getColumnIndex("_tagcolor"));
				short tagType = cursor.getShort(cursor.getColumnIndex("_tagtype"));
				
				ContactTag entity = new ContactTag();
				entity.setTagId(tagId);
				entity.setBgColor(tagColor);
				entity.setTagName(tagName);
				entity.setType(tagType);
				entities.add(entity);
			}
			cursor.close();
		} catch (Exception e) {
			Log.d("db:getLabels error:" + e.getMessage());
		}finally{
			if (db != null){
				db.close();
			}
		}
		return entities;
	}
	
	/**
	 * Returns the labels linked to one contact, and a null contact gives an empty list without
	 * opening the database. It uses the same left join as getContacts, so a link to a deleted
	 * label comes back with null name and colour.
	 */
	@Override
	public List<ContactTag> getLabelsByContact(Contact contact) {
		SQLiteDatabase db = null;
		List<ContactTag> entities = new ArrayList<ContactTag>();
		if (contact == null){
			return entities;
		}
		try {
			db = getReadableDatabase();
			Cursor cursor = db.rawQuery("select * from contact_user_tag tut"
					+ " left join contact_tag t on t._tagid=tut._tagid"
					+ " where _userid=" + contact.getUserId(),
					null);
			while(cursor.moveToNext()){
				long tagId = cursor.getLong(cursor.getColumnIndex("_tagid"));
				String tagName = cursor.getString(cursor.getColumnIndex("_tagname"));
				String tagColor = cursor.getString(cursor.getColumnIndex("_tagcolor"));
				short tagType = cursor.getShort(cursor.getColumnIndex("_tagtype"));
				
				ContactTag entity = new ContactTag();
				entity.setTagId(tagId);
				entity.setBgColor(tagColor);
				entity.setTagName(tagName);
				entity.setType(tagType);
				entities.add(entity);
			}
			cursor.close();
		} catch (Exception e) {
			Log.d("db:getLabelsByContact error:" + e.getMessage());
		}finally{
			if (db != null){
				db.close();
			}
		}
		return entities;
	}

	/**
	 * Returns the first contact_user row with this _userid, or null when there is none or the
	 * query fails. Unlike getContacts, it loads no labels. Returning from inside the loop still
	 * runs finally, so the database is closed either way.
	 */
	@Override
	public Contact getContactById(long userId) {
		SQLiteDatabase db = null;
		try {
			db = getReadableDatabase();
			Cursor cursor = db.query("contact_user", null,
					"_userid=?", new String[] { String.valueOf(userId)}, null,
					null, null);
			while(cursor.moveToNext()){
				Contact contact = new Contact();
				long _userId = cursor.getLong(cursor.getColumnIndex("_userid"));
				String easeId = cursor.getString(cursor.getColumnIndex("_userchatid"));
				String account = cursor.getString(cursor.getColumnIndex("_useraccount"));
				String username = cursor.getString(cursor.getColumnIndex("_username"));
				String nickname = cursor.getString(cursor.getColumnIndex("_usernickname"));
				String markname = cursor.getString(cursor.getColumnIndex("_usermarkname"));
				String avatar = cursor.getString(cursor.getColumnIndex("_useravatar"));
				String email = cursor.getString(cursor.getColumnIndex("_useremail"));
				String phones = cursor.getString(cursor.getColumnIndex("_userphone"));
				
				contact.setAccount(account);
				contact.setAvatar(avatar);
				contact.setEmail(email);
				contact.setNickname(nickname);
				// The argument is used here, and it equals the matched row's _userid because the
				// query bound it.
				contact.setUserId(userId);
				contact.setEaseId(easeId);
				return contact;
			}
		} catch (Exception e) {
			Log.d("db:getContactById error:" + e.getMessage());
		}finally{
			if (db != null){
				db.close();
			}
		}
		return null;
	}

	/**
	 * Reads the device address book through the Contacts provider instead of this database, so it
	 * needs the contacts read permission and never touches the SQLite tables. For each contact
	 * flagged with a phone number, it loads all of that contact's numbers and keeps those that are
	 * non-empty after AppUtils.fliterPhoneNumber and pass RegularUtils.isMobile. A contact with no
	 * number left is dropped. Nothing is caught here, so provider errors reach the caller.
	 */
	@Override
	public List<Contact> getLoacalContacts() {
		List<Contact> contacts = new ArrayList<Contact>();
		ContentResolver cr = context.getContentResolver();
		Cursor cursorUser = cr.query(ContactsContract.Contacts.CONTENT_URI,
				null, null, null, null);
		while (cursorUser.moveToNext()) {
			long contactId = cursorUser.getLong(cursorUser
					.getColumnIndex(ContactsContract.Contacts._ID));
			String name = cursorUser
					.getString(cursorUser
							.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
			int phoneCount = cursorUser.getInt(cursorUser
					.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
			if (phoneCount > 0) {
				// 获取联系人的电话号码
				Set<String> numbers = new HashSet<String>();
				Cursor cursorPhone = cr.query(Phone.CONTENT_URI, null,
						Phone.CONTACT_ID + "=" + contactId, null, null);
				while (cursorPhone.moveToNext()) {
					String phoneNumber = cursorPhone.getString(cursorPhone.getColumnIndex(Phone.NUMBER));
					phoneNumber = AppUtils.fliterPhoneNumber(phoneNumber, "86");
					if (!TextUtils.isEmpty(phoneNumber) && RegularUtils.isMobile(phoneNumber)){
						numbers.add(phoneNumber);
					}
				}
				cursorPhone.close();
				if (numbers.size() > 0){
					// numberList follows the set's iteration order, so the number picked by get(0)
					// is not necessarily the first one listed in the address book.
					List<String> numberList = new ArrayList<String>(
							numbers);
					// These contacts carry only phone numbers and the display name as nickname; no
					// user id or chat id is set.
					Contact contact = new Contact();
					contact.setPhoneNumbers(numberList);
					contact.setPhonenumber(numberList.get(0));
					contact.setNickname(name);
					contacts.add(contact);
				}
			}
		}
		cursorUser.close();
		return contacts;
	}

	/**
	 * Looks up a contact by _userchatid, the column that stores getEaseId(), and returns the first
	 * match or null; like getContactById it loads no labels. Here the user id is read from the row
	 * itself.
	 */
	@Override
	public Contact getContactByHxId(String easeId) {
		SQLiteDatabase db = null;
		try {
			db = getReadableDatabase();
			Cursor cursor = db.query("contact_user", null,
					"_userchatid=?", new String[] { easeId}, null,
					null, null);
			while(cursor.moveToNext()){
				Contact contact = new Contact();
				long _userId = cursor.getLong(cursor.getColumnIndex("_userid"));
				String _easeId = cursor.getString(cursor.getColumnIndex("_userchatid"));
				String account = cursor.getString(cursor.getColumnIndex("_useraccount"));
				String username = cursor.getString(cursor.getColumnIndex("_username"));
				String nickname = cursor.getString(cursor.getColumnIndex("_usernickname"));
				String markname = cursor.getString(cursor.getColumnIndex("_usermarkname"));
				String avatar = cursor.getString(cursor.getColumnIndex("_useravatar"));
				String email = cursor.getString(cursor.getColumnIndex("_useremail"));
				String phones = cursor.getString(cursor.getColumnIndex("_userphone"));
				
				contact.setAccount(account);
				contact.setAvatar(avatar);
				contact.setEmail(email);
				contact.setNickname(nickname);
				contact.setUserId(_userId);
				contact.setEaseId(_easeId);
				return contact;
			}
		} catch (Exception e) {
			Log.d("db:getContactByHxId error:" + e.getMessage());
		}finally{
			if (db != null){
				db.close();
			}
		}
		return null;
	}

}
