/*
 * Exposes one reflected field, collection or map, paired with the object it came from, through a
 * string-named command interface. Each constructor fills exactly one of field, collection or map,
 * plus the shared target and delegate, and leaves the other two null; hasField and hasCollection
 * report which one is present. invoke matches the incoming name first by hashCode and then by
 * equals against names rebuilt at run time by decodeString or decodeChars, and routes it to get,
 * setValue or one of the accessors. Field reads and writes go through java.lang.reflect and turn
 * any failure into null or a silent no-op.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

// Wraps a reflected field, collection or map together with the object it belongs to.
public final class FieldAccessor<T> extends BaseFunction implements Bridge, ValueSource<T> {

    // Key table for decodeString.
    private static int[] intKeys = {-1904263020, -1651891263, 570679274, -694512772, 2005614167, -1480168306, -2115268085, 595783585, 65112732, 1332123273, -1979419129, -1362385822, 29256696, -271145249, 535757700, 1867777113, -488503788, -54756441};

    /**
     * Added to the i argument of decodeChars to form the starting index into byteKeys or
     * shortKeys.
     */
    private static int baseOffset = -1595381429;

    /**
     * Added to the i3 argument of decodeChars to give the output length, and to a table entry when
     * the length is read from the table.
     */
    private static int shift = 95;

    /**
     * Added to the i2 argument of decodeChars to give the first output character.
     */
    private static int charBase = 1251435887;

    // Key tables for decodeChars.
    private static byte[] byteKeys = {43, 58, 47, 86, 6, 61, 0};

    private static short[] shortKeys;
    // Counters advanced on every call; an odd or even value selects the throwing branches.
    private static int lastPosition;
    /**
     * Static, so every FieldAccessor instance shares these two counters with every other instance;
     * position starts at 1 and lastPosition at 0.
     */
    private static int position = 1;
    /**
     * Returned as-is by getDelegate; never consulted by get or setValue.
     */
    private ValueSource delegate;
    private Field field;
    private Collection collection;
    private Map map;
    /**
     * The object the field is read from and written to; for collection- or map-backed accessors it
     * is what get returns.
     */
    private Object target;

    /**
     * Field-backed form: collection and map stay null, so get and setValue act on field.get and
     * field.set against target.
     */
    FieldAccessor(Field field, Object target, ValueSource delegate) {
        this.field = field;
        this.target = target;
        this.delegate = delegate;
    }

    /**
     * Collection-backed form: field stays null, so setValue does nothing and get returns target,
     * not the collection itself.
     */
    FieldAccessor(Collection collection, Object target, ValueSource delegate) {
        this.collection = collection;
        this.target = target;
        this.delegate = delegate;
    }

    private boolean hasCollection() {
        int i = position;
        lastPosition = (i + 125) % 128;
        if (this.collection != null) {
            return true;
        }
        i += 73;
        lastPosition = i % 128;
        return false;
    }

    private Collection getCollection() {
        int i = position + 11;
        int i1 = i % 128;
        lastPosition = i1;
        if (i % 2 != 0) {
            throw null;
        }
        Collection collection = this.collection;
        i1 += 93;
        position = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 57 / 0;
        }
        return collection;
    }

    private boolean hasField() {
        int i = lastPosition + 53;
        int i1 = i % 128;
        position = i1;
        if (i % 2 == 0) {
            Field field = this.field;
            int i2 = 95 / 0;
            if (field != null) {
                return true;
            }
        } else if (this.field != null) {
            return true;
        }
        i1 += 65;
        lastPosition = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return false;
    }

    @Override
    public final Field getField() {
        int i = lastPosition;
        Field field = this.field;
        int i1 = i + 77;
        position = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return field;
    }

    private Object getTarget() {
        int i = lastPosition;
        Object obj = this.target;
        int i1 = i + 103;
        position = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 48 / 0;
        }
        return obj;
    }

    private boolean hasMap() {
        if (this.map != null) {
            int i = position + 1;
            lastPosition = i % 128;
            return i % 2 == 0;
        }
        int i = position + 115;
        lastPosition = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return false;
    }

    FieldAccessor(Map map, Object target, ValueSource delegate) {
        this.map = map;
        this.target = target;
        this.delegate = delegate;
    }

    private Map getMap() {
        int i = lastPosition + 105;
        position = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.map;
    }

    private ValueSource getDelegate() {
        int i = lastPosition + 31;
        position = i % 128;
        ValueSource valueSource;
        if (i % 2 == 0) {
            valueSource = this.delegate;
            int i1 = 58 / 0;
        } else {
            valueSource = this.delegate;
        }
        return valueSource;
    }

    /**
     * Only a field-backed accessor can be written; for the collection and map forms hasField is
     * false and the call ends without effect.
     */
    private void setValue(T value) {
        position = (lastPosition + 9) % 128;
        if (hasField()) {
            lastPosition = (position + 77) % 128;
            try {
                // Any reflective failure, such as a wrong target type, an inaccessible field or a
                // value of the wrong type, is caught and dropped, so the caller cannot tell a
                // failed write from a successful one.
                this.field.set(this.target, value);
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final T get() {
        // The field takes priority: when one is present its value is returned, and the collection
        // and map checks are never reached.
        if (hasField()) {
            Object obj;
            try {
                obj = this.field.get(this.target);
            } catch (Exception unused) {
                // A failed reflective read yields null, the same result as a field whose value
                // really is null.
                return null;
            }
            int i = lastPosition + 103;
            position = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return (T) obj;
        }
        // Without a field, a non-null collection or a positive hasMap check falls through to
        // return target; with neither, the result is null.
        if (!hasCollection()) {
            int i = position + 89;
            lastPosition = i % 128;
            if (i % 2 != 0) {
                boolean found = hasMap();
                int i1 = 13 / 0;
                if (!found) {
                    return null;
                }
            } else if (!hasMap()) {
                return null;
            }
        }
        return (T) this.target;
    }

    @Override
    public final Object invoke(String str, List<Object> list, CallContext callContext) {
        // Starts at 8 because the 700591008 case breaks on a match without assigning c, which
        // routes that name to getDelegate.
        int c = 8;
        // The hashCode switch picks a single candidate, and each case then confirms with equals,
        // so a different string that shares the hash still gets c = -1 and the default branch
        // returns null.
        switch (str.hashCode()) {
            case -2039060844:
                // The second argument to decodeString is how many decoded characters to keep;
                // View.resolveSizeAndState(0, 0, 0) is 0 under the unspecified measure mode, so 13
                // are kept.
                if (str.equals(decodeString(new int[]{-1944792879, 739412843, -708981138, 1479796698, 106736309, 854548825, 1279673157, 295917456}, 13 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    c = 5;
                    break;
                }
                c = -1;
                break;
            case -1661939189: {
                int[] iArr = {941674150, -1834467200, -1736711996, -1757294267, 1612681063, 321279201};
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The signum of elapsedRealtime is subtracted from 12, so a clock above zero keeps
                // 11 characters.
                if (str.equals(decodeString(iArr, 12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    lastPosition = (position + 25) % 128;
                    c = 9;
                    break;
                }
                c = -1;
                break;
            }
            case -1249356250:
                // TextUtils.getTrimmedLength("") is 0, so 6 characters are kept.
                if (str.equals(decodeString(new int[]{-1052804593, 1111566099, -54051827, -819786830}, 6 - TextUtils.getTrimmedLength("")).intern())) {
                    c = 7;
                    break;
                }
                c = -1;
                break;
            case 100472786:
                // TextUtils.indexOf on an empty string finds nothing and returns -1, so -1 + 6
                // keeps 5 characters.
                if (str.equals(decodeString(new int[]{-1109152530, 67911575, 1608117485, 438456267}, TextUtils.indexOf("", '0') + 6).intern())) {
                    position = (lastPosition + 123) % 128;
                    c = 6;
                    break;
                }
                c = -1;
                break;
            case 429960040:
                if (str.equals(decodeString(new int[]{-1596223492, -1431180355, -2126210714, -1401652696, -1623064766, 616951840}, Color.green(0) + 12).intern())) {
                    c = 4;
                    break;
                }
                c = -1;
                break;
            case 700591008:
                // The same -1 from TextUtils.indexOf makes 8 - (-1) = 9 characters.
                if (str.equals(decodeString(new int[]{288126680, 1376344905, 1833709581, 815228935, -1219675959, 1078042180}, 8 - TextUtils.indexOf("", '0')).intern())) {
                    break;
                }
                c = -1;
                break;
            case 1406685743: {
                int[] iArr = {-23000505, 1897630504, 344081477, 740558611};
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // The thread CPU clock is compared with -1 rather than 0, so any reading of 0 or
                // above adds 1 and keeps 8 characters.
                if (str.equals(decodeString(iArr, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 7).intern())) {
                    lastPosition = (position + 77) % 128;
                    c = 1;
                    break;
                }
                c = -1;
                break;
            }
            case 1953253188: {
                int[] iArr = {-309810534, -1911900671, 1927293079, -1515828621};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (str.equals(decodeString(iArr, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 7).intern())) {
                    c = 3;
                    break;
                }
                c = -1;
                break;
            }
            case 1967798203:
                // View.MeasureSpec.getSize(0) is 0, so 8 characters are kept.
                if (str.equals(decodeString(new int[]{-1618149738, 1163142954, 344081477, 740558611}, View.MeasureSpec.getSize(0) + 8).intern())) {
                    lastPosition = (position + 123) % 128;
                    c = 0;
                    break;
                }
                c = -1;
                break;
            case 2058833392:
                // Unlike the other cases, this name comes from decodeChars, whose arguments are
                // built from platform calls that return constants for empty or zero input.
                if (str.equals(decodeChars(Color.rgb(0, 0, 0) + 1612158645, (byte) (android.os.Process.myPid() >> 22), (short) (TextUtils.lastIndexOf("", '0') - 50), -1251435783 - MotionEvent.axisFromString(""), -88 - Color.alpha(0)).intern())) {
                    lastPosition = (position + 47) % 128;
                    c = 2;
                    break;
                }
                c = -1;
                break;
            default:
                c = -1;
                break;
        }
        switch (c) {
            case 0:
                return get();
            case 1:
                // The first element of list is passed on as the new value; the reply to the caller
                // is always null.
                setValue(BaseFunction.getArg(list, 0, Object.class));
                return null;
            case 2:
                return hasField();
            case 3:
                return getField();
            case 4:
                return hasCollection();
            case 5:
                return getCollection();
            case 6:
                return hasMap();
            case 7:
                return getMap();
            case 8: {
                ValueSource delegate_ = getDelegate();
                int i = position + 49;
                lastPosition = i % 128;
                if (i % 2 != 0) {
                    throw null;
                }
                return delegate_;
            }
            case 9:
                return getTarget();
            default:
                return null;
        }
    }

    // Decodes a string packed into int blocks, using the intKeys table.
    private static String decodeString(int[] iArr, int i) {
        // BlockCipher.index, left and right are static fields, so the lock keeps two concurrent
        // decodes from overwriting each other's block state.
        synchronized (BlockCipher.lock) {
            char[] cArr = new char[4];
            // Each int contributes two 16-bit chars, so the buffer holds 2 * iArr.length chars,
            // and the loop reads pairs, so iArr needs an even length.
            char[] cArr2 = new char[iArr.length << 1];
            // prepareKey is given a fresh copy of the 18-entry intKeys on every call, never the
            // static array itself.
            int[] iArr2 = (int[]) intKeys.clone();
            BlockCipher.index = 0;
            while (true) {
                int i1 = BlockCipher.index;
                if (i1 >= iArr.length) {
                    // Only the first i characters are kept; i must not exceed 2 * iArr.length, or
                    // the String constructor throws an index exception.
                    return new String(cArr2, 0, i);
                }
                int i2 = iArr[i1];
                char c = cArr[0] = (char) (i2 >> 16);
                char c2 = cArr[1] = (char) i2;
                char c3 = cArr[2] = (char) (iArr[i1 + 1] >> 16);
                char c4 = cArr[3] = (char) iArr[i1 + 1];
                // Each int is split into two chars and rejoined, giving a 64-bit block:
                // iArr[index] becomes left and iArr[index + 1] becomes right.
                BlockCipher.left = (c << 16) + c2;
                BlockCipher.right = (c3 << 16) + c4;
                BlockCipher.prepareKey(iArr2);
                // Sixteen Feistel rounds: left is XORed with round key i3, passed through
                // BlockCipher.mix and folded into right, and then the halves swap.
                for (int i3 = 0; i3 < 16; i3++) {
                    BlockCipher.right = BlockCipher.mix(BlockCipher.left ^= iArr2[i3]) ^ BlockCipher.right;
                    int i4 = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = i4;
                }
                // Undoes the swap from the last round, then whitens right with key entry 16 and
                // left with key entry 17, which uses all 18 entries.
                int i3 = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = i3;
                BlockCipher.right = i3 ^ iArr2[16];
                BlockCipher.left ^= iArr2[17];
                int i4 = BlockCipher.index;
                int i5 = BlockCipher.left;
                // The decoded halves are split back into four chars, left first, and written to
                // the output at char offset 2 * index.
                cArr[0] = (char) (i5 >>> 16);
                cArr[1] = (char) i5;
                int i6 = BlockCipher.right;
                cArr[2] = (char) (i6 >>> 16);
                cArr[3] = (char) i6;
                BlockCipher.prepareKey(iArr2);
                int i7 = BlockCipher.index;
                cArr2[i7 << 1] = cArr[0];
                cArr2[(i7 << 1) + 1] = cArr[1];
                cArr2[(i7 << 1) + 2] = cArr[2];
                cArr2[(i7 << 1) + 3] = cArr[3];
                // index moves by two ints, one block per pass, so the output advances four chars
                // at a time.
                BlockCipher.index = i7 + 2;
            }
        }
    }

    // Decodes a string from the byteKeys (or shortKeys) table, walking it backwards.
    private static String decodeChars(int i, byte b, short s, int i2, int i3) {
        String result;
        synchronized (ByteCipher.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            int i5 = shift;
            // The output length is i3 + shift; only when that sum is -1 is the length instead read
            // from the key table at baseOffset + i, and i7 = 1 then moves the start index past
            // that length entry.
            int i6 = i3 + i5;
            int i7 = 0;
            if (i6 == -1) {
                i7 = 1;
            }
            if (i7 != 0) {
                byte[] bs = byteKeys;
                if (bs != null) {
                    // byteKeys is checked first; shortKeys is read only when byteKeys is null.
                    i6 = (byte) (bs[baseOffset + i] + i5);
                } else {
                    i6 = (short) (shortKeys[baseOffset + i] + i5);
                }
            }
            // A zero or negative length skips the loop, and the result is an empty string.
            if (i6 > 0) {
                ByteCipher.index = i + i6 - 2 + baseOffset + i7;
                ByteCipher.key = b;
                // The first character is not read from the table: it is i2 + charBase.
                stringBuilder.append(ByteCipher.current = (char) (i2 + charBase));
                ByteCipher.previous = ByteCipher.current;
                ByteCipher.counter = 1;
                while (ByteCipher.counter < i6) {
                    byte[] bs = byteKeys;
                    if (bs != null) {
                        byte b1 = bs[ByteCipher.index--];
                        // Each later character is the previous one plus (table entry + s) XOR key,
                        // read while walking the table backwards from ByteCipher.index, so every
                        // character depends on all the characters before it.
                        ByteCipher.current = (char) (ByteCipher.previous + ((byte) (b1 + s) ^ ByteCipher.key));
                    } else {
                        short s2 = shortKeys[ByteCipher.index--];
                        ByteCipher.current = (char) (ByteCipher.previous + ((short) (s2 + s) ^ ByteCipher.key));
                    }
                    stringBuilder.append(ByteCipher.current);
                    ByteCipher.previous = ByteCipher.current;
                    ByteCipher.counter++;
                }
            }
            result = stringBuilder.toString();
        }
        return result;
    }
}
