package app.marketplace;

import android.content.Context;
import android.text.TextUtils;

import com.garrotec.app.R;
import com.garrotec.app.util.DateFormatUtils;
import com.garrotec.app.util.FilterRadioLabels;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.TimeZone;

import kotlin.text.Charsets;

public abstract class MarketplaceUtils {

    // An already encoded keyword is used as is; otherwise the raw keyword is URL-encoded.
    public static String buildQoo10SearchUrl(String encodedKeyword, String keyword) {
        // With a null or empty encodedKeyword, the keyword is encoded once and the same encoded
        // value goes into both the path segment and the keyword parameter. URLEncoder turns spaces
        // into "+", so "red shoe" yields ".../s/red+shoe?keyword=red+shoe&...".
        try {
            if (TextUtils.isEmpty(encodedKeyword)) {
                String encoded = URLEncoder.encode(keyword, Charsets.UTF_8.name());
                return "https://m.qoo10.jp/s/" + encoded + "?keyword=" + encoded + "&keyword_auto_change=&furusato_gdlc_cd=&__ar=Y";
            }
            return "https://m.qoo10.jp/s/" + encodedKeyword + "?keyword=" + encodedKeyword + "&keyword_auto_change=&furusato_gdlc_cd=&__ar=Y";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String buildRakutenSearchUrl(String encodedKeyword, String keyword) {
        // Makes the same encoded-or-raw choice as buildQoo10SearchUrl, but the keyword forms only
        // the last path segment. A non-empty encodedKeyword is appended verbatim, so the caller
        // must have encoded it already.
        try {
            if (TextUtils.isEmpty(encodedKeyword)) {
                return "https://search.rakuten.co.jp/search/mall/" + URLEncoder.encode(keyword, Charsets.UTF_8.name());
            }
            return "https://search.rakuten.co.jp/search/mall/" + encodedKeyword;
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String buildShoplySearchUrl(String encodedKeyword, String keyword) {
        try {
            // The two branches build different URLs: the raw keyword is encoded with nothing after
            // it, while a pre-encoded keyword gets a fixed percent-encoded suffix appended after
            // it.
            if (TextUtils.isEmpty(encodedKeyword)) {
                return "https://shoply.co.jp/" + URLEncoder.encode(keyword, Charsets.UTF_8.name());
            }
            return "https://shoply.co.jp/" + encodedKeyword + "%E3%81%AE%E4%BE%A1%E6%A0%BC%E3%81%A8%E6%9C%80%E5%AE%89%E5%80%A4";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String buildWalmartSearchUrl(String keyword) {
        // There is no pre-encoded path here; the keyword is always encoded, so "a&b" becomes
        // "a%26b" and cannot start a new query parameter.
        try {
            return "https://www.walmart.com/search?q=" + URLEncoder.encode(keyword, Charsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String buildYahooShoppingSearchUrl(String encodedKeyword, String keyword) {
        // The two branches send different parameter sets. Only the raw-keyword branch adds ts,
        // computed as currentTimeMillis divided by 1000 with integer truncation (12,345,678 ms
        // gives 12345), so its output changes from second to second. The pre-encoded branch
        // returns the same string for the same input.
        try {
            if (TextUtils.isEmpty(encodedKeyword)) {
                String encoded = URLEncoder.encode(keyword, Charsets.UTF_8.name());
                // "ts" carries the current time in seconds
                return "https://shopping.yahoo.co.jp/search?first=1&ss_first=1&ts=" + (DateFormatUtils.currentTimeMillis() / 1000) + "&mcr=ec3b2854b8ec536e3775cdb04663a9a1&tab_ex=commerce&uIv=off&area=08&astk=&aq=&oq=&p=" + encoded + "&sc_i=shp_pc_search_searchBox_2&sretry=0";
            }
            return "https://shopping.yahoo.co.jp/search?p=" + encodedKeyword + "&tab_ex=commerce&area=08&sc_i=shp_pc_search_schcnd_can&uIv=off";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * A fresh array is returned on every call, so a caller that sorts or overwrites entries does
     * not change what later callers get. Per getAmazonDomainUrl, these three ids are the co.jp, sg
     * and com.au sites.
     */
    public static String[] getFeaturedMarketplaceIds() {
        return new String[]{"A1VC38T7YXB528", "A19VAU5U5O7RUS", "A39IBJ37TRP1C6"};
    }

    /**
     * Four ids which, by the domain mappings below, are the .com, co.jp, co.uk and .de sites, in
     * that order.
     */
    public static String[] getDefaultMarketplaceIds() {
        return new String[]{"ATVPDKIKX0DER", "A1VC38T7YXB528", "A1F83G8C2ARO7P", "A1PA6795UKMFR9"};
    }

    public static String buildCpcAdvertiseRedirectUrl(String token, int regionId) {
        // replace removes every "Bearer " occurrence, not just a leading one, and neither the
        // token nor the result is URL-encoded. For example, token "Bearer abc" with regionId 3
        // gives "...redirect?token=abc&regionId=3". A null token throws NullPointerException.
        return "https://app-server.vendor-portal.example//cpc-advertise/redirect?token=" + token.replace("Bearer ", "") + "&regionId=" + regionId;
    }

    public static String[] getAdvertisingMarketplaceIds() {
        // Holds the same eight ids in the same order as getPrimaryMarketplaceIds, returned as a
        // separate array.
        return new String[]{"ATVPDKIKX0DER", "A2EUQ1WTGCTBG2", "A1F83G8C2ARO7P", "A1PA6795UKMFR9", "A13V1IB3VIYZZH", "A1RKKUPIHCS9HS", "APJ6JRA9NG5V4", "A1VC38T7YXB528"};
    }

    public static String getAmazonDomainUrl(String marketplaceId) {
        // Switching on a null String throws NullPointerException, so callers must pass an id. Any
        // id not listed, including "ATVPDKIKX0DER", falls to the amazon.com default.
        return switch (marketplaceId) {
            case "A13V1IB3VIYZZH" -> "https://www.amazon.fr";
            case "A39IBJ37TRP1C6" -> "https://www.amazon.com.au";
            case "A1C3SOZRARQ6R3" -> "https://www.amazon.pl";
            case "A1805IZSGTT6HS" -> "https://www.amazon.nl";
            case "ARBP9OOSHTCHU" -> "https://www.amazon.eg";
            case "A1VC38T7YXB528" -> "https://www.amazon.co.jp";
            case "A3JWK7A9M8A2J6" -> "https://www.amazon.ie";
            case "A33AVAJ2PDY3EV" -> "https://www.amazon.com.tr";
            case "A2Q3Y263D00KWC" -> "https://www.amazon.com.br";
            case "A2VIGQ35RCS4UG" -> "https://www.amazon.ae";
            case "A1RKKUPIHCS9HS" -> "https://www.amazon.es";
            case "A21TJRUUN4KGV" -> "https://www.amazon.in";
            case "A17E79C6D8DWNP" -> "https://www.amazon.sa";
            case "A2NODRKZP88ZB9" -> "https://www.amazon.se";
            case "AMEN7PMS3EDWL" -> "https://www.amazon.com.be";
            case "A1PA6795UKMFR9" -> "https://www.amazon.de";
            case "A2EUQ1WTGCTBG2" -> "https://www.amazon.ca";
            case "A1AM78C64UM0Y8" -> "https://www.amazon.com.mx";
            case "A1F83G8C2ARO7P" -> "https://www.amazon.co.uk";
            case "A19VAU5U5O7RUS" -> "https://www.amazon.sg";
            case "APJ6JRA9NG5V4" -> "https://www.amazon.it";
            default -> "https://www.amazon.com";
        };
    }

    public static String getAmazonRegionCode(String marketplaceId) {
        // There are only three buckets: the six listed ids map to "aa-eu", only "A1VC38T7YXB528"
        // maps to "aa-fe", and everything else, such as "A2EUQ1WTGCTBG2", gets "aa-na".
        return switch (marketplaceId) {
            case "A13V1IB3VIYZZH", "A1RKKUPIHCS9HS", "A21TJRUUN4KGV", "A1PA6795UKMFR9", "A1F83G8C2ARO7P", "APJ6JRA9NG5V4" -> "aa-eu";
            case "A1VC38T7YXB528" -> "aa-fe";
            default -> "aa-na";
        };
    }

    public static String[] getEuropeMarketplaceIds() {
        return new String[]{"A1PA6795UKMFR9", "A13V1IB3VIYZZH", "A1F83G8C2ARO7P", "A1RKKUPIHCS9HS", "APJ6JRA9NG5V4", "A1805IZSGTT6HS", "A2NODRKZP88ZB9", "A1C3SOZRARQ6R3", "A33AVAJ2PDY3EV", "AMEN7PMS3EDWL", "A3JWK7A9M8A2J6", "A1AM78C64UM0Y8"};
    }

    public static String getCurrencyName(Context context, String currencyCode) {
        // Null and empty both give "--" here, and the switch below also gives "--" for any code
        // not listed, so a caller cannot tell a missing code from an unsupported one. Matching is
        // case-sensitive, so "usd" gives "--".
        if (TextUtils.isEmpty(currencyCode)) {
            return "--";
        }
        return switch (currencyCode) {
            // Each label comes from the app's string resources through the given Context, so it
            // follows the device's current locale.
            case "AED" -> context.getString(R.string.aed);
            case "AUD" -> context.getString(R.string.aud);
            case "CAD" -> context.getString(R.string.cad);
            case "CNY" -> context.getString(R.string.cny);
            case "EUR" -> context.getString(R.string.eur);
            case "GBP" -> context.getString(R.string.gbp);
            case "INR" -> context.getString(R.string.inr);
            case "JPY" -> context.getString(R.string.jpy);
            case "MXN" -> context.getString(R.string.mxn);
            case "PLN" -> context.getString(R.string.pln);
            case "SAR" -> context.getString(R.string.sar);
            case "SEK" -> context.getString(R.string.sek);
            case "SGD" -> context.getString(R.string.sgd);
            case "USD" -> context.getString(R.string.usd);
            default -> "--";
        };
    }

    public static String getMwsAuthorizationName(Context context, String marketplaceId) {
        // Labels come from FilterRadioLabels rather than from the Context. Any id not listed,
        // including "ATVPDKIKX0DER", gets the US label, and a null id throws NullPointerException.
        return switch (marketplaceId) {
            case "A13V1IB3VIYZZH" -> FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_FR);
            case "A39IBJ37TRP1C6" -> FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_AU);
            case "A1C3SOZRARQ6R3" -> FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_PL);
            case "A1805IZSGTT6HS" -> FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_NL);
            case "ARBP9OOSHTCHU" -> FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_EG);
            case "A1VC38T7YXB528" -> FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_JP);
            case "A33AVAJ2PDY3EV" -> FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_TR);
            case "A2Q3Y263D00KWC" -> FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_BR);
            case "A2VIGQ35RCS4UG" -> FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_AE);
            case "A1RKKUPIHCS9HS" -> FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_ES);
            case "A21TJRUUN4KGV" -> FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_IN);
            case "A17E79C6D8DWNP" -> FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_SA);
            case "A2NODRKZP88ZB9" -> FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_SE);
            case "AMEN7PMS3EDWL" -> FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_BE);
            case "A1PA6795UKMFR9" -> FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_DE);
            case "A2EUQ1WTGCTBG2" -> FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_CA);
            case "A1AM78C64UM0Y8" -> FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_MX);
            case "A1F83G8C2ARO7P" -> FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_UK);
            case "A19VAU5U5O7RUS" -> FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_SG);
            case "APJ6JRA9NG5V4" -> FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_IT);
            default -> FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_US);
        };
    }

    public static String[] getSpApiMarketplaceIds() {
        // Holds the eight primary ids plus "A21TJRUUN4KGV" in third place, nine in all.
        return new String[]{"ATVPDKIKX0DER", "A2EUQ1WTGCTBG2", "A21TJRUUN4KGV", "A1F83G8C2ARO7P", "A1PA6795UKMFR9", "A13V1IB3VIYZZH", "A1RKKUPIHCS9HS", "APJ6JRA9NG5V4", "A1VC38T7YXB528"};
    }

    public static String[] getPrimaryMarketplaceIds() {
        // These eight ids are the base set copied by getAiReviewMarketId and getKeyWordMarketId,
        // and getAdvertisingMarketplaceIds matches them entry for entry.
        return new String[]{"ATVPDKIKX0DER", "A2EUQ1WTGCTBG2", "A1F83G8C2ARO7P", "A1PA6795UKMFR9", "A13V1IB3VIYZZH", "A1RKKUPIHCS9HS", "APJ6JRA9NG5V4", "A1VC38T7YXB528"};
    }

    /**
     * Marketplaces with search-term data (AI review analysis, search volume boards): the primary
     * marketplaces. A new list on every call.
     */
    public static List<String> getAiReviewMarketId() {
        // Wrapping Arrays.asList in an ArrayList gives a list that supports add and remove.
        // Arrays.asList alone is fixed-size and throws UnsupportedOperationException on either.
        return new ArrayList<>(Arrays.asList(getPrimaryMarketplaceIds()));
    }

    /**
     * Marketplaces with ASIN keyword lookup (the keyword tab and actions): the primary
     * marketplaces, the ones the keyword search accepts. A new list on every call.
     */
    public static List<String> getKeyWordMarketId() {
        // Has the same contents as getAiReviewMarketId, but each call builds its own list, so
        // changing one never affects the other.
        return new ArrayList<>(Arrays.asList(getPrimaryMarketplaceIds()));
    }

    /**
     * Marketplaces the product explorer covers: the sites of its marketplace picker
     * (getMarketplaceNameToIdMap). A new list on every call.
     */
    public static List<String> getExploreMarketId() {
        // These are the same 17 ids, in the same order, as the values of
        // getMarketplaceNameToIdMap.
        return new ArrayList<>(Arrays.asList("ATVPDKIKX0DER", "A2EUQ1WTGCTBG2", "A1AM78C64UM0Y8", "A1VC38T7YXB528", "A39IBJ37TRP1C6", "A1RKKUPIHCS9HS", "A1F83G8C2ARO7P", "A1PA6795UKMFR9", "A13V1IB3VIYZZH", "APJ6JRA9NG5V4", "A1805IZSGTT6HS", "A2NODRKZP88ZB9", "A1C3SOZRARQ6R3", "A21TJRUUN4KGV", "A2VIGQ35RCS4UG", "A17E79C6D8DWNP", "A19VAU5U5O7RUS"));
    }

    public static LinkedHashMap getLanguageOptions(Context context) {
        // A raw LinkedHashMap from localized label to language name, whose insertion order is the
        // display order, with the "all" label first mapped to an empty string. If two labels
        // resolve to the same text, the later put replaces the value but keeps the first entry's
        // position.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(context.getString(R.string.common_all), "");
        linkedHashMap.put(context.getString(R.string.lan_temp_eng), "English");
        linkedHashMap.put(context.getString(R.string.lan_temp_jap), "Japanese");
        linkedHashMap.put(context.getString(R.string.lan_temp_fr), "French");
        linkedHashMap.put(context.getString(R.string.lan_temp_de), "German");
        linkedHashMap.put(context.getString(R.string.lan_temp_it), "Italian");
        linkedHashMap.put(context.getString(R.string.lan_temp_spe), "Spanish");
        linkedHashMap.put(context.getString(R.string.lan_temp_ln), "Dutch");
        linkedHashMap.put(context.getString(R.string.lan_temp_ae), "Arabic");
        return linkedHashMap;
    }

    public static String getMarketplaceIdByDomain(String domain) {
        return switch ("https://" + domain) {
            case "https://www.amazon.com.au" -> "A39IBJ37TRP1C6";
            case "https://www.amazon.com.be" -> "AMEN7PMS3EDWL";
            case "https://www.amazon.com.br" -> "A2Q3Y263D00KWC";
            case "https://www.amazon.com.mx" -> "A1AM78C64UM0Y8";
            case "https://www.amazon.com.tr" -> "A33AVAJ2PDY3EV";
            case "https://www.amazon.com" -> "ATVPDKIKX0DER";
            case "https://www.amazon.co.jp" -> "A1VC38T7YXB528";
            case "https://www.amazon.co.uk" -> "A1F83G8C2ARO7P";
            case "https://www.amazon.ae" -> "A2VIGQ35RCS4UG";
            case "https://www.amazon.ca" -> "A2EUQ1WTGCTBG2";
            case "https://www.amazon.de" -> "A1PA6795UKMFR9";
            case "https://www.amazon.eg" -> "ARBP9OOSHTCHU";
            case "https://www.amazon.es" -> "A1RKKUPIHCS9HS";
            case "https://www.amazon.fr" -> "A13V1IB3VIYZZH";
            case "https://www.amazon.ie" -> "A3JWK7A9M8A2J6";
            case "https://www.amazon.in" -> "A21TJRUUN4KGV";
            case "https://www.amazon.it" -> "APJ6JRA9NG5V4";
            case "https://www.amazon.nl" -> "A1805IZSGTT6HS";
            case "https://www.amazon.pl" -> "A1C3SOZRARQ6R3";
            case "https://www.amazon.sa" -> "A17E79C6D8DWNP";
            case "https://www.amazon.se" -> "A2NODRKZP88ZB9";
            case "https://www.amazon.sg" -> "A19VAU5U5O7RUS";
            default -> "";
        };
    }

    public static String buildAlibabaImageSearchUrl(String imageUrl) {
        try {
            // A string without a known scheme, such as "img.example.com/a.jpg", throws
            // MalformedURLException here and yields "".
            URL url = new URL(imageUrl);
            return "https://www.alibaba.com/picture/search.html?imageType=" + url.getProtocol() + "://" + url.getHost() + "&imageAddress=" + url.getPath();
        } catch (MalformedURLException e) {
            return "";
        }
    }

    public static String buildDennoSearchUrl(String code) {
        // The code is appended as given with no encoding, so it must already be URL-safe.
        return "https://denno-s.com/?code=" + code;
    }

    public static String buildEbaySearchUrl(String keyword) {
        try {
            // Like buildWalmartSearchUrl, the keyword is always encoded; there is no pre-encoded
            // variant.
            return "https://www.ebay.com/sch/i.html?&_nkw=" + URLEncoder.encode(keyword, Charsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String buildAlibabaJapaneseImageSearchUrl(String imageUrl) {
        try {
            // Splits the URL the same way as buildAlibabaImageSearchUrl; only the target host
            // differs.
            URL url = new URL(imageUrl);
            return "https://japanese.alibaba.com/picture/search.html?imageType=" + url.getProtocol() + "://" + url.getHost() + "&imageAddress=" + url.getPath();
        } catch (MalformedURLException e) {
            return "";
        }
    }

    public static String[] getFbaMarketplaceIds() {
        // Six ids which, by the domain mapping, are the .com, .ca, .com.br, .in, .sg and .eg
        // sites.
        return new String[]{"ATVPDKIKX0DER", "A2EUQ1WTGCTBG2", "A2Q3Y263D00KWC", "A21TJRUUN4KGV", "A19VAU5U5O7RUS", "ARBP9OOSHTCHU"};
    }

    public static ArrayList getMarketplaceIdList() {
        // A raw ArrayList built fresh on each call. By the domain mapping, the seven ids are the
        // sg, ae, sa, eg, com.br, com.be and com.tr sites, none of which is in
        // getPrimaryMarketplaceIds.
        ArrayList arrayList = new ArrayList();
        arrayList.add("A19VAU5U5O7RUS");
        arrayList.add("A2VIGQ35RCS4UG");
        arrayList.add("A17E79C6D8DWNP");
        arrayList.add("ARBP9OOSHTCHU");
        arrayList.add("A2Q3Y263D00KWC");
        arrayList.add("AMEN7PMS3EDWL");
        arrayList.add("A33AVAJ2PDY3EV");
        return arrayList;
    }

    public static LinkedHashMap getMarketplaceNameToIdMap(Context context) {
        // Keys are localized site labels from FilterRadioLabels and values are ids; insertion
        // order fixes the picker order, starting with the US site. Identical labels would collapse
        // into one entry, with the later id replacing the earlier one.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_US), "ATVPDKIKX0DER");
        linkedHashMap.put(FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_CA), "A2EUQ1WTGCTBG2");
        linkedHashMap.put(FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_MX), "A1AM78C64UM0Y8");
        linkedHashMap.put(FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_JP), "A1VC38T7YXB528");
        linkedHashMap.put(FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_AU), "A39IBJ37TRP1C6");
        linkedHashMap.put(FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_ES), "A1RKKUPIHCS9HS");
        linkedHashMap.put(FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_UK), "A1F83G8C2ARO7P");
        linkedHashMap.put(FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_DE), "A1PA6795UKMFR9");
        linkedHashMap.put(FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_FR), "A13V1IB3VIYZZH");
        linkedHashMap.put(FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_IT), "APJ6JRA9NG5V4");
        linkedHashMap.put(FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_NL), "A1805IZSGTT6HS");
        linkedHashMap.put(FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_SE), "A2NODRKZP88ZB9");
        linkedHashMap.put(FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_PL), "A1C3SOZRARQ6R3");
        linkedHashMap.put(FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_IN), "A21TJRUUN4KGV");
        linkedHashMap.put(FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_AE), "A2VIGQ35RCS4UG");
        linkedHashMap.put(FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_SA), "A17E79C6D8DWNP");
        linkedHashMap.put(FilterRadioLabels.INSTANCE.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_SG), "A19VAU5U5O7RUS");
        return linkedHashMap;
    }

    public static String[] getJapanMarketplaceIds() {
        // A one-element array holding the id that getAmazonDomainUrl maps to amazon.co.jp.
        return new String[]{"A1VC38T7YXB528"};
    }

    public static String getTimeZoneId(String marketplaceId) {
        // Returns zone ids usable with TimeZone.getTimeZone; any id not listed, including
        // "ATVPDKIKX0DER", falls to America/Los_Angeles. For example, "A1VC38T7YXB528" gives
        // "Asia/Tokyo", which getTimeZoneDisplayName turns into R.string.tokyo_zone.
        return switch (marketplaceId) {
            case "A13V1IB3VIYZZH" -> "Europe/Paris";
            case "A39IBJ37TRP1C6" -> "Australia/Sydney";
            case "A1C3SOZRARQ6R3" -> "Europe/Warsaw";
            case "A1805IZSGTT6HS" -> "Europe/Amsterdam";
            case "ARBP9OOSHTCHU" -> "Africa/Cairo";
            case "A1VC38T7YXB528" -> "Asia/Tokyo";
            case "A3JWK7A9M8A2J6" -> "Europe/Dublin";
            case "A33AVAJ2PDY3EV" -> "Europe/Istanbul";
            case "A2Q3Y263D00KWC" -> "America/Sao_Paulo";
            case "A2VIGQ35RCS4UG" -> "Asia/Dubai";
            case "A1RKKUPIHCS9HS" -> "Europe/Madrid";
            case "A21TJRUUN4KGV" -> "Asia/Kolkata";
            case "A17E79C6D8DWNP" -> "Asia/Riyadh";
            case "A2NODRKZP88ZB9" -> "Europe/Stockholm";
            case "AMEN7PMS3EDWL" -> "Europe/Brussels";
            case "A1PA6795UKMFR9" -> "Europe/Berlin";
            case "A2EUQ1WTGCTBG2" -> "America/Vancouver";
            case "A1AM78C64UM0Y8" -> "America/Mexico_City";
            case "A1F83G8C2ARO7P" -> "Europe/London";
            case "A19VAU5U5O7RUS" -> "Asia/Singapore";
            case "APJ6JRA9NG5V4" -> "Europe/Rome";
            default -> "America/Los_Angeles";
        };
    }

    public static String[] getNorthAmericaMarketplaceIds() {
        // Two ids, the .com and .ca sites; getUnEnableTaxMarketId returns the same pair in a
        // separate array.
        return new String[]{"ATVPDKIKX0DER", "A2EUQ1WTGCTBG2"};
    }

    /**
     * Marketplaces whose finance figures carry no net-tax part (Amazon collects and remits the
     * sales tax there), so the net-tax tab and columns are left out for them.
     */
    public static String[] getUnEnableTaxMarketId() {
        return new String[]{"ATVPDKIKX0DER", "A2EUQ1WTGCTBG2"};
    }

    public static String buildKakakuSearchUrl(String encodedKeyword, String keyword) {
        // Makes the same encoded-or-raw choice as the other keyword builders. Both branches put
        // the keyword in the path and append the same fixed query.
        try {
            if (TextUtils.isEmpty(encodedKeyword)) {
                return "https://kakaku.com/search_results/" + URLEncoder.encode(keyword, Charsets.UTF_8.name()) + "/?act=Input&lid=pc_ksearch_searchbutton_top";
            }
            return "https://kakaku.com/search_results/" + encodedKeyword + "/?act=Input&lid=pc_ksearch_searchbutton_top";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String[] getSpecialMarketplaceIds() {
        // Three ids which, by the domain mapping, are the .sa, .ae and .com.au sites.
        return new String[]{"A17E79C6D8DWNP", "A2VIGQ35RCS4UG", "A39IBJ37TRP1C6"};
    }

    public static String getTimeZoneDisplayName(Context context, String timeZoneId) {
        // Null or empty gives "" rather than a label.
        if (TextUtils.isEmpty(timeZoneId)) {
            return "";
        }
        // Matching is exact and case-sensitive. The India and Ireland labels come from
        // FilterRadioLabels and the other listed zones from the Context's resources. For an
        // unrecognized id, TimeZone.getTimeZone returns GMT, so the fallback shows GMT's name.
        return switch (timeZoneId) {
            case "Asia/Kolkata" -> FilterRadioLabels.INSTANCE.getLocalizedString(R.string._TIMEZOOMLIST_TIMEZONE_IN);
            case "Asia/Dubai" -> context.getString(R.string.dubai_zone);
            case "Asia/Tokyo" -> context.getString(R.string.tokyo_zone);
            case "America/Los_Angeles" -> context.getString(R.string.america_zone);
            case "Europe/Paris" -> context.getString(R.string.paris_zone);
            case "Asia/Riyadh" -> context.getString(R.string.riyadh_zone);
            case "PRC" -> context.getString(R.string.prc_zone);
            case "Europe/Dublin" -> FilterRadioLabels.INSTANCE.getLocalizedString(R.string._TIMEZOOMLIST_TIMEZONE_IE);
            case "Europe/London" -> context.getString(R.string.london_zone);
            case "Australia/Sydney" -> context.getString(R.string.australia_zone);
            // other zones fall back to the system's long standard-time name
            default -> TimeZone.getTimeZone(timeZoneId).getDisplayName(false, 1);
        };
    }

    public static String buildMercariSearchUrl(String keyword) {
        try {
            // Uses the same always-encode form as buildWalmartSearchUrl.
            return "https://www.mercari.com/jp/search/?keyword=" + URLEncoder.encode(keyword, Charsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
