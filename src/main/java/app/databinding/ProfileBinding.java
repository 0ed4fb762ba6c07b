/*
 * Binds the activity_main2 home screen, whose root is a ScrollView, into typed fields. inflate
 * builds the tree without a parent and fills fields by constructor position, with no null checks.
 * The getters below re-expose the fields under home-screen roles such as the gold, metal and EMF
 * buttons. Most of them return their view as a plain View.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.renviria.metalscanner.R;

public final class ProfileBinding implements M0.a_2 {
  public final ScrollView rootView;

  public final LinearLayout container;

  public final ConstraintLayout cardOne;

  public final ConstraintLayout cardTwo;

  public final ConstraintLayout cardThree;

  public final ShapeableImageView avatar;

  public final ShapeableImageView cover;

  public final ConstraintLayout footer;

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

  public ScrollView getRoot() {
    return rootView;
  }

  /** Inflates activity_main2 (Home, no parent) and binds its views. */
  public static ProfileBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_main2, null, false);
    // Field order follows the constructor, not the ids: container is adView, cardOne lytFeedBack,
    // cardTwo lytLovePhoto, cardThree lytPolicy, avatar iconRate, cover view2 and footer
    // mainLayout.
    return new ProfileBinding((ScrollView) root, root.findViewById(R.id.adView),
        root.findViewById(R.id.lytFeedBack), root.findViewById(R.id.lytLovePhoto),
        root.findViewById(R.id.lytPolicy), root.findViewById(R.id.iconRate),
        root.findViewById(R.id.view2), root.findViewById(R.id.mainLayout));
  }

  // Home's names for these views.
  public LinearLayout getNativeAdContainer() {
    return container;
  }

  public View getGoldButton() {
    return cardOne;
  }

  public View getMetalButton() {
    return cardTwo;
  }

  public View getEmfButton() {
    return cardThree;
  }

  public View getSettingsButton() {
    return avatar;
  }

  public View getRemoveAdsButton() {
    return cover;
  }

  public View getUpgradeView() {
    // Returns the same view as getRemoveAdsButton; both names refer to cover.
    return cover;
  }

  public View getCompassButton() {
    return footer;
  }
}
