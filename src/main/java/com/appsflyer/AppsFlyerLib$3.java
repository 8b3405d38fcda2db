package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLib$3 implements t.d_2 {
    private AppsFlyerLib ˋ;
    private Map ˎ;

    private WeakReference ॱ;

    AppsFlyerLib$3(AppsFlyerLib appsFlyerLib, Map params, WeakReference contextRef) {

        this.ˋ = appsFlyerLib;
        this.ˎ = params;
        this.ॱ = contextRef;
    }

    /**
     * Nothing is written once the context has been collected.
     */
    private void ˏ(Map<String, String> conversionData) {
        if (ॱ.get() != null) {
            JSONObject dataSB = new JSONObject(conversionData);
            String conversionDataStr = dataSB.toString();
            AppsFlyerLib.access$4600((Context) ॱ.get(), "deeplinkAttribution", conversionDataStr);
        }

    }

    @Override
    public final void ˊ(String error) {
        // With no listener set, the failure is dropped and nothing is stored.
        if (AppsFlyerLib.ˏॱ != null) {
            ˏ(ˎ);
            AppsFlyerLib.ˏॱ.onAttributionFailure(error);
        }
    }

    @Override
    public final void ˋ(Map<String, String> conversionData) {
        // Incoming entries overwrite same-key entries in ˎ before it is stored.
        for (String key : conversionData.keySet()) {
            ˎ.put(key, conversionData.get(key));
        }

        ˏ(ˎ);
        AppsFlyerLib.access$4900(ˎ);
    }
}
