/*
 * Supplies objects for a dependency graph, choosing by the kind fixed at construction. Kinds 0 to
 * 3 each read one field of an h_2 source, fail through NullChecks if it is null, and return it.
 * Any other kind treats the source as an ActivityComponentBuilder, inflates the confirm dialog
 * layout and returns a ConfirmDialogBinding, or throws naming the first required child view that
 * is missing.
 */
package app.providers;

import app.databinding.ConfirmDialogBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.impl.constraints.trackers.h_2;

import app.di.provider.ActivityComponentBuilder;

import checks.NullChecks;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.e_2;
import com.renviria.metalscanner.R;

import component.ProvidedComponent;

import inject.ComponentSupplier;

import provider.InstanceProvider;

import views.TopicsResponseMapper;

public final class ComponentProvider implements InstanceProvider {
    /**
     * Its type depends on kind: an h_2 for kinds 0 to 3 and an ActivityComponentBuilder otherwise;
     * a mismatch fails with ClassCastException in get.
     */
    public final Object source;
    public final int kind;

    public ComponentProvider(int kind, Object source) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so every call repeats the lookup, and in the default case it inflates
        // a new view tree.
        switch (kind) {
            case 0: {
                e_2 firebaseApp = (e_2) ((h_2) source).b;
                NullChecks.checkNotNull(firebaseApp);
                return firebaseApp;
            }
            case 1: {
                ProvidedComponent component = (ProvidedComponent) ((h_2) source).c;
                NullChecks.checkNotNull(component);
                return component;
            }
            case 2: {
                ComponentSupplier deferred = (ComponentSupplier) ((h_2) source).d;
                NullChecks.checkNotNull(deferred);
                return deferred;
            }
            case 3: {
                ComponentSupplier transportFactory = (ComponentSupplier) ((h_2) source).e;
                NullChecks.checkNotNull(transportFactory);
                return transportFactory;
            }
            default: {
                LayoutInflater layoutInflater =
                        ((ActivityComponentBuilder) source).activity.getLayoutInflater();
                // A null parent and attach set to false leave the root detached so the caller can
                // place it in a dialog.
                View root = layoutInflater.inflate(
                        R.layout.confirm_dialog,
                        null,
                        false
                );

                // id always holds the view about to be checked, so if the chain stops early it
                // still names the first missing view.
                int id = R.id.buttonLayout;
                LinearLayout buttonLayout =
                        (LinearLayout) TopicsResponseMapper.findChildView(R.id.buttonLayout, root);

                if (buttonLayout != null) {
                    id = R.id.dialogMessage;
                    MaterialTextView dialogMessage =
                            (MaterialTextView) TopicsResponseMapper.findChildView(R.id.dialogMessage, root);

                    if (dialogMessage != null) {
                        id = R.id.dialogNo;
                        MaterialButton dialogNo =
                                (MaterialButton) TopicsResponseMapper.findChildView(R.id.dialogNo, root);

                        if (dialogNo != null) {
                            id = R.id.dialogTitle;
                            MaterialTextView dialogTitle =
                                    (MaterialTextView) TopicsResponseMapper.findChildView(R.id.dialogTitle, root);

                            if (dialogTitle != null) {
                                id = R.id.dialogYes;
                                MaterialButton dialogYes =
                                        (MaterialButton) TopicsResponseMapper.findChildView(R.id.dialogYes, root);

                                if (dialogYes != null) {
                                    // All five views must exist, but dialogMessage and dialogTitle
                                    // are only checked for presence and do not reach the binding.
                                    return new ConfirmDialogBinding(
                                            (ConstraintLayout) root,
                                            buttonLayout,
                                            dialogNo,
                                            dialogYes
                                    );
                                }
                            }
                        }
                    }
                }

                // For example, if dialogNo is absent, id was set to R.id.dialogNo just before that
                // lookup, so the message names that resource.
                String missingId = root.getResources().getResourceName(id);
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(missingId)
                );
            }
        }
    }
}
