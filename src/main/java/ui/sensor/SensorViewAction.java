/*
 * Runs one of three actions for the sensor view screen, chosen by the kind fixed at construction.
 * Kind 0 inflates the sensor layout and builds an ActivitySensorViewBinding, throwing with the
 * resource name of the first missing child view. Kind 1 closes the activity. Any other kind opens
 * GraphActivity with the sensor type packed into a nested bundle, then closes the current screen.
 * Kinds 1 and above return the Unit singleton, so callers always get a non-null value.
 */
package ui.sensor;

import app.databinding.ActivitySensorViewBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import helpers.BundleBuilder;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.renviria.metalscanner.R;
import com.renviria.metalscanner.ui.graph.GraphActivity;
import com.renviria.metalscanner.ui.sensorView.SensorViewActivity;

import lang.ExtraPair;
import lang.UnitObject;

import views.TopicsResponseMapper;

import functions.Supplier;

public final class SensorViewAction implements Supplier {
    public final SensorViewActivity activity;
    public final int kind;

    public SensorViewAction(SensorViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Shared return value for the branches that act only through side effects.
        UnitObject unit = UnitObject.INSTANCE;

        switch (kind) {
            case 0: {
                // A null parent and attach set to false leave the tree detached; the caller is
                // expected to set it as the screen's content.
                View root = this.activity.getLayoutInflater().inflate(
                        R.layout.activity_sensor_view,
                        null,
                        false
                );

                // viewId is reassigned before each lookup, so it always names the view being
                // checked; when the chain stops, it still identifies the first missing one.
                int viewId = R.id.animationLayoutNormal;

                LinearLayout animationLayoutNormal =
                        (LinearLayout) TopicsResponseMapper.findChildView(
                                R.id.animationLayoutNormal,
                                root
                        );

                // Each nested check must pass before the next lookup runs, so lookups go in the
                // layout's listed order and stop at the first failure.
                if (animationLayoutNormal != null) {
                    viewId = R.id.headingView;

                    MaterialTextView headingView =
                            (MaterialTextView) TopicsResponseMapper.findChildView(
                                    R.id.headingView,
                                    root
                            );

                    if (headingView != null) {
                        viewId = R.id.maximumViewHeading;

                        MaterialTextView maximumViewHeading =
                                (MaterialTextView) TopicsResponseMapper.findChildView(
                                        R.id.maximumViewHeading,
                                        root
                                );

                        if (maximumViewHeading != null) {
                            viewId = R.id.maximumViewImage;

                            // The cast must match the view's type in the layout; a different
                            // widget class here fails with ClassCastException instead of the
                            // missing-view error.
                            MaterialTextView maximumViewImage =
                                    (MaterialTextView) TopicsResponseMapper.findChildView(
                                            R.id.maximumViewImage,
                                            root
                                    );

                            if (maximumViewImage != null) {
                                viewId = R.id.maximumViewToolbar;

                                // The toolbar is the only MaterialToolbar in the chain; the other
                                // lookups expect text views apart from the first LinearLayout.
                                MaterialToolbar maximumViewToolbar =
                                        (MaterialToolbar) TopicsResponseMapper.findChildView(
                                                R.id.maximumViewToolbar,
                                                root
                                        );

                                if (maximumViewToolbar != null) {
                                    viewId = R.id.tvAvgValueMaxView;

                                    MaterialTextView tvAvgValueMaxView =
                                            (MaterialTextView) TopicsResponseMapper.findChildView(
                                                    R.id.tvAvgValueMaxView,
                                                    root
                                            );

                                    // Eleven views are required in all, but the binding receives
                                    // only seven plus the root.
                                    if (tvAvgValueMaxView != null) {
                                        viewId = R.id.tvAvgViewMaxView;

                                        MaterialTextView tvAvgViewMaxView =
                                                (MaterialTextView) TopicsResponseMapper.findChildView(
                                                        R.id.tvAvgViewMaxView,
                                                        root
                                                );

                                        if (tvAvgViewMaxView != null) {
                                            viewId = R.id.tvCurrentMaxView;

                                            MaterialTextView tvCurrentMaxView =
                                                    (MaterialTextView) TopicsResponseMapper.findChildView(
                                                            R.id.tvCurrentMaxView,
                                                            root
                                                    );

                                            if (tvCurrentMaxView != null) {
                                                viewId = R.id.tvCurrentValueMaxView;

                                                MaterialTextView tvCurrentValueMaxView =
                                                        (MaterialTextView) TopicsResponseMapper.findChildView(
                                                                R.id.tvCurrentValueMaxView,
                                                                root
                                                        );

                                                if (tvCurrentValueMaxView != null) {
                                                    viewId = R.id.tvMaxValueMaxView;

                                                    MaterialTextView tvMaxValueMaxView =
                                                            (MaterialTextView) TopicsResponseMapper.findChildView(
                                                                    R.id.tvMaxValueMaxView,
                                                                    root
                                                            );

                                                    if (tvMaxValueMaxView != null) {
                                                        viewId = R.id.tvMaxViewMaxView;

                                                        // This is the last lookup; only when it succeeds
                                                        // does control reach the constructor below.
                                                        MaterialTextView tvMaxViewMaxView =
                                                                (MaterialTextView) TopicsResponseMapper.findChildView(
                                                                        R.id.tvMaxViewMaxView,
                                                                        root
                                                                );

                                                        if (tvMaxViewMaxView != null) {
                                                            // maximumViewImage, tvAvgViewMaxView,
                                                            // tvCurrentMaxView and tvMaxValueMaxView are checked
                                                            // for presence only and are not passed on.
                                                            return new ActivitySensorViewBinding(
                                                                    (ConstraintLayout) root,
                                                                    animationLayoutNormal,
                                                                    headingView,
                                                                    maximumViewHeading,
                                                                    maximumViewToolbar,
                                                                    tvAvgValueMaxView,
                                                                    tvCurrentValueMaxView,
                                                                    tvMaxViewMaxView
                                                            );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // For example, if headingView is absent, viewId was set to R.id.headingView just
                // before its lookup, so that resource name goes into the exception message.
                String missingId = root.getResources().getResourceName(viewId);
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(missingId)
                );
            }

            case 1: {
                // Only closes the screen; no result is set for a caller.
                this.activity.finish();
                return unit;
            }

            default: {
                // sensorType goes under "IsType" and the fixed position 2 under "isTypePosition".
                Bundle bundle = BundleBuilder.bundleOf(
                        new ExtraPair("IsType", this.activity.sensorType),
                        new ExtraPair("isTypePosition", 2)
                );

                // The whole bundle travels as the single extra "fromLandingScreen", so
                // GraphActivity must read that bundle before it can reach either key.
                this.activity.startActivity(
                        new Intent(this.activity.getActivityContext(), GraphActivity.class)
                                .putExtra("fromLandingScreen", bundle)
                );

                // Closing after the launch means going back from the graph screen does not return
                // here.
                this.activity.finish();
                return unit;
            }
        }
    }
}
