package com.garrotec.app;

/**
 * Every animator ID is above every anim ID and below every array ID.
 */
public final class R$animator {
private R$animator() {
}
public static int appbar_elevation=2130837504;
public static int appbar_no_elevation=2130837505;
}
