// Stand-in for the JiaoZi video player under EChat's package (com.echat.jzvd, not served by any
// registry): a device-side player, so nothing plays here; the views hold their data source and state.
package com.echat.jzvd;

public class JZMediaManager {
    public static JZMediaInterface jzMediaInterface;

    /** Nothing is playing, so there is nothing to pause. */
    public static void pause() {
    }
}
