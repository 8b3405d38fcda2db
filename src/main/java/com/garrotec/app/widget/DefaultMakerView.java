/*
 * Shows a chart-highlight popup with one row per ChartBean. The first row is a plain text heading,
 * and each later row shows a coloured tip, a label and a value. The constructor builds the rows
 * once, in list order, and keeps them in textList so that refreshContent can reach row i through
 * bean i. On each highlight, the entry's x value becomes an index into every bean's value list.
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

public class DefaultMakerView extends MarkerView {

    private TextView textview;
    private Context mContext;
    private ArrayList<ChartBean> mList;
    private LinearLayout llMarker;
    /**
     * One row view per bean, in the same order as mList. Its size is fixed at construction.
     */
    private List<View> textList = new ArrayList<>();

    public DefaultMakerView(Context context,ArrayList<ChartBean> list) {
        super(context, R.layout.item_price_marker);
        this.mContext = context;
        this.mList = list;
        llMarker = (LinearLayout) findViewById(R.id.ll_marker);
        // Row 0 is a bare TextView that refreshContent styles. Every other row is inflated from
        // the info layout, which supplies the label, value and tip views.
        for (int i = 0; i < mList.size(); i++) {
            if(i == 0) {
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
        // Negative width and height put the marker's bottom-right corner on the highlighted point.
        return new MPPointF(-getWidth() ,-getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // The x value is truncated to an index; for example, x 3.7 reads element 3 of each bean's
        // list.
        int date = (int)e.getX();

        for (int i = 0;i < mList.size();i ++) {
            if(i == 0) {
                // 日期
                textview.setTextColor(ContextCompat.getColor(mContext,R.color.common_9));
                textview.setTextSize(10);
                textview.setText(mList.get(i).getLabel()+mList.get(i).getList().get(date));
            } else {
                // 多图表切换的marker
                if(mList.get(i).getList() == null || mList.get(i).getList().size() == 0) {
                    textList.get(i).setVisibility(View.GONE);
                } else {
                    textList.get(i).setVisibility(View.VISIBLE);
                    TextView tvLabel = textList.get(i).findViewById(R.id.tv_label);
                    TextView tvValue = textList.get(i).findViewById(R.id.tv_value);
                    View view = textList.get(i).findViewById(R.id.view_tip);
                    // The tip's background must be a GradientDrawable or this cast throws.
                    GradientDrawable myGrad = (GradientDrawable)view.getBackground();
                    myGrad.setColor(mList.get(i).getColor());

                    tvLabel.setText(mList.get(i).getLabel());
                    tvValue.setText(mList.get(i).getList().get(date));
                }
            }
        }

        // Runs after the rows are filled, so the base class lays out the marker with the new text.
        super.refreshContent(e, highlight);
    }
}
