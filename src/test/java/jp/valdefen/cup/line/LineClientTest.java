/*
 * Tests LineClient's initialize, login, state queries and logout. Each answer arrives through a
 * callback, is stored in an AtomicReference, and is awaited by running the main looper. Login is
 * driven by catching the started login-screen intent and feeding a result back with receiveResult.
 * Before each test the static token and profile kept by LineLoginApi are cleared, then
 * StartActivity is started through EngineHost.
 */
package jp.valdefen.cup.line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.linecorp.linesdk.auth.LineLoginApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.atomic.AtomicReference;

import jp.valdefen.EngineHost;
import jp.valdefen.wcat.StartActivity;

@RunWith(RobolectricTestRunner.class)
public class LineClientTest {
	private final EngineHost host = new EngineHost();
	/**
	 * JUnit makes a new test instance per method, so each test gets its own client.
	 */
	private final LineClient client = new LineClient();
	private StartActivity activity;

	@Before
	public void setUp() {
		// These fields are static and outlive the test instance, so clearing them keeps one test's
		// login from answering another's queries.
		LineLoginApi.keptAccessToken = null;
		LineLoginApi.keptProfile = null;
		activity = host.start();
	}

	@After
	public void tearDown() {
		host.close();
	}

	private static <T> T awaitValue(AtomicReference<T> value) {
		// Null means no answer yet, so a callback that never fires ends in EngineHost.await's
		// ten-second timeout.
		EngineHost.await(() -> value.get() != null);
		return value.get();
	}

	private void initialize() {
		AtomicReference<Boolean> initialized = new AtomicReference<Boolean>();
		// The channel id and request code 3938 given here reappear on the started login intent in
		// the test without the fragment.
		client.initialize(activity, "1650000000", 3938, initialized::set);
		assertEquals(true, awaitValue(initialized));
	}

	/** Logs in through the SnsLoginFragment; the login screen answers with the given result. */
	private Boolean loginWithFragment(int resultCode, Intent answer) {
		AtomicReference<Boolean> loggedIn = new AtomicReference<Boolean>();
		// The third argument true takes the fragment route; the two-argument call in a later test
		// starts the screen from the activity instead.
		client.login(activity, loggedIn::set, true);
		EngineHost.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(LineLoginApi.ACTION_LOGIN, screen.intent.getAction());
		// While login is pending, a fragment tagged CupLineClient sits on the activity; once the
		// result arrives it is removed.
		assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("CupLineClient"));

		// Delivers the result for that intent as if the login screen had closed.
		shadowOf(activity).receiveResult(screen.intent, resultCode, answer);
		Boolean result = awaitValue(loggedIn);
		// Idling lets the fragment removal finish before the check below.
		EngineHost.idle();
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("CupLineClient"));
		return result;
	}

	@Test
	public void initializeAnswersTrue() {
		initialize();
	}

	@Test
	public void loginThroughTheFragmentEndsInOnLogin() {
		initialize();
		// A canceled result with no data gives false; a success code with token, user id and name
		// gives true.
		assertEquals(false, loginWithFragment(Activity.RESULT_CANCELED, null));

		Intent answer = new Intent().putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, "SUCCESS")
				.putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, "token-1").putExtra(LineLoginApi.EXTRA_USER_ID, "U1")
				.putExtra(LineLoginApi.EXTRA_DISPLAY_NAME, "Kuma");
		assertEquals(true, loginWithFragment(Activity.RESULT_OK, answer));
	}

	@Test
	public void loginWithoutTheFragmentStartsTheLoginScreenFromTheActivity() {
		initialize();
		client.login(activity, result -> { });
		EngineHost.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
		// The request code and channel id passed to initialize come back on the intent the
		// activity started.
		assertEquals(3938, screen.requestCode);
		assertEquals("1650000000", screen.intent.getStringExtra(LineLoginApi.EXTRA_CHANNEL_ID));
	}

	@Test
	public void stateAnswersFromTheKeptLoginUntilLogout() {
		initialize();
		loginWithFragment(Activity.RESULT_OK, new Intent().putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, "SUCCESS")
				.putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, "token-1").putExtra(LineLoginApi.EXTRA_USER_ID, "U1")
				.putExtra(LineLoginApi.EXTRA_DISPLAY_NAME, "Kuma").putExtra(LineLoginApi.EXTRA_PICTURE_URL, "https://line.example/p.png"));

		AtomicReference<Boolean> isLogin = new AtomicReference<Boolean>();
		client.isLogin(isLogin::set);
		assertEquals(true, awaitValue(isLogin));
		AtomicReference<String> token = new AtomicReference<String>();
		client.getAccessToken(token::set);
		assertEquals("token-1", awaitValue(token));
		AtomicReference<LineClient.LineProfile> profile = new AtomicReference<LineClient.LineProfile>();
		client.getProfile(profile::set);
		assertEquals("Kuma", awaitValue(profile).getDisplayName());
		assertEquals("U1", profile.get().getUserId());
		assertEquals("https://line.example/p.png", profile.get().getPictureURL());

		AtomicReference<Boolean> loggedOut = new AtomicReference<Boolean>();
		client.logout(loggedOut::set);
		assertEquals(true, awaitValue(loggedOut));
		// Resetting to null is needed because awaitValue returns as soon as the value is non-null,
		// and the old true would pass at once.
		isLogin.set(null);
		client.isLogin(isLogin::set);
		assertEquals(false, awaitValue(isLogin));
		token.set(null);
		client.getAccessToken(token::set);
		// After logout the token is "" and the profile's display name is empty, so the logged-out
		// answers are empty values rather than null.
		assertEquals("", awaitValue(token));
		profile.set(null);
		client.getProfile(profile::set);
		assertEquals("", awaitValue(profile).getDisplayName());
	}

	@Test
	public void beforeInitializeEachCallAnswersItsDefault() {
		AtomicReference<Object> answer = new AtomicReference<Object>();
		client.isLogin(answer::set);
		// Read without awaiting, so before initialize each callback fires during the call itself.
		assertEquals(false, answer.get());
		client.getAccessToken(answer::set);
		assertEquals("", answer.get());
		client.getProfile(profile -> answer.set(profile.getDisplayName() + profile.getUserId()));
		// The display name and user id are concatenated, so "" means both are empty; null fields
		// would show up as text.
		assertEquals("", answer.get());
		client.logout(answer::set);
		assertEquals(true, answer.get());
		client.login(activity, answer::set);
		// Login before initialize answers false even though the activity is running.
		assertEquals(false, answer.get());
	}
}
