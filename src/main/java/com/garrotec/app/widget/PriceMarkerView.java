/*
 * Builds a multi-line chart tooltip from a list of ChartBean series. The first series supplies a
 * plain header line, and each later series supplies a row with a coloured tip, its label and its
 * value at the highlighted x. The row views are created once in the constructor, one per series
 * and in the same order. refreshContent fills them by that shared position each time a point is
 * highlighted.
 */
package com.garrotec.app.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garrotec.app.R;
import com.garrotec.app.module.competitor.detail.chart.ChartBean;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class PriceMarkerView extends MarkerView {
    private Context mContext;
    private LinearLayout llMarker;
    private ArrayList<ChartBean> mList;
    private TextView textview;
    /**
     * Holds the row views in the same order as mList, so position i in both lists refers to the
     * same series.
     */
    private List<View> textList = new ArrayList<View>();

    public PriceMarkerView(Context context, ArrayList<ChartBean> data) {
        super(context, R.layout.item_price_marker);
        mContext = context;
        mList = data;
        llMarker = findViewById(R.id.ll_marker);
        for (int i = 0; i < mList.size(); i++) {
            // Series 0 gets a bare TextView, also kept in textview; every other series inflates
            // the row layout, which holds a label, a value and a tip view.
            if (i == 0) {
                textview = new TextView(mContext);
                textList.add(textview);
                llMarker.addView(textview);
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.item_marker_info, null);
                textList.add(view);
                llMarker.addView(view);
            }
        }
    }

    @Override
    public MPPointF getOffset() {
        // Moves the marker left by its full width and up by one and a half heights using integer
        // arithmetic; for example, a 40-pixel-high marker is lifted 60 pixels.
        return new MPPointF(-getWidth(), -getHeight() * 3 / 2);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The x value, truncated to int, is the index into each series' list.
        int index = (int) e.getX();
        for (int i = 0; i < mList.size(); i++) {
            if (i == 0) {
                textview.setTextColor(ContextCompat.getColor(mContext, R.color.common_9));
                textview.setTextSize(10f);
                // The header text is the first series' label joined to its value at index; this
                // row has no fallback, so that list must hold an entry at index.
                textview.setText(mList.get(i).getLabel() + mList.get(i).getList().get(index));
            } else {
                // A missing or empty series hides its row instead of showing a value.
                if (mList.get(i).getList() == null || mList.get(i).getList().size() == 0) {
                    textList.get(i).setVisibility(View.GONE);
                } else {
                    textList.get(i).setVisibility(View.VISIBLE);
                    TextView typeTv = textList.get(i).findViewById(R.id.tv_label);
                    TextView valueTv = textList.get(i).findViewById(R.id.tv_value);
                    View view = textList.get(i).findViewById(R.id.view_tip);
                    // The cast requires view_tip's background to be a GradientDrawable, whose fill
                    // is then set to the series colour.
                    GradientDrawable drawable = (GradientDrawable) view.getBackground();
                    drawable.setColor(mList.get(i).getColor());
                    typeTv.setText(mList.get(i).getLabel());
                    // Any failure reading the value, such as an index past the end of a shorter
                    // series, shows "-" instead.
                    try {
                        valueTv.setText(mList.get(i).getList().get(index));
                    } catch (Exception exception) {
                        valueTv.setText("-");
                    }
                }
            }
        }
        super.refreshContent(e, highlight);
    }


}
