package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioEntry extends BridgeBase {
  private static char mask = '\u0006';
  private static char[] keyTable = new char[]{};
  // Counters advanced on each call; some parities end in a thrown exception.
  private static int index = 1;

  private static int offset = 0;

  private static void setMaioListener(MaioAdsListenerInterface mali) {
    int next = offset + 45;
    index = next % 128;
    int parity = next % 2;
    MaioAds.setMaioAdsListener(mali);
    if (parity == 0) {
      throw null;
    }
    int after = index + 73;
    offset = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
  }

  static void setMaioListenerFromHandler(MaioAdsListenerInterface mali) {
    index = (offset + 11) % 128;
    setMaioListener(mali);
    index = (offset + 11) % 128;
  }
// -----------------------------------------------------------------------------------
// Constructor
// -----------------------------------------------------------------------------------
  public MaioEntry(String msg) {
    super(msg);
  }


  @Override
  final Map<String, Handler2> getHandlers() {
    Map<String, Handler2> handlers = new HashMap<String, Handler2>();
    handlers.put(decodeString(TextUtils.getCapsMode("", 0, 0) + 18, (byte) ((android.os.Process.myTid() >> 22) + 97), "").intern(), new Handler2() {

      @Override
      public final Object invoke(List<Object> args, CallContext ctx) {
        MaioEntry.setMaioListenerFromHandler((MaioAdsListenerInterface)args.get(0));
        return null;
      }
    });
    index = (offset + 61) % 128;
    return handlers;
  }

  @Override
  public final String getVersion() {
    offset = (index + 85) % 128;
    String sdkVersion = MaioAds.getSdkVersion();
    int next = offset + 117;
    index = next % 128;
    if (next % 2 == 0) {
      int trap = 0 / 0;
    }
    return sdkVersion;
  }


  @Override
  final Class resolveClass(String name) {
    Class classObj = null;

    switch (name.hashCode()) {
      case -1799290762:
        if (name.equals(decodeString((android.os.Process.myTid() >> 22) + 7, (byte) (96 - TextUtils.indexOf("", "")), "").intern())) {
          offset = (index + 1) % 128;
          classObj = MaioAds.class;
        }
        break;
      case -1455130644:
        if (name.equals(decodeString(40 + Drawable.resolveOpacity(0, 0), (byte) (87 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L)), "").intern())) {
          classObj = AdFullscreenActivity.class;
        }
        break;
      case -1303622385:
        if (name.equals(decodeString(24 + (ViewConfiguration.getEdgeSlop() >> 16), (byte) (31 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)), "").intern())) {
          classObj = MaioAdsListenerInterface.class;
        }
        break;
      case -1069735125:
        if (name.equals(decodeString(15 - Color.green(0), (byte) (105 - TextUtils.indexOf("", "")), "").intern())) {
          int next = offset + 63;
          index = next % 128;
          if (next % 2 == 0) {
            classObj = AdFullscreenActivity.class;
          } else {
            classObj = MaioAdsInstance.class;
          }
        }
        break;
      case -278703286:
        if (name.equals(decodeString(15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (byte) (79 + Color.green(0)), "").intern())) {
          classObj = MaioAdsListener.class;
        }
        break;
      case 357386522:
        if (name.equals(decodeString(19 - TextUtils.indexOf("", ""), (byte) (57 + View.MeasureSpec.getMode(0)), "").intern())) {
          classObj = HtmlBasedAdActivity.class;
          index = (offset + 81) % 128;
        }
        break;
      case 1819361677:
        if (name.equals(decodeString(20 + (ViewConfiguration.getLongPressTimeout() >> 16), (byte) (17 + Gravity.getAbsoluteGravity(0, 0)), "").intern())) {
          offset = (index + 13) % 128;
          classObj = AdFullscreenActivity.class;
        }
        break;
      case 1914325723: {
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        if (name.equals(decodeString(39 - Color.green(0), (byte) (43 + (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)), "").intern())) {
          classObj = HtmlBasedAdActivity.class;
          index = (offset + 71) % 128;
        }
        break;
      }
      default:
        break;
    }

    if (classObj == null) {
      index = (offset + 111) % 128;
    }
    return classObj;
  }


  // Decodes a string by digraph substitution over keyTable, shifting equal pairs by bias.
  private static String decodeString(int len, byte bias, String str) {
    char[] str_chars = (str != null) ? str.toCharArray() : null;
    synchronized (DecodeState.lock) {
      char[] t = keyTable;
      char n = mask;
      char[] m = new char[len];
      int x;

      if ((len % 2) != 0) {

        len--;
        m[len] = (char) (str_chars[len] - bias);
      }
      if (len > 1) {

        for (DecodeState.position = 0; DecodeState.position < len; DecodeState.position += 2) {
          DecodeState.first = str_chars[DecodeState.position];
          DecodeState.second = str_chars[DecodeState.position + 1];

          if (DecodeState.first == DecodeState.second) {
            m[DecodeState.position] = (char) (DecodeState.first - bias);
            m[DecodeState.position + 1] = (char) (DecodeState.second - bias);

          } else {
            DecodeState.firstRow = DecodeState.first / n;
            DecodeState.firstCol = DecodeState.first % n;
            DecodeState.secondRow = DecodeState.second / n;
            DecodeState.secondCol = DecodeState.second % n;

            if (DecodeState.firstCol == DecodeState.secondCol) {
              DecodeState.firstRow = (DecodeState.firstRow + n - 1) % n;
              DecodeState.secondRow = (DecodeState.secondRow + n - 1) % n;
              x = DecodeState.firstRow * n + DecodeState.firstCol;
              int i = DecodeState.secondRow * n + DecodeState.secondCol;

              m[DecodeState.position] = t[x];
              m[DecodeState.position + 1] = t[i];

            } else if (DecodeState.firstRow == DecodeState.secondRow) {
              DecodeState.firstCol = (DecodeState.firstCol + n - 1) % n;
              DecodeState.secondCol = (DecodeState.secondCol + n - 1) % n;
              x = DecodeState.firstRow * n + DecodeState.firstCol;
              int i = DecodeState.secondRow * n + DecodeState.secondCol;

              m[DecodeState.position] = t[x];
              m[DecodeState.position + 1] = t[i];

            } else {
              x = DecodeState.firstRow * n + DecodeState.secondCol;
              int i = DecodeState.secondRow * n + DecodeState.firstCol;

              m[DecodeState.position] = t[x];
              m[DecodeState.position + 1] = t[i];
            }
          }
        }
      }
      String str_d = new String(m);
      return str_d;
    }
  }


}
