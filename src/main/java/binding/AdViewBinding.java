package binding;

import android.view.View;

/**
 * A view binding seen through its root view.
 */
public interface AdViewBinding {
    View getView();

    default View getRoot() {
        return getView();
    }
}
