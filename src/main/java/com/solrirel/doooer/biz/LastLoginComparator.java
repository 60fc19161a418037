/*
 * Compares two stored users by the last login time in their user state, for the sort in
 * Session.loadUserList; the session is kept, but compare reads only the two users.
 */
package com.solrirel.doooer.biz;

import com.solrirel.doooer.biz.component.user.StoreConfig;

import java.util.Comparator;

/**
* Sorts history users by last login time, most recent first.
*/
class LastLoginComparator implements Comparator<StoreConfig>{

	final Session session;
	
	LastLoginComparator(Session session) {
		this.session = session;
	}
	
	@Override
	public int compare(StoreConfig lhs, StoreConfig rhs) {

		final long lhsTime = lhs.getUserState().getLastLogInTime();
		final long rhsTime = rhs.getUserState().getLastLogInTime();

		return lhsTime > rhsTime ? -1 : 1;

	}

}
