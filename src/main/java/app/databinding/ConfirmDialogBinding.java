package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The confirm dialog's views (layout confirm_dialog): the ad area above the buttons, No and Yes.
 */
public final class ConfirmDialogBinding implements M0.a_2 {
  public final ConstraintLayout rootView;
  public final LinearLayout buttonLayout;
  public final MaterialButton dialogNo;
  public final MaterialButton dialogYes;

  public ConfirmDialogBinding(ConstraintLayout rootView, LinearLayout buttonLayout, MaterialButton dialogNo,
      MaterialButton dialogYes) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.dialogNo = dialogNo;
    this.dialogYes = dialogYes;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Override
  public View f() {
    return rootView;
  }
}
