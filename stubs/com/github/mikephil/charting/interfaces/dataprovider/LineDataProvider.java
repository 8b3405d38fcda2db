// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): a plain
// chart that keeps what the code sets and reads back; drawing is plain.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

/** A chart that a LineChartRenderer draws: its line data and the axes the lines map to. */
public interface LineDataProvider extends ChartInterface {
    LineData getLineData();

    YAxis getAxis(YAxis.AxisDependency axis);
}
