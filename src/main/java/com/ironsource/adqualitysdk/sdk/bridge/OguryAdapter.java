/*
 * Connects the Ogury ad SDK to the BridgeBase framework. getHandlers registers two Handler2
 * entries, keyed by decoded strings, whose invoke casts the first two list arguments and hands
 * them to the interstitial or rewarded listener setters. resolveClass maps a decoded class name to
 * one of the Ogury class objects, and getVersion reports the Ogury SDK version. Names are compared
 * against strings built by decodeCipher or decodeIndexed, which read the static key fields, table
 * and rounds under a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;
import com.ogury.ad.OguryReward;
import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;
import com.ogury.ad.interstitial.ui.InterstitialActivity;
import com.ogury.sdk.Ogury;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OguryAdapter extends BridgeBase {
  // Counters advanced on each call; some parities end in a thrown exception.
  private static int offsetState;
  private static char keyD = 0x4bbb;
  private static char keyC = 0x1ecb;
  private static boolean useDirectChars = true;
  private static char keyA = 0xfb62;
  private static char[] table = new char[]{};
  private static boolean useDirectBytes = true;
  private static char keyB = 0xf0b1;
  private static int rounds = 54;
  private static int cursor = 1;

  /**
   * offsetState is written before and after setListener from cursor, which this method never
   * changes, so it always ends at (cursor + 75) % 128.
   */
  private static void setInterstitialListener(OguryInterstitialAd inter, OguryInterstitialAdListener oiali) {
    offsetState = (cursor + 27) % 128;
    inter.setListener(oiali);
    offsetState = (cursor + 75) % 128;
  }
  /**
   * The parity of cursor + 3 is taken before setListener runs, so an odd sum throws only after the
   * listener is already attached. Example: cursor 1 gives next 4, which is even, so there is no
   * throw and offsetState ends at 12.
   */
  private static void setRewardedListener(OguryRewardedAd inter, OguryRewardedAdListener oiali) {
    int next = cursor + 3;
    offsetState = next % 128;
    int parity = next % 2;
    inter.setListener(oiali);
    if (parity != 0) {
      throw null;
    }
    offsetState = (cursor + 11) % 128;

  }


  // Decrypts the input in 16-bit pairs with a 16-round block cipher keyed by keyA..keyD.
  private static String decodeCipher(String msg, int pad) {

    // A null msg leaves msg_chars null, so the array allocation below throws NullPointerException.
    char[] msg_chars = msg != null ? msg.toCharArray() : null;
    synchronized (BlockState.lock) {
      char[] m = new char[msg_chars.length];
      BlockState.position = 0;

      int sum;
      char[] i = new char[2];

      // Input is consumed two chars at a time, so its length must be even; otherwise position + 1
      // runs past the end on the last pair.
      while (BlockState.position < msg_chars.length) {
        i[0] = msg_chars[BlockState.position];
        i[1] = msg_chars[BlockState.position + 1];
        // Each pair is processed independently with the same starting sum, which falls by 0x9e37
        // after each of the 16 rounds. Each round updates i[1] first from i[0], then i[0] from the
        // new i[1], and the compound char assignment narrows every step to 16 bits.
        sum = 0xe370;

        for (int n = 0; n < 16; ++n) {
          i[1] -= (char) (((i[0] << 4) + keyA) ^ (i[0] + sum) ^ ((i[0] >>> 5) + keyC));
          i[0] -= (char) (((i[1] << 4) + keyD) ^ (i[1] + sum) ^ ((i[1] >>> 5) + keyB));
          sum -= 0x9e37;
        }
        m[BlockState.position] = i[0];
        m[BlockState.position + 1] = i[1];
        BlockState.position += 2;
      }
      // Only the first pad decoded chars are kept, so pad must lie between 0 and the input length.
      return new String(m, 0, pad);
    }
  }

  /**
   * Only cursor is read here, so both parity checks depend on it alone. Example: cursor 1 gives 54
   * (even, no throw) and then 60 (even, no division).
   */
  static  void setInterstitialListenerFromHandler(OguryInterstitialAd inter, OguryInterstitialAdListener oiali) {
    int next = cursor + 53;
    offsetState = next % 128;
    int parity = next % 2;
    setInterstitialListener(inter, oiali);
    if (parity != 0) {
      throw null;
    }
    int after = cursor + 59;
    offsetState = after % 128;
    if (after % 2 != 0) {
      int trap = 79 / 0;
    }
  }

  static void setRewardedListenerFromHandler(OguryRewardedAd inter, OguryRewardedAdListener oiali) {
    // cursor is set before the inner call because setRewardedListener derives its own parity from
    // cursor, so that check effectively uses offsetState + 48.
    cursor = (offsetState + 45) % 128;
    setRewardedListener(inter, oiali);
    int after = offsetState + 41;
    cursor = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
  }


  @Override
  final Map<String, Handler2> getHandlers() {
    Map<String, Handler2> handlers = new HashMap<String, Handler2>();
    // Each handler expects at least two list items of the cast types; a shorter list or a wrong
    // type fails at args.get or at the cast.
    handlers.put((decodeIndexed(127 - View.MeasureSpec.makeMeasureSpec(0, 0), null, null, "")).intern(), new Handler2() {

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        OguryAdapter.setInterstitialListenerFromHandler((com.ogury.ad.OguryInterstitialAd) args.get(0), (com.ogury.ad.OguryInterstitialAdListener) args.get(1));
        return null;
    }
    });
    handlers.put(decodeCipher("", 21 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), new Handler2() {

    @Override
    public final Object invoke(List<Object> args, CallContext ctx) {
        OguryAdapter.setRewardedListenerFromHandler((com.ogury.ad.OguryRewardedAd) args.get(0), (com.ogury.ad.OguryRewardedAdListener) args.get(1));
        return null;
    }
    });
    // This counter update runs only after both handlers are stored, so a division here discards an
    // already-filled map.
    int next = cursor + 63;
    offsetState = next % 128;
    if (next % 2 != 0) {
      int trap = 42 / 0;
    }
    return handlers;
  }

    @Override
    public final String getVersion() {
        int next = offsetState + 49;
        cursor = next % 128;
        // Every Throwable, including the even-parity throw, is caught and turned into null, so
        // callers must accept a null version. Example: offsetState 0 gives 49, which is odd, so
        // the SDK version is returned.
        try {
            if (next % 2 == 0) {
                Ogury.getSdkVersion();
                throw null;
            }
            return Ogury.getSdkVersion();



        } catch (Throwable e) {
            return null;
        }
    }

  // Builds a string by reading table at reversed input indices shifted by base, minus rounds.
  private static String decodeIndexed(int base, String msg, int[] s_arr, String m_arr) {

    // Any checked exception from getBytes is rethrown unchanged through sneakyThrow, so this
    // method needs no throws clause.
    try {
      byte[] param = m_arr != null ? m_arr.getBytes("") : null;
      char[] str = msg != null ? msg.toCharArray() : null;
      synchronized (ByteScrambler.lock) {
        char[] d = table;
        int mi = rounds;

        // One source is used, chosen by useDirectBytes and then useDirectChars. Output char i
        // reads the input element at length - 1 - i, so the order is reversed. Example: for a
        // three-byte input, output[0] comes from param[2]. That element is offset by base (added
        // for bytes, subtracted otherwise), used as a table index, and the result is reduced by
        // rounds.
        if (useDirectBytes) {
          ByteScrambler.length = param.length;
          char[] msg_c = new char[ByteScrambler.length];

          for
                  (ByteScrambler.index = 0; ByteScrambler.index < ByteScrambler.length; ByteScrambler.index++) {
            msg_c[ByteScrambler.index] = (char) (d[param[ByteScrambler.length - 1 - ByteScrambler.index] + base] - mi);
          }
          return new String(msg_c);
        }
        if (useDirectChars) {
          ByteScrambler.length = str.length;
          char[] msg_c = new char[ByteScrambler.length];

          for
                  (ByteScrambler.index = 0; ByteScrambler.index < ByteScrambler.length; ByteScrambler.index++) {
            msg_c[ByteScrambler.index] = (char) (d[str[ByteScrambler.length - 1 - ByteScrambler.index] - base] - mi);
          }
          return new String(msg_c);
        }
        ByteScrambler.length = s_arr.length;
        char[] msg_c = new char[ByteScrambler.length];

        for
                (ByteScrambler.index = 0; ByteScrambler.index < ByteScrambler.length; ByteScrambler.index++) {
          msg_c[ByteScrambler.index] = (char) (d[s_arr[ByteScrambler.length - 1 - ByteScrambler.index] - base] - mi);
        }
        return new String(msg_c);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  final Class resolveClass(String name) {
    Class classObj = null;
    offsetState = (cursor + 85) % 128;
    byte v = -1;
    // hashCode is only a quick filter and equals confirms the match; the first switch yields a
    // code v, and the second maps v to a class.
    switch (name.hashCode()) {
      case -1704786309:
        if (name.equals(decodeCipher("", 19 - android.os.Process.getGidForName("")).intern())) {
          int next = offsetState + 103;
          cursor = next % 128;
          // Both parities lead to InterstitialActivity, because codes 0 and 1 share a case below.
          if (next % 2 == 0) {
            v = 0;
          } else {
            v = 1;
          }
        }
        break;
      case -734879533:
        if (name.equals(decodeCipher("", 10 - TextUtils.indexOf("", '0')).intern())) {
          int next = offsetState + 3;
          cursor = next % 128;
          // Here parity matters: 7 yields OguryReward, while 120 falls to the default and yields
          // null.
          if (next % 2 == 0) {
            v = 120;
          } else {
            v = 7;
          }
        }
        break;
      case 76142724:
        if (name.equals(decodeIndexed(Color.rgb(0, 0, 0) + 16777343, null, null, "").intern())) {
          v = 2;
        }
        break;
      case 82913255:
        if (name.equals(decodeCipher("", TextUtils.indexOf("", '0', 0) + 28).intern())) {
          offsetState = (cursor + 3) % 128;
          v = 4;
        }
        break;
      case 186993737: {
        float maxVolume = AudioTrack.getMaxVolume();
        if (name.equals(decodeIndexed(128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), null, null, "").intern())) {
          v = 6;
        }
        break;
      }
      case 1169123445:
        if (name.equals(decodeCipher("", 15 + Gravity.getAbsoluteGravity(0, 0)).intern())) {
          v = 5;
        }
        break;
      case 1789379091: {
        float complexValue = TypedValue.complexToFloat(0);
        if (name.equals(decodeCipher("", 19 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)).intern())) {
          offsetState = (cursor + 109) % 128;
          v = 3;
        }
        break;
      }
      case 1866202823: {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        if (name.equals(decodeIndexed((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126, null, null, "").intern())) {
          v = 0;
        }
        break;
      }

    }
    switch (v) {
      case 0:
      case 1:
        classObj = InterstitialActivity.class;
        break;
      case 2:
        classObj = Ogury.class;
        break;
      case 3:
        classObj = OguryInterstitialAd.class;
        break;
      case 4:
        classObj = OguryInterstitialAdListener.class;
        break;
      case 5:
        classObj = OguryRewardedAd.class;
        break;
      case 6:
        classObj = OguryRewardedAdListener.class;
        break;
      case 7:
        classObj = OguryReward.class;
        break;
      // Also reached when no name matched and v kept its initial -1.
      default: {
        int next = offsetState + 25;
        cursor = next % 128;
        if (next % 2 == 0) {
          int trap = 4 / 0;
        }
        classObj = null;
        break;
      }
    }

    return classObj;
  }





  /**
   * The unchecked cast to T lets any Throwable leave as if unchecked. The RuntimeException return
   * type lets callers write throw sneakyThrow(t), so the compiler treats that branch as ending.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable err) throws T {
    throw (T)err;
  }

  public OguryAdapter(String msg) {
    super(msg);
  }
}
