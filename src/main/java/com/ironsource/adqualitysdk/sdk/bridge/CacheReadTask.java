/*
 * When executed, reads one key from a CacheManager and runs JaClosure4x4 through ThreadRunner with
 * this task and the value read; callback is left package-visible.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/* package */ final class CacheReadTask extends BaseTask {
   private CacheManager cacheManager;

   private String key;

   final CacheManager.StringCallback callback;

   CacheReadTask(CacheManager cacheManager, String key, CacheManager.StringCallback callback) {
      this.cacheManager = cacheManager;
      this.key = key;
      this.callback = callback;
   }

   @Override
   public final void execute() {
      ThreadRunner.run(new JaClosure4x4(this, this.cacheManager.get(this.key)));
   }
}
