/*
 * Robolectric tests of the advertising-id report. AppHelper.sendAdidWithUid posts to
 * StandInServer, and the tests check the posted form, the stored base hour and next send time, the
 * retry after a failed post, and the refusal of calls without a build mode. Each test starts the
 * server, clears its recorded requests and starts StartActivity through EngineHost. tearDown
 * restores the output that EngineHost captured. transState reads AdidHelper's private state by
 * reflection so send can tell when a send is over.
 */
package jp.valdefen.adid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import jp.valdefen.EngineHost;
import jp.valdefen.wcat.AppHelper;
import jp.valdefen.wcat.StartActivity;
import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdidHelperTest {
	/**
	 * EngineHost redirects System.out in its constructor; close in tearDown puts it back.
	 */
	private final EngineHost host = new EngineHost();
	private StartActivity activity;
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		// requests outlives each test, so it is cleared to keep counts such as 2 local to the
		// test.
		StandInServer.requests.clear();
		activity = host.start();
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
	}

	@After
	public void tearDown() {
		host.close();
	}

	private static String transState() throws Exception {
		// The field is static, hence get(null). A null state becomes "null", which matches neither
		// DONE nor ERROR, so the wait goes on.
		Field state = AdidHelper.class.getDeclaredField("mTransState");
		state.setAccessible(true);
		return String.valueOf(state.get(null));
	}

	/** Sends and waits until the send is over. */
	private void send(String uid) {
		// Counting requests first stops a DONE state left by an earlier send from ending the wait
		// before the new request arrives.
		int before = StandInServer.requests.size();
		AppHelper.sendAdidWithUid(uid, true);
		EngineHost.await(() -> {
			try {
				String state = transState();
				// Both conditions are needed: a new request reached the server, and the state has
				// settled on DONE or ERROR.
				return StandInServer.requests.size() > before && (state.equals("DONE") || state.equals("ERROR"));
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
	}

	@Test
	public void reportIsPostedOnceThenScheduled() {
		send("u1");

		StandInServer.Request request = StandInServer.requests.get(0);
		assertEquals("/advt/newadid", request.path);
		Map<String, String> form = request.form;
		assertEquals("jp.valdefen.wcat", form.get("bundleid"));
		assertEquals("u1", form.get("uid"));
		assertEquals("Android", form.get("os"));
		assertFalse(form.get("adid").isEmpty());
		assertEquals("1", form.get("optout"));
		assertEquals("1", form.get("debug"));
		assertTrue(form.containsKey("ts"));
		// Only checks that the base hour is one of these four values, not which one is chosen.
		assertTrue(List.of(3, 9, 15, 21).contains(prefs.getInt("VALDEFEN_ADID_BASE_HOUR", -1)));
		assertTrue(prefs.contains("VALDEFEN_ADID_NEXT_SEND_TIME"));

		// Not awaited; the total of 2 after the next send shows this call posted nothing.
		AppHelper.sendAdidWithUid("u1", true); // before the next send time: nothing is sent
		send("u2"); // a new uid sends at once
		assertEquals(2, StandInServer.requests.size());
		assertEquals("u2", StandInServer.requests.get(1).form.get("uid"));
	}

	@Test
	public void nextSendTimeLandsOnTheBaseHourTodayOrTomorrow() {
		long before = System.currentTimeMillis();
		send("u1");

		long next = prefs.getLong("VALDEFEN_ADID_NEXT_SEND_TIME", -1);
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(next);
		// The next send time falls on the base hour at minute 0, later than the start and at most
		// 24 hours after it. Sent at 10:30 with base hour 15, it is 15:00 that day; with base hour
		// 9, it is 09:00 the next day.
		assertEquals(prefs.getInt("VALDEFEN_ADID_BASE_HOUR", -1), at.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, at.get(Calendar.MINUTE));
		assertTrue(next > before && next - before <= 24L * 60 * 60 * 1000);
	}

	@Test
	public void failedPostLeavesNoScheduleSoTheNextCallRetries() {
		send(""); // the log server refuses an empty field
		// With no next send time stored, the second send with the same uid is posted again, unlike
		// the repeat call in the first test.
		assertFalse(prefs.contains("VALDEFEN_ADID_NEXT_SEND_TIME"));
		send("");
		assertEquals(2, StandInServer.requests.size());
	}

	@Test
	public void sendWithoutABuildModeIsRefused() {
		// Both the overload with no mode and the one given BuildMode.DEFAULT must throw
		// IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> AdidHelper.sendAdidWithUid(activity.getApplication(), "u1"));
		assertThrows(IllegalArgumentException.class,
				() -> AdidHelper.sendAdidWithUid(activity.getApplication(), "u1", AdidHelper.BuildMode.DEFAULT));
	}
}
