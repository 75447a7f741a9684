/*
 * Describes a method to search for by return type, parameter count, exact or assignable return
 * matching and parameter types, on top of the modifier, flag and limit settings from BaseSpec, and
 * lets callers fill it in through a builder. The builder wraps a single MethodSignature: each step
 * changes that object and returns the builder, so steps chain, and build returns that same object
 * rather than a copy. invoke lets a call named by a string drive the same steps: the name selects
 * an action number, and the action runs one step with arguments taken from the list. All builders
 * share the static seed and cursor counters, which every step advances modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class MethodSignature extends BaseSpec {
    private int paramCount;
    private boolean exactReturn;
    private List<Class> paramTypes;
    private Class returnType;

    /**
     * Sets the same defaults that reset restores: no return type, zero parameters, exact return
     * matching on and an empty parameter list.
     */
    public MethodSignature() {
        paramTypes = new ArrayList<>();
        super.reset();
        returnType = null;
        paramCount = 0;
        exactReturn = true;
        paramTypes.clear();
    }

    public final int getParamCount() {
        return paramCount;
    }

    public final boolean isExactReturn() {
        return exactReturn;
    }

    public final List<Class> getParamTypes() {
        return paramTypes;
    }

    public final Class getReturnType() {
        return returnType;
    }

    /**
     * Empties the existing list instead of replacing it, so a list obtained earlier from
     * getParamTypes also becomes empty; BaseSpec's settings are reset first.
     */
    @Override
    protected final void reset() {
        super.reset();
        returnType = null;
        paramCount = 0;
        exactReturn = true;
        paramTypes.clear();
    }

    public final void setReturnType(Class c) {
        returnType = c;
    }

    public static final class MethodSignatureBuilder extends SpecBuilder implements Bridge {
        private static char[] keyTable = {};
        private static long keyMultiplier = 6194412276072220808L;
        /**
         * seed and cursor are static, so all builder instances and calls advance the same two
         * counters; each update adds a constant to a value in 0..127 and keeps the sum modulo 128,
         * which keeps both counters in that range.
         */
        private static int seed = 1;
        private static int cursor;
        /**
         * The one spec this builder fills in and returns from build; it is never replaced, so a
         * spec that was already built keeps changing if the builder is used again.
         */
        private MethodSignature spec = new MethodSignature();

        public MethodSignatureBuilder() {
        }

        /**
         * Builds a string of the given length from keyTable starting at offset, where each
         * character is the table entry XORed with its index times keyMultiplier and with key, cut
         * to 16 bits by the char cast. The loop counter is the shared CharDecryptState.index, so
         * the whole loop runs under CharDecryptState.lock to keep concurrent calls from moving
         * each other's index.
         */
        private static String decodeString(char key, int length, int offset) {
            synchronized (CharDecryptState.lock) {
                CharDecryptState.index = 0;
                char[] buffer = new char[length];
                while (CharDecryptState.index < length) {
                    buffer[CharDecryptState.index] = (char) (
                            keyTable[offset + CharDecryptState.index] ^
                                    CharDecryptState.index * keyMultiplier ^
                                    key);
                    CharDecryptState.index = CharDecryptState.index + 1;
                }
                return new String(buffer);
            }
        }

        /**
         * Appends in call order and keeps duplicates, so the list records parameter types by
         * position.
         */
        private MethodSignatureBuilder addParamType(Class clazz) {
            seed = (cursor + 107) % 128;
            spec.getParamTypes().add(clazz);
            seed = (cursor + 121) % 128;
            return this;
        }

        private MethodSignatureBuilder setParamCount(int paramCount) {
            cursor = (seed + 83) % 128;
            spec.paramCount = paramCount;
            int next = cursor + 87;
            seed = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return this;
        }

        private MethodSignatureBuilder setExactReturn(boolean exactReturn) {
            cursor = (seed + 53) % 128;
            spec.exactReturn = exactReturn;
            int next = cursor + 111;
            seed = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return this;
        }

        /**
         * Sets both inherited BaseSpec fields in a single step; invoke passes -1 as the limit when
         * only the flag is given.
         */
        private MethodSignatureBuilder setFlagsAndLimit(boolean flag, int limit) {
            int next = seed + 121;
            cursor = next % 128;
            spec.flag = flag;
            spec.limit = limit;
            if (next % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * Clears the wrapped spec through MethodSignature.reset instead of creating a new one, so
         * a spec returned earlier by build is cleared too.
         */
        private MethodSignatureBuilder reset() {
            cursor = (seed + 77) % 128;
            spec.reset();
            int next = seed + 15;
            cursor = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * The parity of seed + 51 decides how the bits are applied: an odd sum ANDs the given bits
         * with the current mask, and an even sum ORs them in. With seed at its starting value of 1
         * the sum is 52, so a mask of 0 and modifiers of 8 give 8.
         */
        public final MethodSignatureBuilder requireModifiers(int modifiers) {
            int base = seed;
            int next = base + 51;
            cursor = next % 128;
            if (next % 2 != 0) {
                spec.requiredModifiers = modifiers & spec.requiredModifiers;
            } else {
                spec.requiredModifiers = modifiers | spec.requiredModifiers;
            }
            cursor = (base + 111) % 128;
            return this;
        }

        /**
         * The same choice is made from cursor + 109, the other way round: an even sum ANDs and an
         * odd sum ORs. With cursor at its starting value of 0 the sum is 109, so the bits are ORed
         * into the excluded mask.
         */
        public final MethodSignatureBuilder excludeModifiers(int modifiers) {
            int base = cursor;
            int next = base + 109;
            seed = next % 128;
            if (next % 2 == 0) {
                spec.excludedModifiers = modifiers & spec.excludedModifiers;
            } else {
                spec.excludedModifiers = modifiers | spec.excludedModifiers;
            }
            seed = (base + 61) % 128;
            return this;
        }

        public final MethodSignatureBuilder setReturnType(Class clazz) {
            cursor = (seed + 47) % 128;
            spec.setReturnType(clazz);
            int next = cursor + 45;
            seed = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return this;
        }

        public final MethodSignature build() {
            cursor = (seed + 65) % 128;
            MethodSignature result = spec;
            seed = (cursor + 35) % 128;
            return result;
        }

        // Dispatches a call by its encoded method name to the matching builder step.
        @Override
        public final Object invoke(String method, List<Object> args, CallContext ctx) {
            // Each branch of the first switch sets an action, with -1 for an unknown or mismatched
            // name; the second switch turns the action into one builder step.
            int action = 7;
            seed = (cursor + 7) % 128;
            // The limit passed to setFlagsAndLimit when the caller supplies only the flag.
            int noLimit = -1;

            // The hash picks a candidate name cheaply, and the equals check against the decoded
            // string rules out other names that share the hash; a name whose hash is not listed,
            // or that fails the check, leads invoke to return null. The key, length and offset
            // given to decodeString come from platform calls on fixed inputs.
            switch (method.hashCode()) {
                case -1347544616: {
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (method.equals(decodeString((char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                            19 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
                            23 - View.MeasureSpec.getSize(0)).intern())) {
                        cursor = (seed + 47) % 128;
                        action = 2;
                        break;
                    }
                    action = -1;
                    break;
                }
                case -923635536:
                    if (!method.equals(decodeString((char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                            TextUtils.getTrimmedLength("") + 13, TextUtils.indexOf("", "")).intern())) {
                        action = -1;
                        break;
                    }
                    action = 0;
                    break;
                case -216533736: {
                    long uptime = SystemClock.uptimeMillis();
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    if (method.equals(decodeString((char) (5093 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                            10 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                            12 - ImageFormat.getBitsPerPixel(0)).intern())) {
                        action = 1;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 94094958: {
                    char key = (char) View.resolveSize(0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (method.equals(decodeString(key, 6 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            TextUtils.lastIndexOf("", '0', 0) + 122).intern())) {
                        action = 8;
                        break;
                    }
                    action = -1;
                    break;
                }
                case 108404047:
                    if (method.equals(decodeString((char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 60477),
                            5 - Color.blue(0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 116).intern())) {
                        int next = seed + 27;
                        cursor = next % 128;
                        if (next % 2 != 0) {
                            action = 85;
                        }
                        break;
                    }
                    action = -1;
                    break;
                case 387034026:
                    if (method.equals(decodeString((char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 50658),
                            android.os.Process.getGidForName("") + 19,
                            83 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                        action = 5;
                        break;
                    }
                    action = -1;
                    break;
                case 391966482:
                    if (method.equals(decodeString((char) (Color.argb(0, 0, 0, 0) + 58942), 21 - TextUtils.getTrimmedLength(""),
                            TextUtils.indexOf("", "", 0, 0) + 41).intern())) {
                        action = 3;
                        break;
                    }
                    action = -1;
                    break;
                case 1067445448:
                    if (method.equals(decodeString((char) (AndroidCharacter.getMirror('0') + 9842),
                            15 - (android.os.Process.myPid() >> 22),
                            101 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                        int next = seed + 55;
                        cursor = next % 128;
                        action = next % 2 != 0 ? 112 : 6;
                        break;
                    }
                    action = -1;
                    break;
                case 1423210564: {
                    char key = (char) (android.os.Process.myPid() >> 22);
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    if (method.equals(decodeString(key, 22 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 62).intern())) {
                        action = 4;
                        break;
                    }
                    action = -1;
                    break;
                }
                default:
                    action = -1;
                    break;
            }

            // Actions 0 to 8 run setReturnType, setParamCount, setExactReturn, requireModifiers,
            // excludeModifiers, setFlagsAndLimit, addParamType, reset and build; all of these
            // except build return the builder so calls can chain, and any other action returns
            // null.
            switch (action) {
                case 0:
                    return setReturnType(ArgUtils.getArg(args, 0, Class.class));
                case 1:
                    // Arguments are read by position through ArgUtils.getArg with the expected
                    // type, and the Integer and Boolean results are unboxed for the private steps.
                    return setParamCount(ArgUtils.getArg(args, 0, Integer.class));
                case 2:
                    return setExactReturn(ArgUtils.getArg(args, 0, Boolean.class));
                case 3:
                    return requireModifiers(ArgUtils.getArg(args, 0, Integer.class));
                case 4:
                    return excludeModifiers(ArgUtils.getArg(args, 0, Integer.class));
                case 5:
                    // The limit argument is optional: with a single argument the flag comes from
                    // it and noLimit is used as the limit.
                    return setFlagsAndLimit(
                            ArgUtils.getArg(args, 0, Boolean.class),
                            args.size() > 1 ? ArgUtils.getArg(args, 1, Integer.class) : noLimit);
                case 6: {
                    MethodSignatureBuilder builder = addParamType(ArgUtils.getArg(args, 0, Class.class));
                    cursor = (seed + 109) % 128;
                    return builder;
                }
                case 7:
                    return reset();
                case 8:
                    return build();
                default:
                    return null;
            }
        }
    }
}
