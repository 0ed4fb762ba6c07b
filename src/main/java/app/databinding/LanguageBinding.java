/*
 * Holds the language layout's views: inflate passes five found by id, and the constructor finds
 * the Continue button from the root itself, so callers of either get all six fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.renviria.metalscanner.R;

/**
 * The language screen: toolbar, the language list, Continue and the native ad slot.
 * ViewBindingProvider builds it from the same layout.
 */
public final class LanguageBinding {
  public final ConstraintLayout rootView;
  public final LinearLayout nativeAdContainer;
  public final ShapeableImageView iconLang;
  public final RecyclerView languageRecycler;
  public final MaterialToolbar toolbar;
  public final MaterialButton continueButton;

  /**
   * Parameters adView and rvLanguage are stored as nativeAdContainer and languageRecycler; the
   * names differ but the views are the same.
   */
  public LanguageBinding(ConstraintLayout rootView, LinearLayout adView, ShapeableImageView iconLang,
      RecyclerView rvLanguage, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.nativeAdContainer = adView;
    this.iconLang = iconLang;
    this.languageRecycler = rvLanguage;
    this.toolbar = toolbar;
    // Looked up here rather than passed in, so it is null if the root's tree has no
    // btnLanguageDone.
    this.continueButton = rootView.findViewById(R.id.btnLanguageDone);
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LanguageBinding inflate(LayoutInflater inflater) {
    // The cast throws if activity_language's top view is not a ConstraintLayout; no parent is
    // given, so nothing is attached.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_language, null, false);
    return new LanguageBinding(root, root.findViewById(R.id.adView), root.findViewById(R.id.iconLang),
        root.findViewById(R.id.rvLanguage), root.findViewById(R.id.toolbar));
  }
}
