// Stand-in for the JiaoZi video player under EChat's package (com.echat.jzvd, not served by any
// registry): a device-side player, so nothing plays here; the views hold their data source and state.
package com.echat.jzvd;

import java.io.FileDescriptor;

/** What to play: a URL or an open file, plus extra objects the player's caller attaches. */
public class JZDataSource {
    public Object url;
    public Object[] objects;

    public JZDataSource(String url) {
        this.url = url;
    }

    public JZDataSource(FileDescriptor fd) {
        this.url = fd;
    }
}
