/*
 * Resolves timezone ids for display. resolveTimeZone returns a fixed-offset zone when the id, or
 * the id the platform reports for it, has an entry in fixedOffsets. Otherwise it returns the
 * platform zone, or the device default for an empty id. getDisplayZoneName resolves the zone
 * first, then picks the standard or daylight abbreviation depending on whether that zone is in
 * daylight time at the instant. It falls back to the platform's short US-English name. Both maps
 * are filled once in the static initializer and only read afterwards.
 */
package com.garrotec.app.util;

import android.text.TextUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Maps timezone ids to short standard/daylight abbreviations and to fixed-offset zones.
 */
public abstract class TimeZoneAbbrs {

    /**
     * Keyed by zone id; a later put for the same id replaces the earlier pair.
     */
    private static final Map<String, ZoneAbbr> abbreviations = new HashMap<>();
    /**
     * Consulted before the platform's own zone rules.
     */
    private static final Map<String, TimeZone> fixedOffsets = new HashMap<>();

    static {
        // Standard name first, daylight name second.
        putAbbreviations("America/Los_Angeles", "PST", "PDT");
        putAbbreviations("America/Vancouver", "PST", "PDT");

        putAbbreviations("America/Mexico_City", "CST", "CST");
        putAbbreviations("America/Sao_Paulo", "BRT", "BRST");

        putAbbreviations("Europe/London", "GMT", "BST");
        putAbbreviations("Europe/Dublin", "GMT", "IST");
        putAbbreviations("Europe/Berlin", "CET", "CEST");
        putAbbreviations("Europe/Paris", "CET", "CEST");
        putAbbreviations("Europe/Madrid", "CET", "CEST");
        putAbbreviations("Europe/Rome", "CET", "CEST");
        putAbbreviations("Europe/Amsterdam", "CET", "CEST");
        putAbbreviations("Europe/Stockholm", "CET", "CEST");
        putAbbreviations("Europe/Warsaw", "CET", "CEST");
        putAbbreviations("Europe/Brussels", "CET", "CEST");
        putAbbreviations("Europe/Istanbul", "TRT", "TRT");

        putAbbreviations("Asia/Tokyo", "JST", "JST");
        putAbbreviations("Asia/Shanghai", "CST", "CST");
        putAbbreviations("Asia/Dubai", "GST", "GST");
        putAbbreviations("Asia/Riyadh", "AST", "AST");
        putAbbreviations("Asia/Singapore", "SGT", "SGT");
        putAbbreviations("Africa/Cairo", "EET", "EEST");
        putAbbreviations("Australia/Sydney", "AEST", "AEDT");
        putAbbreviations("Asia/Kolkata", "IST", "IST");

        // Mexico City is resolved to a fixed UTC-6 zone instead of the platform's tzdata rules.
        putFixedZone("America/Mexico_City", TimeZone.getTimeZone("GMT-06:00"));
    }

    private static void putAbbreviations(String zoneId, String standard, String daylight) {
        abbreviations.put(zoneId, new ZoneAbbr(standard, daylight));
    }

    private static void putFixedZone(String zoneId, TimeZone tz) {
        fixedOffsets.put(zoneId, tz);
    }

    /**
     * Looks up the caller's id first, then the resolved zone's id, so an id the platform maps to a
     * listed one still finds its pair. Returns null if neither is listed.
     */
    private static ZoneAbbr findAbbreviation(String zoneId, TimeZone fallback) {
        ZoneAbbr abbr = null;
        if (!TextUtils.isEmpty(zoneId)) {
            abbr = abbreviations.get(zoneId);
        }
        if (abbr == null && fallback != null && !TextUtils.isEmpty(fallback.getID())) {
            abbr = abbreviations.get(fallback.getID());
        }
        return abbr;
    }

    public static String getDisplayZoneName(String zoneId, Date instant) {
        TimeZone tz = resolveTimeZone(zoneId, instant);
        // A null instant means now.
        Date time = instant != null ? instant : new Date();
        ZoneAbbr abbr = findAbbreviation(zoneId, tz);
        if (abbr == null) {
            // For unlisted zones, uses the platform's short name in US English for the current
            // daylight state.
            return tz.getDisplayName(tz.inDaylightTime(time), TimeZone.SHORT, Locale.US);
        }
        // A fixed-offset zone never reports daylight time, so Mexico City always gets its standard
        // name.
        return tz.inDaylightTime(time) ? abbr.daylightName : abbr.standardName;
    }


    private static TimeZone zoneOrDefault(String zoneId) {
        if (TextUtils.isEmpty(zoneId)) {
            return TimeZone.getDefault();
        }
        return TimeZone.getTimeZone(zoneId);
    }

    public static TimeZone resolveTimeZone(String zoneId, Date instant) {
        if (!TextUtils.isEmpty(zoneId)) {
            TimeZone fixed = fixedOffsets.get(zoneId);
            if (fixed != null) {
                return fixed;
            }
            TimeZone directTz = TimeZone.getTimeZone(zoneId);
            // TimeZone.getTimeZone returns GMT for ids it does not recognise, so this second
            // lookup only finds an entry when the platform's reported id is itself listed.
            if (!TextUtils.isEmpty(directTz.getID())) {
                TimeZone fixedByRealId = fixedOffsets.get(directTz.getID());
                if (fixedByRealId != null) {
                    return fixedByRealId;
                }
            }
        }
        // Empty ids fall back to the device zone; other ids get the platform zone, which is GMT if
        // the id is unrecognised.
        return zoneOrDefault(zoneId);
    }

    private static final class ZoneAbbr {
        private final String standardName;
        private final String daylightName;

        private ZoneAbbr(String standardName, String daylightName) {
            this.standardName = standardName;
            this.daylightName = daylightName;
        }
    }
}
