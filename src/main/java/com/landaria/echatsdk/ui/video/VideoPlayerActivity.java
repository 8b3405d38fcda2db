/*
 * Plays a single video full screen from a URL or content URI handed over by launch. initData reads
 * the URL. doBusiness then picks a media backend, builds the data source and starts the
 * full-screen player, registering this activity to hear when playback completes. All players are
 * released when the activity pauses, and a back press is passed to the player after the activity's
 * own handling.
 */
package com.landaria.echatsdk.ui.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.echat.jzvd.JZDataSource;
import com.echat.jzvd.JZVideoPlayer;
import com.landaria.echatsdk.R;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.base.BaseActivity;
import com.landaria.echatsdk.core.utils.EChatCoreUtils;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.ToastUtils;
import com.landaria.echatsdk.utils.pub.media.CustomVideoPlayerStandard;
import com.landaria.echatsdk.utils.pub.media.JZCustomMediaSystem;
import com.landaria.echatsdk.utils.pub.media.JZMediaIjkplayer;

import java.io.FileDescriptor;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayerActivity extends BaseActivity implements CustomVideoPlayerStandard.OnPlayerListener {

    public static final String LOG_TAG = "EChat_Video";

    /**
     * Empty until initData runs; doBusiness finishes the activity if it is still empty.
     */
    public String videoUrl = "";


    /**
     * Does nothing for a null context; the URL travels under the same extra key that initData
     * reads.
     */
    public static void launch(Context context, String url) {
        if (context != null) {
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtra("extra_video_url", url);
            context.startActivity(intent);
        }
    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        setRequestedOrientation(EChatCore.z().i());
    }

    @Override
    public void doBusiness() {
        if (TextUtils.isEmpty(videoUrl)) {
            finish();
            return;
        }
        // The system-backed player is installed first as the fallback; the ijkplayer backend
        // replaces it only if constructing an IjkMediaPlayer succeeds.
        JZVideoPlayer.setMediaInterface(new JZCustomMediaSystem());
        boolean isHasIJkPlayer = false;
        // Catching Throwable rather than Exception also covers errors such as NoClassDefFoundError
        // or UnsatisfiedLinkError. If the ijkplayer class or its native library cannot load,
        // playback falls back instead of crashing.
        try {
            new IjkMediaPlayer();
            JZVideoPlayer.setMediaInterface(new JZMediaIjkplayer());
            isHasIJkPlayer = true;
        } catch (Throwable e) {
        }

        try {
            JZDataSource dataSource;
            // Content URIs are opened as a file descriptor only for ijkplayer. The fallback
            // backend receives the URI string unchanged, as does any non-content URL.
            if (EChatCoreUtils.isContent(videoUrl)) {
                if (isHasIJkPlayer) {
                    FileDescriptor fd = EChatCoreUtils.getUri2Fd(getBaseContext(), Uri.parse(videoUrl));
                    dataSource = new JZDataSource(fd);
                } else {
                    dataSource = new JZDataSource(videoUrl);
                }
            } else {
                dataSource = new JZDataSource(videoUrl);
            }
            // The listener is attached only when the returned player is the custom type, since
            // onPlayerComplete is only called through that listener.
            JZVideoPlayer jzVideo = JZVideoPlayer.startFullscreen(this, CustomVideoPlayerStandard.class, dataSource);
            if (jzVideo instanceof CustomVideoPlayerStandard) {
                ((CustomVideoPlayerStandard) jzVideo).setPlayerListener(this);
            }
        } catch (Throwable e) {
            // Any failure while building the source or starting playback is logged and reported
            // with a short toast, and the activity stays open.
            LogUtils.eTag(LOG_TAG, e);
            ToastUtils.showShort(R.string.echat_play_video_fail);
        }
    }

    @Override
    public void onDebouncingClick(View view) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the key that launch writes, defaulting to an empty string so doBusiness can detect
        // a missing URL.
        videoUrl = savedInstanceState.getString("extra_video_url", "");
    }

    @Override
    public boolean isLifecycleDebug() {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        JZVideoPlayer.backPress();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every player instance whenever the activity leaves the foreground, so audio
        // does not keep playing behind other screens.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar's home/up button closes the player.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPlayerComplete() {
        if (!isFinishing() || Build.VERSION.SDK_INT >= 17 && isDestroyed()) {
            finish();
        }
    }
}
