/*
 * Keeps the clock offsets needed to rewrite timestamps in a JSON response into either locally
 * based or remotely based time. The constructor registers a SettingsStore listener whose onSync
 * reads the current SyncState, records whether a server time existed, and derives localStartTime
 * and remoteOffset. trySync is the entry point: when hasStoredTimes reports false and a sync has
 * already happened, applyOffset picks a local or remote branch, writes the converted values, then
 * storeAdjustedTime and storeServerTime convert further fields with the same branch. JSON key
 * names are produced at run time by decodeKey and decryptString, which serialise on shared static
 * lock objects.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class ServerTimeSync {

   /**
    * Null until the first onSync; TRUE when the sync carried a nonzero server time, FALSE when it
    * fell back to local elapsed time. trySync does nothing while it is null, and applyOffset
    * unboxes it.
    */
   private Boolean timesStored = null;
   /**
    * Copied from SyncState on every sync; used both for remoteOffset and for the tolerance check.
    */
   private long remoteBaseTime;
   private long localElapsedTime;
   /**
    * Time minus local elapsed time; with time 10000 and elapsed 4000 it is 6000, and it is 0 when
    * no server time was available.
    */
   private long localStartTime;
   /**
    * Time minus remoteBaseTime; added to remote-based response fields to express them on the
    * synced clock.
    */
   private long remoteOffset;
   /**
    * Compared with an int field of the response in applyOffset; a matching id forces the remote
    * branch without a tolerance check.
    */
   private int sourceId;


   /**
    * Static counters shared by every instance; each update is taken mod 128, so both stay within
    * 0..127.
    */
   private static int stepCounter = 1;
   private static int previousStep = 0;
   /**
    * decodeKey reads this table when it is non-null and falls back to encodedShorts only when it
    * is null.
    */
   private static byte[] encodedBytes = {};

   private static short[] encodedShorts;
   /**
    * Added to seedKey in decodeKey to form the first output character.
    */
   private static int decodeKeyBase = -814668314;
   /**
    * Added to the caller's size in decodeKey; a call passing -93 therefore asks for 21 characters.
    */
   private static int sizeOffset = 114;
   /**
    * Added to baseIndex to locate entries in the encoded tables.
    */
   private static int decodeKeyN = 661265038;

   /**
    * Offsets stay unset and timesStored stays null until SettingsStore first calls onSync on the
    * registered listener.
    */
   ServerTimeSync(int id){
      sourceId = id;
      SettingsStore.getInstance().addListener(new SyncListener() {
         private static int listenerStep = 1;
         private static int listenerPrevious;
         private static char listenerCharA = '\uee9c';
         private static char listenerCharB = '\ue39f';
         private static char listenerCharC = '\uf7a4';
         private static char listenerCharD = '\u7ac5';

         // Same block cipher as decryptString, with this listener's own keys.
         private static String decryptListenerString(final String input, final int cutOffIndex) {
            // Works on character pairs, reading position and position+1, so the input is consumed
            // two characters per step and the output is cut to cutOffIndex characters at the end.
            char[] data = input != null ? input.toCharArray() : null;
            synchronized (BlockState.lock) {
               char[] output = new char[data.length];
               char[] buffer = new char[2];
               for (BlockState.position = 0;
                    BlockState.position < data.length;
                    BlockState.position += 2) {
                  buffer[0] = data[BlockState.position];
                  buffer[1] = data[BlockState.position + 1];
                  // The round key restarts for every pair, so each pair is decoded independently
                  // of the ones before it.
                  int key = 58224;
                  for (int round = 0; round < 16; round++) {
                     buffer[1] = (char)(buffer[1] -
                             (((buffer[0] + key)
                                     ^ ((buffer[0] << 4) + listenerCharC) ^
                                     ((buffer[0] >>> 5) + listenerCharB))));
                     buffer[0] = (char)(buffer[0] -
                             (((buffer[1] + key)
                                     ^ ((buffer[1] << 4) + listenerCharD)) ^
                                     ((buffer[1] >>> 5) + listenerCharA)));
                     key -= 40503;
                  }
                  output[BlockState.position] = buffer[0];
                  output[BlockState.position + 1] = buffer[1];
               }
               // Characters beyond cutOffIndex are dropped, so the returned string can be shorter
               // than the decoded buffer.
               return new String(output, 0, cutOffIndex);
            }
         }

         @Override public void onSync() {
            listenerPrevious = (listenerStep + 109) % 128;
            SyncState syncState = SettingsStore.getInstance().getState();
            long time = syncState.getServerTime();
            // A zero server time means no server time was available, so time falls back to local
            // elapsed time; then localStartTime becomes 0 and remoteOffset becomes elapsed minus
            // remoteBaseTime, and an error is reported.
            if (time == 0L) {
               listenerPrevious = (listenerStep + 51) % 128;
               timesStored = Boolean.FALSE;
               time = syncState.getLocalElapsedTime();
               ErrorReporter.report(decryptListenerString("", 21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), decryptListenerString("", 32 - ExpandableListView.getPackedPositionChild(0L)).intern(), null, false);
            } else {
               timesStored = Boolean.TRUE;
               listenerStep = (listenerPrevious + 35) % 128;
            }
            // Both offsets are recomputed from the same snapshot, so they always refer to the same
            // sync.
            remoteBaseTime = syncState.getRemoteBaseTime();
            localElapsedTime = syncState.getLocalElapsedTime();
            localStartTime = time - localElapsedTime;
            remoteOffset = time - remoteBaseTime;
         }
      });
   }

   // Decodes an obfuscated string from the encoded tables.
   private static String decodeKey(final int baseIndex,
                                   final byte keyByte,
                                   final short keyShort,
                                   final int seedKey,
                                   final int size) {
      synchronized (ByteCipher.lock) {
         StringBuilder out = new StringBuilder();
         // A caller size giving exactly -1 means the length itself is stored in the table at
         // decodeKeyN + baseIndex, and fromTable shifts the start index by one to skip that length
         // entry.
         int decodedSize = size + sizeOffset;
         int fromTable = 0;
         if (decodedSize == -1) {
            fromTable = 1;
         }
         if (fromTable != 0) {
            if (encodedBytes != null) {
               decodedSize = (byte) (encodedBytes[decodeKeyN + baseIndex] + sizeOffset);
            }
            else {
               decodedSize = (short) (encodedShorts[decodeKeyN + baseIndex] + sizeOffset);
            }
         }
         // A length of zero or less yields an empty string.
         if (decodedSize > 0) {
            // The index starts at the last entry of the run and counts down, so the table is read
            // backwards.
            ByteCipher.index = baseIndex + decodedSize - 2 + decodeKeyN + fromTable;
            ByteCipher.key = keyByte;
            // The first character comes from seedKey and decodeKeyBase, not the table, so the
            // table supplies only decodedSize - 1 entries.
            ByteCipher.previous = ByteCipher.current = (char) (seedKey + decodeKeyBase);
            out.append(ByteCipher.previous);
            for (ByteCipher.counter = 1;
                 ByteCipher.counter < decodedSize;
                 ByteCipher.counter++) {
               if (encodedBytes != null){
                  // Each character is the previous character plus the table entry shifted by
                  // keyShort and XORed with keyByte, so an error in one entry carries into every
                  // later character.
                  ByteCipher.current = (char) (ByteCipher.previous +
                ((byte) (encodedBytes[ByteCipher.index--] + keyShort) ^ ByteCipher.key));
               }
               else {
                  ByteCipher.current = (char) (ByteCipher.previous +
                ((short) (encodedShorts[ByteCipher.index--] + keyShort) ^ ByteCipher.key));
               }
               out.append(ByteCipher.current);
               ByteCipher.previous = ByteCipher.current;
            }
         }
         return out.toString();
      }
   }

   private static char charA = '\uc7c6';
   private static char charB = '\u789d';
   private static char charC = '\u1bc0';
   private static char charD = '\u2f86';

   // Decrypts an obfuscated string two chars at a time with a 16-round block cipher.
   private static String decryptString(final String input, final int cutOffIndex) {
      char[] data = input != null ? input.toCharArray() : null;
      synchronized (BlockState.lock) {
         char[] output = new char[data.length];
         char[] buffer = new char[2];
         // Same pairwise scheme as the listener's version; the 16 rounds per pair use the round
         // key starting at 58224 and lowered by 40503 each round, with charA to charD as the round
         // constants.
         for (BlockState.position = 0;
              BlockState.position < data.length;
              BlockState.position += 2) {
            buffer[0] = data[BlockState.position];
            buffer[1] = data[BlockState.position + 1];
            int key = 58224;
            for (int round = 0; round < 16; round++) {
               buffer[1] = (char)(buffer[1] -
                       (((buffer[0] + key)
                               ^ ((buffer[0] << 4) + charC) ^
                               ((buffer[0] >>> 5) + charB))));
               buffer[0] = (char)(buffer[0] -
                       (((buffer[1] + key)
                               ^ ((buffer[1] << 4) + charD)) ^
                               ((buffer[1] >>> 5) + charA)));
               key -= 40503;
            }
            output[BlockState.position] = buffer[0];
            output[BlockState.position + 1] = buffer[1];
         }
         return new String(output, 0, cutOffIndex);
      }
   }

   /**
    * True when the response contains the first checked key or, failing that, the second; the
    * second lookup runs only when the first key is absent.
    */
   private static boolean hasStoredTimes(JSONObject response) {
      previousStep = (stepCounter + 79) % 128;
      if (!response.has(decryptString("", 3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
         stepCounter = (previousStep + 19) % 128;
         if (!response.has(decryptString("", 3 - TextUtils.getCapsMode("", 0, 0)).intern())) {
            return false;
         }
      }
      int step = stepCounter + 25;
      previousStep = step % 128;
      if (step % 2 != 0) {
         throw null;
      }
      return true;
   }

   /**
    * Returns true only after applyOffset finishes without an exception; returns false when
    * hasStoredTimes is true, when no sync has happened yet, or when applyOffset throws.
    * applyOffset swallows JSONException itself, so that case still returns true.
    */
   final boolean trySync(JSONObject response){
      if (!hasStoredTimes(response)) {
         int step = previousStep + 31;
         stepCounter = step % 128;
         if (step % 2 == 0) {
            throw null;
         }
         if (timesStored != null) {
            try {
               applyOffset(response);
            }
            catch (Exception error) {
               long uptimeMillis = SystemClock.uptimeMillis();
               long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
               float maxVolume = AudioTrack.getMaxVolume();
               float maxVolume1 = AudioTrack.getMaxVolume();
               ErrorReporter.report(decodeKey((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 661265039,
                       (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 98),
                       (short) (-1 - android.os.Process.getGidForName("")),
                       814668399 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                       -92 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1)).intern(),
                       decryptString("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 25).intern(), error, false);
               return false;
            }
            stepCounter = (previousStep + 87) % 128;
            return true;
         }
      }
      return false;

   }

   /**
    * The flag picks the source field and offset: true adds remoteOffset to one field of the nested
    * object, false adds localStartTime to another; only positive values are converted, and the
    * result is written back into the same nested object. Example: local value 2000 with
    * localStartTime 6000 stores 8000.
    */
   private void storeServerTime(JSONObject response, boolean b) {
      previousStep = (stepCounter + 103) % 128;
      try {
         JSONObject clickObj = response.optJSONObject(decryptString("", 9 - (android.os.Process.myPid() >> 22)).intern());
         // A missing nested object leaves the response unchanged.
         if (clickObj != null) {
            Long ts = null;
            if (b) {
               float maxVolume = AudioTrack.getMaxVolume();
               long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
               long serverTTO = clickObj.optLong(decodeKey(-661265009 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                       (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 100),
                       (short) Color.alpha(0),
                       814668431 - View.MeasureSpec.getSize(0),
                       (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 114).intern());
               if (serverTTO > 0) {
                  ts = serverTTO + remoteOffset;
               }
            }
            else {
               long localTTO = clickObj.optLong(decryptString("", -TextUtils.indexOf("", '0', 0, 0)).intern());
               if (localTTO > 0) {
                  stepCounter = (previousStep + 65) % 128;
                  ts = localTTO + localStartTime;
               }
            }
            if (ts != null) {
               long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
               clickObj.put(
                       decryptString("", currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1).intern(), ts);
            }
         }
      } catch (JSONException e) {
      }
   }

   // True when the response's time difference is within 10 of the locally measured one.
   private boolean isWithinTolerance(JSONObject response) {
      // l is the locally known difference between elapsed and base times; optLong yields 0 for
      // missing keys. Example: l 500 and a response difference of 495 give |5| <= 10, so the
      // result is true.
      long l = localElapsedTime - remoteBaseTime;
      stepCounter = (previousStep + 75) % 128;
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      float minVolume = AudioTrack.getMinVolume();
      long elapsedRealtime = SystemClock.elapsedRealtime();
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      if (Math.abs(l -
              (response.optLong(decodeKey(ExpandableListView.getPackedPositionType(0L) - 661265016,
                      (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 14),
                      (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                      TextUtils.indexOf("", "", 0, 0) + 814668414,
                      -110 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))
              .intern()) -
 response.optLong(decryptString("", 3 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern()))) <= 10){
      stepCounter = (previousStep + 61) % 128;
      return true;
         }
         return false;
         }

   private void applyOffset(JSONObject response) {
         previousStep = (stepCounter + 77) % 128;
         boolean fromConfig;
         long timestamp;
         try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The id field defaults to 1 when absent; the local branch is used only when the id
            // differs from sourceId and the tolerance check also fails, otherwise the remote
            // branch runs.
            if (response.optInt(decodeKey(-661265018 - Color.green(0),
                            (byte) (108 - AndroidCharacter.getMirror('0')),
                            (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 814668429,
                            -111 - Color.alpha(0)).intern(), 1) != sourceId &&
                    !isWithinTolerance(response)) {
               float maxVolume = AudioTrack.getMaxVolume();
               float length = PointF.length(0.0F, 0.0F);
               // Local branch: the response value is shifted by localStartTime, and localStartTime
               // itself is stored in the response alongside it.
               timestamp = response.optLong(decodeKey(-661265016 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                       (byte) (14 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                       (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                       TextUtils.getCapsMode("", 0, 0) + 814668414,
                       -111 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern()) + localStartTime;
               response.put(decryptString("", 3 - Color.blue(0)).intern(), localStartTime);
               fromConfig = false;
            }
            else {
               // Remote branch: the response value is shifted by remoteOffset, which is also
               // stored in the response.
               timestamp = response.optLong(decryptString("", (ViewConfiguration.getScrollBarSize() >> 8) + 2).intern()) +
                       remoteOffset;
               response.put(decryptString("", 3 - KeyEvent.normalizeMetaState(0)).intern(), remoteOffset);
               fromConfig = true;
            }
            // The converted timestamp is always written under TrackingKeys.serverTime, whichever
            // branch ran.
            response.put(TrackingKeys.serverTime, timestamp);
            // timesStored is non-null here because trySync checks it first; FALSE marks the
            // response with an extra false flag.
            if (!timesStored) {
               stepCounter = (previousStep + 31) % 128;
               long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
               float maxVolume = AudioTrack.getMaxVolume();
               response.put(decodeKey(-661265014 - View.MeasureSpec.makeMeasureSpec(0, 0),
                               (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 85),
                               (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                               814668430 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                       (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 112).intern(), false);
            }
         }
         catch (JSONException e) {
            // Returning here skips storeAdjustedTime and storeServerTime, so a failed put leaves
            // those fields unconverted.
            return;
         }
         // Both follow-up steps receive the same branch choice, so every field in one response is
         // converted with the same offset.
         storeAdjustedTime(response, fromConfig);
         storeServerTime(response, fromConfig);
      }

   private void storeAdjustedTime(JSONObject response, boolean fromConfig) {
      previousStep = (stepCounter + 27) % 128;
      // Runs only when the response already has this key; otherwise nothing is written.
      if (response.has(decodeKey(
              View.combineMeasuredStates(0, 0) - 661265012,
              (byte) (TextUtils.getTrimmedLength("") + 26),
              (short) Color.argb(0, 0, 0, 0),
              814668429 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
              -111 - TextUtils.indexOf("", "", 0)).intern())) {

         long adj;
         // The remote choice adds remoteOffset and the local choice adds localStartTime; a missing
         // source field reads as 0, so the stored value is then just the offset.
         if (fromConfig) {
            previousStep = (stepCounter + 33) % 128;
            adj = remoteOffset + response.optLong(decryptString("", Color.green(0) + 3).intern());
            stepCounter = (previousStep + 15) % 128;
         }
         else {
            long uptimeMillis = SystemClock.uptimeMillis();
            adj = localStartTime +
                    response.optLong(decodeKey(
                            -661265012 - Color.argb(0, 0, 0, 0),
                            (byte) ((android.os.Process.myPid() >> 22) + 26),
                            (short) (-1 - MotionEvent.axisFromString("")),
                            814668429 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 112).intern());
         }
         // The adjusted value is stored under another decoded key; a JSONException here is ignored
         // and the response keeps its earlier value.
         try {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            response.put(decodeKey(
                    -661265012 - (ViewConfiguration.getTapTimeout() >> 16),
                    (byte) (ExpandableListView.getPackedPositionGroup(0L) + 26),
                    (short) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    814668429 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    -111 - KeyEvent.keyCodeFromString("")).intern(), adj);
         } catch (JSONException ignore) {
         }
      }
   }
}
