package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

public final class DeviceInfo2 {
    private static int tokenIndexNext;
    private static char keyD;
    private String prefix;
    private String suffix;
    private String separator;
    private static int tokenIndex = 1;
    private static char keyA;
    private static char keyB;
    private static char keyC;
    static {
        initKeys();
        byte t = 17;
        t--;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String decodeString = decodeString("", t - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        decodeString.intern();
        int i = tokenIndex + 125;
        tokenIndexNext = i % 128;
        if (i % 2 != 0) {
            int i1 = 17 / 0;
        }
    }

    public static String getVersionTag() {
        int i = tokenIndexNext + 87;
        tokenIndex = i % 128;
        String decodeString = decodeString("", i % 2 == 0 ? ViewConfiguration.getTouchSlop() * 3472 : (ViewConfiguration.getTouchSlop() >> 8) + 15);
        String intern = decodeString.intern();
        return intern;
    }

    public DeviceInfo2() {
        super();
        float minVolume = AudioTrack.getMinVolume();
        int i = 35;
        this.prefix = decodeString("", i + (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1)).intern();
        this.suffix = decodeString("", View.MeasureSpec.makeMeasureSpec(0, 0) + 35).intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        int i2 = 35;
        this.separator = decodeString("", i2 + (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)).intern();
        String decodeString2 = decodeString("", 15 - Gravity.getAbsoluteGravity(0, 0));
        decodeString2.intern();
    }

    private static String joinParts(String str1, String str2) {
        String str;
        StringBuilder sb = new StringBuilder();
        if (str1 != null) {
            tokenIndex = (tokenIndexNext + 113) % 128;
            str = str1;
        } else {
            tokenIndexNext = (tokenIndex + 25) % 128;
            str = "";
        }
        sb.append(str);
        sb.append(decodeString("", (android.os.Process.myTid() >> 22) + 1).intern());
        if (str2 != null) {
            tokenIndex = (tokenIndexNext + 15) % 128;
        } else {
            str2 = "";
        }
        sb.append(str2);
        String sb2 = sb.toString();
        return sb2;
    }

    public final String getSeparator() {
        tokenIndexNext = (tokenIndex + 5) % 128;
        String str = this.separator;
        tokenIndex = (tokenIndexNext + 15) % 128;
        return str;
    }

    public final String withPrefix(String str) {
        int i = tokenIndexNext + 107;
        tokenIndex = i % 128;
        if (i % 2 == 0) {
            joinParts(this.prefix, str);
            throw null;
        }
        String joinParts = joinParts(this.prefix, str);
        int i1 = tokenIndexNext + 21;
        tokenIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return joinParts;
    }

    public final String getPrefix() {
        int i = tokenIndexNext + 71;
        int i1 = i % 128;
        tokenIndex = i1;
        if (i % 2 == 0) {
            throw null;
        }
        String str = this.prefix;
        i1 += 115;
        tokenIndexNext = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return str;
    }

    public final String withSuffix(String str) {
        String joinParts;
        int i = tokenIndex + 33;
        tokenIndexNext = i % 128;
        if (i % 2 != 0) {
            joinParts = joinParts(this.suffix, str);
            int i1 = 88 / 0;
        } else {
            joinParts = joinParts(this.suffix, str);
        }
        return joinParts;
    }

    static void initKeys() {
        keyB = '\u030e';
        keyD = '\u6222';
        keyA = '\u8ee9';
        keyC = '\u9697';
    }

    private static String decodeString(String str, int i) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (PairDecodeState.lock) {
            char[] output = new char[charArray.length];
            PairDecodeState.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = PairDecodeState.index;
                if (position >= charArray.length) {
                    break;
                }
                block[0] = charArray[position];
                block[1] = charArray[position + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char c = block[1];
                    char c2 = block[0];
                    block[1] = (char) (c - ((((c2 << '\u0004') + keyB) ^ (c2 + sum)) ^ ((c2 >>> 5) + keyA)));
                    block[0] = (char) (c2 - ((((block[1] << '\u0004') + keyC) ^ (block[1] + sum)) ^ ((block[1] >>> 5) + keyD)));
                    sum -= 40503;
                }
                int next = PairDecodeState.index;
                output[next] = block[0];
                PairDecodeState.index = next + 1;
                output[PairDecodeState.index] = block[1];
                PairDecodeState.index++;
            }
            return new String(output, 0, i);
        }
    }
}
