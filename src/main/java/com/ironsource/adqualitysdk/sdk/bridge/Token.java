/*
 * Pairs a string value with an int index, and toString renders them as the value, a decoded
 * separator and the index. Instances come only from create, which returns null unless the
 * ListenerHub singleton reports itself active, so callers must handle a null token. decodeString
 * is the same 16-round block decode used in AdRule and runs under BlockCipher.lock over shared
 * static state. The methods step two static counters modulo 128, and some throw
 * NullPointerException for certain parities.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class Token {
    private int index;
    private String value;
    private static int[] decodeKeys = new int[]{};
    private static int counterB = 0;
    private static int counter = 1;
/**
 * Private, so every instance has to pass the ListenerHub check in create.
 */
private Token(String value, int index) {
this.value = value;
this.index = index;
}

public static Token create(String value, int index) {
// With counter at its initial value of 1, the sum is 82, which is even, so this branch is skipped.
int next = counter + 81;
counterB = next % 128;
if (next % 2 != 0) {
ListenerHub.getInstance().isActive();
throw null;
}
// When ListenerHub is inactive, the result is null rather than an exception.
if (ListenerHub.getInstance().isActive()) {
Token token = new Token(value, index);
int after = counter + 13;
counterB = after % 128;
if (after % 2 != 0) {
throw null;
}
return token;
}
return null;

}

// Decodes an obfuscated string constant with a 16-round block cipher.
private static String decodeString(int[] encoded, int length) {
    synchronized (BlockCipher.lock) {
        char[] block = new char[4];
        char[] output = new char[(encoded.length << 1)];
        // The key array is copied because expandKey changes it in place before and after each
        // block.
        int[] keys = (int[]) decodeKeys.clone();
        BlockCipher.position = 0;
        while (BlockCipher.position < encoded.length) {
            block[0] = (char) (encoded[BlockCipher.position] >> 16);
            block[1] = (char) encoded[BlockCipher.position];
            block[2] = (char) (encoded[BlockCipher.position + 1] >> 16);
            block[3] = (char) encoded[BlockCipher.position + 1];
            BlockCipher.left = (block[0] << 16) + block[1];
            BlockCipher.right = (block[2] << 16) + block[3];
            BlockCipher.expandKey(keys);
            // Sixteen Feistel rounds, followed by an undone final swap and an XOR with keys 16 and
            // 17.
            for (int round = 0; round < 16; round++) {
                BlockCipher.left ^= keys[round];
                BlockCipher.right = BlockCipher.mix(BlockCipher.left) ^ BlockCipher.right;
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
            }
            int swap = BlockCipher.left;
            BlockCipher.left = BlockCipher.right;
            BlockCipher.right = swap;
            BlockCipher.right ^= keys[16];
            BlockCipher.left ^= keys[17];
            block[0] = (char) (BlockCipher.left >>> 16);
            block[1] = (char) BlockCipher.left;
            block[2] = (char) (BlockCipher.right >>> 16);
            block[3] = (char) BlockCipher.right;
            BlockCipher.expandKey(keys);
            output[BlockCipher.position << 1] = block[0];
            output[(BlockCipher.position << 1) + 1] = block[1];
            output[(BlockCipher.position << 1) + 2] = block[2];
            output[(BlockCipher.position << 1) + 3] = block[3];
            BlockCipher.position += 2;
        }
        return new String(output, 0, length);
    }
}

@Override
public final String toString() {
    // The minimum fling velocity is a small pixel count, so the shift gives 0 and the separator is
    // one char long. Its two ints form a single block.
    String text = this.value + decodeString(new int[]{773187170, -46814613}, 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern() + this.index;
    counter = (counterB + 3) % 128;
    return text;
}
public final int getIndex() {
// Besides returning the index, this sets counterB from counter.
int state = counterB = (counter + 67) % 128;
int result = this.index;
int next = state + 109;
counter = next % 128;
if (next % 2 == 0) {
throw null;
}
return result;
}}
