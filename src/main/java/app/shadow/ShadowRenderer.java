package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import colors.AlphaColors;

public final class ShadowRenderer {
  public final Paint clearPaint;

  public final Paint shadowPaint;

  public final Paint fillPaint;

  public final Paint fillPaintCopy;

  public final Path shadowPath = new Path();

  public int shadowBlue;

  public int shadowColor;

  public int shadowAlpha;

  public static final int[] threeColors = new int[3];

  public static final float[] threeStops = new float[] {0.0f, 0.5f, 1.0f};

    public static final int[] fourColors = new int[4];

  public static final float[] fourStops = new float[] {0.0f, 0.0f, 0.5f, 1.0f};

  public ShadowRenderer() {
    clearPaint = new Paint();
    shadowPaint = new Paint();

    // Needs shadowPaint already built, since applyColor sets its color; the argument is opaque
    // black.
    applyColor(-16777216);
    clearPaint.setColor(0);
    fillPaint = new Paint(4);
    fillPaint.setStyle(Paint.Style.FILL);
    // Copied after the FILL style is set, so the copy starts with the same flags and style.
    fillPaintCopy = new Paint(fillPaint);
  }

  // Derives the shadow colors from the base color at alpha 68, 20 and 0.
  public final void applyColor(int color) {
    shadowColor = AlphaColors.withAlpha(color, 68);
    shadowAlpha = AlphaColors.withAlpha(color, 20);
    shadowBlue = AlphaColors.withAlpha(color, 0);
    shadowPaint.setColor(shadowColor);
  }
}
