/*
 * Holds the onboarding layout's views: inflate passes eight found by id, and the constructor adds
 * the Finish button from the root's tree, so either way of building it looks Finish up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.renviria.metalscanner.R;
import indicators.DotsIndicator;

/**
 * The onboarding screen: the pages with their dots, title and text of the current slide, Next,
 * Finish and the native ad slot. ViewBindingProvider builds it from the same layout.
 */
public final class OnBoardingBinding {
  public final ConstraintLayout rootView;
  public final LinearLayout adContainer;
  public final ShapeableImageView appLogo;
  public final ViewPager2 viewPager;
  public final DotsIndicator dotsIndicator;
  public final MaterialButton btnNext;
  public final MaterialTextView txtTitle2;
  public final MaterialTextView txtDesc2;
  public final MaterialButton btnFinish;

  /**
   * Constructor names map to fields as follows: adView to adContainer, viewpager2 to viewPager,
   * next to btnNext, txtTitle to txtTitle2 and txtDesc to txtDesc2.
   */
  public OnBoardingBinding(ConstraintLayout rootView, LinearLayout adView, ShapeableImageView appLogo,
      ViewPager2 viewpager2, DotsIndicator dotsIndicator, MaterialButton next,
      MaterialTextView txtTitle, MaterialTextView txtDesc) {
    this.rootView = rootView;
    this.adContainer = adView;
    this.appLogo = appLogo;
    this.viewPager = viewpager2;
    this.dotsIndicator = dotsIndicator;
    this.btnNext = next;
    this.txtTitle2 = txtTitle;
    this.txtDesc2 = txtDesc;
    // Finish is found from rootView here, not passed in; if the btnOnBoardFinish id is absent, the
    // field is left null.
    this.btnFinish = rootView.findViewById(R.id.btnOnBoardFinish);
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OnBoardingBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent; the cast throws if activity_on_board's top view is not a
    // ConstraintLayout.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_on_board, null, false);
    // Ids pair with parameters in the constructor's order as adView, appLogo, viewpager2,
    // dots_indicator, next, txtOnBoardTitle and txtDesc; each missing id passes null.
    return new OnBoardingBinding(root, root.findViewById(R.id.adView), root.findViewById(R.id.appLogo),
        root.findViewById(R.id.viewpager2), root.findViewById(R.id.dots_indicator), root.findViewById(R.id.next),
        root.findViewById(R.id.txtOnBoardTitle), root.findViewById(R.id.txtDesc));
  }
}
