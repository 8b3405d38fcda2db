package com.garrotec.app;

/**
 * Raw resource ID of type 0x10, entry 3. Read the content through Resources.openRawResource.
 */
public final class R$raw {
    public static int notification = 0x7f100003;

    private R$raw() {
    }
}
