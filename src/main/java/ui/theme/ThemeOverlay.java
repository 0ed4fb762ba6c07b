/*
 * Wraps a context in a theme overlay read from the view's attributes, so views can pick up a theme
 * from their XML. If the overlay resource is unset, or the context already carries that same
 * overlay, the context comes back unchanged; otherwise a new ThemedContextWrapper is built and may
 * get one more style applied.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import themes.ThemedContextWrapper;

public abstract class ThemeOverlay {

    public static final int[] THEME_ATTRS = {
            android.R.attr.theme, 2130904274
    };

    public static final int[] OVERLAY_ATTRS = {
            2130903839
    };

    public static Context wrapWithThemeOverlay(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes
    ) {
        TypedArray overlayAttrs = context.obtainStyledAttributes(
                attrs,
                OVERLAY_ATTRS,
                defStyleAttr,
                defStyleRes
        );
        // A value of 0 means the attribute was not set.
        int themeOverlay = overlayAttrs.getResourceId(0, 0);
        overlayAttrs.recycle();

        // Reuse the context when it already carries this overlay.
        boolean alreadyWrapped =
                context instanceof ThemedContextWrapper
                        && ((ThemedContextWrapper) context).themeResId == themeOverlay;

        // Checking the wrapper's themeResId stops repeated wrapping when an already-wrapped
        // context is passed in again.
        if (themeOverlay != 0 && !alreadyWrapped) {
            ThemedContextWrapper wrapped = new ThemedContextWrapper(context, themeOverlay);

            // Reads from the original context without defaults, so only attributes in the XML or
            // the context theme count.
            TypedArray themeAttrs = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int baseTheme = themeAttrs.getResourceId(0, 0);
            int themeOverlayTheme = themeAttrs.getResourceId(1, 0);
            themeAttrs.recycle();

            // android:theme wins; the second attribute is used only when the first is 0. If both
            // are 0, the wrapper keeps just the overlay.
            int themeToApply = baseTheme != 0 ? baseTheme : themeOverlayTheme;
            if (themeToApply != 0) {
                // true forces the style's values to overwrite those already in the wrapper's
                // theme.
                wrapped.getTheme().applyStyle(themeToApply, true);
            }
            return wrapped;
        }

        return context;
    }
}
