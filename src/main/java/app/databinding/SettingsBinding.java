/*
 * Holds the views of a settings-style screen: a title and toolbar, three switches, six text
 * labels, a button, a card, a panel and a container. The constructor stores the sixteen references
 * it is given and f returns the root. Nothing here inflates or looks up views, so the caller must
 * pass them in constructor order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class SettingsBinding implements M0.a_2 {
  public final ConstraintLayout rootView;

  public final MaterialTextView title;

  public final LinearLayout container;

  public final SwitchMaterial switchOne;

  public final MaterialTextView labelOne;

  public final MaterialTextView labelTwo;

  public final MaterialTextView labelThree;

  public final ConstraintLayout card;

  public final MaterialButton button;

  public final MaterialTextView labelFour;

  public final MaterialTextView labelFive;

  public final SwitchMaterial switchTwo;

  public final MaterialToolbar toolbar;

  public final ConstraintLayout panel;

  public final MaterialTextView labelSix;

  public final SwitchMaterial switchThree;

  /**
   * Several MaterialTextView parameters sit side by side, so swapping two of them still compiles
   * but binds the wrong label; match the arguments to the fields one by one.
   */
  public SettingsBinding(ConstraintLayout rootView, MaterialTextView title,
      LinearLayout container, SwitchMaterial switchOne,
      MaterialTextView labelOne, MaterialTextView labelTwo,
      MaterialTextView labelThree, ConstraintLayout card,
      MaterialButton button, MaterialTextView labelFour,
      MaterialTextView labelFive, SwitchMaterial switchTwo,
      MaterialToolbar toolbar, ConstraintLayout panel,
      MaterialTextView labelSix, SwitchMaterial switchThree) {
    this.rootView = rootView;
    this.title = title;
    this.container = container;
    this.switchOne = switchOne;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.card = card;
    this.button = button;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.switchTwo = switchTwo;
    this.toolbar = toolbar;
    this.panel = panel;
    this.labelSix = labelSix;
    this.switchThree = switchThree;
  }

  @Override
  public View f() {
    return rootView;
  }

}
