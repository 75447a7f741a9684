/*
 * On the thread that executes it, reads an integer from the client's cache under a prefixed
 * decoded key, then runs JdClosure1x4 through ThreadRunner with this task and the count.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

final class CountLoadTask extends BaseTask {
    private ApiClient client;
    final ApiClient.IntCallback callback;
    /**
     * Cloned on every decode, so the changes expandKey makes to the copy never reach this field.
     */
    private static int[] schedule = {};

    CountLoadTask(ApiClient client, ApiClient.IntCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // Read through the client's cache and prefix, so it matches the keys that ApiClient
        // builds.
        int count = this.client.cache
                .getInt(this.client.withPrefix(
                        decodeBlocks(new int[]{-1587232085, -620431667}, 1
                                + View.getDefaultSize(0, 0)).intern()));
        ThreadRunner.run(new JdClosure1x4(this, count));
    }

    // Decodes an obfuscated string with a 16-round block cipher over pairs of ints.
    private static String decodeBlocks(int[] data, int length) {
        // data holds two ints per block, so data.length must be even; out gets two chars per int,
        // and length, which may be at most twice data.length, trims the result.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            int[] keys = (int[]) schedule.clone();

            for (BlockCipher.pos = 0; BlockCipher.pos < data.length; BlockCipher.pos += 2) {
                block[0] = (char) (data[BlockCipher.pos] >> 16);
                block[1] = (char) data[BlockCipher.pos];
                block[2] = (char) (data[1 + BlockCipher.pos] >> 16);
                block[3] = (char) data[1 + BlockCipher.pos];
                // Rebuilds the two halves from the 16-bit chars; they equal data[pos] and data[pos
                // + 1].
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.expandKey(keys);

                // Sixteen rounds: XOR a round key into left, mix round(left) into right, then swap
                // the halves.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.left ^= keys[round];
                    BlockCipher.right = BlockCipher.round(BlockCipher.left) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }

                // Undoes the final swap, then XORs keys[16] into right and keys[17] into left.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ keys[16];
                BlockCipher.left ^= keys[17];
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.expandKey(keys);
                // Block pos fills output chars 2 * pos through 2 * pos + 3.
                out[BlockCipher.pos << 1] = block[0];
                out[1 + (BlockCipher.pos << 1)] = block[1];
                out[2 + (BlockCipher.pos << 1)] = block[2];
                out[3 + (BlockCipher.pos << 1)] = block[3];
            }

            return new String(out, 0, length);
        }
    }
}
