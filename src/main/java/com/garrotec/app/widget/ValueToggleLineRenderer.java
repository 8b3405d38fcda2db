/*
 * Line chart renderer whose value labels are switched by a flag that starts off, so labels appear
 * only after setDrawValues(true).
 */
package com.garrotec.app.widget;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class ValueToggleLineRenderer extends LineChartRenderer {

    private boolean drawValues;

    public ValueToggleLineRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        drawValues = false;
    }

    public void setDrawValues(boolean value) {
        drawValues = value;
    }

    @Override
    protected boolean isDrawingValuesAllowed(ChartInterface chart) {
        // Ignores the chart argument, so the base renderer's own check on the number of visible
        // entries no longer decides whether labels are drawn.
        return drawValues;
    }
}
