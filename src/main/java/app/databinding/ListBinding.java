package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of one layout, set once by the constructor without null checks.
 */
public final class ListBinding implements M0.a_2 {
  public final ConstraintLayout rootView;

  public final LinearLayout container;

  public final ShapeableImageView icon;

  public final ShapeableImageView thumbnail;

  public final MaterialTextView label;

  public final ShapeableImageView banner;

  public final RecyclerView list;

  public final ShapeableImageView badge;

  /**
   * icon, thumbnail, banner and badge are all ShapeableImageView. Keep the argument order, because
   * the compiler cannot catch a swap.
   */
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

}
