/*
 * Static pass-throughs that build window-insets animation objects, set insets on an insets
 * builder, and switch the status bar to light appearance. Each method makes one platform call with
 * its arguments unchanged, so nothing is kept between calls.
 */
package app.compat;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsAnimationHelper {
  
  public static WindowInsetsAnimation.Bounds newBounds(Insets lowerBound, Insets upperBound){
      return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
  }
  
  public static WindowInsetsAnimation newAnimation(int typeMask, 
                                            Interpolator interpolator,
                                            long durationMillis){
      return new WindowInsetsAnimation(typeMask, interpolator,
          durationMillis);
  }
  
  public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets){
      builder.setInsets(typeMask, insets);
  }
  
  public static void noOp(){}
  
  public static void setLightSystemBars(WindowInsetsController controller) {
      // The same flag is passed as both value and mask, so only the light-status-bar bit is set
      // and other appearance flags keep their current state.
      controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
              WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
  }
}
