/*
 * Holds the web page layout's loading bar, toolbar and WebView; inflate finds each by id and
 * passes them in constructor order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.renviria.metalscanner.R;

/**
 * The web page screen's views (layout activity_gold_price), in the order ViewBindingProvider
 * (kind 4) passes them: the loading bar, the toolbar and the page.
 */
public final class GoldPriceBinding implements M0.a_2 {
  public final ConstraintLayout rootView;
  public final ProgressBar progress;
  public final MaterialToolbar toolbar;
  public final WebView webView;

  public GoldPriceBinding(ConstraintLayout rootView, ProgressBar progress, MaterialToolbar toolbar,
      WebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public static GoldPriceBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent; the cast fails if activity_gold_price's top view is not a
    // ConstraintLayout.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_gold_price, null, false);
    // The loading bar comes from the ad_progress id; findViewById gives null for any id the layout
    // lacks, and that null is stored as it is.
    return new GoldPriceBinding(root, root.findViewById(R.id.ad_progress), root.findViewById(R.id.toolbar),
        root.findViewById(R.id.webView));
  }

  @Override
  public View f() {
    return rootView;
  }
}
