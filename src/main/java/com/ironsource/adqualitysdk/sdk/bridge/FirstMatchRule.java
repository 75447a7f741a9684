/*
 * A rule that evaluates its child rules in order and returns the first result flagged as cached,
 * enabled or visited. If no child sets a flag, it returns the last child's result, or a
 * null-wrapped value when there are no children. The children are copied into an array at
 * construction, and equality and hashing are defined over that array. toString wraps the text of
 * each child between decoded separator strings, after a decoded prefix and before a decoded
 * suffix.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

public final class FirstMatchRule extends Rule {

    /**
     * Order matters here. Evaluation and printing both walk the array front to back, and
     * Arrays.equals compares by position, so the same rules in a different order are not equal.
     */
    private Rule[] children;

    public FirstMatchRule(List<Rule> children) {
        // The list is copied, so later changes to the caller's list do not reach this rule; a null
        // list throws on size().
        this.children = new Rule[children.size()];
        children.toArray(this.children);
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) return true;

        if(object == null || getClass() != object.getClass()) return false;
        final FirstMatchRule firstMatchRule = (FirstMatchRule)object;

        return children != null ? Arrays.equals(children, firstMatchRule.children) :
            firstMatchRule.children == null;

    }

    @Override
    public int hashCode() {
        return children != null ? Arrays.hashCode(children) : 0;
    }

    private static long key = -7708520171209361545L;

    // Decodes an obfuscated string literal.
    private static String decodeString(String r, int index) {
        final char[] s = (r != null) ? r.toCharArray() : null;
        synchronized (CipherState2.LOCK) {
            CipherState2.key = index;
            final char[] output = new char[s.length];

            for (CipherState2.index = 0; CipherState2.index < s.length;
                ++CipherState2.index) {
                int position = CipherState2.index;
                output[position] = (char) (s[position] ^ CipherState2.key * position ^ key);
            }

            return new String(output);
        }
    }


    @Override
    public String toString() {
        final StringBuilder b = new StringBuilder();

        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        b.append(decodeString("\uf70c\uddb0",
            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10956).intern());

        for (Rule child : children) {
            b.append(decodeString("\uf757\u4ff8\u8609\udd5a", 47279 - TextUtils.getTrimmedLength("")).intern());
            b.append(child.toString());
            b.append(decodeString("\uf77d", 44501 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern());
        }

        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        b.append(decodeString("\uf70a",
            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 63463).intern());

        return b.toString();
    }

    @Override
    public final JsonValue evaluate(BridgeCallback callback, BridgeCall call) {
        JsonValue result = new JsonValue(null);
        // Every child gets this same wrapper built from the caller's callback, not the callback
        // itself.
        final BridgeCallback wrap = new BridgeCallback(callback);

        for (Rule child : children) {
            result = child.evaluate(wrap, call);
            // Any one of the three flags ends the search. With children [A, B, C] where B returns
            // an enabled value, C is never evaluated and B's value is returned as is, flags
            // included.
            if (result.isCached() || result.isEnabled() || result.isVisited()) {
                return result;
            }
        }

        // When no child flags its result, this is the last child's own result, not a fresh empty
        // value.
        return result;
    }
}
