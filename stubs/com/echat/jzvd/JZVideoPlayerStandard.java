// Stand-in for the JiaoZi video player under EChat's package (com.echat.jzvd, not served by any
// registry): a device-side player, so nothing plays here; the views hold their data source and state.
package com.echat.jzvd;

import android.content.Context;
import android.util.AttributeSet;

public class JZVideoPlayerStandard extends JZVideoPlayer {
    public JZVideoPlayerStandard(Context context) {
        super(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
