/*
 * Holds a type-matching spec (target class, type lists, count, mode, enabled flag) on top of
 * BaseSpec, plus a Builder driven by method name through the Bridge invoke entry point. invoke
 * maps a name to one builder step, and each step writes into the single TypeSpec the builder owns.
 * build hands back that same instance. Two static helpers produce the names that invoke compares
 * against.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class TypeSpec extends BaseSpec {

    /**
     * Holds the list passed to setTypes, not a copy; null after reset.
     */
    private List<Class> types;
    private boolean enabled;
    private Class target;
    private int count;
    /**
     * Only ever cleared, never replaced, so the same list object survives resets and addType keeps
     * appending to it.
     */
    private List<Class> extraTypes = new ArrayList();
    private int mode;

    /**
     * Starts from the same defaults that reset restores.
     */
    public TypeSpec() {
        reset();
    }

    public final int getMode() {
        return this.mode;
    }

    public final Class getTarget() {
        return this.target;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final List<Class> getTypes() {
        return this.types;
    }

    public final List<Class> getExtraTypes() {
        return this.extraTypes;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    protected final void reset() {
        super.reset();
        this.target = null;
        this.count = 0;
        this.enabled = true;
        this.extraTypes.clear();
        this.types = null;
        this.mode = -1;
    }

    public static final class Builder extends BaseSpec.SpecBuilder implements Bridge {
        /**
         * flowState and flowKey are static, so all Builder instances share them. Each step
         * recomputes one from the other as (other + constant) % 128; both start at 1 and 0 and the
         * constants are positive, so both stay in 0..127.
         */
        private static int flowState = 1;
        private static int flowKey;
        /**
         * These tables and offsets are read only by decodeBytes and decodeChars.
         */
        private static short[] cipherShorts;
        private static long charKey = 2628301767256185715L;
        private static int tableOffset = -876787348;
        private static int charBase = -698738715;
        private static int lengthOffset = 109;
        private static byte[] cipherBytes = {};
        /**
         * The one spec this builder writes to. build returns it without copying, so later builder
         * calls still change a spec already handed out.
         */
        private TypeSpec spec = new TypeSpec();

        private Builder addFlags(int flags) {
            flowState = (flowKey + 61) % 128;
            // Bits are OR-ed in, so bits from earlier calls stay set; this step never clears one.
            this.spec.flags |= flags;
            return this;
        }

        private Builder setMode(int mode) {
            flowState = (flowKey + 57) % 128;
            this.spec.mode = mode;
            flowState = (flowKey + 65) % 128;
            return this;
        }

        private Builder setTarget(Class target) {
            int next = flowKey + 117;
            flowState = next % 128;
            if (next % 2 == 0) {
                this.spec.target = target;
                throw null;
            }
            this.spec.target = target;
            return this;
        }

        private Builder setEnabled(boolean enabled) {
            flowKey = (flowState + 53) % 128;
            this.spec.enabled = enabled;
            flowKey = (flowState + 59) % 128;
            return this;
        }

        private Builder setCount(int count) {
            flowState = (flowKey + 81) % 128;
            this.spec.count = count;
            flowKey = (flowState + 29) % 128;
            return this;
        }

        /**
         * Resets the spec in place rather than making a new one, so a spec returned earlier by
         * build is reset as well.
         */
        private Builder resetBuilder() {
            int next = flowKey + 85;
            flowState = next % 128;
            if (next % 2 == 0) {
                this.spec.reset();
                int fault = 40 / 0;
            } else {
                this.spec.reset();
            }
            int after = flowKey + 73;
            flowState = after % 128;
            if (after % 2 == 0) {
                int fault = 62 / 0;
            }
            return this;
        }

        /**
         * Returns the builder's own spec object, not a copy.
         */
        private TypeSpec build() {
            int state = flowState = (flowKey + 15) % 128;
            TypeSpec typeSpec = this.spec;
            int next = state + 107;
            flowKey = next % 128;
            if (next % 2 != 0) {
                int fault = 31 / 0;
            }
            return typeSpec;
        }

        private Builder addMaskFlags(int flags) {
            int state = flowState;
            flowKey = (state + 15) % 128;
            // Works like addFlags but on maskFlags: bits only accumulate.
            this.spec.maskFlags = flags | this.spec.maskFlags;
            flowKey = (state + 13) % 128;
            return this;
        }

        private Builder addType(Class c) {
            flowKey = (flowState + 75) % 128;
            // Appends, so repeated calls collect several extra types, duplicates included.
            this.spec.extraTypes.add(c);
            flowKey = (flowState + 41) % 128;
            return this;
        }

        /**
         * Dispatches one builder step by name. The name's hashCode picks a case, and an equals
         * check against the decoded text confirms it. The chosen branch then calls the matching
         * step with arguments taken from list. Most steps return this builder for chaining, and
         * the build step returns the spec. An unknown name, or a hash match that fails equals,
         * sets branch to -1 and returns null.
         */
        @Override
        public final Object invoke(String str, List<Object> list, CallContext callContext) {
            while (true) {
                // The hash only narrows the name to one candidate case; two strings with the same
                // hash are still told apart by the equals check.
                int hashCode = str.hashCode();
                // Because branch starts at 4, a case that matches but breaks without assigning it
                // dispatches to setEnabled.
                int branch = 4;
                // Used as setOptions' second value when the caller gives only one argument.
                int noOptions = -1;
                switch (hashCode) {
                    case -2020212392: {
                        // The decode arguments are recomputed from platform calls on every invoke,
                        // so the comparison text is rebuilt each time a name is dispatched.
                        int index = 876787390 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        byte key = (byte) TextUtils.getOffsetAfter("", 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        if (str.equals(decodeBytes(index, key,
                                (short) (-22 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                698738812
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                TextUtils.getOffsetAfter("", 0) - 110).intern())) {
                            int next = flowState + 83;
                            flowKey = next % 128;
                            // An odd sum chooses 17, which no branch handles, so the default arm
                            // restarts the loop; an even sum chooses 8, which is addType.
                            branch = next % 2 != 0 ? 17 : 8;
                            break;
                        }
                        branch = -1;
                        break;
                    }
                    case -600792781:
                        if (str.equals(decodeChars("",
                                1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                            branch = 3;
                            break;
                        }
                        branch = -1;
                        break;
                    case 94094958:
                        if (str.equals(decodeChars("",
                                49 - AndroidCharacter.getMirror('0')).intern())) {
                            flowState = (flowKey + 125) % 128;
                            branch = 10;
                            break;
                        }
                        branch = -1;
                        break;
                    case 108404047: {
                        int index = View.resolveSizeAndState(0, 0, 0) + 876787411;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        if (str.equals(decodeBytes(index,
                                (byte) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 101),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 698738829,
                                -110 - View.resolveSize(0, 0)).intern())) {
                            branch = 9;
                            break;
                        }
                        branch = -1;
                        break;
                    }
                    case 132643084: {
                        int index = (ViewConfiguration.getEdgeSlop() >> 16) + 876787348;
                        byte key = (byte) Color.red(0);
                        short shift = (short) (Color.rgb(0, 0, 0) + 16777146);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if (str.equals(decodeBytes(index, key, shift,
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 698738830,
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) - 110).intern())) {
                            int next = flowState + 117;
                            flowKey = next % 128;
                            // On an odd sum the break leaves branch at 4, so the call goes to
                            // setEnabled rather than setMode.
                            if (next % 2 != 0) {
                                break;
                            }
                            branch = 2;
                            break;
                        }
                        branch = -1;
                        break;
                    }
                    case 200590504: {
                        float length = PointF.length(0.0F, 0.0F);
                        if (str.equals(decodeChars("",
                                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1).intern())) {
                            // No branch is assigned here, so a match keeps the starting value 4
                            // and goes to setEnabled.
                            flowState = (flowKey + 43) % 128;
                            break;
                        }
                        branch = -1;
                        break;
                    }
                    case 387034026:
                        if (str.equals(decodeChars("",
                                1 - Drawable.resolveOpacity(0, 0)).intern())) {
                            branch = 7;
                            break;
                        }
                        branch = -1;
                        break;
                    case 391966482:
                        if (!str.equals(decodeChars("",
                                -(byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                            branch = -1;
                            break;
                        }
                        branch = 5;
                        break;
                    case 393987200: {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if (str.equals(decodeChars("",
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1).intern())) {
                            branch = 0;
                            break;
                        }
                        branch = -1;
                        break;
                    }
                    case 1423210564: {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (str.equals(decodeBytes((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                + 876787368, (byte) (KeyEvent.getMaxKeyCode() >> 16),
                                (short) (Drawable.resolveOpacity(0, 0) - 82),
                                TextUtils.indexOf("", "", 0, 0) + 698738812, Color.argb(0, 0, 0, 0) - 110).intern())) {
                            flowState = (flowKey + 1) % 128;
                            branch = 6;
                            break;
                        }
                        branch = -1;
                        break;
                    }
                    case 1773646829:
                        if (str.equals(decodeChars("",
                                1 - View.combineMeasuredStates(0, 0)).intern())) {
                            // The parity of the sum decides between setTarget (0) and setTypes (1)
                            // for the same name.
                            int next = flowKey + 27;
                            flowState = next % 128;
                            if (next % 2 == 0) {
                                branch = 0;
                                break;
                            }
                            branch = 1;
                            break;
                        }
                        branch = -1;
                        break;
                    default:
                        branch = -1;
                        break;
                }
                // Each arm reads its arguments by position in list, and only the options step ever
                // reads a second one.
                switch (branch) {
                    case 0:
                        return setTarget(Arguments.getArg(list, 0, Class.class));
                    case 1:
                        return setTypes(Arguments.getArg(list, 0, List.class));
                    case 2:
                        return setMode(Arguments.getArg(list, 0, Integer.class).intValue());
                    case 3:
                        return setCount(Arguments.getArg(list, 0, Integer.class).intValue());
                    case 4:
                        return setEnabled(Arguments.getArg(list, 0, Boolean.class).booleanValue());
                    case 5:
                        return addFlags(Arguments.getArg(list, 0, Integer.class).intValue());
                    case 6:
                        return addMaskFlags(Arguments.getArg(list, 0, Integer.class).intValue());
                    case 7:
                        // With a list of size 1, options becomes -1; a second element is read as
                        // an Integer.
                        return setOptions(Arguments.getArg(list, 0, Boolean.class).booleanValue(),
                                list.size() > 1 ? Arguments.getArg(list, 1, Integer.class).intValue() : noOptions);
                    case 8:
                        return addType(Arguments.getArg(list, 0, Class.class));
                    case 9:
                        // Takes no arguments, so the contents of list are ignored.
                        return resetBuilder();
                    case 10:
                        // Returns the spec rather than the builder, so a chain of invoke calls
                        // ends here.
                        return build();
                    case -1:
                        return null;
                    // Any other value, such as 17, restarts the loop and recomputes the hash and
                    // branch.
                    default:
                        continue;
                }
            }
        }

        private Builder setOptions(boolean strict, int options) {
            int next = flowKey + 23;
            int state = next % 128;
            flowState = state;
            if (next % 2 == 0) {
                BaseSpec base = this.spec;
                base.strict = strict;
                base.options = options;
                throw null;
            }
            // strict and options are BaseSpec fields written directly on the shared spec.
            BaseSpec base = this.spec;
            base.strict = strict;
            base.options = options;
            state += 83;
            flowKey = state % 128;
            if (state % 2 != 0) {
                throw null;
            }
            return this;
        }

        private Builder setTypes(List<Class> types) {
            flowState = (flowKey + 51) % 128;
            // Stores the caller's list itself, so later changes to that list show through
            // getTypes.
            this.spec.types = types;
            int next = flowState + 69;
            flowKey = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return this;
        }

        // Decodes an obfuscated string from the byte (or short) table.
        private static String decodeBytes(int index, byte xorKey, short shift, int firstChar, int lengthSeed) {
            String result;
            // ByteCipher's static fields hold the decoding cursor and key, so the whole decode
            // runs under ByteCipher.lock to keep concurrent calls from moving each other's cursor.
            synchronized (ByteCipher.lock) {
                StringBuilder builder = new StringBuilder();
                int offset = lengthOffset;
                int length = lengthSeed + offset;
                int lengthFromTable = 0;
                // A sum of -1 means the length is not passed in but stored in the table at
                // tableOffset + index.
                if (length == -1) {
                    lengthFromTable = 1;
                }
                if (lengthFromTable != 0) {
                    // The byte table is used when it is non-null; otherwise the short table
                    // supplies the entry.
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        length = (byte) (bytes[tableOffset + index] + offset);
                    } else {
                        length = (short) (cipherShorts[tableOffset + index] + offset);
                    }
                }
                // A length of zero or less skips decoding and yields an empty string.
                if (length > 0) {
                    // Reading starts at the far end and walks backwards. With base b = tableOffset
                    // + index, length 3 and the length taken from the table, the pointer starts at
                    // b + 2, so the loop reads b + 2 then b + 1, because entry b held the length.
                    ByteCipher.pointer = index + length - 2 + tableOffset + lengthFromTable;
                    ByteCipher.xorKey = xorKey;
                    // The first char comes straight from firstChar + charBase, not from the table.
                    builder.append(ByteCipher.current = (char) (firstChar + charBase));
                    ByteCipher.previous = ByteCipher.current;
                    ByteCipher.counter = 1;
                    while (ByteCipher.counter < length) {
                        byte[] bytes = cipherBytes;
                        if (bytes != null) {
                            byte value = bytes[ByteCipher.pointer--];
                            // Each later char is the previous char plus the shifted entry XORed
                            // with the key: a previous char of 97 and a shifted, XORed value of 1
                            // give 98.
                            ByteCipher.current = (char) (ByteCipher.previous + ((byte) (value + shift) ^ ByteCipher.xorKey));
                        } else {
                            short value = cipherShorts[ByteCipher.pointer--];
                            ByteCipher.current = (char) (ByteCipher.previous + ((short) (value + shift) ^ ByteCipher.xorKey));
                        }
                        builder.append(ByteCipher.current);
                        ByteCipher.previous = ByteCipher.current;
                        ByteCipher.counter++;
                    }
                }
                result = builder.toString();
            }
            return result;
        }

        // Decodes an obfuscated string whose first four chars hold the key material.
        private static String decodeChars(String encoded, int seed) {
            // A null input passes a null array on to CharCipher.decode.
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            // CharCipher.position and offset are static, so the lock keeps another decode from
            // moving this decode's cursor.
            synchronized (CharCipher.lock) {
                char[] decoded = CharCipher.decode(charKey, chars, seed);
                // The first four chars are key material, so unmixing starts at index 4 and leaves
                // them untouched.
                CharCipher.position = 4;
                while (true) {
                    int position = CharCipher.position;
                    if (position >= decoded.length) {
                        // Returns only the chars after the four key chars.
                        return new String(decoded, 4, decoded.length - 4);
                    }
                    position -= 4;
                    CharCipher.offset = position;
                    int current = CharCipher.position;
                    // Each char is XORed with key char position % 4 and with (position - 4) *
                    // charKey, and the casts cut the long result to its low 16 bits. At position 5
                    // that is key char 1 and 1 * charKey.
                    decoded[current] = (char) (int) (decoded[current] ^ decoded[current % 4] ^ CharCipher.offset * charKey);
                    CharCipher.position++;
                }
            }
        }
    }
}
