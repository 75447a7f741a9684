/*
 * Supplies the Facebook AdSettings class, with names, a credential pair and a FacebookAdsBridge
 * descriptor. Every string comes from decodeXor, whose key is a constant adjusted by an Android
 * framework call. The methods step stateIndex and counter modulo 128, and getSecondName and
 * getDescriptor branch on their parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.facebook.ads.AdSettings;

public final class FacebookKeyProvider implements KeyProvider {
	private static long seed = -3288957857752208946l;

	private static int stateIndex = 1;
	private static int counter;

	@Override
	public final String getName() {
		stateIndex = (counter + 71) % 128;
		final String s = decodeXor("", Gravity.getAbsoluteGravity(0, 0) + 27581).intern();

		stateIndex = (counter + 35) % 128;
		return s;
	}

	@Override
	public final Class getTargetClass() {
		counter = (stateIndex + 3) % 128;
		stateIndex = (counter + 115) % 128;
		return AdSettings.class;
	}

	@Override
	public final SdkNames.NamePair getCredentials() {
		final SdkNames.NamePair pair = new SdkNames.NamePair(
				decodeXor("", 41443 - KeyEvent.getDeadChar(0, 0)).intern(), 
				decodeXor("", 31847 - (ViewConfiguration.getTouchSlop() >> 8)).intern()
				);

		counter = (stateIndex + 13) % 128;
		return pair;
	}

	@Override
	public final String getSecondName() {
		stateIndex = (counter + 99) % 128;
		// An even stateIndex shifts 63289 left by the low five bits of getMirror('\033'); an odd
		// one subtracts getMirror('0').
		return ((stateIndex % 2) == 0 ? 
				decodeXor("", 63289 << (AndroidCharacter.getMirror('\033') & 31)) : 
					decodeXor("", 63289 - AndroidCharacter.getMirror('0'))).intern();
	}

	@Override
	public final BridgeBase getDescriptor() {
		final String value = decodeXor("", 27581 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
		final FacebookAdsBridge adsBridge = new FacebookAdsBridge(value);

		counter = (stateIndex + 69) % 128;
		if ((counter % 2) != 0) {
			throw null;
		}
		return adsBridge;
	}

	// XORs each char with key * position and the fixed seed.
	private static String decodeXor(String key, int k) {
		char[] cVar = (key != null) ? key.toCharArray() : null;
		// DecodeState.key and position are static, so the lock keeps concurrent decodes apart.
		synchronized (DecodeState.lock) {
			DecodeState.key = k;
			char[] result = new char[cVar.length];
			DecodeState.position = 0;
			while (DecodeState.position < cVar.length) {
				// The mask is key × position XOR seed, cut to its low 16 bits by the char cast. At
				// position 0 the product is 0, so the first char is decoded by seed alone, and int
				// overflow in the product only affects bits that are dropped.
				result[DecodeState.position] = (char) (cVar[DecodeState.position] ^ (DecodeState.key * DecodeState.position) ^ seed);
				DecodeState.position += 1;
			}

			return new String(result);
		}
	}
}
