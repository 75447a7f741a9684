/*
 * Holds a name and, when evaluated, looks that name up in the call's context. The constructor
 * escapes the name once, and equals, hashCode, toString and evaluate all work on that escaped
 * string. Each method steps the shared static counters flowIndex and flowState, and their parity
 * picks which branch runs. evaluate gets its second argument to Resolver.resolve from
 * decryptString. That method runs a block routine built on BlockCipher's shared static state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

/**
 * Node naming a value which is looked up in the call's context when evaluated.
 */
public final class StringNode extends Node {

    // Counters stepped on each call; their parity selects branches.
    private static int flowIndex = 1;
    private static int flowState;
    // Round keys for decoding the string constants of this class.
    private static int[] cipherKey = {};

    private String value;

    public StringNode(String value, Token parent) {
        super(parent);
        // The name is escaped here, so comparisons, hashing, printing and the lookup key all use
        // the escaped form, not the raw argument.
        this.value = Escaper.escape(value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            flowIndex = (flowState + 53) % 128;
            return true;
        }
        if (obj != null) {
            flowIndex = (flowState + 113) % 128;
            if (StringNode.class == obj.getClass()) {
                StringNode rhs = (StringNode) obj;
                String own = value;
                String other = rhs.value;
                if (own != null) return own.equals(other);
                // When both values are null, the result follows the parity of flowState + 35; for
                // example, flowState 0 gives 35, which is odd, so the result is true.
                if (other == null) {
                    int step = flowState + 35;
                    flowIndex = step % 128;
                    return step % 2 != 0;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int counter = flowState;
        int next = (counter + 115) % 128;
        flowIndex = next;
        String own = value;
        if (own != null) {
            counter += 95;
            flowIndex = counter % 128;
            if (counter % 2 == 0) {
                own.hashCode();
                throw null;
            }
            // This matches equals, because both compare and hash the same escaped String.
            return own.hashCode();
        }
        next += 21;
        flowState = next % 128;
        if (next % 2 != 0) {
            int unused = 86 / 0;
        }
        return 0;
    }

    @Override
    public final String toString() {
        String text = value;
        int step = flowState + 65;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return text;
    }

    @Override
    public final JsonValue evaluate(BridgeCallback callback, BridgeCall call) {
        // Color.green(0) is 0, so the length passed is 6. The escaped name and that constant go
        // through Resolver.resolve, and the resulting key is looked up in the call's context
        // before being wrapped in a JsonValue.
        JsonValue result = new JsonValue(call.getContext().lookup(Resolver.resolve(this.value, decryptString(new int[]{}, Color.green(0) + 6).intern())));
        int step = flowIndex + 27;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(int[] iArr, int i) {
        String str;
        // pos, left and right are static fields of BlockCipher, so the lock keeps concurrent
        // callers from overwriting each other's state mid-block.
        synchronized (BlockCipher.lock) {
            char[] bArr = new char[4];
            // Each int yields two 16-bit chars, so the buffer is twice the int count. The loop
            // reads ints in pairs, so the input length must be even.
            char[] ca = new char[(iArr.length << 1)];
            int[] MAX_ROUND = (int[]) cipherKey.clone();
            for (BlockCipher.pos = 0; BlockCipher.pos < iArr.length; BlockCipher.pos += 2) {
                bArr[0] = (char) (iArr[BlockCipher.pos] >> 16);
                bArr[1] = (char) (iArr[BlockCipher.pos]);
                bArr[2] = (char) (iArr[BlockCipher.pos + 1] >> 16);
                bArr[3] = (char) (iArr[BlockCipher.pos + 1]);
                BlockCipher.left = ((bArr[0] << 16) + bArr[1]);
                BlockCipher.right = ((bArr[2] << 16) + bArr[3]);
                BlockCipher.expand(MAX_ROUND);
                // Each of the 16 rounds XORs left with a round key, XORs right with mix(left),
                // then swaps the halves. The extra swap afterwards undoes the last one before keys
                // 16 and 17 are applied.
                for (int i2 = 0; i2 < 16; i2++) {
                    BlockCipher.left ^= MAX_ROUND[i2];
                    BlockCipher.right ^= BlockCipher.mix(BlockCipher.left);
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right ^= MAX_ROUND[16];
                BlockCipher.left ^= MAX_ROUND[17];
                bArr[0] = (char) (BlockCipher.left >>> 16);
                bArr[1] = (char) BlockCipher.left;
                bArr[2] = (char) (BlockCipher.right >>> 16);
                bArr[3] = (char) BlockCipher.right;
                BlockCipher.expand(MAX_ROUND);
                ca[BlockCipher.pos << 1] = bArr[0];
                ca[(BlockCipher.pos << 1) + 1] = bArr[1];
                ca[(BlockCipher.pos << 1) + 2] = bArr[2];
                ca[(BlockCipher.pos << 1) + 3] = bArr[3];
            }
            // Only the first i chars are kept, which drops the padding in the final four-char
            // block.
            str = new String(ca, 0, i);
        }
        return str;
    }
}
