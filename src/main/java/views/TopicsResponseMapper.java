package views;

import android.view.View;

/** Looks up a view binding's child views (findChildViewById). */
public class TopicsResponseMapper {
    /** The view with id inside root, or null. */
    public static View findChildViewById(int id, View root) {
        return o3.u0_2.l(id, root);
    }

    public static View findChildView(int id, View root) {
        return findChildViewById(id, root);
    }
}
