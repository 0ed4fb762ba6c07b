package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of one layout, set once by the constructor without null checks.
 */
public final class ProgressBinding implements M0.a_2 {
  public final ConstraintLayout rootView;

  public final MaterialTextView title;

  public final LinearLayout container;

  public final MaterialTextView subtitle;

  public final LinearProgressIndicator progress;

  public final MaterialToolbar toolbar;

  /**
   * title and subtitle share a type, so a call that swaps them still compiles.
   */
  public ProgressBinding(ConstraintLayout rootView, MaterialTextView title,
      LinearLayout container, MaterialTextView subtitle,
      LinearProgressIndicator progress, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.title = title;
    this.container = container;
    this.subtitle = subtitle;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  public View f() {
    return rootView;
  }

}
