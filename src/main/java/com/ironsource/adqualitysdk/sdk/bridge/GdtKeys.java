/*
 * Supplies a fixed name, key pair, display name, entry object and class reference for a
 * KeyProvider, each string produced by decode from a data string and an output length computed
 * from platform values, then interned. decode reads the data as consecutive char pairs, runs 16
 * rounds of a TEA-style inverse with the four teaKey chars on each pair, and returns only the
 * first length chars. Each getter advances the shared flowState/flowStep counters modulo 128, and
 * decode holds TeaState.lock because its loop index lives there.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewConfiguration;

import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtKeys implements KeyProvider {

    private static int flowState = 1;
    private static int flowStep;
    /**
     * teaKey2 and teaKey3 mix into the block[1] update and teaKey0 and teaKey1 into the block[0]
     * update.
     */
    private static char teaKey1 = '\u754e';
    private static char teaKey0 = '\u68b9';
    private static char teaKey3 = '\uc523';
    private static char teaKey2 = '\u1da1';

    @Override
    public final String getSdkName() {
        flowStep = (flowState + 75) % 128;
        // For any pid below 4194304, pid >> 22 is 0, giving a length of 7.
        String result = decode("", 7 - (android.os.Process.myPid() >> 22))
                .intern();
        int step = flowStep + 17;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final Class getTargetClass() {
        int step = flowStep = (flowState + 61) % 128;
        Class<GDTAdSdk> targetClass = GDTAdSdk.class;
        flowState = (step + 17) % 128;
        return targetClass;
    }

    @Override
    public final SdkNames.NamePair getKeyPair() {
        SdkNames.NamePair keyPair = new SdkNames.NamePair(decode("",
                (android.os.Process.myTid() >> 22) + 18).intern(),
                decode("", View.MeasureSpec.getSize(0) + 3).intern());
        int step = flowStep + 5;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return keyPair;
    }

    @Override
    public final String getDisplayName() {
        flowState = (flowStep + 87) % 128;
        float length = PointF.length(0.0F, 0.0F);
        // The length of the vector (0, 0) is 0, the comparison gives 0, and the length is 31.
        String result = decode("",
                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 31).intern();
        flowState = (flowStep + 85) % 128;
        return result;
    }

    @Override
    public final BridgeBase getEntry() {
        GdtClassResolver entry = new GdtClassResolver(decode("",
                (ViewConfiguration.getTouchSlop() >> 8) + 7).intern());
        int step = flowState + 3;
        flowStep = step % 128;
        if (step % 2 != 0) {
            int trap = 84 / 0;
        }
        return entry;
    }

    // Decodes an obfuscated string with a 16-round TEA-style block decryption over char pairs.
    private static String decode(String data, int length) {
        char[] textChars = (char[]) (data != null ? data.toCharArray() : data);
        synchronized (TeaState.lock) {
            // The data must have an even number of chars, since each step reads index + 1, and
            // length may not exceed it.
            char[] output = new char[textChars.length];
            TeaState.index = 0;
            char[] block = new char[2];
            while (true) {
                int index = TeaState.index;
                if (index >= textChars.length) {
                    return new String(output, 0, length);
                }
                block[0] = textChars[index];
                index++;
                block[1] = textChars[index];
                int sum = 58224;
                // Each round updates block[1] from the current block[0] and then block[0] from the
                // new block[1], with char casts cutting every result to 16 bits.
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // Because + binds tighter than ^, this is (left + sum) ^ ((left << 4) +
                    // teaKey2) ^ ((left >>> 5) + teaKey3).
                    char newRight = (char) (right - (left + sum ^ (left << 4) + teaKey2 ^ (left >>> 5) + teaKey3));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + teaKey0;
                    block[0] = (char) (left - ((newRight >>> 5) + teaKey1 ^ mixed));
                    sum -= 40503;
                }
                int position = TeaState.index;
                output[position] = block[0];
                output[position + 1] = block[1];
                TeaState.index = position + 2;
            }
        }
    }
}
