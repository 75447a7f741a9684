/*
 * Supplies the Amazon target class DTBAdRequest, a name, a second name, a credential pair and an
 * AmazonAdsBridge descriptor, and builds every string with decodeTable from the static charTable.
 * The methods also advance the static counters counter and tableIndex, each kept in 0..127 by %
 * 128. Several methods branch on the parity of the updated value, so whether a call returns or
 * throws depends on the order of earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdRequest;

public final class AmazonKeyProvider implements KeyProvider {
	/**
	 * This is the source of every decoded string: decodeTable copies the slice at offset data[0]
	 * with length data[1].
	 */
	private static char[] charTable = new char[0];
	private static int counter = 0x1;

	private static int tableIndex;

	@Override
	public final String getName() {
		// While counter still holds its initial 1, this gives (1+111)%128 = 112, which is even, so
		// the false branch runs. The later check gives (1+113)%128 = 114, also even, so the string
		// is returned.
		tableIndex = (counter + 111) % 128;
		final String s;
		if ((tableIndex % 2) != 0) {
			s = decodeTable("", true, new int[0]).intern();
		} else {
			s = decodeTable("", false, new int[0]).intern();
		}

		tableIndex = (counter + 113) % 128;
		if ((tableIndex % 2) != 0) {
			throw null;
		}
		return s;
	}

	@Override
	public final Class getTargetClass() {
		// This chains the two counters. From tableIndex 0, counter becomes 105 and tableIndex
		// becomes (105+101)%128 = 78, which is even, so the class is returned.
		counter = (tableIndex + 105) % 128;
		tableIndex = (counter + 101) % 128;
		if ((tableIndex % 2) != 0) {
			throw null;
		}
		return DTBAdRequest.class;
	}

	@Override
	public final SdkNames.NamePair getCredentials() {
		// The two halves differ only in the t flag, which decides whether decodeTable reverses the
		// chars.
		final SdkNames.NamePair pair = new SdkNames.NamePair(decodeTable("", true, new int[0]).intern(), decodeTable("", false, new int[0]).intern());

		tableIndex = (counter + 35) % 128;
		if ((tableIndex % 2) != 0) {
			throw null;
		}
		return pair;
	}

	@Override
	public final String getSecondName() {
		tableIndex = (counter + 107) % 128;

		if ((tableIndex % 2) != 0) {
			return decodeTable("", true, new int[0]).intern();
		} else {
			return decodeTable("", true, new int[0]).intern();
		}
	}

	@Override
	public final BridgeBase getDescriptor() {
		final String value = decodeTable("", false, new int[0]).intern();
		final AmazonAdsBridge adsBridge = new AmazonAdsBridge(value);

		// counter is advanced from tableIndex, so later calls on this class see the change.
		counter = (tableIndex + 87) % 128;
		return adsBridge;
	}

	// data holds offset, length, shift and rotation; key bits drive the delta decoding step.
	private static String decodeTable(String key, boolean t, int[] data) {
		try {
			byte[] bytes = (key != null) ? key.getBytes("") : null;

			// The lock guards TableState.position, a static cursor shared by every call, so
			// concurrent decodes cannot disturb each other's loop index.
			synchronized (TableState.lock) {
				int offset = data[0];
				int length = data[1];
				int flips = data[2];
				int direction = data[3];

				char[] block = charTable;
				char[] result = new char[length];
				System.arraycopy(block, offset, result, 0, length);

				// Each char is doubled, plus 1 where the key byte is 1, minus the previous output
				// A. For example, source 5 with key byte 1 and A = 3 gives 10+1-3 = 8, which
				// becomes the next A.
				if (bytes != null) {
					TableState.position = 0;
					char A = 0;
					char[] temp = new char[length];

					while (TableState.position < length) {
						if (bytes[TableState.position] == 1) {
							temp[TableState.position] = (char)((result[TableState.position] << 1) + 1 - A);
						} else {
							temp[TableState.position] = (char)((result[TableState.position] << 1) - A);
						}
						A = temp[TableState.position];
						TableState.position = TableState.position + 1;
					}
					result = temp;
				}

				// This rotates left by direction. With length 5 and direction 2, chars 2..4 move
				// to 0..2 and chars 0..1 move to 3..4.
				if (direction > 0) {
					final char[] buffer = new char[length];

					System.arraycopy(result, 0, buffer, 0, buffer.length);
					System.arraycopy(buffer, 0, result, length - direction, direction);
					System.arraycopy(buffer, direction, result, 0, length - direction);
				}

				char[] buffer0;

				// When t is set the order is reversed, so index i takes char length-1-i.
				if (t) {
					buffer0 = new char[length];
					for (TableState.position = 0; TableState.position < length;) {
						buffer0[TableState.position] = result[length - TableState.position - 1];
						TableState.position += 1;
					}
				} else {
					buffer0 = result;
				}
				result = buffer0;

				// Every char is lowered by data[2]; a zero or negative value skips this step.
				if (flips > 0) {
					TableState.position = 0;
					while (TableState.position < length) {
						result[TableState.position] = (char)(result[TableState.position] - data[2]);
						TableState.position += 1;
					}
				}
				return new String(result);
			}
		} catch (Throwable e) {
			// Any failure, checked ones included, leaves through rethrow with no throws clause.
			throw rethrow(e);
		}
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original Throwable propagates unchanged. The
		// RuntimeException return type only lets callers write throw rethrow(e).
		throw (T) thrown;
	}
}
