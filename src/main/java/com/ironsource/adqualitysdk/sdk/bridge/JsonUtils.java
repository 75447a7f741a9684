package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    // Rolling counters that drive the parity checks in the methods below.
    private static int tokenOffset = 1;
    private static int tokenIndex;

    public static JSONObject copyJson(JSONObject json) {
        tokenOffset = (tokenIndex + 111) % 128;
        return deepCopy(json, false);
    }

    public static JSONObject deepCopy(JSONObject json, boolean clearEventSpecific) {
        tokenOffset = (tokenIndex + 113) % 128;
        if (json != null) {
            try {
                JSONObject copy = new JSONObject(json.toString());
                if (clearEventSpecific) {
                    int counter = tokenIndex + 57;
                    tokenOffset = counter % 128;
                    copy.remove(TrackingKeys.TRACKING_ID);
                    if (counter % 2 == 0) {
                        throw null;
                    }
                }
                int counter = tokenOffset + 5;
                tokenIndex = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }
                return copy;
            } catch (JSONException e) {
                // an unparsable copy falls back to an empty object
            }
        }

        return new JSONObject();
    }

    public static void mergeJson(JSONObject target, JSONObject override) {
        tokenIndex = (tokenOffset + 37) % 128;
        if (tokenIndex % 2 != 0) {
            mergeJsonSkipping(target, override, true);
        } else {
            mergeJsonSkipping(target, override, false);
        }
        tokenIndex = (tokenOffset + 25) % 128;
        if (tokenIndex % 2 != 0) {
            int ignored = 52 / 0;
        }
    }

    public static void mergeJsonSkipping(JSONObject target, JSONObject override, boolean removeTrackingId) {
        if (target == null || override == null) {
            return;
        }
        for (Iterator<String> it = override.keys(); it.hasNext(); ) {
            tokenIndex = (tokenOffset + 5) % 128;
            String key = it.next();
            try {
                target.put(key, override.opt(key));
            } catch (JSONException e) {
                // keys that cannot be stored are skipped
                continue;
            }
            if (tokenIndex % 2 != 0) {
                int ignored = 18 / 0;
            }
        }

        if (removeTrackingId) {
            tokenOffset = (tokenIndex + 1) % 128;
            target.remove(TrackingKeys.TRACKING_ID);
            if (tokenOffset % 2 == 0) {
                throw null;
            }
        }
    }

    public static void truncateStrings(JSONObject eventData, int limit, List<String> skip) {
        tokenIndex = (tokenOffset + 87) % 128;
        try {
            JSONArray keys = eventData.names();
            if (tokenIndex % 2 != 0) {
                int ignored = 53 / 0;
            }
            if (keys == null) {
                return;
            }
            for (int i = 0; i < keys.length(); i++) {
                tokenOffset = (tokenIndex + 123) % 128;
                if (tokenOffset % 2 != 0) {
                    String key = keys.optString(i);
                    if (!(null != skip && skip.contains(key))) {
                        truncateField(eventData, key, limit);
                        tokenOffset = (tokenIndex + 87) % 128;
                    }
                } else {
                    keys.optString(i);
                    throw null;
                }
            }
        } catch (JSONException e) {
            long uptimeMillis = SystemClock.uptimeMillis();
            String tag = decode((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 8,
                    (byte) (84 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                    "").intern();
            float complexToFloat = TypedValue.complexToFloat(0);
            ErrorLogger.log(tag,
                    decode(21 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    (byte) (14 - Drawable.resolveOpacity(0, 0)),
                    "")
                    .intern(), e);
        }
    }

    public static <T> List<T> mapArray(JSONArray array, ArrayItemReader<T> reader) {
        tokenOffset = (tokenIndex + 75) % 128;

        if (array != null) {
            List<T> result = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                int counter = tokenOffset + 17;
                tokenIndex = counter % 128;
                T item = reader.readItem(array, i);
                if (counter % 2 != 0) {
                    int ignored = 1 / 0;
                }
                if (item != null) {
                    int addCounter = tokenIndex + 33;
                    tokenOffset = addCounter % 128;
                    result.add(item);
                    if (addCounter % 2 == 0) {
                        throw null;
                    }
                }
            }
            return result;
        }

        tokenOffset = (tokenIndex + 89) % 128;
        if (tokenOffset % 2 == 0) {
            throw null;
        }
        return null;
    }

    public static List<String> toStringList(JSONArray array) {
        if (array == null) {
            tokenOffset = (tokenIndex + 11) % 128;
            if (tokenOffset % 2 == 0) {
                throw null;
            }
            return null;
        }
        List<String> list = toList(array);
        tokenIndex = (tokenOffset + 3) % 128;
        if (tokenIndex % 2 != 0) {
            throw null;
        }
        return list;
    }

    public static <T> List<T> toList(final JSONArray array) {
        Object objectList = mapArray(array, new ArrayItemReader<T>() {
            @Override
            public T readItem(JSONArray array, int index) {
                return (T) array.opt(index);
            }
        });

        tokenIndex = (tokenOffset + 123) % 128;
        if (tokenIndex % 2 != 0) {
            throw null;
        }
        return (List<T>) objectList;
    }

    public static Map<String, String> toStringMap(JSONObject json) {
        Map in = toMap(json, new StringValueReader<String>() {
            @Override
            public String readString(JSONObject json, String key) {
                return json.optString(key, null);
            }
        });
        tokenOffset = (tokenIndex + 27) % 128;
        if (tokenOffset % 2 == 0) {
            throw null;
        }
        return (Map<String, String>) in;
    }

    public static JSONObject buildEventJson(int totalEvents, int eventCounter, long buildTimeMs, long processingStartTimeMs) {
        JSONObject json = new JSONObject();
        try {
            if (buildTimeMs > -1L) {
                tokenOffset = (tokenIndex + 77) % 128;
                int length = 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                json.put(decode(length,
                        (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 32),
                        "").intern(), totalEvents);
                json.put(decode(1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (byte) (54 - TextUtils.lastIndexOf("", '0', 0, 0)), "").intern(), eventCounter);
                json.put(decode(1 - TextUtils.indexOf("", "", 0), (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 77),
                        "").intern(), buildTimeMs);
                json.put(decode(Color.alpha(0) + 1,
                        (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 23), "").intern(), processingStartTimeMs);
            } else {
                json.put(decode(1 - Color.blue(0), (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 33),
                        "").intern(), -1);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                json.put(decode(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1,
                        (byte) (55 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), "").intern(), -1);
                json.put(decode(1 - Color.argb(0, 0, 0, 0),
                        (byte) (77 - (ViewConfiguration.getLongPressTimeout() >> 16)), "").intern(), -1);
                json.put(decode(AndroidCharacter.getMirror('0') - 47, (byte) (23 - View.getDefaultSize(0, 0)),
                        "").intern(), -1);
            }
        } catch (JSONException e) {
            int length = 9 - (ViewConfiguration.getEdgeSlop() >> 16);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            String tag = decode(length, (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 84),
                    "").intern();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ErrorLogger.log(tag,
                    decode(30 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 29),
                    "")
                    .intern(), e);
        }
        tokenOffset = (tokenIndex + 113) % 128;
        return json;
    }

    private static void truncateField(JSONObject json, String key, int limit) throws JSONException {
        tokenIndex = (tokenOffset + 49) % 128;

        String truncate = truncateValue(json.opt(key), limit);
        if (truncate != null) {
            tokenIndex = (tokenOffset + 107) % 128;
            if (truncate.equals("")) {
                tokenIndex = (tokenOffset + 69) % 128;
                truncate = null;
            }
            json.put(key, truncate);
        }
    }

    private static String truncateValue(Object value, int limit) throws JSONException {
        int counter = tokenIndex + 27;
        tokenOffset = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        if (value instanceof JSONObject) {
            int objectCounter = tokenIndex + 111;
            tokenOffset = objectCounter % 128;
            truncateObject((JSONObject) value, limit);
            if (objectCounter % 2 == 0) {
                throw null;
            }
        } else if (value instanceof JSONArray) {
            truncateArray((JSONArray) value, limit);
        } else if (value instanceof String) {
            String input = (String) value;
            return (input.length() > limit)
                    ? (input.substring(0, limit) + decode((ViewConfiguration.getFadingEdgeLength() >> 16) + 14,
                    (byte) (View.MeasureSpec.getMode(0) + 50),
                    "").intern())
                    : input;
        }
        return null;
    }

    private static void truncateArray(JSONArray array, int limit) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            tokenIndex = (tokenOffset + 9) % 128;
            truncateArrayItem(array, i, limit);
        }
        tokenIndex = (tokenOffset + 69) % 128;
        if (tokenIndex % 2 != 0) {
            throw null;
        }
    }

    private static void truncateArrayItem(JSONArray array, int i, int limit) throws JSONException {
        String truncate = truncateValue(array.opt(i), limit);
        if (truncate != null) {
            tokenIndex = (tokenOffset + 35) % 128;
            array.put(i, truncate);
            tokenOffset = (tokenIndex + 3) % 128;
        }
        tokenOffset = (tokenIndex + 27) % 128;
        if (tokenOffset % 2 == 0) {
            throw null;
        }
    }

    private static void truncateObject(JSONObject object, int limit) {
        int counter = tokenOffset + 15;
        tokenIndex = counter % 128;
        truncateStrings(object, limit, null);
        if (counter % 2 != 0) {
            throw null;
        }
    }

    public static <T> Map<String, T> toMap(JSONObject json, StringValueReader<T> reader) {
        if (json != null) {
            Map<String, T> result = new HashMap<>();
            Iterator<String> it = json.keys();
            tokenOffset = (tokenIndex + 39) % 128;
            while (it.hasNext()) {
                tokenOffset = (tokenIndex + 93) % 128;
                String key = it.next();
                result.put(key, reader.readString(json, key));
            }
            return result;
        }

        tokenIndex = (tokenOffset + 63) % 128;
        if (tokenIndex % 2 != 0) {
            throw null;
        }
        return null;
    }

    public static List<String> optStringList(JSONObject reportMappings, String type, List<String> def) {
        tokenOffset = (tokenIndex + 43) % 128;
        JSONArray arrayOfReportMappings = reportMappings.optJSONArray(type);

        if (arrayOfReportMappings == null) {
            tokenOffset = (tokenIndex + 83) % 128;
            if (tokenOffset % 2 == 0) {
                throw null;
            }
            tokenIndex = (tokenOffset + 93) % 128;
            return def;
        } else {
            def = toStringList(arrayOfReportMappings);
            return def;
        }
    }

    // Pair-wise table cipher over the encoded characters, sharing state in CipherState.
    private static String decode(int length, byte shift, String encoded) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CipherState.lock) {
            char[] table = cipherTable;
            char width = cipherWidth;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                CipherState.index = 0;
                while (true) {
                    int position = CipherState.index;
                    if (position >= length) {
                        break;
                    }
                    CipherState.first = source[position];
                    CipherState.second = source[CipherState.index + 1];
                    if (CipherState.first == CipherState.second) {
                        output[CipherState.index] = (char) (CipherState.first - shift);
                        output[CipherState.index + 1] = (char) (CipherState.second - shift);
                    } else {
                        CipherState.firstRow = CipherState.first / width;
                        CipherState.firstColumn = CipherState.first % width;
                        CipherState.secondRow = CipherState.second / width;
                        CipherState.secondColumn = CipherState.second % width;
                        if (CipherState.firstColumn == CipherState.secondColumn) {
                            // same column: step both rows back by one
                            CipherState.firstRow = (CipherState.firstRow + width - 1) % width;
                            CipherState.secondRow = (CipherState.secondRow + width - 1) % width;
                            int firstCell = CipherState.firstRow * width + CipherState.firstColumn;
                            int secondCell = CipherState.secondRow * width + CipherState.secondColumn;
                            int outputIndex = CipherState.index;
                            output[outputIndex] = table[firstCell];
                            output[outputIndex + 1] = table[secondCell];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            // same row: step both columns back by one
                            CipherState.firstColumn = (CipherState.firstColumn + width - 1) % width;
                            CipherState.secondColumn = (CipherState.secondColumn + width - 1) % width;
                            int firstCell = CipherState.firstRow * width + CipherState.firstColumn;
                            int secondCell = CipherState.secondRow * width + CipherState.secondColumn;
                            int outputIndex = CipherState.index;
                            output[outputIndex] = table[firstCell];
                            output[outputIndex + 1] = table[secondCell];
                        } else {
                            // different row and column: swap the columns
                            int firstCell = CipherState.firstRow * width + CipherState.secondColumn;
                            int secondCell = CipherState.secondRow * width + CipherState.firstColumn;
                            int outputIndex = CipherState.index;
                            output[outputIndex] = table[firstCell];
                            output[outputIndex + 1] = table[secondCell];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    public interface ArrayItemReader<T> {
        T readItem(JSONArray json, int index);
    }

    public interface StringValueReader<T> {
        T readString(JSONObject json, String key);
    }



    private static char[] cipherTable = {};
    private static char cipherWidth = '\u0006';

}
