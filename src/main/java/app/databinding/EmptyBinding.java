/*
 * Wraps a ConstraintLayout root with no child views; f returns that root, and nothing here
 * inflates it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EmptyBinding implements M0.a_2 {
  public final ConstraintLayout rootView;

  public EmptyBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View f() {
    return rootView;
  }

}
