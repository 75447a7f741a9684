/*
 * Holds a set of string fields (token, click id, URL), a page state, an ordered list of distinct
 * tags and a JSON object of extra strings, and exposes them to callers through invoke. invoke
 * turns a method name into an action number, then calls the matching private getter, setter or
 * adder. Setters and adders change this instance, hasAnyData reports whether any plain field or
 * tag is set, and toJson gathers everything into one JSON object. Most methods also advance two
 * static counters shared by all instances. The two static decoders build the names that invoke
 * compares against, each serializing through its own lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are mutable and not synchronized, and the static counters below are written by all
 * instances without locking, so concurrent use interleaves their updates.
 */
public class AdInfoBridge extends BaseFunction implements Invocable {
    /**
     * flowIndex and flowNext are advanced by fixed positive offsets modulo 128, so starting from
     * non-negative values they stay within 0..127.
     */
    private static int flowIndex = 1;
    private static int flowNext;
    /**
     * These flags choose which input decodeString reads. The suffix bytes are tried first, then
     * the chars of left, and the int array right only when both flags are false.
     */
    private static boolean useCharsSource = true;
    private static boolean useBytesSource = true;
    /**
     * Subtracted from every table entry that decodeString looks up.
     */
    private static int decodeOffset = 222;
    /**
     * Indexed by each source element shifted by the header argument of decodeString.
     */
    private static char[] decodeTable = {};
    /**
     * Mixed into every output character of decodeChars through XOR.
     */
    private static long decodeKey = -7341387024387493196L;
    /**
     * Kept apart from the plain fields: toJson embeds it as one serialized string rather than a
     * nested object, and getExtras hands out this same instance.
     */
    private final JSONObject extras = new JSONObject();
    /**
     * Distinct non-empty tags in insertion order; within this class only addTag appends to it.
     */
    private final List<String> tags = new ArrayList<>();
    private String token;
    private String clickId;
    private String url;
    /**
     * Written by toJson only when token is non-null.
     */
    private PageState state;

    /**
     * Returns true when token, clickId or url is non-empty, or when the tag list has entries.
     * isEmpty treats null and an empty string alike, so token=null, clickId empty, url=null with
     * tags [x] gives true, and gives false with no tags. Extras are never consulted.
     */
    private boolean hasAnyData() {
        flowNext = (flowIndex + 93) % 128;
        boolean data;
        if (TextUtils.isEmpty(token) && TextUtils.isEmpty(clickId) && TextUtils.isEmpty(url)) {
            int i = flowIndex + 93;
            flowNext = i % 128;
            data = false;
            if (i % 2 != 0) {
                int size = tags.size();
                int trap = 72 / 0;
                if (size > 0) {
                    flowNext = (flowIndex + 103) % 128;
                    data = true;
                }
            } else if (tags.size() > 0) {
                flowNext = (flowIndex + 103) % 128;
                data = true;
            }
        } else {
            // Any non-empty plain field decides the result without looking at the tags.
            flowNext = (flowIndex + 103) % 128;
            data = true;
        }
        return data;
    }

    /**
     * Builds a new object on every call. A JSONException from any put skips the remaining puts and
     * is swallowed, so the caller gets whatever was added before it.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // The state code is written only alongside a token, so a state set without a token is
            // left out.
            if (token != null) {
                flowIndex = (flowNext + 11) % 128;
                json.putOpt(TrackingKeys.TOKEN, token);
                if (state != null) {
                    json.putOpt(TrackingKeys.STATE, state.getCode());
                }
            }
            // putOpt skips null values, so an unset clickId or url produces no key rather than a
            // JSON null.
            json.putOpt(TrackingKeys.CLICK_ID, clickId);
            json.putOpt(TrackingKeys.URL, url);
            if (tags.size() > 0) {
                // Tags go out as a JSON array built from the list in insertion order; an empty
                // list adds no key.
                json.putOpt(TrackingKeys.TAGS, new JSONArray(tags));
            }
            if (extras.length() > 0) {
                // Extras go out in their string form, so a reader must parse that string again to
                // reach the inner keys; an empty extras object is omitted.
                json.putOpt(TrackingKeys.EXTRAS, extras.toString());
            }
        } catch (JSONException ignored) {
        }
        int i = flowIndex + 83;
        flowNext = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return json;
    }

    /**
     * Returns the live object, so a caller's changes show up in later toJson output and in the
     * extra getters.
     */
    private JSONObject getExtras() {
        int i = flowIndex + 21;
        flowNext = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return extras;
    }

    /**
     * Stores the value under the token key inside extras, independent of the token field; org.json
     * removes the key when the value is null. A JSONException returns without storing.
     */
    private void putTokenExtra(String token) {
        int i = flowIndex + 117;
        flowNext = i % 128;
        int parity = i % 2;
        try {
            if (parity == 0) {
                extras.put(TrackingKeys.TOKEN, token);
                return;
            }
            extras.put(TrackingKeys.TOKEN, token);
        } catch (JSONException ignored) {
            return;
        }
        int trap = 34 / 0;
    }

    /**
     * Same pattern as putTokenExtra, under the click id key.
     */
    private void putClickIdExtra(String clickId) {
        flowNext = (flowIndex + 95) % 128;
        try {
            extras.put(TrackingKeys.CLICK_ID, clickId);
        } catch (JSONException ignored) {
            return;
        }
        flowIndex = (flowNext + 49) % 128;
    }

    /**
     * Same pattern as putTokenExtra, under the URL key.
     */
    private void putUrlExtra(String url) {
        flowNext = (flowIndex + 25) % 128;
        try {
            extras.put(TrackingKeys.URL, url);
        } catch (JSONException ignored) {
            return;
        }
        int i = flowIndex + 61;
        flowNext = i % 128;
        if (i % 2 != 0) {
            int trap = 63 / 0;
        }
    }

    /**
     * Takes the tags as one string, unlike addTags, and replaces any earlier value under the tags
     * key in extras.
     */
    private void putTagsExtra(String tags) {
        flowNext = (flowIndex + 1) % 128;
        try {
            extras.put(TrackingKeys.TAGS, tags);
        } catch (JSONException ignored) {
            return;
        }
        flowIndex = (flowNext + 71) % 128;
    }

    /**
     * optString yields an empty string for a missing key, so callers cannot tell an absent value
     * from a stored empty one.
     */
    private String getTokenExtra() {
        int i = flowNext + 11;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            extras.optString(TrackingKeys.TOKEN);
            throw null;
        }
        return extras.optString(TrackingKeys.TOKEN);
    }

    /**
     * Reads the click id stored in extras, not the clickId field.
     */
    private String getClickIdExtra() {
        flowIndex = (flowNext + 59) % 128;
        String value = extras.optString(TrackingKeys.CLICK_ID);
        int i = flowIndex + 125;
        flowNext = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Declared as Object but returns the String produced by optString.
     */
    private Object getUrlExtra() {
        int i = flowIndex + 15;
        flowNext = i % 128;
        if (i % 2 != 0) {
            extras.optString(TrackingKeys.URL);
            throw null;
        }
        return extras.optString(TrackingKeys.URL);
    }

    /**
     * Reads the string stored by putTagsExtra, not the tag list.
     */
    private String getTagsExtra() {
        flowNext = (flowIndex + 53) % 128;
        String value = extras.optString(TrackingKeys.TAGS);
        flowNext = (flowIndex + 1) % 128;
        return value;
    }

    /**
     * Replaces the token without checks. A null or empty token is ignored by hasAnyData, and a
     * null token also drops the state from toJson.
     */
    private void setToken(String token) {
        int i = flowIndex = (flowNext + 35) % 128;
        this.token = token;
        flowNext = (i + 109) % 128;
    }

    private String getToken() {
        int i = flowIndex + 27;
        flowNext = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return token;
    }

    /**
     * Replaces clickId without checks; toJson omits it when null.
     */
    private void setClickId(String clickId) {
        int i = flowIndex;
        int step = i + 17;
        flowNext = step % 128;
        int parity = step % 2;
        this.clickId = clickId;
        if (parity != 0) {
            throw null;
        }
        i += 115;
        flowNext = i % 128;
    }

    private String getClickId() {
        int i = flowIndex + 93;
        flowNext = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return clickId;
    }

    /**
     * Replaces url without checks; toJson omits it when null.
     */
    private void setUrl(String url) {
        int i = flowNext;
        int step = i + 55;
        flowIndex = step % 128;
        int parity = step % 2;
        this.url = url;
        if (parity == 0) {
            int trap = 72 / 0;
        }
        i += 111;
        flowIndex = i % 128;
    }

    private String getUrl() {
        int i = flowIndex + 77;
        flowNext = i % 128;
        String value;
        if (i % 2 != 0) {
            value = url;
            int trap = 32 / 0;
        } else {
            value = url;
        }
        return value;
    }

    /**
     * Accepts null, after which invoke reports the state code as null.
     */
    private void setState(PageState state) {
        int i = flowIndex;
        int step = i + 65;
        flowNext = step % 128;
        int parity = step % 2;
        this.state = state;
        if (parity != 0) {
            throw null;
        }
        i += 13;
        flowNext = i % 128;
        if (i % 2 != 0) {
            int trap = 20 / 0;
        }
    }

    /**
     * May return null when no state has been set.
     */
    private PageState getState() {
        flowNext = (flowIndex + 77) % 128;
        return state;
    }

    /**
     * Each element goes through addTag, so empty and duplicate entries are dropped: adding [a, "",
     * a, b] to an empty list leaves [a, b].
     */
    private void addTags(List<String> tagsToAdd) {
        for (String tag : tagsToAdd) {
            flowIndex = (flowNext + 111) % 128;
            addTag(tag);
        }
        flowIndex = (flowNext + 51) % 128;
    }

    /**
     * Ignores null or empty tags and any tag already present. The contains check scans the whole
     * list, so its cost grows with the number of tags.
     */
    private void addTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            int i = flowNext + 39;
            flowIndex = i % 128;
            if (i % 2 == 0) {
                boolean contains = tags.contains(tag);
                int trap = 7 / 0;
                if (contains) {
                    return;
                }
            } else if (tags.contains(tag)) {
                return;
            }
            // Appends at the end, so the order reflects first insertion.
            tags.add(tag);
            flowIndex = (flowNext + 117) % 128;
        }
    }

    /**
     * Returns the live list; edits made through it bypass the empty and duplicate checks in
     * addTag.
     */
    private List<String> getTags() {
        int i = flowIndex + 115;
        flowNext = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return tags;
    }

    // Dispatches a call by the hash of its encoded method name.
    @Override
    public final Object invoke(String name, List<Object> args, CallContext context) {
        int i = flowNext + 39;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            name.hashCode();
            throw null;
        }
        // The hash picks a candidate branch cheaply, and each branch then compares the full name
        // with equals, because different strings can share a hash.
        int hashCode = name.hashCode();
        // Starting value, which is also the action that returns the tag list.
        int action = 8;
        switch (hashCode) {
            case -2118395364:
                // The decoded name is interned, but the comparison uses equals, so the match does
                // not depend on interning.
                if (name.equals(decodeString(TextUtils.indexOf("", '0', 0, 0) + 128, null, null,
                        "")
                        .intern())) {
                    action = 0;
                    break;
                }
                action = -1;
                break;
            case -1836320845:
                if (!name.equals(decodeChars("",
                        22769 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    action = -1;
                    break;
                }
                action = 9;
                break;
            case -1700761801:
                if (name.equals(decodeString(127 - (KeyEvent.getMaxKeyCode() >> 16), null, null,
                        "").intern())) {
                    action = 4;
                    break;
                }
                action = -1;
                break;
            case -1409157227:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (name.equals(decodeString(127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), null, null,
                            "").intern())) {
                        int step = flowNext + 31;
                        flowIndex = step % 128;
                        if (step % 2 == 0) {
                            action = 105;
                        }
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1296571754:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    if (!name.equals(decodeString((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127, null, null,
                            "")
                            .intern())) {
                        action = -1;
                        break;
                    }
                    action = 16;
                    break;
                }
            case -1247838300:
                if (name.equals(decodeChars("",
                        29243 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    flowIndex = (flowNext + 51) % 128;
                    action = 19;
                    break;
                }
                action = -1;
                break;
            case -1207642840:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decodeChars("",
                            45673 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                        action = 1;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1091371232:
                if (name.equals(decodeString(127 - TextUtils.getOffsetBefore("", 0), null, null,
                        "").intern())) {
                    action = 10;
                    break;
                }
                action = -1;
                break;
            case -869156349:
                if (name.equals(decodeChars("", MotionEvent.axisFromString("") + 52880)
                        .intern())) {
                    action = 21;
                    break;
                }
                action = -1;
                break;
            case -772930430:
                if (name.equals(decodeChars("",
                        ImageFormat.getBitsPerPixel(0) + 32052).intern())) {
                    flowNext = (flowIndex + 103) % 128;
                    action = 3;
                    break;
                }
                action = -1;
                break;
            case -407028174:
                if (name.equals(decodeString(127 - (KeyEvent.getMaxKeyCode() >> 16), null, null,
                        "")
                        .intern())) {
                    flowNext = (flowIndex + 19) % 128;
                    action = 13;
                    break;
                }
                action = -1;
                break;
            case -356418934:
                if (name.equals(decodeString(TextUtils.getOffsetBefore("", 0) + 127, null, null,
                        "")
                        .intern())) {
                    int step = flowIndex + 3;
                    flowNext = step % 128;
                    action = step % 2 != 0 ? 86 : 15;
                    break;
                }
                action = -1;
                break;
            case -140869031:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decodeString((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 127, null,
                            null,
                            "")
                            .intern())) {
                        action = 17;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 205499235:
                if (name.equals(decodeString(TextUtils.indexOf("", "") + 127, null, null,
                        "")
                        .intern())) {
                    int step = flowNext + 23;
                    flowIndex = step % 128;
                    action = step % 2 == 0 ? 51 : 12;
                    break;
                }
                action = -1;
                break;
            case 236043435:
                if (name.equals(decodeChars("",
                        45737 - KeyEvent.normalizeMetaState(0)).intern())) {
                    action = 5;
                    break;
                }
                action = -1;
                break;
            case 770797430:
                if (name.equals(decodeChars("",
                        Color.blue(0) + 45553).intern())) {
                    flowIndex = (flowNext + 87) % 128;
                    action = 2;
                    break;
                }
                action = -1;
                break;
            case 779164621:
                if (name.equals(decodeChars("",
                        21817 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    action = 18;
                    break;
                }
                action = -1;
                break;
            case 1308044955:
                if (name.equals(decodeChars("",
                        android.os.Process.getGidForName("") + 13398).intern())) {
                    action = 7;
                    break;
                }
                action = -1;
                break;
            case 1396624783:
                if (name.equals(decodeChars("",
                        9349 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    action = 6;
                    break;
                }
                action = -1;
                break;
            case 1924460979:
                if (name.equals(decodeChars("",
                        KeyEvent.normalizeMetaState(0) + 53987).intern())) {
                    action = 20;
                    break;
                }
                action = -1;
                break;
            case 1964255575:
                if (name.equals(decodeString(ExpandableListView.getPackedPositionGroup(0L) + 127, null, null,
                        "")
                        .intern())) {
                    action = 11;
                    break;
                }
                action = -1;
                break;
            case 2056496294:
                if (name.equals(decodeString(126 - TextUtils.indexOf("", '0', 0, 0), null, null,
                        "")
                        .intern())) {
                    action = 14;
                    break;
                }
                action = -1;
                break;
            default:
                action = -1;
                break;
        }
        // Getter actions return their value directly. Setter and adder actions break out and fall
        // through to the final null, as do unmatched names with action -1.
        switch (action) {
            case 0:
                return getToken();
            case 1:
                // Reads argument 0 through BaseFunction.getArg, typed as the String that setToken
                // takes.
                setToken(BaseFunction.getArg(args, 0, String.class));
                break;
            case 2:
                // The state is exposed as its integer code, or null when no state is set.
                if (getState() != null) {
                    return getState().getCode();
                }
                return null;
            case 3:
                // Converts an integer code back to a PageState; intValue() on the fetched Integer
                // requires the argument to be non-null.
                setState(PageState.fromCode(BaseFunction.getArg(args, 0, Integer.class).intValue()));
                break;
            case 4:
                return getClickId();
            case 5:
                setClickId(BaseFunction.getArg(args, 0, String.class));
                break;
            case 6:
                return getUrl();
            case 7:
                setUrl(BaseFunction.getArg(args, 0, String.class));
                break;
            case 8:
                return getTags();
            case 9:
                addTag(BaseFunction.getArg(args, 0, String.class));
                break;
            case 10:
                // The raw List is passed on, and addTags treats its elements as strings.
                addTags(BaseFunction.getArg(args, 0, List.class));
                break;
            case 11:
                return getTokenExtra();
            case 12:
                putTokenExtra(BaseFunction.getArg(args, 0, String.class));
                break;
            case 13:
                return getClickIdExtra();
            case 14:
                putClickIdExtra(BaseFunction.getArg(args, 0, String.class));
                break;
            case 15:
                return getUrlExtra();
            case 16:
                putUrlExtra(BaseFunction.getArg(args, 0, String.class));
                break;
            case 17:
                {
                    // Reads the tags string kept in extras.
                    String value = getTagsExtra();
                    int step = flowIndex + 103;
                    flowNext = step % 128;
                    if (step % 2 != 0) {
                        int trap = 43 / 0;
                    }
                    return value;
                }
            case 18:
                putTagsExtra(BaseFunction.getArg(args, 0, String.class));
                break;
            case 19:
                return getExtras();
            case 20:
                // The boolean is autoboxed into the Object result.
                return hasAnyData();
            case 21:
                // Returns a fresh object, so later setter calls do not change a result already
                // handed out.
                return toJson();
            default:
                break;
        }
        return null;
    }

    // Decodes an obfuscated string by XOR-ing each char with a position-based key.
    private static String decodeChars(String value, int key) {
        char[] source = value != null ? value.toCharArray() : null;
        // The key and loop index live in shared DecodeState fields, so the whole loop runs under
        // its lock to stop concurrent calls from overwriting each other's position.
        synchronized (DecodeState.lock) {
            DecodeState.key = key;
            char[] output = new char[source.length];
            DecodeState.index = 0;
            while (true) {
                int index = DecodeState.index;
                if (index >= source.length) {
                    return new String(output);
                }
                // Multiplication binds before XOR, so each char becomes source ^ (key * index) ^
                // decodeKey. This is computed as a long and cut to its low 16 bits by the casts,
                // so index 0 mixes in only decodeKey.
                output[index] = (char) (int) (source[index] ^ DecodeState.key * index ^ decodeKey);
                DecodeState.index++;
            }
        }
    }

    // Decodes an obfuscated string through the lookup table, reading the chosen source in reverse.
    private static String decodeString(int header, String left, int[] right, String suffix) {
        // Any Throwable, including the checked exception that getBytes declares, is rethrown
        // unchanged through rethrowUnchecked.
        try {
            // Both optional inputs are converted up front, although only one of them is read.
            byte[] key = suffix != null ? suffix.getBytes("") : null;
            char[] source = left != null ? left.toCharArray() : null;
            String result;
            // CipherState holds the shared length and index, hence the single lock around all
            // three loops.
            synchronized (CipherState.lock) {
                char[] table = decodeTable;
                int offset = decodeOffset;
                if (useBytesSource) {
                    char[] output = new char[CipherState.length = key.length];
                    CipherState.index = 0;
                    while (CipherState.index < CipherState.length) {
                        int index = CipherState.index;
                        // Position i reads the source from its end, so the output is reversed: for
                        // a three-element source, output[0] uses element 2. Bytes are signed and
                        // are added to header before the lookup, while the char and int paths
                        // subtract it.
                        output[index] = (char) (table[key[(CipherState.length - 1) - index] + header] - offset);
                        CipherState.index = index + 1;
                    }
                    return new String(output);
                }
                // Reached only when useBytesSource is false.
                if (useCharsSource) {
                    char[] output = new char[CipherState.length = source.length];
                    CipherState.index = 0;
                    while (CipherState.index < CipherState.length) {
                        int index = CipherState.index;
                        output[index] = (char) (table[source[(CipherState.length - 1) - index] - header] - offset);
                        CipherState.index = index + 1;
                    }
                    return new String(output);
                }
                // Reached only when both flags are false.
                char[] output = new char[CipherState.length = right.length];
                CipherState.index = 0;
                while (CipherState.index < CipherState.length) {
                    int index = CipherState.index;
                    output[index] = (char) (table[right[(CipherState.length - 1) - index] - header] - offset);
                    CipherState.index = index + 1;
                }
                result = new String(output);
            }
            return result;
        } catch (Throwable thr) {
            throw rethrowUnchecked(thr);
        }
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown as-is, checked or
     * not, without wrapping. The RuntimeException return type only lets callers write throw in
     * front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
