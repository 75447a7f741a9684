/*
 * A rule holding one node. Evaluating it resolves that node with the caller's callback and call,
 * or yields a null-wrapped JsonValue when the node is null. Equality and hashing follow the node,
 * and because getClass is compared, a ForcedRule never equals a plain WrappedRule with the same
 * node. getWrapped exposes the node to subclasses in the package, such as ForcedRule, which flags
 * the result of this evaluation.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public class WrappedRule extends Rule {

    private Node wrapped;

    public WrappedRule(Node wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) return true;

        if(object == null || getClass() != object.getClass()) return false;
        final WrappedRule wrappedRule = (WrappedRule)object;

        return wrapped != null ? wrapped.equals(wrappedRule.wrapped) :
            wrappedRule.wrapped == null;

    }

    @Override
    public int hashCode() {
        return wrapped != null ? wrapped.hashCode() : 0;
    }

    /**
     * These are eighteen starting state words for decodeBlocks. Entries 0 to 15 are XORed in one
     * per round, and entries 16 and 17 go into the final halves. Each call clones the array before
     * passing it to BlockCipher.schedule.
     */
    private static int[] table = {
        -1500600732, -372029613, -186058418, 80706812,
        1549596633, 1986778862, 2098909352, 610464422,
        397855540, 1667432347, -1245083713, -2051448083,
        -360056026, 1043921641, -1901186635, 223439266,
        984639358, 1926394440 };


    // Decodes an obfuscated string literal stored as 64-bit blocks.
    private static String decodeBlocks(int[] s, int n) {
        // Ints are read in pairs, so the input length must be even. Each pair is split into four
        // 16-bit chars that form two 32-bit halves. These go through 16 rounds: XOR the left half
        // with a state word, mix it into the right half, then swap. The cipher fields and index
        // are statics of BlockCipher, hence the lock.
        synchronized (BlockCipher.LOCK) {
            final char[] input = new char[4];
            // There are two output chars per input int, so each two-int block fills four slots; n
            // later keeps only a prefix of them.
            final char[] output = new char[s.length << 1];
            final int[] st = table.clone();

            BlockCipher.index = 0;
            while (BlockCipher.index < s.length) {
                int i = BlockCipher.index;
                input[0] = (char) (s[i] >> 16);
                input[1] = (char) s[i];
                input[2] = (char) (s[i + 1] >> 16);
                input[3] = (char) s[i + 1];
                BlockCipher.left = (input[0] << 16) + input[1];
                BlockCipher.right = (input[2] << 16) + input[3];
                // schedule runs on the cloned state both before and after each block.
                BlockCipher.schedule(st);

                for (int round = 0; round < 16; round++) {
                    BlockCipher.left ^= st[round];
                    BlockCipher.right = BlockCipher.mix(BlockCipher.left) ^ BlockCipher.right;
                    int temp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = temp;
                }

                // This undoes the swap from the last round, so that words 16 and 17 are applied to
                // the proper halves before output.
                int temp = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = temp;
                BlockCipher.right ^= st[16];
                BlockCipher.left ^= st[17];
                input[0] = (char) (BlockCipher.left >>> 16);
                input[1] = (char) BlockCipher.left;
                input[2] = (char) (BlockCipher.right >>> 16);
                input[3] = (char) BlockCipher.right;
                BlockCipher.schedule(st);
                int position = BlockCipher.index;
                output[position << 1] = input[0];
                output[(position << 1) + 1] = input[1];
                output[(position << 1) + 2] = input[2];
                output[(position << 1) + 3] = input[3];
                // The index advances two ints per block, and output starts at twice the index, so
                // block k writes chars 4k to 4k+3; for example, ints 2 and 3 fill chars 4 to 7.
                BlockCipher.index = position + 2;
            }

            // n must not exceed the output length, which is twice the number of ints.
            return new String(output, 0, n);
        }
    }

    @Override
    public String toString() {
        if (wrapped != null) {
            final StringBuilder b = new StringBuilder();
            b.append(wrapped);
            // Both branches decode the same two-int input; when there is a node, the decoded text
            // becomes a suffix after the node's text.
            String strValue = decodeBlocks(new int[] { -1357560315, -1808395011 },
                View.MeasureSpec.makeMeasureSpec(0, 0) + 1);

            b.append(strValue.intern());
            return b.toString();
        }

        return decodeBlocks(new int[] { -1357560315, -1808395011 }, 1 - View.getDefaultSize(0, 0)).intern();
    }

    final Node getWrapped() {
        return this.wrapped;
    }

    @Override
    public JsonValue evaluate(BridgeCallback callback, BridgeCall call) {
        // A null node is allowed here; ForcedRule.toString checks getWrapped for the same case.
        if (wrapped != null) {
            return wrapped.resolve(callback, call);
        }

        return new JsonValue(null);
    }
}
