/*
 * Binds the ad_item layout into typed fields for a native ad row. inflate builds the view tree
 * with the parent's layout params but does not attach it, then looks up each required child in
 * turn. The first missing child ends the lookups and becomes a NullPointerException naming that
 * resource. Three of the lookups only confirm that their views exist and keep nothing. The
 * constructor only stores references, and f hands back the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.renviria.metalscanner.R;

import views.TopicsResponseMapper;

public final class AdItemBinding implements M0.a_2 {
  public final RelativeLayout rootView;

  public final ShapeableImageView icon;

  public final MaterialTextView headline;

  public final MaterialButton callToAction;

  public final MaterialTextView body;

  public final NativeAdView adView;

  public AdItemBinding(RelativeLayout rootView, ShapeableImageView icon,
      MaterialTextView headline, MaterialButton callToAction,
      MaterialTextView body, NativeAdView adView) {
    this.rootView = rootView;
    this.icon = icon;
    this.headline = headline;
    this.callToAction = callToAction;
    this.body = body;
    this.adView = adView;
  }

  @Override
  public View f() {
    return rootView;
  }

  public static AdItemBinding inflate(LayoutInflater inflater,
      LinearLayout parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller must add
    // root to a container itself.
    View root = inflater.inflate(R.layout.ad_item, parent, false);
    int id;
    // Each lookup records its id so a missing view can be reported by name
    missingId: {
      id = R.id.ad_app_icon;
      ShapeableImageView icon = (ShapeableImageView) TopicsResponseMapper.findChildViewById(id, root);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      MaterialTextView headline = (MaterialTextView) TopicsResponseMapper.findChildViewById(id, root);
      if (headline == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      MaterialButton callToAction = (MaterialButton) TopicsResponseMapper.findChildViewById(id, root);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.ad_body;
      MaterialTextView body = (MaterialTextView) TopicsResponseMapper.findChildViewById(id, root);
      if (body == null) {
        break missingId;
      }

      // The root cast sits between lookups; if the inflated root is not a RelativeLayout it throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout rootView = (RelativeLayout) root;

      id = R.id.native_ad_view;
      NativeAdView adView = (NativeAdView) TopicsResponseMapper.findChildViewById(id, root);
      if (adView == null) {
        break missingId;
      }

      id = R.id.square;
      // square, square1 and the body container are checked but never stored, so the layout must
      // still contain all three.
      LinearLayout square = (LinearLayout) TopicsResponseMapper.findChildViewById(id, root);
      if (square == null) {
        break missingId;
      }

      id = R.id.square1;
      LinearLayout square1 = (LinearLayout) TopicsResponseMapper.findChildViewById(id, root);
      if (square1 == null) {
        break missingId;
      }

      id = R.id.ad_body_container;
      RelativeLayout notificationBody = (RelativeLayout) TopicsResponseMapper.findChildViewById(id, root);
      if (notificationBody == null) {
        break missingId;
      }

      return new AdItemBinding(rootView, icon, headline, callToAction, body, adView);
    }
    // Reached only through a break, with id holding the failed lookup: a null headline, for
    // example, leaves id at ad_headline, and that id's resource name goes into the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
