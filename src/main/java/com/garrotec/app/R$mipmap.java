package com.garrotec.app;

/**
 * Mipmap resource IDs of type 0x0e. They name launcher and share icons but hold only their IDs.
 */
public final class R$mipmap {
    public static int ic_launcher = 0x7f0e0000;
    public static int ic_launcher_round = 0x7f0e0001;
    public static int share_launcher = 0x7f0e0002;
    public static int test = 0x7f0e0003;

    private R$mipmap() {
    }
}
