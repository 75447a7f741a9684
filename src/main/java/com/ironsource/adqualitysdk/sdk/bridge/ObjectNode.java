package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Node holding named member nodes, evaluated into a JSON object.
 * Extends {@link Node}
 */
public final class ObjectNode extends Node {

    // Counters stepped on each call; their parity selects branches.
    private static int flowIndex = 1;
    private static int flowState;
    // Masks for decoding the string constants of this class.
    private static long keyMask = -8883871341990230166L;
    private static char charMask;
    private static int intMask;

    private Map<String, Node> members = new HashMap<>();

    /**
     * Sets the parent and stores the members under their escaped keys.
     *
     * @param map {@link HashMap} of <String, Node>
     * @param parent {@link Token}: a parent token
     */
    public ObjectNode(Map<String, Node> map, Token parent) {
        super(parent);
        for (String key : map.keySet()) {
            String escaped = Escaper.escape(key);
            members.put(escaped, map.get(key));
        }
    }

    /**
     * Overridden method to compare 2 objects of this class
     *
     * @param object the object to compare with
     * @return bool
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            flowIndex = (flowState + 21) % 128;
            return true;
        }
        if (object != null) {
            flowState = (flowIndex + 85) % 128;
            if (ObjectNode.class == object.getClass()) {
                ObjectNode rhs = (ObjectNode) object;
                Map<String, Node> members = this.members;
                Map<String, Node> otherMembers = rhs.members;
                if (members != null) {
                    return members.equals(otherMembers);
                }
                if (otherMembers == null) {
                    int step = flowIndex + 59;
                    flowState = step % 128;
                    return step % 2 == 0;
                }
                flowState = (flowIndex + 27) % 128;
            }
        }
        return false;
    }

    /**
     * Method to hash the members of the class
     *
     * @return integer hash-code
     */
    @Override
    public final int hashCode() {
        int counter = flowIndex;
        int step = counter + 119;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (this.members != null) {
            return this.members.hashCode();
        }
        counter += 111;
        flowState = counter % 128;
        return 0;
    }

    /**
     * Method is overridden to return a String
     * representation of the class.
     *
     * @return String representation of the object.
     */
    @Override
    public final String toString() {
        StringBuilder ObjectStringBuilder = new StringBuilder();
        ObjectStringBuilder.append(decryptString("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 478885840,
                (char) (View.getDefaultSize(0, 0) + 2623), "", "").intern());

        Iterator<String> keysIterator = members.keySet().iterator();

        flowState = (flowIndex + 49) % 128;
        boolean first = true;
        while (keysIterator.hasNext()) {
            flowState = (flowIndex + 89) % 128;
            String key = keysIterator.next();
            if (!first) {
                flowState = (flowIndex + 49) % 128;
                ObjectStringBuilder.append(decryptString("", View.MeasureSpec.getSize(0),
                        (char) (TextUtils.lastIndexOf("", '0', 0) + 30059), "", "").intern());
            }

            ObjectStringBuilder.append(decryptString("", TextUtils.getCapsMode("", 0, 0) - 1740516060,
                    (char) (11462 - View.combineMeasuredStates(0, 0)), "", "").intern());
            ObjectStringBuilder.append(key);
            ObjectStringBuilder.append(decryptString("", TextUtils.indexOf("", '0', 0, 0) + 1,
                    (char) (View.getDefaultSize(0, 0) + 21052), "", "").intern());

            ObjectStringBuilder.append(members.get(key));
            first = false;
        }

        return ObjectStringBuilder.append(decryptString("", MotionEvent.axisFromString("") - 467045195,
                (char) (11640 - (byte) KeyEvent.getModifierMetaStateMask()), "", "").intern()).toString();
    }

    /**
     * Resolves every member and puts its value into a JSON object under the member's key.
     * Members that cannot be put are logged and skipped.
     *
     * @param callback the callback receiving results
     * @param call     the call the node is evaluated for
     * @return the JSON object wrapped in a JsonValue
     */
    @Override
    public final JsonValue evaluate(BridgeCallback callback, BridgeCall call) {
        JSONObject rootObject = new JSONObject();
        Iterator<String> keysIterator = members.keySet().iterator();

        while (keysIterator.hasNext()) {
            int step = flowState + 33;
            flowIndex = step % 128;
            String attribute = keysIterator.next();
            Node memberKey = members.get(attribute);
            JsonValue value = memberKey.resolve(callback, call);
            try {
                rootObject.put(attribute, value.getValue());
            } catch (JSONException ex) {
                ReflectionHelper.printThrowable(call.getTag(),
                        new StringBuilder()
                                .append(decryptString("", -62613774 - Color.green(0),
                                        (char) TextUtils.indexOf("", "", 0), "", "").intern())
                                .append(describe()).toString(), ex);
                continue;
            }
            if (step % 2 == 0) {
                throw null;
            }
        }

        JsonValue ObjectNodeJsonValue = new JsonValue(rootObject);
        int step = flowState + 43;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            int unused = 82 / 0;
        }
        return ObjectNodeJsonValue;
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(String encoded, int seed, char mask, String carryText, String keyText) {
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] carryChars = carryText != null ? carryText.toCharArray() : null;
        char[] data = encoded != null ? encoded.toCharArray() : null;
        synchronized (KeyStream.lock) {
            char[] keys = keyChars.clone();
            char[] carries = carryChars.clone();
            keys[0] = (char) (mask ^ keys[0]);
            carries[2] += (char) seed;
            int length = data.length;
            char[] out = new char[length];
            KeyStream.index = 0;
            while (true) {
                int pos = KeyStream.index;
                if (pos >= length) {
                    return new String(out);
                }
                int next = (pos + 2) % 4;
                int last = (pos + 3) % 4;
                int product = keys[pos % 4] * 32718;
                char carry = carries[next];
                char mixed = (char) ((product + carry) % 65535);
                KeyStream.current = mixed;
                carries[last] = (char) ((keys[last] * 32718 + carry) / 65535);
                keys[last] = mixed;
                int outPos = KeyStream.index;
                out[outPos] = (char) (int) (mixed ^ data[outPos] ^ keyMask ^ intMask ^ charMask);
                KeyStream.index = outPos + 1;
            }
        }
    }
}
