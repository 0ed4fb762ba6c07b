package androidx.appcompat.app;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.q0;

import extras.ViewModelExtras;

/**
 * Short name for AppCompatActivity: i = addOnContextAvailableListener, j = the default view model
 * factory, e = the view model store, d = the default creation extras, k = the back dispatcher (k().a = addCallback).
 */
public abstract class h_2 extends AppCompatActivity {

    public void i(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    public q0 j() {
        return q0.of(super.getDefaultViewModelProviderFactory());
    }

    public androidx.lifecycle.ViewModelStore e() {
        return getViewModelStore();
    }

    public ViewModelExtras d() {
        ViewModelExtras extras = new ViewModelExtras();
        extras.map.put(ViewModelExtras.DEFAULT_ARGS_KEY, getIntent() != null ? getIntent().getExtras() : null);
        return extras;
    }

    public BackDispatcher k() {
        return new BackDispatcher();
    }

    /** The view models of this screen come from j(), with d() as their extras. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return q0.toFactory(j(), d());
    }

    public final class BackDispatcher {
        public void a(LifecycleOwner owner, OnBackPressedCallback callback) {
            getOnBackPressedDispatcher().addCallback(owner, callback);
        }
    }
}
