/*
 * Binds the activity_landing layout, which holds a RecyclerView, into typed fields. inflate builds
 * the tree without a parent and matches each field to a layout id by its position in the
 * constructor call, so field names differ from the ids: container is adView, icon iconProfile,
 * thumbnail imgPremium, label txtTitle, banner view1, list rvLanding and badge view2.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.renviria.metalscanner.R;
import com.google.android.material.textview.MaterialTextView;

public final class ListBinding implements M0.a_2 {
  public final ConstraintLayout rootView;

  public final LinearLayout container;

  public final ShapeableImageView icon;

  public final ShapeableImageView thumbnail;

  public final MaterialTextView label;

  public final ShapeableImageView banner;

  public final RecyclerView list;

  public final ShapeableImageView badge;

  public ListBinding(ConstraintLayout rootView, LinearLayout container,
      ShapeableImageView icon, ShapeableImageView thumbnail,
      MaterialTextView label, ShapeableImageView banner,
      RecyclerView list, ShapeableImageView badge) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.label = label;
    this.banner = banner;
    this.list = list;
    this.badge = badge;
  }

  @Override
  public View f() {
    return rootView;
  }

  /**
   * Returns the same root as f, but typed as ConstraintLayout.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates activity_landing (no parent) and binds its views. */
  public static ListBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_landing, null, false);
    // Lookups are not null-checked, so a field whose id is absent from the layout stays null.
    return new ListBinding((ConstraintLayout) root, root.findViewById(R.id.adView),
        root.findViewById(R.id.iconProfile), root.findViewById(R.id.imgPremium),
        root.findViewById(R.id.txtTitle), root.findViewById(R.id.view1),
        root.findViewById(R.id.rvLanding), root.findViewById(R.id.view2));
  }
}
