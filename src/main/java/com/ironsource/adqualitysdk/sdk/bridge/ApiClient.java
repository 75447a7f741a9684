/*
 * Stores and reports JSON results through a CacheManager, and each public operation posts its work
 * to the CacheManager's shared background handler. fetch reads an integer from the cache under a
 * prefixed key. Only when that integer is at most 10000 does it turn the result's value into a
 * prefixed cache key, report either an error (empty key) or the serialized JSON through
 * EventReporter, and then store the JSON under that key. removeResult deletes the same derived
 * key, and loadList and loadCount hand their work to separate task objects on the same handler.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiClient {
    /**
     * Prepended by withPrefix to every cache key this client derives, both for results and for the
     * integers it reads.
     */
    private final String prefix;

    /**
     * Upper bound for the cached integer checked in fetch; the constructor sets it to 10000 and
     * nothing changes it.
     */
    private final int timeoutMs;

    /**
     * Placed between the two decoded parts of buildKey's result.
     */
    private final String suffix;

    /**
     * Package-visible; CountLoadTask reads through it directly.
     */
    final CacheManager cache;

    /**
     * Note the argument order: suffix comes first and prefix second.
     */
    public ApiClient(String suffix, String prefix, CacheManager cache) {
        this(suffix, prefix, cache, (byte) 0);
    }

    /**
     * The byte parameter only selects this overload and is ignored.
     */
    private ApiClient(String suffix, String prefix, CacheManager cache, byte ignored) {
        this.prefix = prefix;
        this.timeoutMs = 10000;
        this.suffix = suffix;
        this.cache = cache;
    }

    public static JsonResult parseResponse(JSONObject json) {
        return new JsonResult(json);
    }

    /**
     * The cache key for a result is its value with the client prefix in front; for example, prefix
     * "p_" and value "abc" give "p_abc".
     */
    private String resultText(JsonResult result) {
        return this.withPrefix(result.getValue());
    }

    /**
     * Builds the reporting key as decoded part, then suffix, then decoded part; both parts come
     * from decodeWithKey and are interned.
     */
    final String buildKey() {
        StringBuilder builder = new StringBuilder();
        String part = decodeWithKey("", 1 + (android.view.ViewConfiguration.getPressedStateDuration()
                >> 16));
        builder.append(part.intern()).append(this.suffix);
        part = decodeWithKey("", -android.graphics.ImageFormat.getBitsPerPixel(0));
        builder.append(part.intern());
        return builder.toString();
    }

    /**
     * This is plain concatenation, so a null prefix or value becomes the text "null" through
     * StringBuilder.append.
     */
    String withPrefix(String value) {
        StringBuilder builder = new StringBuilder();
        builder.append(this.prefix).append(value);
        return builder.toString();
    }

    /**
     * Runs on the cache handler thread, so its reads and writes are ordered with other posted
     * cache work. next runs through ThreadRunner after the gated block, unless that block returns
     * early.
     */
    public final void fetch(JsonResult result, BaseTask next) {
        CacheManager.getHandler().post(new BaseTask() {
            @Override
            public final void execute() {
                // Gate: reporting and storing happen only when the integer stored under this
                // prefixed key is at most timeoutMs; otherwise control goes straight to next.
                if (cache.getInt(withPrefix(decodeRotated("",
                        -android.text.TextUtils.indexOf("", '0'),
                        1 + (android.os.Process.getThreadPriority(0) + 20 >> 6), false,
                        216 + (android.view.ViewConfiguration.getScrollBarSize() >> 8)).intern())) <= timeoutMs) {
                    String text = resultText(result);
                    // The key is empty only when both prefix and value are empty. In that case an
                    // error is reported and the method returns without running next.
                    if (TextUtils.isEmpty(text)) {
                        EventReporter.reportError(buildKey(),
                                decodeRotated("", 2
                                        + android.text.TextUtils.getOffsetAfter("",
                                        0),
                                        12 + (android.view.ViewConfiguration.getFadingEdgeLength() >> 16),
                                        true,
                                        273 - (android.view.KeyEvent.getMaxKeyCode() >> 16)).intern(),
                                decodeRotated("", 10 - android.view.View.resolveSizeAndState(0,
                                        0, 0), 45
                                        + (android.view.ViewConfiguration.getEdgeSlop() >> 16),
                                        true,
                                        263 - android.graphics.Color.argb(0, 0, 0, 0)).intern(),
                                true);
                        return;
                    }
                    String json;
                    try {
                        // If serialization fails, the method returns silently: nothing is reported
                        // or stored, and next is not run.
                        json = result.toJson().toString();
                    } catch (JSONException e) {
                        return;
                    }
                    // The report is sent before the cache write, with the same JSON text that is
                    // then stored.
                    EventReporter.reportResult(buildKey(),
                            decodeRotated("", 2
                                    - android.view.View.MeasureSpec.getMode(0),
                                    13 + android.text.TextUtils.lastIndexOf("", '0'),
                                    true,
                                    274 + android.view.MotionEvent.axisFromString("")).intern(),
                            decodeRotated("", 5 - android.view.KeyEvent.getDeadChar(0, 0),
                                    14 - android.text.TextUtils.indexOf("", '0'),
                                    true,
                                    267
                                            - android.view.View.MeasureSpec.getMode(0)).intern(),
                            json,
                            true);
                    // Stores the JSON under the derived key; removeResult deletes this same key.
                    cache.put(text, json);
                }

                // next may be null; when present it runs after the gated block completes or is
                // skipped.
                if (next != null) {
                    ThreadRunner.run(next);
                }
            }

            // Subtracted from every char after offset is added in decodeRotated.
            private static int shift = 174;

            // Decodes an obfuscated string: offsets each char, then optionally rotates and reverses.
            private static String decodeRotated(String encoded, int rotation, int length, boolean reverse, int offset) {
                // length must not exceed the encoded length, or reading chars throws; a null input
                // also throws once length is above zero.
                char[] chars = encoded != null ? encoded.toCharArray() : null;
                // The loop index lives in shared ByteState fields, so the lock stops concurrent
                // decodes from overwriting each other's position.
                synchronized (ByteState.lock) {
                    char[] out = new char[length];
                    ByteState.index = 0;

                    while (ByteState.index < length) {
                        ByteState.value = chars[ByteState.index];
                        // Each char becomes char + offset - shift, truncated to 16 bits; for
                        // example, 'a' (97) with offset 200 and shift 174 gives 123.
                        out[ByteState.index] = (char) (ByteState.value + offset);
                        out[ByteState.index] -= shift;
                        ByteState.index++;
                    }

                    // Rotates left by rotation places: "abcde" with rotation 2 becomes "cdeab".
                    // rotation must not exceed length.
                    if (rotation > 0) {
                        ByteState.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(out, 0, copy, 0, length);
                        System.arraycopy(copy, 0, out,
                                length - ByteState.shift, ByteState.shift);
                        System.arraycopy(copy, ByteState.shift, out,
                                0, length - ByteState.shift);
                    }

                    // Reversal is applied after rotation, so "cdeab" becomes "baedc".
                    if (reverse) {
                        char[] reversed = new char[length];
                        ByteState.index = 0;

                        while (ByteState.index < length) {
                            reversed[ByteState.index] = out[length - ByteState.index - 1];
                            ByteState.index++;
                        }

                        out = reversed;
                    }

                    return new String(out);
                }
            }
        });
    }

    /**
     * Posted to the same handler, so it runs after any fetch already queued for this result.
     */
    public final void removeResult(JsonResult result) {
        CacheManager.getHandler().post(new BaseTask() {
            @Override
            public final void execute() {
                cache.remove(resultText(result));
            }
        });
    }

    /**
     * JdClosure4 receives this client, the count and the callback, and runs on the cache handler
     * thread.
     */
    public final void loadList(int count, ListCallback callback) {
        CacheManager.getHandler().post(new JdClosure4(this, count, callback));
    }

    /**
     * CountLoadTask reads the count on the handler thread and passes it on through ThreadRunner.
     */
    public final void loadCount(IntCallback callback) {
        CacheManager.getHandler().post(new CountLoadTask(this, callback));
    }

    // Decodes an obfuscated string; the first four expanded chars act as a rolling mask.
    private static String decodeWithKey(String encoded, int seed) {
        // StringDecoder.expand builds the working array. Its first four chars serve as a mask and
        // are dropped, so the output is four chars shorter than the expanded array.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (StringDecoder.lock) {
            char[] expanded = StringDecoder.expand(key, chars, seed);
            StringDecoder.pos = 4;

            while (StringDecoder.pos < expanded.length) {
                StringDecoder.mask = StringDecoder.pos - 4;
                int position = StringDecoder.pos;
                // Each char after the first four is XORed with mask char pos % 4 and with (pos -
                // 4) * key, then truncated to 16 bits by the cast.
                expanded[position] = (char) (expanded[position]
                        ^ expanded[position % 4] ^ StringDecoder.mask * key);
                StringDecoder.pos++;
            }

            return new String(expanded, 4, expanded.length - 4);
        }
    }

    /**
     * Receives the integer that loadCount reads.
     */
    public interface IntCallback {
        void onCount(int count);
    }

    /**
     * Receives the results produced for loadList.
     */
    public interface ListCallback {
        void onList(List<JsonResult> results);
    }

    /**
     * Multiplier for the position term of decodeWithKey's mask.
     */
    private static long key = 6917516374383708519L;

    static int counter;
    static int step = 1;
}
