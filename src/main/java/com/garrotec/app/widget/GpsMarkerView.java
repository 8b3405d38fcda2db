/*
 * Chart marker that shows one row per ChartBean for the highlighted point. The constructor builds
 * a row for each bean and keeps it in textList at the bean's index: a plain TextView for the first
 * bean and for text beans, and an inflated label, value and dot row for the rest. refreshContent
 * later walks both lists in step, using the entry's x as the index into each bean's values.
 * getOffset then places the filled marker up and to the left of the point.
 */
package com.garrotec.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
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

public class GpsMarkerView extends MarkerView {
    private Context mContext;
    // 显示文字总数组
    private List<View> textList = new ArrayList<>();
    private LinearLayout llMarker;
    private ArrayList<ChartBean> mList;

    @SuppressLint("InflateParams")
    public GpsMarkerView(Context context, ArrayList<ChartBean> list) {
        super(context, R.layout.item_price_marker);
        mContext = context;
        mList = list;
        llMarker = findViewById(R.id.ll_marker);
        for (int i = 0; i < mList.size(); i++) {
            // Same test as in refreshContent, which uses it to decide whether textList.get(i) is
            // cast to TextView or searched for its label, value and dot views.
            if (i == 0 || mList.get(i).isText()) {
                // 动态添加TextView
                TextView tv = new TextView(mContext);
                textList.add(tv);
                llMarker.addView(tv);
            } else {
                // 从layout文件中获取View
                View view = (LayoutInflater.from(context)).inflate(R.layout.item_marker_info, null);
                textList.add(view);
                llMarker.addView(view);
            }
        }
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by its full width and up by one and a half heights, so a 200 by
        // 80 marker gets the offset (-200, -120) and sits above and to the left of the touched
        // point.
        return new MPPointF(-(getWidth()), -3 * getHeight() / 2);
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        // The x value is truncated to an int and used as a position in every bean's list, so an x
        // of 3.7 reads index 3.
        int x = (int) entry.getX();
        // Any failure outside the per-row catches, such as mList holding more beans than rows were
        // built for, ends the loop silently and leaves the remaining rows as they were.
        try {
            // 遍历多条曲线
            for (int i = 0; i < mList.size(); i++) {
                if (i == 0 || mList.get(i).isText()) {
                    if (textList.get(i) instanceof TextView) {
                        TextView tv = (TextView) textList.get(i);
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color.common_9));
                        tv.setTextSize(10f);
                        try {
                            // If the lookup throws, the row is hidden and the remaining rows are
                            // still filled.
                            if (TextUtils.isEmpty(mList.get(i).getList().get(x))) {
                                tv.setVisibility(View.GONE);
                            } else {
                                tv.setVisibility(View.VISIBLE);
                            }
                            tv.setText(mList.get(i).getLabel() + mList.get(i).getList().get(x));
                        } catch (Exception e2) {
                            tv.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Beans with no values hide their whole row rather than showing a label with a
                    // dash.
                    if (mList.get(i).getList() == null || mList.get(i).getList().size() == 0) {
                        textList.get(i).setVisibility(View.GONE);
                        continue;
                    } else {
                        textList.get(i).setVisibility(View.VISIBLE);
                    }
                    TextView label = textList.get(i).findViewById(R.id.tv_label);
                    TextView price = textList.get(i).findViewById(R.id.tv_value);
                    View circle = textList.get(i).findViewById(R.id.view_tip);
                    ((GradientDrawable) circle.getBackground()).setColor(mList.get(i).getColor());
                    label.setText(mList.get(i).getLabel());
                    try {
                        price.setText(mList.get(i).getList().get(x));
                    } catch (Exception e2) {
                        // An index past the end of this bean's list shows a dash instead of hiding
                        // the row.
                        price.setText("-");
                    }
                }
            }
        } catch (Exception e) {
        }
        // The super call runs after the rows are filled, so the marker is measured and laid out
        // with their final text and visibility.
        super.refreshContent(entry, highlight);
    }


}
