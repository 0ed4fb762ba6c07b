/*
 * Supplies one of three actions for the graph screen, picked by the action code given at
 * construction. Code 0 inflates the graph layout and returns a binding of its four required child
 * views. Code 1 closes the activity. Any other code opens calibration with the selected type and
 * then closes this screen, and both closing paths return the shared unit object.
 */
package app.graph;

import app.databinding.GraphActivityBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import bundles.BundleBuilder;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.jjoe64.graphview.GraphView;
import com.renviria.metalscanner.R;
import com.renviria.metalscanner.ui.CalibrationActivity;
import com.renviria.metalscanner.ui.graph.GraphActivity;

import lang.ExtraPair;
import lang.UnitObject;

import views.TopicsResponseMapper;

import functions.Supplier;

import reflect.SeriesData;

public final class GraphActivityAction implements Supplier {
    public final int action;
    public final GraphActivity activity;
    public GraphActivityAction(GraphActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        UnitObject unit = UnitObject.instance;
        switch (action) {
            case 0:
                SeriesData[] properties = GraphActivity.delegatedProperties;
                // The layout is inflated with no parent and is not attached, so the root view
                // becomes the binding's root as it stands.
                View view = activity.getLayoutInflater().inflate(
                        R.layout.graph_activity, null, false);
                // viewId is moved to the next ID just before each lookup, so the ID left behind
                // names the view that was not found; if the graph lookup returns null, viewId
                // still holds R.id.graph.
                int viewId = R.id.adLayout;
                LinearLayout layout = (LinearLayout) TopicsResponseMapper.findChildView(R.id.adLayout, view);
                if (layout != null) {
                    viewId = R.id.countDown;
                    MaterialTextView textView = (MaterialTextView) TopicsResponseMapper.findChildView(R.id.countDown, view);
                    if (textView != null) {
                        viewId = R.id.graph;
                        GraphView graphView = (GraphView) TopicsResponseMapper.findChildView(R.id.graph, view);
                        if (graphView != null) {
                            viewId = R.id.materialToolbar;
                            MaterialToolbar toolbar = (MaterialToolbar) TopicsResponseMapper.findChildView(R.id.materialToolbar, view);
                            if (toolbar != null) {
                                // The root is cast to ConstraintLayout, so the layout's root
                                // element must be that type.
                                return new GraphActivityBinding(layout, (ConstraintLayout) view, toolbar, textView, graphView);
                            }
                        }
                    }
                }

                String resourceName = view.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                activity.finish();
                return unit;
            default:
                // Both values go into one bundle, which travels as the single fromLandingScreen
                // extra.
                Bundle bundle = BundleBuilder.buildBundle(new ExtraPair("IsType", activity.selectedType), new ExtraPair("isTypePosition", 3));
                activity.startActivity(new Intent(activity.getActivityContext(), CalibrationActivity.class).putExtra("fromLandingScreen", bundle));
                // Finishing after startActivity takes the graph screen off the back stack, so
                // going back from calibration does not return here.
                activity.finish();
                return unit;
        }
    }
}
