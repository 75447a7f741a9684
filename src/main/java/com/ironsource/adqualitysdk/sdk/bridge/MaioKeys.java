package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import jp.maio.sdk.android.MaioAds;

public final class MaioKeys implements KeyProvider {

    private static int flowStep;
    private static int flowState = 1;
    private static char gridSize = '\u0005';
    private static char[] grid = {};

    @Override
    public final String getSdkName() {
        int step = flowStep + 83;
        flowState = step % 128;
        int length;
        int shift;
        if (step % 2 == 0) {
            length = 3 >>> View.MeasureSpec.getSize(1);
            shift = 25784 >>> AndroidCharacter.getMirror('2');
        } else {
            length = 4 - View.MeasureSpec.getSize(0);
            shift = 168 - AndroidCharacter.getMirror('0');
        }
        return decode(length, (byte) shift, "").intern();
    }

    @Override
    public final Class getTargetClass() {
        int step = flowState;
        flowStep = (step + 7) % 128;
        Class<MaioAds> targetClass = MaioAds.class;
        int next = step + 35;
        flowStep = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return targetClass;
    }

    @Override
    public final SdkNames.NamePair getKeyPair() {
        SdkNames.NamePair keyPair = new SdkNames.NamePair(decode(15 - TextUtils.indexOf("", ""), (byte) (8 - Color.green(0)),
                "").intern(),
                decode(2 - TextUtils.indexOf("", '0'), (byte) (98 - Drawable.resolveOpacity(0, 0)), "")
                .intern());
        flowStep = (flowState + 123) % 128;
        return keyPair;
    }

    @Override
    public final String getDisplayName() {
        int step = flowStep + 55;
        flowState = step % 128;
        String result = (step % 2 == 0
                ? decode(Gravity.getAbsoluteGravity(1, 0) + 8, (byte) (32 / View.combineMeasuredStates(1, 1)),
                "")
                : decode(27 - Gravity.getAbsoluteGravity(0, 0), (byte) (View.combineMeasuredStates(0, 0) + 85),
                ""))
                .intern();
        int next = flowState + 17;
        flowStep = next % 128;
        if (next % 2 != 0) {
            int trap = 6 / 0;
        }
        return result;
    }

    @Override
    public final BridgeBase getEntry() {
        MaioEntry entry = new MaioEntry(decode(MotionEvent.axisFromString("") + 5, (byte) (120 - View.combineMeasuredStates(0, 0)),
                "").intern());
        flowStep = (flowState + 11) % 128;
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
