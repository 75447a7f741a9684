package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class AwesomeKeys implements KeyProvider {

    private static int flowState = 1;
    private static int flowStep;
    private static char gridSize = '\u0005';
    private static char[] grid = {};

    @Override
    public final String getSdkName() {
        flowStep = (flowState + 29) % 128;
        int length = 12 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String result = decode(length, (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 14),
                "").intern();
        flowState = (flowStep + 89) % 128;
        return result;
    }

    @Override
    public final Class getTargetClass() {
        int step = flowState + 21;
        int next = step % 128;
        flowStep = next;
        Class<AwesomeAds> targetClass;
        if (step % 2 != 0) {
            targetClass = AwesomeAds.class;
            int trap = 60 / 0;
        } else {
            targetClass = AwesomeAds.class;
        }
        next += 115;
        flowState = next % 128;
        return targetClass;
    }

    @Override
    public final SdkNames.NamePair getKeyPair() {
        SdkNames.NamePair keyPair = new SdkNames.NamePair(decode(22 - TextUtils.lastIndexOf("", '0'), (byte) (Color.blue(0) + 77),
                "")
                .intern(),
                decode(TextUtils.getTrimmedLength("") + 3, (byte) (82 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                "").intern());
        flowStep = (flowState + 83) % 128;
        return keyPair;
    }

    @Override
    public final String getDisplayName() {
        flowState = (flowStep + 39) % 128;
        String result = decode(-16777176 - Color.rgb(0, 0, 0),
                (byte) (62 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                "")
                .intern();
        int step = flowState + 81;
        flowStep = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final BridgeBase getEntry() {
        AwesomeEntry entry = new AwesomeEntry(decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12,
                (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 15),
                "").intern());
        int step = flowState + 21;
        flowStep = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return entry;
    }

    // Decodes an obfuscated string with a Playfair-style digraph substitution over the grid.
    private static String decode(int length, byte shift, String data) {
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        String result;
        synchronized (PlayfairState.lock) {
            char[] table = grid;
            char size = gridSize;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (dataChars[length] - shift);
            }
            if (length > 1) {
                PlayfairState.index = 0;
                while (true) {
                    int index = PlayfairState.index;
                    if (index >= length) {
                        break;
                    }
                    PlayfairState.first = dataChars[index];
                    PlayfairState.second = dataChars[PlayfairState.index + 1];
                    if (PlayfairState.first == PlayfairState.second) {
                        output[PlayfairState.index] = (char) (PlayfairState.first - shift);
                        output[PlayfairState.index + 1] = (char) (PlayfairState.second - shift);
                    } else {
                        PlayfairState.row1 = PlayfairState.first / size;
                        PlayfairState.col1 = PlayfairState.first % size;
                        PlayfairState.row2 = PlayfairState.second / size;
                        PlayfairState.col2 = PlayfairState.second % size;
                        if (PlayfairState.col1 == PlayfairState.col2) {
                            PlayfairState.row1 = (PlayfairState.row1 + size - 1) % size;
                            PlayfairState.row2 = (PlayfairState.row2 + size - 1) % size;
                            int firstPos = PlayfairState.row1 * size + PlayfairState.col1;
                            int secondPos = PlayfairState.row2 * size + PlayfairState.col2;
                            int position = PlayfairState.index;
                            output[position] = table[firstPos];
                            output[position + 1] = table[secondPos];
                        } else if (PlayfairState.row1 == PlayfairState.row2) {
                            PlayfairState.col1 = (PlayfairState.col1 + size - 1) % size;
                            PlayfairState.col2 = (PlayfairState.col2 + size - 1) % size;
                            int firstPos = PlayfairState.row1 * size + PlayfairState.col1;
                            int secondPos = PlayfairState.row2 * size + PlayfairState.col2;
                            int position = PlayfairState.index;
                            output[position] = table[firstPos];
                            output[position + 1] = table[secondPos];
                        } else {
                            int firstPos = PlayfairState.row1 * size + PlayfairState.col2;
                            int secondPos = PlayfairState.row2 * size + PlayfairState.col1;
                            int position = PlayfairState.index;
                            output[position] = table[firstPos];
                            output[position + 1] = table[secondPos];
                        }
                    }
                    PlayfairState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }
}
