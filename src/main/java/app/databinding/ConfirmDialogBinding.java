package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The confirm dialog's views (layout confirm_dialog): the ad area above the buttons, No and Yes.
 * As Home's exit dialog (databinding.ExitDialogBinding): the native ad container, Cancel and Exit.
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

  public LinearLayout getNativeAdContainer() {
    return buttonLayout;
  }

  public MaterialButton getCancelButton() {
    return dialogNo;
  }

  public MaterialButton getExitButton() {
    return dialogYes;
  }

  @Override
  public View f() {
    return rootView;
  }
}
