// Stand-in for the JiaoZi video player under EChat's package (com.echat.jzvd, not served by any
// registry): a device-side player, so nothing plays here; the views hold their data source and state.
package com.echat.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A player view. startFullscreen puts one over the activity's content with its data source;
 * it stays in the normal (not playing) state since there is no playback here.
 */
public abstract class JZVideoPlayer extends FrameLayout implements View.OnClickListener, View.OnTouchListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;

    private static JZVideoPlayer sFullscreenPlayer;

    public int currentState = CURRENT_STATE_NORMAL;
    public JZDataSource jzDataSource;

    public JZVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        setOnClickListener(this);
        setOnTouchListener(this);
    }

    public static void setMediaInterface(JZMediaInterface mediaInterface) {
        JZMediaManager.jzMediaInterface = mediaInterface;
    }

    /** Creates a player of the given class over the activity's content, set to the data source. */
    public static JZVideoPlayer startFullscreen(Context context, Class<? extends JZVideoPlayer> playerClass,
                                                JZDataSource dataSource) {
        Activity activity = findActivity(context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        JZVideoPlayer player;
        try {
            player = playerClass.getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        player.jzDataSource = dataSource;
        content.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        sFullscreenPlayer = player;
        return player;
    }

    /** Closes the full-screen player if one is shown; true when it did. */
    public static boolean backPress() {
        if (sFullscreenPlayer == null) return false;
        releaseAllVideos();
        return true;
    }

    public static void releaseAllVideos() {
        JZVideoPlayer player = sFullscreenPlayer;
        sFullscreenPlayer = null;
        if (player == null) return;
        player.currentState = CURRENT_STATE_NORMAL;
        if (player.getParent() instanceof ViewGroup) ((ViewGroup) player.getParent()).removeView(player);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("a player needs an Activity context");
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public void onEvent(int type) {
    }

    public void onStatePause() {
        currentState = CURRENT_STATE_PAUSE;
    }

    public void onCompletion() {
        currentState = CURRENT_STATE_AUTO_COMPLETE;
    }
}
