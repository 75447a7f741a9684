/*
 * Supplies IronSourceAdQuality as the target class, with names, a credential pair and a
 * ClockCommand descriptor. Each string comes from decodePairs, which deciphers the input two chars
 * at a time with the four static key chars and keeps a requested prefix. The methods step the
 * static counter and stateIndex modulo 128, and some branch on their parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class ClockKeyProvider implements KeyProvider {
	private static char keyA = (char)44538; // 0xadfa
	private static char keyB = (char)12103; // 0x2f47
	private static char keyC = (char)47367; // 0xb907
	private static char keyD = (char)28291; // 0x6e83

	private static int counter = 1;
	private static int stateIndex;

	@Override
	public final String getName() {
		// With counter at 1, stateIndex is 68, which is even, so the second length expression is
		// used.
		stateIndex = (counter + 67) % 128;
		final String s = decodePairs("", (stateIndex % 2) != 0 ? AndroidCharacter.getMirror('h') + 105 : (62 - AndroidCharacter.getMirror('0'))).intern();

		return s;
	}

	@Override
	public final Class getTargetClass() {
		// With stateIndex 0, counter is 21, which is odd, so the division by zero is skipped.
		counter = (stateIndex + 21) % 128;
		if ((counter % 2) == 0) {
			int time = 25 / 0;
		}
		return IronSourceAdQuality.class;
	}

	@Override
	public final SdkNames.NamePair getCredentials() {
		final SdkNames.NamePair pair = 
				new SdkNames.NamePair(
						decodePairs("", 25 + (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), 
						decodePairs("", TextUtils.lastIndexOf("", '0') + 4).intern());

		counter = (stateIndex + 87) % 128;
		return pair;
	}

	@Override
	public final String getSecondName() {
		stateIndex = (counter + 19) % 128;

		// Both branches derive the prefix length from the touch slop, one by adding 24 and one by
		// adding 51 to a shifted value.
		return ((stateIndex % 2) != 0) ? decodePairs("", ViewConfiguration.getTouchSlop() + 24).intern() : decodePairs("", 51 + (ViewConfiguration.getTouchSlop() >> 8)).intern();
	}

	@Override
	public final BridgeBase getDescriptor() {
		final String value = decodePairs("", 14 + (ViewConfiguration.getEdgeSlop() >> 16)).intern();
		final ClockCommand clockCommand = new ClockCommand(value);

		counter = (stateIndex + 23) % 128;
		if ((counter % 2) == 0) {
			@SuppressWarnings("divzero")
			int time = 56 / 0;
		}
		return clockCommand;
	}

	// Decodes the input two chars at a time with 16 Feistel rounds, then keeps the first l chars.
	private static String decodePairs(String key, int l) {
		final char[] cVar = (key != null) ? key.toCharArray() : null;
		synchronized (BlockState.lock) {
			// The input is read in pairs, so its length must be even.
			int count = cVar.length;
			final char[] result = new char[count];
			BlockState.position = 0;
			final char[] block = new char[2];

			while (BlockState.position < cVar.length) {
				block[0] = cVar[BlockState.position];
				BlockState.position += 1;
				block[1] = cVar[BlockState.position];

				// sum starts at 16 × 40503 = 648048, reduced mod 65536 to 58224, and drops by
				// 40503 each round. Only its low 16 bits reach the chars, because the compound -=
				// narrows to char. Each round updates block[1] from block[0] with keyB and keyD,
				// then block[0] from block[1] with keyA and keyC.
				int sum = 58224; // 0xE370
				for (int i = 0; i < 16; i++) {
					block[1] -= ((block[0] << 4) + keyB) ^ (block[0] + sum) ^ ((block[0] >>> 5) + keyD);
					block[0] -= ((block[1] << 4) + keyA) ^ (block[1] + sum) ^ ((block[1] >>> 5) + keyC);
					sum -= 40503; // 0x9E37
				}
				// position now points at the pair's second char, so the pair lands at position-1
				// and position.
				result[BlockState.position - 1] = block[0];
				result[BlockState.position] = block[1];
				BlockState.position += 1;
			}
			// Only the first l chars are kept; l must lie between 0 and the input length, or the
			// String constructor throws.
			return new String(result, 0, l);
		}
	}
}
