package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Unlike most bindings here, the root is a ScrollView, and f returns it as a plain View.
 */
public final class ProfileBinding implements M0.a_2 {
  public final ScrollView rootView;

  public final LinearLayout container;

  public final ConstraintLayout cardOne;

  public final ConstraintLayout cardTwo;

  public final ConstraintLayout cardThree;

  public final ShapeableImageView avatar;

  public final ShapeableImageView cover;

  public final ConstraintLayout footer;

  /**
   * cardOne, cardTwo, cardThree and footer share a type, as do avatar and cover, so their order is
   * unchecked.
   */
  public ProfileBinding(ScrollView rootView, LinearLayout container,
      ConstraintLayout cardOne, ConstraintLayout cardTwo,
      ConstraintLayout cardThree, ShapeableImageView avatar,
      ShapeableImageView cover, ConstraintLayout footer) {
    this.rootView = rootView;
    this.container = container;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.avatar = avatar;
    this.cover = cover;
    this.footer = footer;
  }

  @Override
  public View f() {
    return rootView;
  }

}
