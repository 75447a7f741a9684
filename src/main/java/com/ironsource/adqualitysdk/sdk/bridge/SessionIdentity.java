/*
 * Gives a config-backed object a session id. Each instance builds its own fallback id at
 * construction by joining a decoded prefix to a random UUID with a decoded substring removed, and
 * getStoredSessionId returns the value stored in the parsed JSON under a decoded key, falling back
 * to that id. decryptString turns pairs of chars back into text through keyTable, a grid whose
 * side is keyChar, and keeps its working values in the static TableDecodeState under that class's
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.UUID;

import org.json.JSONObject;

public final class SessionIdentity extends ConfigParser$2 {
    /**
     * Field initializers run on each construction, so every instance gets a new UUID and a
     * different fallback id.
     */
    private final String sessionId = new StringBuilder().append(decryptString(KeyEvent.getDeadChar(0, 0) + 1, (byte) (61 + (ViewConfiguration.getKeyRepeatDelay() >> 16)), "").intern()).append(UUID.randomUUID().toString().replace(decryptString(1 - (ViewConfiguration.getPressedStateDuration() >> 16), (byte) (58 + TextUtils.indexOf("", '0', 0)), "").intern(), "")).toString();
    private static char keyChar;
    private static char[] keyTable;
    private static int modeA;
    private static int modeB;
    static {
        modeA = 1;
        modeB = 0;
        keyChar = (char) 3;
        keyTable = new char[0];
    }

    /**
     * load reads the source after super() returns, so the JSON that getStoredSessionId reads comes
     * from this source.
     */
    public SessionIdentity(ConfigSource source) {
        super();
        load(source);
    }

    /**
     * Produces i chars from str, taking them two at a time as positions in a size-by-size grid. A
     * pair of equal chars is shifted down by b, and any other pair is replaced by table entries.
     * When i is odd, the last char is handled first with the same subtraction.
     */
    private static String decryptString(int i, byte b, String str) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (TableDecodeState.lock) {
            char[] table = keyTable;
            char size = keyChar;
            char[] output = new char[i];
            // Trimming i to an even count lets the pair loop step by 2 without reading past the
            // end.
            if (i % 2 != 0) {
                i--;
                output[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                TableDecodeState.index = 0;
                while (true) {
                    int position = TableDecodeState.index;
                    if (position >= i) {
                        break;
                    }
                    TableDecodeState.first = charArray[position];
                    TableDecodeState.second = charArray[TableDecodeState.index + 1];
                    // Identical chars cannot be mapped as a pair in the grid, so each is shifted
                    // by b instead.
                    if (TableDecodeState.first == TableDecodeState.second) {
                        output[TableDecodeState.index] = (char) (TableDecodeState.first - b);
                        output[TableDecodeState.index + 1] = (char) (TableDecodeState.second - b);
                    } else {
                        // Each char is split into a row and a column; for example, with size 3 a
                        // value of 7 gives row 2 and column 1.
                        TableDecodeState.firstRow = TableDecodeState.first / size;
                        TableDecodeState.firstColumn = TableDecodeState.first % size;
                        TableDecodeState.secondRow = TableDecodeState.second / size;
                        TableDecodeState.secondColumn = TableDecodeState.second % size;
                        // In the same column, both rows move up one with wraparound. With size 3,
                        // values 1 and 4 (rows 0 and 1, column 1) become rows 2 and 0, so entries
                        // 7 and 1 are output.
                        if (TableDecodeState.firstColumn == TableDecodeState.secondColumn) {
                            TableDecodeState.firstRow = ((TableDecodeState.firstRow + size) - 1) % size;
                            TableDecodeState.secondRow = ((TableDecodeState.secondRow + size) - 1) % size;
                            int firstIndex = (TableDecodeState.firstRow * size) + TableDecodeState.firstColumn;
                            int secondIndex = (TableDecodeState.secondRow * size) + TableDecodeState.secondColumn;
                            int target = TableDecodeState.index;
                            output[target] = table[firstIndex];
                            output[target + 1] = table[secondIndex];
                        } else if (TableDecodeState.firstRow == TableDecodeState.secondRow) {
                            TableDecodeState.firstColumn = ((TableDecodeState.firstColumn + size) - 1) % size;
                            TableDecodeState.secondColumn = ((TableDecodeState.secondColumn + size) - 1) % size;
                            int firstIndex = (TableDecodeState.firstRow * size) + TableDecodeState.firstColumn;
                            int secondIndex = (TableDecodeState.secondRow * size) + TableDecodeState.secondColumn;
                            int target = TableDecodeState.index;
                            output[target] = table[firstIndex];
                            output[target + 1] = table[secondIndex];
                        } else {
                            int firstIndex = (TableDecodeState.firstRow * size) + TableDecodeState.secondColumn;
                            int secondIndex = (TableDecodeState.secondRow * size) + TableDecodeState.firstColumn;
                            int target = TableDecodeState.index;
                            output[target] = table[firstIndex];
                            output[target + 1] = table[secondIndex];
                        }
                    }
                    // The shared index advances by two because each pass writes a whole pair.
                    TableDecodeState.index += 2;
                }
            }
            return new String(output);
        }
    }

    /**
     * Returns the id stored in the config JSON, or this instance's generated id when the key is
     * absent.
     */
    public final String getStoredSessionId() {
        JSONObject json;
        int length;
        int offset;
        int i = modeA + 91;
        modeB = i % 128;
        // The parity of modeA + 91 picks which length and offset are passed to decryptString for
        // the lookup key.
        if (i % 2 != 0) {
            json = getJson();
            length = 4 << TextUtils.lastIndexOf("", 'M', 0);
            offset = ExpandableListView.getPackedPositionGroup(0L) + 80;
        } else {
            json = getJson();
            length = 2 - TextUtils.lastIndexOf("", '0', 0);
            offset = 41 - ExpandableListView.getPackedPositionGroup(0L);
        }
        // optString gives the fallback only when the key is missing; a stored value of any type is
        // returned as its string form.
        return json.optString(decryptString(length, (byte) offset, "").intern(), this.sessionId);
    }
}
