package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/* package */ final class JcClosure4 extends RelativeLayout {
   private TouchOverlay overlay;

   JcClosure4(TouchOverlay overlay, Context context) {
      super(context);
      this.overlay = overlay;
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      TouchOverlay.access$13400(this.overlay, event);
      return super.onInterceptTouchEvent(event);
   }
}
