package com.garrotec.app;

/**
 * Integer resource ID of type 0x0a, entry 9. The fade time itself comes from Resources.getInteger.
 */
public final class R$integer {
    public static int fade_time = 0x7f0a0009;

    private R$integer() {
    }
}
