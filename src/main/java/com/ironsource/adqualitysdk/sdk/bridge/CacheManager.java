/*
 * Wraps a SecureStorage with synchronous getters and setters, plus async variants that run on one
 * lazily created background HandlerThread shared by all instances. After an async write, an
 * optional DoneCallback runs through ThreadRunner. Async reads go through a CacheReadTask.
 * putWithTimestamp writes the value, then writes the current Clock time as a decimal string under
 * the key plus a decoded suffix.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.KeyEvent;

import java.util.HashMap;

public class CacheManager {
   private SecureStorage store;

   /**
    * Static, so every CacheManager and every ApiClient post to the same thread; getHandler guards
    * it with the class lock.
    */
   private static Handler handler;

   /**
    * XOR constant used by decodeText.
    */
   private static long key = 7237944333117294539L;

   public CacheManager(Context context, String name, String secret) {
      this.store = new SecureStorage(context, name, secret);
   }

   /**
    * Builds the companion key that putWithTimestamp uses to store the write time.
    */
   private static String appendSuffix(String base) {
      StringBuilder builder = new StringBuilder();
      String suffix = decodeText("", 39079 - KeyEvent.keyCodeFromString(""));
      builder.append(base).append(suffix.intern());
      return builder.toString();
   }

   /**
    * A null callback is skipped; otherwise onDone is run through ThreadRunner.
    */
   private void notifyDone(DoneCallback callback) {
      if (callback != null) {
         ThreadRunner.run(new BaseTask() {
            @Override
            public final void execute() {
               callback.onDone();
            }
         });
      }
   }

   // Lazily starts the shared background thread that runs all cache work.
   public static Handler getHandler() {
      // Creation happens under the class lock, so two first callers cannot start two threads;
      // nothing here ever quits the thread.
      Handler current;
      synchronized (CacheManager.class) {
         if (handler == null) {
            HandlerThread thread = new HandlerThread(decodeText("",
                    KeyEvent.getDeadChar(0, 0) + 21727).intern());
            thread.start();
            handler = new Handler(thread.getLooper());
         }
         current = handler;
      }
      return current;
   }

   public final String get(String key) {
      return this.store.getString(key);
   }

   /**
    * The read happens on the handler thread; CacheReadTask then forwards the value.
    */
   public final void getAsync(String key, StringCallback callback) {
      getHandler().post(new CacheReadTask(this, key, callback));
   }

   public final void put(String key, String value) {
      this.store.putString(key, value);
   }

   public final void putAsync(String key, String value, DoneCallback callback) {
      getHandler().post(new BaseTask() {
         @Override
         public final void execute() {
            put(key, value);
            notifyDone(callback);
         }
      });
   }

   public final int getInt(String key) {
      return this.store.getInt(key);
   }

   // Decodes an obfuscated string with a position-based XOR mask.
   private static String decodeText(String encoded, int factor) {
      // Output char = char ^ (factor * position) ^ key, truncated to 16 bits, so position 0 is
      // XORed with key alone. A null input throws on chars.length.
      char[] chars = encoded != null ? encoded.toCharArray() : null;
      synchronized (MaskState.lock) {
         MaskState.factor = factor;
         char[] out = new char[chars.length];
         MaskState.index = 0;
         while (MaskState.index < chars.length) {
            int position = MaskState.index;
            out[position] = (char) (chars[position] ^ MaskState.factor * position ^ key);
            MaskState.index++;
         }
         return new String(out);
      }
   }

   public final HashMap<String, String> getMap(String key, int limit) {
      return this.store.getMap(key, limit);
   }

   /**
    * Same ordering as putAsync: both writes finish before the callback is scheduled.
    */
   public final void putWithTimestampAsync(String key, String value, DoneCallback callback) {
      getHandler().post(new BaseTask() {
         @Override
         public final void execute() {
            putWithTimestamp(key, value);
            notifyDone(callback);
         }
      });
   }

   public final void remove(String key) {
      this.store.remove(key);
   }

   /**
    * The value is written first and its timestamp second, as two separate puts.
    */
   public final void putWithTimestamp(String key, String value) {
      this.put(key, value);
      this.put(appendSuffix(key), Long.toString(Clock.now()));
   }

   public interface DoneCallback {
      void onDone();
   }

   public interface StringCallback {
      void onValue(String value);
   }
}
