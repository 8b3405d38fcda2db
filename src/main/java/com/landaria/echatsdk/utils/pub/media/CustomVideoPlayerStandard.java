/*
 * Extends the JZ standard player: the back button closes a hosting VideoPlayerActivity, completion
 * is forwarded to an OnPlayerListener, and a long press on the video surface pauses playback and
 * passes three download strings to an OnLongClickDownloadCallback. onTouch detects the long press
 * from MOVE events via isLongPressed, with two flags holding the gesture state until the finger
 * lifts; other touches go to the base player. init must receive an Activity context.
 */
package com.landaria.echatsdk.utils.pub.media;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import com.echat.jzvd.JZMediaManager;
import com.echat.jzvd.JZVideoPlayerStandard;
import com.landaria.echatsdk.R;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.RomUtils;
import com.landaria.echatsdk.ui.video.VideoPlayerActivity;

import java.lang.ref.WeakReference;

public class CustomVideoPlayerStandard extends JZVideoPlayerStandard {

    /**
     * Weak, so the view does not keep a finished activity alive; getActivity can therefore return
     * null.
     */
    private WeakReference<Activity> mActivity;

    private OnPlayerListener mPlayerListener;

    /**
     * Position of the last ACTION_DOWN, the start point for the long-press distance check.
     */
    float xDown, yDown;
    /**
     * isLongClickModule is set once the press qualifies as long, isLongClicking once the prompt
     * has fired; ACTION_UP resets both.
     */
    boolean isLongClickModule = false, isLongClicking = false;
    private OnLongClickDownloadCallback mDownloadCallback;


    public CustomVideoPlayerStandard(Context context) {
        super(context);
    }

    public CustomVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Activity getActivity() {
        return mActivity.get();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The cast throws ClassCastException if the player is built with a non-Activity context.
        mActivity = new WeakReference<>((Activity) context);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.back && getActivity() != null && getActivity() instanceof VideoPlayerActivity) {
            getActivity().finish();
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        if( mPlayerListener != null) {
            mPlayerListener.onPlayerComplete();
        }
    }


    /**
     * The finger must stay within a small box for at least longPressTime ms: 15 px each way on
     * Huawei below Android N, 10 px elsewhere; down at (100,100) and now at (112,104) after 600 ms
     * with 500 passes only the 15 px rule.
     */
    private boolean isLongPressed(float lastX, float lastY, float thisX, float thisY,
                                  long lastTime, long thisTime, long longPressTime) {
        float offsetX = Math.abs(thisX - lastX);
        float offsetY = Math.abs(thisY - lastY);
        long intervalTime = thisTime - lastTime;
        if (RomUtils.isHuawei() && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return offsetX <= 15 && offsetY <= 15 && intervalTime >= longPressTime;
        }
        return offsetX <= 10 && offsetY <= 10 && intervalTime >= longPressTime;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.surface_container) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                xDown = event.getX();
                yDown = event.getY();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Checked only on MOVE events, so a press that produces no MOVE never triggers;
                // also needs three data source objects and a download callback.
                if (jzDataSource.objects != null
                        && jzDataSource.objects.length >= 3
                        && mDownloadCallback != null
                ) {
                    if (!isLongClickModule) {
                        // getDownTime is the time of the gesture's ACTION_DOWN, so the interval
                        // runs from the start of the press.
                        isLongClickModule = isLongPressed(xDown, yDown, event.getX(), event.getY(), event.getDownTime(), event.getEventTime(), 500);
                    }
                    if (isLongClickModule && !isLongClicking) {
                        isLongClicking = true;
                        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS,
                                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                        v.playSoundEffect(SoundEffectConstants.CLICK);
                        // pause playback while the download prompt is shown
                        if (currentState == 3) {
                            onEvent(3);
                            JZMediaManager.pause();
                            onStatePause();
                        }
                        try {
                            // String.valueOf turns a null entry into the text null rather than
                            // passing null to the callback.
                            mDownloadCallback.onPreDownload(String.valueOf(jzDataSource.objects[0]), String.valueOf(jzDataSource.objects[1]), String.valueOf(jzDataSource.objects[2]));
                        } catch (Exception e) {
                            LogUtils.eTag("JiaoZiVideoPlayer", e);
                        }
                        // Consumes this MOVE, so super.onTouch is skipped for it, as for later
                        // MOVEs of the same press.
                        return true;
                    } else if (isLongClicking) {
                        return false;
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // The lift that ends a long press is also kept from super.onTouch.
                if (isLongClickModule) {
                    isLongClickModule = false;
                    isLongClicking = false;
                    return false;
                }
            }
        }

        return super.onTouch(v, event);
    }

    public interface OnPlayerListener {
        void onPlayerComplete();
    }

    public void setPlayerListener(OnPlayerListener listener) {
        mPlayerListener = listener;
    }

    public void setDownloadCallback(OnLongClickDownloadCallback downloadCallback) {
        mDownloadCallback = downloadCallback;
    }

    public interface OnLongClickDownloadCallback {
        /**
         * 准备下载
         */
        void onPreDownload(String url, String fileName, String subName);
    }
}
