package com.landaria.echatsdk.utils.pub.media;

import com.echat.jzvd.JZMediaInterface;

/**
 * The video player's engine on ijkplayer; used only where an IjkMediaPlayer can be created.
 */
public class JZMediaIjkplayer extends JZMediaInterface {
}
