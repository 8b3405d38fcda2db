/*
 * Line chart that installs ValueToggleLineRenderer as its renderer and releases the renderer's
 * bitmap when detached. Touches on the lower third of an OperationMakerView marker go to that
 * marker instead of the chart.
 */
package com.garrotec.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;

public class MyLineChart extends LineChart implements LineDataProvider {
    public MyLineChart(Context context) {
        super(context);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * True only while a marker is set, marker drawing is enabled and some value is highlighted.
     */
    private boolean isShowingMarker() {
        return mMarker != null && isDrawMarkersEnabled() && valuesToHighlight();
    }

    @Override
    protected void init(){
        // super.init creates the animator and viewport handler that the replacement renderer
        // needs, so it must run first.
        super.init();
        mRenderer = new ValueToggleLineRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    protected void onDetachedFromWindow() {
        if(mRenderer != null && mRenderer instanceof LineChartRenderer ) {
            ((LineChartRenderer) mRenderer).releaseBitmap();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a visible OperationMakerView marker, touches follow the normal chart handling.
        if(!isShowingMarker() || !(getMarker() instanceof OperationMakerView)){
            return super.onTouchEvent(event);
        }
        OperationMakerView omv=(OperationMakerView) getMarker();
        // 点击区域为标记视图下方三分之一
        Rect rect=new Rect((int)omv.drawingPosX,(int)omv.drawingPosY+omv.getHeight()*2/3,(int)omv.drawingPosX+omv.getWidth(),(int)omv.drawingPosY+omv.getHeight());
        if(rect.contains((int)event.getX(),(int)event.getY())){
            // Touches in that band are consumed here and never reach the chart's own handling.
            omv.dispatchTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setMaker(Boolean draw) {
        // Has an effect only while the ValueToggleLineRenderer installed by init is in place.
        if(mRenderer != null && mRenderer instanceof ValueToggleLineRenderer){
            ((ValueToggleLineRenderer) mRenderer).setDrawValues(draw);
        }
    }
}
