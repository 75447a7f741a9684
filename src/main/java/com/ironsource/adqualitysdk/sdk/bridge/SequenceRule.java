package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

public final class SequenceRule extends Rule {

    private Node first;
    private Node second;
    private Node third;
    private Rule tail;

    public SequenceRule(Node head, Node node1, Node node2, Rule rule) {
        this.first = head;
        this.second = node1;
        this.third = node2;
        this.tail = rule;
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) return true;

        if(object == null || getClass() != object.getClass()) return false;
        final SequenceRule sequenceRule = (SequenceRule)object;
        if (first != null ? !first.equals(sequenceRule.first) : sequenceRule.first != null) {
            return false;
        }
        if (second != null ? !second.equals(sequenceRule.second) : sequenceRule.second != null) {
            return false;
        }
        if (third != null ? !third.equals(sequenceRule.third) : sequenceRule.third != null) {
            return false;
        }

        return tail != null ? tail.equals(sequenceRule.tail) : sequenceRule.tail == null;
    }

    @Override
    public int hashCode() {
        int result = first != null ? first.hashCode() : 0;
        result = 31*result + (second != null ? second.hashCode() : 0);
        result = 31*result + (third != null ? third.hashCode() : 0);
        result = 31*result + (tail != null ? tail.hashCode() : 0);
        return result;
    }

    private static char modulus = 3;
    private static char[] alphabet = { 
        'f', 'o', 'r', ' ', '(', ';', ')', 'g', 'h' };


    // Decodes an obfuscated string literal encoded as character pairs.
    private static String decodeDigraphs(int length, byte distance, String text) {
        char[] caret = text != null ? text.toCharArray() : null;
        synchronized (DecodeState.LOCK) {
            final char[] ca = SequenceRule.alphabet;
            final char m = SequenceRule.modulus;
            final char[] output = new char[length];

            if (length % 2 != 0) {
                length--;
                output[length] = (char) (caret[length] - distance);
            }

            if (length > 1) {
                DecodeState.index = 0;
                while(DecodeState.index < length) {
                    DecodeState.charA = caret[DecodeState.index];
                    DecodeState.charB = caret[DecodeState.index + 1];
                    if (DecodeState.charA == DecodeState.charB) {
                        output[DecodeState.index] = (char) (DecodeState.charA - distance);
                        output[DecodeState.index + 1] = (char) (DecodeState.charB - distance);
                    }
                    else {
                        DecodeState.rowA = DecodeState.charA / m;
                        DecodeState.colA = DecodeState.charA % m;
                        DecodeState.rowB = DecodeState.charB / m;
                        DecodeState.colB = DecodeState.charB % m;
                        if (DecodeState.colA == DecodeState.colB) {
                            DecodeState.rowA = (DecodeState.rowA + m - 1) % m;
                            DecodeState.rowB = (DecodeState.rowB + m - 1) % m;
                            int indexA = DecodeState.rowA * m + DecodeState.colA;
                            int indexB = DecodeState.rowB * m + DecodeState.colB;
                            output[DecodeState.index] = ca[indexA];
                            output[DecodeState.index + 1] = ca[indexB];
                        }
                        else if (DecodeState.rowA == DecodeState.rowB) {
                            DecodeState.colA =
                                (DecodeState.colA + m - 1) % m;
                            DecodeState.colB =
                                (DecodeState.colB + m - 1) % m;
                            int indexA = DecodeState.rowA * m + DecodeState.colA;
                            int indexB = DecodeState.rowB * m + DecodeState.colB;
                            output[DecodeState.index] = ca[indexA];
                            output[DecodeState.index + 1] = ca[indexB];
                        }
                        else {
                            int indexA = DecodeState.rowA * m + DecodeState.colB;
                            int indexB = DecodeState.rowB * m + DecodeState.colA;
                            output[DecodeState.index] = ca[indexA];
                            output[DecodeState.index + 1] = ca[indexB];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            return new String(output);
        }
    }


    @Override
    public String toString() {
        final StringBuilder b = new StringBuilder();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        b.append(decodeDigraphs(6 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
            (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 46), "\u0001\u0002\0\u0005V").intern());

        if (first != null) {
            b.append(first);
        }
        b.append(decodeDigraphs(Color.red(0) + 2, (byte) (TextUtils.lastIndexOf("", '0') + 56), "\u0003\u0004")
            .intern());

        b.append(second);

        b.append(decodeDigraphs(TextUtils.indexOf("", "", 0, 0) + 2,
            (byte) (ExpandableListView.getPackedPositionGroup(0L) + 55), "\u0003\u0004")
            .intern());

        if (third != null) {
            b.append(third);
        }

        int size = Color.rgb(0, 0, 0) + 16777218;
        float length = PointF.length(0.0F, 0.0F);
        b.append(decodeDigraphs(size, (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 99), "\0\u0006")
            .intern());

        b.append(tail);

        return b.toString();
    }

    @Override
    public final JsonValue evaluate(BridgeCallback callback, BridgeCall call) {
        evaluateStep(first, callback, call);

        while (second.resolve(callback, call).asBoolean()) {
            final JsonValue value = tail.evaluate(callback, call);

            if (value.isEnabled()) break;
            if (value.isCached()) return value;

            evaluateStep(third, callback, call);
        }

        return new JsonValue(null);
    }

    private static JsonValue evaluateStep(Node node, BridgeCallback callback, BridgeCall call) {
        if (node != null) {
            return node.resolve(callback, call);
        }

        return new JsonValue(null);
    }

}
