/*
 * A BridgeCommand that returns an empty handler map, a null class from resolveClass and a name
 * built with decodeInts. isActive flips with the parity of stateIndex, so successive calls can
 * give different answers. Every override steps stateIndex and stateCounter modulo 128, so the
 * results depend on the order of earlier calls. decodeInts runs a 16-round block decode over pairs
 * of ints, with its shared state in FeistelDecodeState guarded by that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class TouchCommand extends BridgeCommand {
    private static int stateIndex = 1;
    private static int stateCounter;
    private static int[] keyTable = new int[0];

    public TouchCommand(String name) {
        super(name);
    }

    /**
     * Each pair of ints forms one 64-bit block that yields four chars, so input must have even
     * length. The result keeps only the first count chars of the output, which is twice the length
     * of input.
     */
    private static String decodeInts(int[] input, int count) {
        synchronized (FeistelDecodeState.lock) {
            char[] block = new char[4];
            char[] output = new char[input.length * 2];
            // Working on a clone means reverseKeys never changes the static keyTable.
            int[] roundKeys = (int[]) keyTable.clone();
            FeistelDecodeState.index = 0;
            while (true) {
                int index = FeistelDecodeState.index;
                if (index >= input.length) {
                    break;
                }
                // Each int is split into its high and low 16 bits; for example, 0x00410042 gives
                // chars 0x41 and 0x42.
                block[0] = (char) (input[index] >> 16);
                block[1] = (char) input[index];
                block[2] = (char) (input[index + 1] >> 16);
                block[3] = (char) input[index + 1];
                FeistelDecodeState.left = (block[0] << 16) + block[1];
                FeistelDecodeState.right = (block[2] << 16) + block[3];
                // reverseKeys is called on the same array before the rounds and again after the
                // block, so each block starts from the same key order.
                FeistelDecodeState.reverseKeys(roundKeys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs a key into left, mixes it into right, and swaps the halves.
                    FeistelDecodeState.right = FeistelDecodeState.mix(FeistelDecodeState.left ^= roundKeys[round]) ^ FeistelDecodeState.right;
                    int swap = FeistelDecodeState.left;
                    FeistelDecodeState.left = FeistelDecodeState.right;
                    FeistelDecodeState.right = swap;
                }
                // This undoes the last round's swap before the final two keys are applied.
                int swap2 = FeistelDecodeState.left;
                FeistelDecodeState.left = FeistelDecodeState.right;
                FeistelDecodeState.right = swap2;
                FeistelDecodeState.right = FeistelDecodeState.right ^ roundKeys[16];
                FeistelDecodeState.left = FeistelDecodeState.left ^ roundKeys[17];
                block[0] = (char) (FeistelDecodeState.left >>> 16);
                block[1] = (char) FeistelDecodeState.left;
                block[2] = (char) (FeistelDecodeState.right >>> 16);
                block[3] = (char) FeistelDecodeState.right;
                FeistelDecodeState.reverseKeys(roundKeys);
                int i = FeistelDecodeState.index;
                output[i << 1] = block[0];
                output[(i << 1) + 1] = block[1];
                output[(i << 1) + 2] = block[2];
                output[(i << 1) + 3] = block[3];
                // The index moves by two ints, and output is written at twice the index, so four
                // chars are placed per block.
                FeistelDecodeState.index = i + 2;
            }
            return new String(output, 0, count);
        }
    }

    @Override
    public final boolean isReady() {
        // The parity of stateCounter + 9 picks the branch; true is returned only on the odd
        // branch.
        int i = stateCounter + 9;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return true;
    }

    @Override
    final Map<String, BridgeCommand.Handler2> getHandlers() {
        HashMap<String, BridgeCommand.Handler2> handlers = new HashMap<>();
        // stateCounter is set from stateIndex, for example (1 + 45) % 128 = 46.
        stateCounter = (stateIndex + 45) % 128;
        return handlers;
    }

    @Override
    public final String getCommandName() {
        stateCounter = (stateIndex + 99) % 128;
        // getTapTimeout shifted right by 16 sets how many decoded chars are kept before the name
        // is interned.
        String decodeInts = decodeInts(new int[]{}, (ViewConfiguration.getTapTimeout() >> 16) + 7).intern();
        stateIndex = (stateCounter + 35) % 128;
        return decodeInts;
    }

    @Override
    public final boolean isActive() {
        // The result is true when stateIndex is odd. For example, stateIndex 1 gives i = 6, which
        // is true, and stateIndex then becomes (6 + 15) % 128 = 21.
        int i = stateIndex + 5;
        stateCounter = i % 128;
        boolean z = i % 2 == 0;
        stateIndex = (stateCounter + 15) % 128;
        return z;
    }

    @Override
    final Class resolveClass(String name) {
        // stateIndex is set from stateCounter + 51, and on the odd branch stateCounter is then
        // advanced before null is returned.
        int i = stateCounter + 51;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        stateCounter = (stateIndex + 53) % 128;
        return null;
    }
}
