/*
 * Holds the paints, path and colors used to draw a shadow gradient from a single base color. The
 * constructor builds the paints and seeds the colors from black. applyColor can later recolor
 * them, and it updates the three color fields and the shadow paint together.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import colors.AlphaColors;

public final class ShadowRenderer {
  public final Paint clearPaint;

  public final Paint shadowPaint;

  public final Paint fillPaint;

  public final Paint fillPaintCopy;

  public final Path shadowPath = new Path();

  public int shadowEndColor;

  public int shadowStartColor;

  public int shadowMiddleColor;

  public static final int[] threeColors = new int[3];

  public static final float[] threeStops = new float[] {0.0f, 0.5f, 1.0f};

    public static final int[] fourColors = new int[4];

  public static final float[] fourStops = new float[] {0.0f, 0.0f, 0.5f, 1.0f};

  public ShadowRenderer() {
    clearPaint = new Paint();
    shadowPaint = new Paint();

    // Needs shadowPaint already built, since applyColor sets its color.
    applyColor(Color.BLACK);
    clearPaint.setColor(Color.TRANSPARENT);
    // Dithering softens banding in fills with low alpha, and fillPaintCopy is built from this
    // paint after its fill style is set.
    fillPaint = new Paint(Paint.DITHER_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaintCopy = new Paint(fillPaint);
  }

  // Derives the shadow colors from the base color at alpha 68, 20 and 0.
  public final void applyColor(int color) {
    shadowStartColor = AlphaColors.withAlpha(color, 68);
    shadowMiddleColor = AlphaColors.withAlpha(color, 20);
    shadowEndColor = AlphaColors.withAlpha(color, 0);
    shadowPaint.setColor(shadowStartColor);
  }
}
