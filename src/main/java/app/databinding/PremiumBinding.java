/*
 * Holds the premium layout's views: inflate passes thirteen found by id, the constructor stores
 * them under plan-based names, and it finds restore and title from the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.renviria.metalscanner.R;

/**
 * The premium screen: close, the lifetime/yearly/monthly plan cards with their prices, buy
 * (continue), restore and the title. ViewBindingProvider builds it from the same layout.
 */
public final class PremiumBinding {
  public final ScrollView rootView;
  public final ShapeableImageView closeButton;
  public final MaterialCardView monthlyButton;
  public final MaterialTextView monthlyPrice;
  public final MaterialCardView yearlyButton;
  public final MaterialTextView yearlyPrice;
  public final MaterialButton buyButton;
  public final MaterialCardView lifetimeButton;
  public final MaterialTextView lifetimePrice;
  public final TextView restoreButton;
  public final TextView titleText;

  /**
   * Parameter names follow the layout's ids and are stored under plan names: back is closeButton;
   * vdMonth and virtualMonth are the monthly card and price; virtualYear and
   * txtVirtualYearDiscount are the yearly ones; vdDiscountLayout and vdNoDYearDiscount are the
   * lifetime ones.
   */
  public PremiumBinding(ScrollView rootView, ShapeableImageView back, ShapeableImageView point1,
      ShapeableImageView point2, ShapeableImageView point3, MaterialCardView vdMonth,
      MaterialTextView virtualMonth, MaterialCardView virtualYear,
      MaterialTextView txtVirtualYearDiscount, MaterialTextView txtDiscountPrice,
      MaterialButton btnContinue, MaterialCardView vdDiscountLayout,
      MaterialTextView vdNoDYearDiscount) {
    this.rootView = rootView;
    this.closeButton = back;
    this.monthlyButton = vdMonth;
    this.monthlyPrice = virtualMonth;
    this.yearlyButton = virtualYear;
    this.yearlyPrice = txtVirtualYearDiscount;
    this.buyButton = btnContinue;
    this.lifetimeButton = vdDiscountLayout;
    this.lifetimePrice = vdNoDYearDiscount;
    // Restore and title are looked up from the ScrollView root under ids recover and txtTitle
    // rather than passed in, and are null if absent.
    this.restoreButton = rootView.findViewById(R.id.recover);
    this.titleText = rootView.findViewById(R.id.txtTitle);
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static PremiumBinding inflate(LayoutInflater inflater) {
    // The layout's top view must be a ScrollView, unlike the ConstraintLayout roots of the other
    // bindings here, or this cast throws.
    ScrollView root = (ScrollView) inflater.inflate(R.layout.activity_premium, null, false);
    // The yearly card comes from id vdYear, and the lifetime card and price from
    // lytDiscountVirtualDevice and txtVirtualDeviceDiscount, so field names and ids differ.
    return new PremiumBinding(root, root.findViewById(R.id.btnHome), root.findViewById(R.id.point1),
        root.findViewById(R.id.point2), root.findViewById(R.id.point3), root.findViewById(R.id.vdMonth),
        root.findViewById(R.id.virtualMonth), root.findViewById(R.id.vdYear),
        root.findViewById(R.id.txtVirtualYearDiscount), root.findViewById(R.id.txtDiscountPrice),
        root.findViewById(R.id.btnContinue), root.findViewById(R.id.lytDiscountVirtualDevice),
        root.findViewById(R.id.txtVirtualDeviceDiscount));
  }
}
