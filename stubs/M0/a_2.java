// Short name of androidx.viewbinding.ViewBinding (not served here): f() gives the root view.
package M0;

import android.view.View;

public interface a_2 extends binding.AdViewBinding {
    View f();

    @Override
    default View getView() {
        return f();
    }
}
