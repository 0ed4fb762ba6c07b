package androidx.appcompat.app;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.q0;

import extras.ViewModelExtras;

/**
 * Short name for AppCompatActivity: j = the default view model factory, e = the view model store,
 * d = the default creation extras.
 */
public abstract class h_2 extends AppCompatActivity {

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

    /** The view models of this screen come from j(), with d() as their extras. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return q0.toFactory(j(), d());
    }
}
