/*
 * Binds the progress layout, with a title, subtitle, linear progress indicator and toolbar, into
 * typed fields. inflate builds the tree with no parent, then passes each findViewById result
 * straight to the constructor, whose parameter types decide the cast. Nothing is null-checked, so
 * an id missing from the layout leaves its field null. getRoot and f return the same root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ProgressBinding implements M0.a_2 {
  public final ConstraintLayout rootView;

  public final MaterialTextView title;

  public final LinearLayout container;

  public final MaterialTextView subtitle;

  public final LinearProgressIndicator progress;

  public final MaterialToolbar toolbar;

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

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProgressBinding inflate(android.view.LayoutInflater inflater) {
    View root = inflater.inflate(com.renviria.metalscanner.R.layout.progress, null, false);
    // Argument order must match the constructor: title, container, subtitle, progress, toolbar,
    // each found by its same-named id.
    return new ProgressBinding((ConstraintLayout) root, root.findViewById(com.renviria.metalscanner.R.id.title),
        root.findViewById(com.renviria.metalscanner.R.id.container), root.findViewById(com.renviria.metalscanner.R.id.subtitle),
        root.findViewById(com.renviria.metalscanner.R.id.progress), root.findViewById(com.renviria.metalscanner.R.id.toolbar));
  }

}
