/*
 * Defines the contact database schema: a user table, a tag table, and a join table keyed by a text
 * id built from the user and tag ids. Any version change drops all three tables and recreates
 * them, so stored contacts and tags are lost on upgrade.
 */
package com.solrirel.doooer.biz.component.contact.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.solrirel.doooer.core.db.DBHelper;

/**
 * 联系人数据库：联系人、标签、联系人-标签
 */
public abstract class ContactDbHelper extends DBHelper {

	public ContactDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table contact_user (_userid integer primary key, _userchatid text, _useraccount text,"
				+ " _username text, _usernickname text, _usermarkname text, _useravatar text, _useremail text,"
				+ " _userphone text, _addtime integer)");
		db.execSQL("create table contact_tag (_tagid integer primary key, _tagcolor text, _tagname text,"
				+ " _tagtype integer, _addtime integer)");
		// _id holds the value from userTagId, so each user-tag pair has at most one row.
		db.execSQL("create table contact_user_tag (_id text primary key, _userid integer, _tagid integer,"
				+ " _addtime integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("drop table if exists contact_user");
		db.execSQL("drop table if exists contact_tag");
		db.execSQL("drop table if exists contact_user_tag");
		// Recreation reuses onCreate, so the schema is defined in one place.
		onCreate(db);
	}

	/**
	 * 联系人-标签行的主键
	 */
	protected String userTagId(long userId, long tagId) {
		// User 12 and tag 3 give "12_3"; the separator keeps pairs such as 1 and 23 from colliding
		// with 12 and 3.
		return userId + "_" + tagId;
	}
}
