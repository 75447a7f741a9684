/*
 * A RelativeLayout that shows each touch event it is asked to intercept to a TouchOverlay first.
 * It then returns the layout's usual intercept decision, so observing does not change who receives
 * the touch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/* package */ final class TouchInterceptLayout extends RelativeLayout {
   private TouchOverlay overlay;

   TouchInterceptLayout(TouchOverlay overlay, Context context) {
      super(context);
      this.overlay = overlay;
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      this.overlay.dispatchTouch(event);
      return super.onInterceptTouchEvent(event);
   }
}
