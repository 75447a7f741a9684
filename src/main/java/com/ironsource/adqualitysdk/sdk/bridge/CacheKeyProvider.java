/*
 * Supplies IronSourceAdQuality as the target class, together with names, a credential pair and a
 * CacheCommand descriptor, and builds each string with decodeChars. The seed arguments combine
 * constants with values returned by Android framework calls. The methods update the static counter
 * and stateIndex modulo 128, and some branch on their parity, so the outcome depends on call
 * order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class CacheKeyProvider implements KeyProvider {
	private static char keyChar = '\u9644';
	private static int stateIndex;
	private static long keyLong;
	private static int keyInt;
	private static int counter = 1;

	@Override
	public final String getName() {
		// From stateIndex 0, counter becomes 21 and then stateIndex becomes (21+81)%128 = 102,
		// which is even, so the division is skipped and the string is returned.
		counter = (stateIndex + 21) % 128;

		final String s = decodeChars("", 
				(ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 949056380, 
				(char)(16039 - (ViewConfiguration.getTapTimeout() >> 16)), "\0\0\0\0", "").intern();

		stateIndex = (counter + 81) % 128;
		if ((stateIndex % 2) != 0) {
			@SuppressWarnings("divzero")
			int temp = 49 / 0;
		}
		return s;
	}

	@Override
	public final Class getTargetClass() {
		// With stateIndex 0, counter is 19, which is odd, so the class is returned; an even value
		// throws instead.
		counter = (stateIndex + 19) % 128;
		if ((counter % 2) == 0) {
			throw null;
		}
		return IronSourceAdQuality.class;
	}

	@Override
	public final SdkNames.NamePair getCredentials() {
		final SdkNames.NamePair pair = 
				new SdkNames.NamePair(
						decodeChars("", (ViewConfiguration.getScrollBarSize() >> 8), 
								(char)(49487 - Color.alpha(0)), "\0\0\0\0", "").intern(), 
						decodeChars("", -843840888 - Color.rgb(0, 0, 0), 
								(char)(TextUtils.getCapsMode("", 0, 0) + 30018), "\0\0\0\0", "").intern());

		stateIndex = (counter + 97) % 128;
		return pair;
	}

	@Override
	public final String getSecondName() {
		stateIndex = (counter + 95) % 128;

		// Both branches pass the same seedExtra; they differ only in how the seed is derived from
		// 856154864 and KeyEvent.getDeadChar.
		return ((stateIndex % 2) != 0 ? decodeChars("", 
				856154864 >> (KeyEvent.getDeadChar(0, 1) & 31), 
				(char) Color.red(0), "\0\0\0\0", "") : decodeChars("", 
						856154864 - KeyEvent.getDeadChar(0, 0), 
						(char) Color.red(0), "\0\0\0\0", "")).intern();
	}

	@Override
	public final BridgeBase getDescriptor() {
		final BridgeBase descriptor = new CacheCommand(decodeChars("", 
				-949056380 - View.MeasureSpec.makeMeasureSpec(0, 0), 
				(char)(16038 - TextUtils.indexOf("", '0', 0, 0)), "\0\0\0\0", "").intern());

		stateIndex = (counter + 101) % 128;
		if ((stateIndex % 2) != 0) {
			throw null;
		}
		return descriptor;
	}

	// Rolling-key decoder: the payload seeds the key, the salt seeds the feedback buffer.
	private static String decodeChars(String key, int seed, char seedExtra, String salt, String payload) {
		final char[] sVar = (salt != null) ? salt.toCharArray() : null;

		final char[] cVar = (payload != null) ? payload.toCharArray() : null;
		final char[] dVar = (key != null) ? key.toCharArray() : null;

		// CipherState.position and previous are static, so the lock allows only one decode at a
		// time.
		synchronized (CipherState.lock) {
			final char[] keyChars = cVar.clone();
			final char[] iv = sVar.clone();
			// The seeds are mixed in before the loop: seedExtra is XORed into the first payload
			// char, and seed is added to the third salt char.
			keyChars[0] = (char)(keyChars[0] ^ seedExtra);
			iv[2] = (char)(iv[2] + seed);

			// The output length follows the key argument, while payload and salt are indexed
			// modulo 4.
			final int length = dVar.length;
			final char[] result = new char[length];

			CipherState.position = 0;
			while (CipherState.position < length) {
				// Step i reads feedback slot (i+2)%4 and writes slot (i+3)%4, so i = 0 uses slots
				// 2 and 3. The carry for iv[b] is computed from keyChars[b] before newVal
				// overwrites it.
				final int ivA = (CipherState.position + 2) % 4;
				final int ivB = (CipherState.position + 3) % 4;
				char newVal = (char)((keyChars[CipherState.position % 4] * 32718 + iv[ivA]) % 65535);
				CipherState.previous = newVal;
				iv[ivB] = (char)((keyChars[ivB] * 32718 + iv[ivA]) / 65535);
				keyChars[ivB] = newVal;
				// The output char is newVal XORed with the input char and the static keyLong,
				// keyInt and keyChar, cut to 16 bits by the char cast.
				result[CipherState.position] = (char)(newVal ^ dVar[CipherState.position] ^ keyLong ^ keyInt ^ keyChar);
				CipherState.position++;
			}
			return new String(result);
		}
	}
}
