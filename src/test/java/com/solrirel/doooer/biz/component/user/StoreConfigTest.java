/*
 * Checks that StoreConfig keeps the token and the log-in state apart for each user id. A second
 * StoreConfig built for the same id must read back what the first one wrote. It also checks that a
 * token with a short effective time runs out.
 */
package com.solrirel.doooer.biz.component.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreConfigTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Only userId is set on the params, and the third constructor argument is null.
	 */
	private StoreConfig user(long userId) {
		UserParams params = new UserParams();
		params.userId = userId;
		return new StoreConfig(context, params, null);
	}

	@Test
	public void tokenAndLoginStateAreKeptPerUser() {
		StoreConfig config = user(7);
		assertFalse(config.getTokener().isAvaliable());
		config.getTokener().setToken("abc", 0L);
		config.getUserState().setLogIn();

		StoreConfig reread = user(7);
		// Two configs for id 7 compare equal, and the second one sees the first one's token and
		// log-in, so these values are not held only on the first instance.
		assertEquals(config, reread);
		assertEquals("abc", reread.getTokener().getToken());
		assertTrue(reread.getTokener().isAvaliable());
		assertTrue(reread.getUserState().isLogIn());
		assertTrue(reread.getUserState().getLastLogInTime() > 0);

		StoreConfig other = user(8);
		// Id 8 sees nothing written for id 7, and its unset token reads as the empty string, not
		// null.
		assertEquals("", other.getTokener().getToken());
		assertFalse(other.getUserState().isLogIn());
	}

	@Test
	public void tokenRunsOutAfterItsEffectiveTime() throws InterruptedException {
		StoreConfig config = user(9);
		// With an effective time of 1 and a 10 ms sleep, the token must already be out of date.
		config.getTokener().setToken("abc", 1L);
		Thread.sleep(10);
		assertTrue(config.getTokener().outofDate());
		assertFalse(config.getTokener().isAvaliable());
	}
}
