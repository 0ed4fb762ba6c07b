package views;

import android.view.View;

import bindings.ViewFinder;

/** View binding's lookups under the names the bindings call: the first child of root with the id. */
public class TopicsResponseMapper {
    public static View findChildViewById(int id, View root) {
        return ViewFinder.findChildViewById(id, root);
    }

    public static View findChildView(int id, View root) {
        return ViewFinder.findChildViewById(id, root);
    }
}
