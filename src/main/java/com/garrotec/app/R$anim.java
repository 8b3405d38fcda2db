package com.garrotec.app;

/**
 * Animation IDs are not consecutive: fade_out is 2130771997 but share_anim is 2130772002.
 */
public final class R$anim {
private R$anim() {
}
public static int fade_in=2130771996;
public static int fade_out=2130771997;
public static int share_anim=2130772002;
}
