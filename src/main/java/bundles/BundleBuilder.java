/*
 * Turns key and value pairs into a Bundle by choosing the typed put for each value's runtime
 * class. buildBundle delegates to bundleOf.
 */
package bundles;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import lang.ExtraPair;

/** Builds the extras Bundles that screens hand to the next screen, and rounds sensor values for display. */
public class BundleBuilder {
    /**
     * The Bundle is sized to the number of pairs. If two pairs share a key, the later pair
     * overwrites the earlier one.
     */
    public static Bundle bundleOf(ExtraPair... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (ExtraPair pair : pairs) {
            Object value = pair.second;
            // A null value is stored as a null String, so any typed getter for that key returns
            // null or its default. The order of the checks matters: Bundle comes before Parcelable
            // because a Bundle is Parcelable. A Short such as 5 matches none of the boxed checks,
            // so it is stored through putSerializable.
            if (value == null) bundle.putString(pair.first, null);
            else if (value instanceof Integer) bundle.putInt(pair.first, (Integer) value);
            else if (value instanceof Long) bundle.putLong(pair.first, (Long) value);
            else if (value instanceof Boolean) bundle.putBoolean(pair.first, (Boolean) value);
            else if (value instanceof Double) bundle.putDouble(pair.first, (Double) value);
            else if (value instanceof Float) bundle.putFloat(pair.first, (Float) value);
            else if (value instanceof CharSequence) bundle.putCharSequence(pair.first, (CharSequence) value);
            else if (value instanceof Bundle) bundle.putBundle(pair.first, (Bundle) value);
            else if (value instanceof Parcelable) bundle.putParcelable(pair.first, (Parcelable) value);
            else if (value instanceof Serializable) bundle.putSerializable(pair.first, (Serializable) value);
            else throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName()
                        + " for key \"" + pair.first + "\"");
        }
        return bundle;
    }

    public static Bundle buildBundle(ExtraPair... pairs) {
        return bundleOf(pairs);
    }

    /** x rounded to the nearest Int (ties up), as Kotlin's roundToInt (ViewBindingProvider's decode). */
    public static int roundToInt(double x) {
        // For example, 2.5 gives 3 and -2.5 gives -2. Values beyond the Int range become
        // Int.MAX_VALUE or Int.MIN_VALUE, and NaN throws IllegalArgumentException.
        return kotlin.math.MathKt.roundToInt(x);
    }
}
