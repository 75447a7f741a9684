/*
 * Supplies a fixed name, key pair, display name, entry object and class reference for a
 * KeyProvider, building each string by calling decode with arguments computed from platform calls
 * and then interning it. decode runs a keystream over the data chars: key and state arrays copied
 * from the seed strings are perturbed by keyMask and stateShift, rolled forward one step per char,
 * and each output char is the data char XORed with the keystream char and the static xor fields.
 * Every getter advances the shared flowState/flowStep counters modulo 128, so the branch a getter
 * takes depends on which getters ran before it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fyber.FairBid;

public final class FairBidKeys implements KeyProvider {

    private static int flowState = 1;
    private static int xorInt;
    private static int flowStep;
    private static char xorChar;
    /**
     * The long XOR in decode promotes the result to long before the cast to int and then char, so
     * only the low 16 bits of xorLong ^ xorInt ^ xorChar affect the output.
     */
    private static long xorLong = 4899671533861817643L;

    @Override
    public final String getSdkName() {
        int step = flowStep + 27;
        flowState = step % 128;
        int parity = step % 2;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int stateShift;
        int keyMask;
        if (parity == 0) {
            // The three-way comparison yields -1, 0 or 1, so the shift amount and thus stateShift
            // depend only on the sign of elapsedRealtime minus 1.
            stateShift = -33321515 >> (elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            keyMask = 0 % (scrollFriction > 2.0F ? 1 : scrollFriction == 2.0F ? 0 : -1);
        } else {
            stateShift = -33321515 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Any positive scroll friction gives a sign of 1, so keyMask becomes 1 - 1 = 0.
            keyMask = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        }
        String result = decode("", stateShift, (char) keyMask, "",
                "").intern();
        flowState = (flowStep + 55) % 128;
        return result;
    }

    @Override
    public final Class getTargetClass() {
        int step = flowState;
        flowStep = (step + 57) % 128;
        Class<FairBid> targetClass = FairBid.class;
        int next = step + 101;
        flowStep = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return targetClass;
    }

    @Override
    public final SdkNames.NamePair getKeyPair() {
        SdkNames.NamePair keyPair = new SdkNames.NamePair(decode("",
                KeyEvent.normalizeMetaState(0), (char) (View.MeasureSpec.getMode(0) + 3889), "",
                "").intern(),
                decode("", TextUtils.getOffsetAfter("", 0) + 920460613, (char) (1120 - Color.blue(0)),
                "", "").intern());
        int step = flowState + 51;
        flowStep = step % 128;
        if (step % 2 != 0) {
            int trap = 60 / 0;
        }
        return keyPair;
    }

    @Override
    public final String getDisplayName() {
        int step = flowStep + 53;
        flowState = step % 128;
        // The parity of step picks which argument set is decoded.
        return (step % 2 == 0
                ? decode("",
                -354337872 << Color.red(0), (char) (24672 % AndroidCharacter.getMirror('k')),
                "", "")
                : decode("",
                -354337872 - Color.red(0), (char) (30582 - AndroidCharacter.getMirror('0')), "",
                "")).intern();
    }

    @Override
    public final BridgeBase getEntry() {
        FairBidBridge entry = new FairBidBridge(decode("",
                (ViewConfiguration.getTapTimeout() >> 16) - 33321516,
                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), "",
                "").intern());
        flowStep = (flowState + 109) % 128;
        return entry;
    }

    // Decodes an obfuscated string with a keyed linear-congruential keystream.
    private static String decode(String data, int stateShift, char keyMask, String stateSeed, String keySeed) {
        char[] keyChars = (char[]) (keySeed != null ? keySeed.toCharArray() : keySeed);
        char[] stateChars = (char[]) (stateSeed != null ? stateSeed.toCharArray() : stateSeed);
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        synchronized (StreamCipherState.lock) {
            // Cloning keeps the loop's writes to key and state off the arrays built from the
            // seeds; both seeds need at least four chars, since indices 0 to 3 are read.
            char[] key = (char[]) keyChars.clone();
            char[] state = (char[]) stateChars.clone();
            // keyMask changes only key[0], and stateShift is added to state[2], which is the first
            // state char read, at index 0 via (0 + 2) % 4.
            key[0] = (char) (keyMask ^ key[0]);
            state[2] += (char) stateShift;
            int length = dataChars.length;
            char[] result = new char[length];
            StreamCipherState.index = 0;
            while (true) {
                int index = StreamCipherState.index;
                if (index >= length) {
                    return new String(result);
                }
                // Indices rotate modulo 4: at index 0 the step reads key[0] and state[2] and
                // writes state[3] and key[3]; at index 1 it reads key[1] and state[3] and writes
                // slot 0.
                int stateIndex = (index + 2) % 4;
                int nextIndex = (index + 3) % 4;
                int product = key[index % 4] * 32718;
                char stateChar = state[stateIndex];
                // The product peaks at 65535 * 32718 = 2144174130, and adding a char keeps it
                // below the int maximum, so the sum does not overflow before the remainder.
                char mixed = (char) ((product + stateChar) % 65535);
                StreamCipherState.lastChar = mixed;
                // The quotient by 65535 carries the high part of the mix into the state slot used
                // two steps later.
                state[nextIndex] = (char) ((key[nextIndex] * 32718 + stateChar) / 65535);
                key[nextIndex] = mixed;
                int position = StreamCipherState.index;
                result[position] = (char) (int) (mixed ^ dataChars[position] ^ xorLong ^ xorInt ^ xorChar);
                StreamCipherState.index = position + 1;
            }
        }
    }
}
