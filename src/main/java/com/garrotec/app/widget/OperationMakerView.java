/*
 * Shows a tooltip on an MPAndroidChart chart for the highlighted point. It reads the date, the
 * rank and the operation types for that point from a ChartMakerBean, using the entry's x value as
 * an index into the bean's lists. The chart calls refreshContent before draw, and refreshContent
 * stores the selected date in time. A touch on the marker then passes that date to the
 * MarkerClickListener, but only when operation types were found for it.
 */
package com.garrotec.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garrotec.app.R;
import com.garrotec.app.module.competitor.detail.operation.ChartMakerBean;
import com.garrotec.app.module.competitor.detail.operation.Indicator;
import com.garrotec.app.module.competitor.detail.operation.detail.OperationFieldUtils;
import com.garrotec.app.util.Ama4sellerUtils;
import com.garrotec.app.util.FilterRadioLabels;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import app.competitor.operation.MarkerClickListener;

public class OperationMakerView extends MarkerView {
    private ChartMakerBean mChartMakerBean;
    private MarkerClickListener mCallBack;
    private Context mContext;
    private TextView tvTitle,tvTime,tvRank,tvContent,tvDetail;
    protected float drawingPosX;
    protected float drawingPosY;
    /**
     * Date of the most recently refreshed entry; empty means there is nothing to report, so
     * onTouchEvent skips the callback.
     */
    private String time="";



    public OperationMakerView(Context context, ChartMakerBean chartMakerBean, MarkerClickListener callBack) {
        super(context, R.layout.layout_operation_marker);
        mContext=context;
        mChartMakerBean=chartMakerBean;
        mCallBack=callBack;

        tvTitle  = findViewById(R.id.tv_title);
        tvTime  = findViewById(R.id.tv_time);
        tvRank  = findViewById(R.id.tv_rank);
        tvContent  = findViewById(R.id.tv_content);
        tvDetail  = findViewById(R.id.tv_detail);
    }

    /**
     * Keeps the on-screen top-left corner of the marker after it is drawn;
     * getOffsetForDrawingAtPoint may shift the offset from getOffset so the marker stays inside
     * the chart.
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        super.draw(canvas, posX, posY);
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        drawingPosX = posX + offset.x;
        drawingPosY = posY + offset.y;
    }

    @Override
    public MPPointF getOffset() {
        // Negative width and height put the marker's bottom-right corner on the highlighted point,
        // so the tooltip opens up and to the left.
        return new MPPointF(-getWidth(), -getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reacts only to ACTION_DOWN, so the callback fires once per gesture, and default touch
        // handling still runs afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if(!TextUtils.isEmpty(time)){
                mCallBack.onMarkerClick(time);
            }
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's x value is truncated and used as a position in every list of the bean, so it
        // must fall within each non-empty list; for example, x 3.0 reads element 3.
        int index= (int) e.getX();
        tvTitle.setText(FilterRadioLabels.INSTANCE.getLocalizedString(R.string.app_trackDetail_chart_tips_title_01));
        tvDetail.setText(FilterRadioLabels.INSTANCE.getLocalizedString(R.string.global_detail));

        if (mChartMakerBean!=null){
            if(!mChartMakerBean.getXValueList().isEmpty()){
                time=mChartMakerBean.getXValueList().get(index);
                tvTime.setText(time);
            }
            if(!mChartMakerBean.getYValueList().isEmpty()){
                tvRank.setText(Ama4sellerUtils.INSTANCE.joinWithColon(mContext,FilterRadioLabels.INSTANCE.getLocalizedString(R.string.global_asin_bsr),mChartMakerBean.getYValueList().get(index)));
            }
            if(!mChartMakerBean.getTypeList().isEmpty()){
                // collect the operation types recorded for the selected date, separated by "、"
                StringBuilder builder=new StringBuilder();
                for (Indicator bean: mChartMakerBean.getTypeList()){
                    // Only the first indicator whose date equals the selected date is used; the
                    // break stops the search after that match.
                    if(time.equals(bean.getDataValue())){
                        for (String type:bean.getTypes()){
                            builder.append(OperationFieldUtils.Companion.getFieldLabel(type));
                            builder.append("、");
                        }
                        break;
                    }
                }

                // No types were found for this date, so the content and detail rows are hidden and
                // time is cleared, which keeps a tap on the marker from firing the callback.
                if(builder.length()==0){
                    tvContent.setVisibility(View.GONE);
                    tvDetail.setVisibility(View.GONE);
                    time="";
                }else{
                    tvContent.setVisibility(View.VISIBLE);
                    tvDetail.setVisibility(View.VISIBLE);
                    // Drops the trailing separator; for example, labels A and B build "A、B、" and
                    // the marker shows "A、B".
                    tvContent.setText(builder.substring(0,builder.length()-1));
                }
            }
        }


        // The superclass re-measures and lays out the marker here, so getWidth and getHeight in
        // getOffset reflect the new text.
        super.refreshContent(e,highlight);
    }
}
