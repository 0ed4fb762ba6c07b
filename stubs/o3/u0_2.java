// Short name of androidx.viewbinding.ViewBindings (not served here): findChildViewById.
package o3;

import android.view.View;
import android.view.ViewGroup;

public final class u0_2 {
    private u0_2() {}

    public static View l(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
