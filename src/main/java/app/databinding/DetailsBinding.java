/*
 * Holds the views of the details layout. inflate builds the tree with no parent and fills each
 * field with a plain findViewById, so each field follows its same-named layout id. The getters
 * re-expose those fields under readout names: the three detail lines carry the X, Y and Z axis
 * values, subtitle the magnetic value and title the status, with container and toolbar as the ad
 * layout and top bar.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class DetailsBinding implements M0.a_2 {
  public final ConstraintLayout rootView;

  public final LinearLayout container;

  public final MaterialTextView title;

  public final MaterialTextView subtitle;

  public final MaterialToolbar toolbar;

  public final MaterialTextView detailFirst;

  public final MaterialTextView detailSecond;

  public final MaterialTextView detailThird;

  public DetailsBinding(ConstraintLayout rootView, LinearLayout container,
      MaterialTextView title, MaterialTextView subtitle,
      MaterialToolbar toolbar, MaterialTextView detailFirst,
      MaterialTextView detailSecond, MaterialTextView detailThird) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
    this.detailFirst = detailFirst;
    this.detailSecond = detailSecond;
    this.detailThird = detailThird;
  }

  @Override
  public View f() {
    return rootView;
  }

  /**
   * Returns the same view as f, typed as ConstraintLayout so callers need no cast.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The views under the names the digital view (TelvaRioActivity) reads. */
  public LinearLayout getAdLayout() {
    return container;
  }

  public MaterialToolbar getTopBar() {
    return toolbar;
  }

  public MaterialTextView getTvXAxis() {
    return detailFirst;
  }

  public MaterialTextView getTvYAxis() {
    return detailSecond;
  }

  public MaterialTextView getTvZAxis() {
    return detailThird;
  }

  public MaterialTextView getTvMagneticValue() {
    return subtitle;
  }

  public MaterialTextView getTvStatus() {
    return title;
  }

  public static DetailsBinding inflate(android.view.LayoutInflater inflater) {
    // With a null parent the root's XML layout parameters are not applied; the caller attaches
    // root itself, for example as the content view.
    View root = inflater.inflate(com.renviria.metalscanner.R.layout.details, null, false);
    // Each findViewById result takes its type from the matching constructor parameter, so a view
    // of another type fails here with ClassCastException.
    return new DetailsBinding((ConstraintLayout) root, root.findViewById(com.renviria.metalscanner.R.id.container),
        root.findViewById(com.renviria.metalscanner.R.id.title), root.findViewById(com.renviria.metalscanner.R.id.subtitle),
        root.findViewById(com.renviria.metalscanner.R.id.toolbar), root.findViewById(com.renviria.metalscanner.R.id.detailFirst),
        root.findViewById(com.renviria.metalscanner.R.id.detailSecond), root.findViewById(com.renviria.metalscanner.R.id.detailThird));
  }

}
