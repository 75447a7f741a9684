package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

/**
 * A node representing a single object entry, with a key label and a value node.
 */
public final class PropertyNode extends Node {

    // Counters stepped on each call; their parity selects branches.
    private static int flowState;
    private static int flowIndex = 1;
    // Round keys for decoding the string constants of this class.
    private static int[] cipherKey = {};

    private Label key;
    private Node value;

    public PropertyNode(Label key, Node value, Token parent) {
        super(parent);
        this.key = key;
        this.value = value;
    }

    /**
     * Method checks equality.
     *
     * @param obj the Object to compare with
     * @return true if the Object is equals to this instance of Object. Otherwise, false
     */
    @Override
    public final boolean equals(Object obj) {
        flowIndex = (flowState + 25) % 128;
        if (this == obj) return true;
        if (obj != null) {
            if (PropertyNode.class == obj.getClass()) {
                PropertyNode rhs = (PropertyNode) obj;
                if (key != null ? !key.equals(rhs.key) : rhs.key != null) {
                    return false;
                }
                if (value != null) {
                    flowState = (flowIndex + 57) % 128;
                    return value.equals(rhs.value);
                }
                if (rhs.value == null) {
                    flowIndex = (flowState + 55) % 128;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Combines the hash codes of the key and the value.
     *
     * @return integer code
     */
    @Override
    public final int hashCode() {
        int result = 0;
        int i;
        if (key != null) {
            int step = flowIndex + 79;
            flowState = step % 128;
            if (step % 2 != 0) {
                key.hashCode();
                throw null;
            }
            i = key.hashCode();
        } else {
            flowState = (flowIndex + 99) % 128;
            i = 0;
        }
        int hash = i * 31;
        if (value != null) {
            int step = flowState + 119;
            flowIndex = step % 128;
            if (step % 2 == 0) {
                result = value.hashCode();
                int unused = 55 / 0;
            } else {
                result = value.hashCode();
            }
        }
        return hash + result;
    }

    /**
     * @return String representation of the object.
     */
    @Override
    public final String toString() {
        String text = new StringBuilder()
                .append(key)
                .append(decryptString(new int[]{1148618748, -1519591798}, 3 - KeyEvent.normalizeMetaState(0)).intern())
                .append(value)
                .toString();
        int i = flowIndex + 49;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return text;
    }

    public final Label getKey() {
        int counter = flowIndex;
        int i = counter + 83;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        Label result = key;
        counter += 123;
        flowState = counter % 128;
        if (counter % 2 != 0) {
            int unused = 78 / 0;
        }
        return result;
    }

    /**
     * Resolves the value node, stores its value under the key's name in the callback and returns it.
     *
     * @param callback the callback receiving the entry
     * @param call     the call the node is evaluated for
     * @return the resolved value
     */
    @Override
    public final JsonValue evaluate(BridgeCallback callback, BridgeCall call) {
        int i = flowIndex + 61;
        flowState = i % 128;
        if (i % 2 != 0) {
            JsonValue valueJsonValue = value.resolve(callback, call);
            callback.put(this.key.getName(), valueJsonValue.getValue());
            throw null;
        }
        JsonValue valueJsonValue = value.resolve(callback, call);
        callback.put(this.key.getName(), valueJsonValue.getValue());
        return valueJsonValue;
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(int[] iArr, int i) {
        String str;
        synchronized (BlockCipher.lock) {
            char[] bArr = new char[4];
            char[] ca = new char[(iArr.length << 1)];
            int[] MAX_ROUND = (int[]) cipherKey.clone();
            for (BlockCipher.pos = 0; BlockCipher.pos < iArr.length; BlockCipher.pos += 2) {
                bArr[0] = (char) (iArr[BlockCipher.pos] >> 16);
                bArr[1] = (char) (iArr[BlockCipher.pos]);
                bArr[2] = (char) (iArr[BlockCipher.pos + 1] >> 16);
                bArr[3] = (char) (iArr[BlockCipher.pos + 1]);
                BlockCipher.left = ((bArr[0] << 16) + bArr[1]);
                BlockCipher.right = ((bArr[2] << 16) + bArr[3]);
                BlockCipher.expand(MAX_ROUND);
                for (int i2 = 0; i2 < 16; i2++) {
                    BlockCipher.left ^= MAX_ROUND[i2];
                    BlockCipher.right ^= BlockCipher.mix(BlockCipher.left);
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right ^= MAX_ROUND[16];
                BlockCipher.left ^= MAX_ROUND[17];
                bArr[0] = (char) (BlockCipher.left >>> 16);
                bArr[1] = (char) BlockCipher.left;
                bArr[2] = (char) (BlockCipher.right >>> 16);
                bArr[3] = (char) BlockCipher.right;
                BlockCipher.expand(MAX_ROUND);
                ca[BlockCipher.pos << 1] = bArr[0];
                ca[(BlockCipher.pos << 1) + 1] = bArr[1];
                ca[(BlockCipher.pos << 1) + 2] = bArr[2];
                ca[(BlockCipher.pos << 1) + 3] = bArr[3];
            }
            str = new String(ca, 0, i);
        }
        return str;
    }
}
