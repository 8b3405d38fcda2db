package com.landaria.echatsdk.utils.pub.media;

import com.echat.jzvd.JZMediaInterface;

/**
 * The video player's engine on the system MediaPlayer; the default one.
 */
public class JZCustomMediaSystem extends JZMediaInterface {
}
