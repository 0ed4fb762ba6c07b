/*
 * Holds the compass layout's views: inflate looks up twelve by id and passes them to the
 * constructor, which looks up nine more from the root, so either way of building it sets the same
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.renviria.metalscanner.R;

/**
 * The compass screen's views (layout compass). The constructor takes the views ViewBindingProvider
 * looks up; the location, speed, map and button views the screen reads are found from the root.
 */
public final class CompassBinding implements M0.a_2 {
  public final ConstraintLayout rootView;
  public final LinearLayout adView;
  public final ShapeableImageView iconProfile;
  public final ShapeableImageView iconPremium;
  public final ShapeableImageView imageIcon;
  public final MaterialButton back;
  public final MaterialTextView txtAngle;
  public final MaterialTextView txtDirection;
  public final MaterialTextView txtHeading;
  public final ShapeableImageView view1;
  public final ShapeableImageView view2;
  public final ShapeableImageView view3;
  /**
   * These nine are found from rootView at construction; findViewById returns null for an id the
   * layout lacks, and that field is then left null.
   */
  public final LinearLayout frameMain;
  public final MaterialTextView txtLattVal;
  public final MaterialTextView txtLongVal;
  public final MaterialTextView txtSpeed;
  public final ShapeableImageView ivMap;
  public final ShapeableImageView imgCompass;
  public final ShapeableImageView ivCompassSetting;
  public final MaterialButton settingBtn;
  public final MaterialButton measureBtn;

  /**
   * The parameter order is the order inflate passes its lookups in: root, adView, iconProfile,
   * iconPremium, imageIcon, back, the three texts, then view1 to view3.
   */
  public CompassBinding(ConstraintLayout rootView, LinearLayout adView, ShapeableImageView iconProfile,
      ShapeableImageView iconPremium, ShapeableImageView imageIcon, MaterialButton back,
      MaterialTextView txtAngle, MaterialTextView txtDirection, MaterialTextView txtHeading,
      ShapeableImageView view1, ShapeableImageView view2, ShapeableImageView view3) {
    this.rootView = rootView;
    this.adView = adView;
    this.iconProfile = iconProfile;
    this.iconPremium = iconPremium;
    this.imageIcon = imageIcon;
    this.back = back;
    this.txtAngle = txtAngle;
    this.txtDirection = txtDirection;
    this.txtHeading = txtHeading;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    // Each of these searches the whole tree under the passed-in rootView, so the views are found
    // however deeply the layout nests them.
    frameMain = rootView.findViewById(R.id.frameMain);
    txtLattVal = rootView.findViewById(R.id.txtLattVal);
    txtLongVal = rootView.findViewById(R.id.txtLongVal);
    txtSpeed = rootView.findViewById(R.id.txtSpeed);
    ivMap = rootView.findViewById(R.id.ivMap);
    imgCompass = rootView.findViewById(R.id.imgCompass);
    ivCompassSetting = rootView.findViewById(R.id.ivCompassSetting);
    settingBtn = rootView.findViewById(R.id.settingBtn);
    measureBtn = rootView.findViewById(R.id.measureBtn);
  }

  public static CompassBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the root is not attached and gets no layout params from one; the
    // cast throws if the compass layout's top view is not a ConstraintLayout.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.compass, null, false);
    return new CompassBinding(root, root.findViewById(R.id.adView), root.findViewById(R.id.iconProfile),
        root.findViewById(R.id.iconPremium), root.findViewById(R.id.imageIcon), root.findViewById(R.id.back),
        root.findViewById(R.id.txtAngle), root.findViewById(R.id.txtDirection), root.findViewById(R.id.txtHeading),
        root.findViewById(R.id.view1), root.findViewById(R.id.view2), root.findViewById(R.id.view3));
  }

  /**
   * getRoot and f both return the same rootView, typed as ConstraintLayout for callers of this
   * class and as View for M0.a_2.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Override
  public View f() {
    return rootView;
  }
}
