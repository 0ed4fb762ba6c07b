/*
 * Static pass-throughs for building WindowInsets. Two factories make a builder, either empty or
 * seeded from existing insets, and five setters each write one inset category onto it. Callers
 * create a builder, apply setters, then build; the helpers hold no state. Two more methods forward
 * styleable attribute data and transition visibility to a view.
 */
package app.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class WindowInsetsHelper {
  
  public static WindowInsets.Builder newBuilder() {
      return new WindowInsets.Builder();
  }
  
  public static WindowInsets.Builder newBuilderFrom(WindowInsets previous) {
      // The builder starts from previous's values, so later setters change only the categories
      // they are given.
      return new WindowInsets.Builder(previous);
  }
  
  public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets){
  
      builder.setSystemWindowInsets(insets);
  
  }
  
  public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets){
  
      builder.setSystemGestureInsets(insets);
  
  }
  
  public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets){
      
      builder.setMandatorySystemGestureInsets(insets);
      
  }
  
  public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets){
      
      builder.setTappableElementInsets(insets);
  
  }
  
  public static void setStableInsets(WindowInsets.Builder builder, Insets insets){
      
      builder.setStableInsets(insets);
      
  }
  
  public static void saveStyleableAttributes(CoordinatorLayout view, Context context, int[] attrs, AttributeSet attributeSet, TypedArray a){
      // 2130903376 is the default style attribute
      view.saveAttributeDataForStyleable(context, attrs, attributeSet, a, 
                                                2130903376, 0);
      
  }
  
  public static void setTransitionVisibility(int visibility, View view){
      view.setTransitionVisibility(visibility);
  }
}
