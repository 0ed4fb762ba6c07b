package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of one layout, set once by the constructor without null checks.
 */
public final class DetailsBinding implements M0.a_2 {
  public final ConstraintLayout rootView;

  public final LinearLayout container;

  public final MaterialTextView title;

  public final MaterialTextView subtitle;

  public final MaterialToolbar toolbar;

  public final MaterialTextView detailFirst;

  public final MaterialTextView detailSecond;

  public final MaterialTextView detailThird;

  /**
   * Five parameters are MaterialTextView, so the compiler does not check their order. Arguments
   * must follow the declared order.
   */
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

}
