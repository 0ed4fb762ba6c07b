/*
 * Holds a root plus an image, a text input and a button. The constructor only stores the
 * references it is given and f returns the root; the class performs no inflation or lookup, so
 * whoever constructs it supplies the views.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

public final class FormBinding implements M0.a_2 {
  public final ConstraintLayout rootView;

  public final ShapeableImageView avatar;

  public final TextInputEditText input;

  public final MaterialButton button;

  public FormBinding(ConstraintLayout rootView, ShapeableImageView avatar,
      TextInputEditText input, MaterialButton button) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.input = input;
    this.button = button;
  }

  @Override
  public View f() {
    return rootView;
  }

}
