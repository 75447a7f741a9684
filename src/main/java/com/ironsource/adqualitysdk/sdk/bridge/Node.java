package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Base class of an expression node which is evaluated by its subclasses.
 */
public abstract class Node {

    // Counters stepped on each call; their parity selects branches.
    private static int flowIndex = 1;
    private static int flowState;
    // Settings and table for decoding the string constants of this class.
    private static boolean useBytes = true;
    private static int charOffset = 156;
    private static boolean useChars = true;
    private static char[] alphabet = {};

    private Token parent;


    public Node(Token parent) {
        this.parent = parent;
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(int offset, String text, int[] codes, String rawText) {
        try {
            byte[] rawBytes = rawText != null ? rawText.getBytes("ISO-8859-1") : null;
            char[] textChars = text != null ? text.toCharArray() : null;
            String result;
            synchronized (CharTable.lock) {
                char[] table = alphabet;
                int shift = charOffset;
                if (useBytes) {
                    char[] out = new char[CharTable.length = rawBytes.length];
                    CharTable.index = 0;
                    while (CharTable.index < CharTable.length) {
                        int pos = CharTable.index;
                        out[pos] = (char) (table[rawBytes[CharTable.length - 1 - pos] + offset] - shift);
                        CharTable.index = pos + 1;
                    }
                    return new String(out);
                }
                if (useChars) {
                    char[] out = new char[CharTable.length = textChars.length];
                    CharTable.index = 0;
                    while (CharTable.index < CharTable.length) {
                        int pos = CharTable.index;
                        out[pos] = (char) (table[textChars[CharTable.length - 1 - pos] - offset] - shift);
                        CharTable.index = pos + 1;
                    }
                    return new String(out);
                }
                char[] out = new char[CharTable.length = codes.length];
                CharTable.index = 0;
                while (CharTable.index < CharTable.length) {
                    int pos = CharTable.index;
                    out[pos] = (char) (table[codes[CharTable.length - 1 - pos] - offset] - shift);
                    CharTable.index = pos + 1;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the index of the parent token.
     *
     * @return index of parent or -1
     */
    public final int getDepth() {
        if (parent != null) {
            flowIndex = (flowState + 109) % 128;
            int parentIndex = parent.getIndex();

            int step = flowIndex + 105;
            flowState = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return parentIndex;
        }
        int step = flowIndex + 47;
        flowState = step % 128;
        if (step % 2 != 0) {
            int unused = 57 / 0;
        }
        return -1;
    }

    /**
     * Evaluates the current node.
     *
     * @param callback the callback receiving results
     * @param context  the call the node is evaluated for
     * @return the evaluated value
     */
    public abstract JsonValue evaluate(BridgeCallback callback, BridgeCall context);

    /**
     * Evaluates this node, and again the node it yields, for as long as
     * the result's value is itself a node.
     *
     * @param callback the callback receiving results
     * @param context  the call the node is evaluated for
     * @return JsonValue
     */
    public final JsonValue resolve(BridgeCallback callback, BridgeCall context) {
        Node element = this;
        JsonValue callbackJsonValue;
        while (true) {
            callbackJsonValue = element.evaluate(callback, context);
            if (callbackJsonValue == null) {
                break;
            }
            int step = flowIndex + 37;
            flowState = step % 128;
            if (step % 2 != 0) {
                boolean isNode = callbackJsonValue.getValue() instanceof Node;
                throw null;
            }
            if (!(callbackJsonValue.getValue() instanceof Node)) {
                break;
            }
            int nextStep = flowIndex + 99;
            flowState = nextStep % 128;
            if (nextStep % 2 != 0) {
                element = (Node) callbackJsonValue.getValue();
                int unused = 6 / 0;
                continue;
            }
            element = (Node) callbackJsonValue.getValue();
        }
        flowIndex = (flowState + 45) % 128;
        return callbackJsonValue;
    }

    static String joinParts(Object[] parts) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (Object part : parts) {
            if (!first) {
                flowState = (flowIndex + 79) % 128;
                builder.append(decryptString(127 - TextUtils.getOffsetBefore("", 0), null, null, "").intern());
            }
            if (part instanceof String) {
                flowIndex = (flowState + 25) % 128;
                builder.append(
                        decryptString((ViewConfiguration.getPressedStateDuration() >> 16) + 127, null, null, "")
                                .intern()
                );
                builder.append(part);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                builder.append(
                        decryptString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127,
                                null, null, "").intern()
                );
                flowIndex = (flowState + 99) % 128;
            } else {
                builder.append(part);
            }
            first = false;
        }
        return builder.toString();
    }

    /**
     * This method provides the description of the parent Token of this Node
     *
     * @return String describing Parent
     */
    public final String describe() {
        int step = flowState + 63;
        flowIndex = step % 128;
        if (step % 2 == 0)
            throw null;

        if (parent != null) {
            String sb = new StringBuilder()
                    .append(
                            decryptString(127 - (ViewConfiguration.getPressedStateDuration() >> 16), null, null, "")
                                    .intern()
                    )
                    .append(parent)
                    .toString();

            flowIndex = (flowState + 17) % 128;
            return sb;
        }
        return "";
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
