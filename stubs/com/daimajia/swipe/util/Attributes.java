// Stand-in for AndroidSwipeLayout (com.daimajia.swipe, not served by any registry).
package com.daimajia.swipe.util;

public class Attributes {
    /** Single: at most one row is open at a time; Multiple: any number. */
    public enum Mode {
        Single, Multiple
    }
}
