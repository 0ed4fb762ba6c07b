package colors;

/** Colour helpers. */
public final class AlphaColors {
    /** The color with its alpha replaced by alpha (0 to 255). */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
