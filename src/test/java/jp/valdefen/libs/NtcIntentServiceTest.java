/*
 * Builds the intent service under Robolectric and hands it an empty intent; the test passes as
 * long as handling returns without throwing.
 */
package jp.valdefen.libs;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NtcIntentServiceTest {
	@Test
	public void handlesAnIntentThroughTheNativeRoutine() {
		NtcIntentService service = Robolectric.buildService(NtcIntentService.class).create().get();
		// throws UnsatisfiedLinkError when the native routine is not there
		service.onHandleIntent(new Intent());
	}
}
