/*
 * Binds the native_ad layout, an ad card with a media view, into typed fields. inflate inflates
 * with the parent's layout params without attaching, then checks each required child in turn. A
 * null lookup breaks out with id still naming that child, and the exception message carries its
 * resource name. The advertiser text, guideline and body container must exist but are not kept.
 * Unlike AdItemBinding it carries a MediaView and no icon.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renviria.metalscanner.R;

import views.TopicsResponseMapper;

public final class NativeAdBinding implements M0.a_2 {
  public final RelativeLayout rootView;

  public final MaterialTextView headline;

  public final MaterialButton callToAction;

  public final MaterialTextView body;

  public final MediaView mediaView;

  public final NativeAdView adView;

  public NativeAdBinding(RelativeLayout rootView, MaterialTextView headline,
      MaterialButton callToAction, MaterialTextView body,
      MediaView mediaView, NativeAdView adView) {
    this.rootView = rootView;
    this.headline = headline;
    this.callToAction = callToAction;
    this.body = body;
    this.mediaView = mediaView;
    this.adView = adView;
  }

  @Override
  public View f() {
    return rootView;
  }

  public static NativeAdBinding inflate(LayoutInflater inflater,
      LinearLayout parent) {
    // parent only sizes the root here; with attachToRoot false, adding root to a container is left
    // to the caller.
    View root = inflater.inflate(R.layout.native_ad, parent, false);
    int id;
    // Each lookup records its id so a missing view can be reported by name
    missingId: {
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

      id = R.id.ad_media;
      MediaView mediaView = (MediaView) TopicsResponseMapper.findChildViewById(id, root);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.ad_advertiser;
      // The advertiser view is required but is not passed to the constructor.
      MaterialTextView notificationBody = (MaterialTextView) TopicsResponseMapper.findChildViewById(id, root);
      if (notificationBody == null) {
        break missingId;
      }

      // Cast before the last three lookups; a root of another type throws ClassCastException, not
      // the missing-view error.
      RelativeLayout rootView = (RelativeLayout) root;

      id = R.id.native_ad_view;
      NativeAdView adView = (NativeAdView) TopicsResponseMapper.findChildViewById(id, root);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ad_guideline;
      Guideline space = (Guideline) TopicsResponseMapper.findChildViewById(id, root);
      if (space == null) {
        break missingId;
      }

      id = R.id.ad_body_container;
      ConstraintLayout square = (ConstraintLayout) TopicsResponseMapper.findChildViewById(id, root);
      if (square == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new NativeAdBinding(rootView, headline, callToAction, body, mediaView,
          adView);
    }
    // id holds the lookup that failed: a missing ad_media, for instance, gives "Missing required
    // view with ID: " followed by the resource name of ad_media.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
