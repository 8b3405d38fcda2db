/*
 * Maps marketplace id strings to display and request data: country codes, currency symbols, locale
 * tags, HTTP headers, flag drawables and localized names, and builds the lists of Marketplace
 * objects that make up each region group. Nearly everything is a stateless lookup in the companion
 * object, so any method can be called on its own, in any order. Each lookup has its own fallback
 * for an unknown id, and these differ (US, "--", America flag, caller default, home icon), so
 * check the fallback before swapping one method for another. Instances are plain holders of
 * regionCode, marketplaceId and label, created by the region-group builders and returned by
 * getRegions.
 */
package app.marketplace2

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.util.FilterRadioLabels
import java.util.HashMap
import java.util.Locale

/**
 * A value holder whose three properties are copied from the constructor in init; the companion's
 * region builders are where the shown code creates instances.
 */
class Marketplace(regionCode: String, marketplaceId: String, label: String) {
    /**
     * Lowercase short code used by getRegionName, which lowercases it again before matching; the
     * UK entry built in regionsEurope stores "en" here rather than "uk".
     */
    var regionCode: String
        private set
    /**
     * The key that every id-based lookup in the companion matches against, by exact,
     * case-sensitive string comparison.
     */
    var marketplaceId: String
        private set
    /**
     * Display text resolved at construction time, either from context or from FilterRadioLabels,
     * so it does not change if the app language changes later.
     */
    var label: String
        private set

    /**
     * Each id-based function compares against the same set of marketplace id literals, so adding a
     * marketplace means adding a branch to each table that should recognise it; otherwise that
     * table silently uses its fallback.
     */
    companion object {
        /**
         * Matches exactly and case-sensitively. "JP¥" and "JPY" both become "JPY¥", the form
         * getCurrencySymbol returns for the JP id, so symbols from either source compare equal.
         * Any other input, "¥" for example, comes back unchanged.
         */
        fun normalizeCurrencySymbol(currencySymbol: String): String {
            return if (currencySymbol == "JP¥" || currencySymbol == "JPY") {
                "JPY¥"
            } else {
                currencySymbol
            }
        }

        /**
         * Builds a new mutable HashMap on each call, so a caller may add headers to the result
         * without affecting later calls. For example, the id that getCountryCode maps to DE yields
         * Accept-Language "de-DE,de;q=0.9" plus x-requested-with "XMLHttpRequest".
         */
        fun getHeaders(marketplaceId: String): Map<String, String> {
            val headers: MutableMap<String, String> = HashMap()
            // Only eleven languages are distinguished. Listed ids such as the IN, BR or AE ones,
            // and unknown ids, all take the else branch and send "en-US,en;q=0.9". The JP branch
            // sends only a weighted "ja" tag, with no region-specific primary tag.
            when (marketplaceId) {
                "A1VC38T7YXB528" -> headers["Accept-Language"] = "ja;q=0.9"
                "A1PA6795UKMFR9" -> headers["Accept-Language"] = "de-DE,de;q=0.9"
                "A1F83G8C2ARO7P" -> headers["Accept-Language"] = "en-GB,en;q=0.9"
                "A13V1IB3VIYZZH" -> headers["Accept-Language"] = "fr-FR,fr;q=0.9"
                "A2EUQ1WTGCTBG2" -> headers["Accept-Language"] = "en-CA,en;q=0.9"
                "APJ6JRA9NG5V4" -> headers["Accept-Language"] = "it-IT,it;q=0.9"
                "A3JWK7A9M8A2J6" -> headers["Accept-Language"] = "en-IE,en;q=0.9"
                "A1RKKUPIHCS9HS" -> headers["Accept-Language"] = "es-ES,es;q=0.9"
                "A1AM78C64UM0Y8" -> headers["Accept-Language"] = "es-MX,es;q=0.9"
                "A39IBJ37TRP1C6" -> headers["Accept-Language"] = "en-AU,en;q=0.9"
                else -> headers["Accept-Language"] = "en-US,en;q=0.9"
            }
            // Added after the language branch, so every result has exactly these two keys.
            headers["x-requested-with"] = "XMLHttpRequest"
            return headers
        }

        /**
         * Covers ten ids. The MX, BR and other ids not listed reach the final return and get "US",
         * as unknown ids do. For the UK id this returns "GB", while getIsoCountryCode returns "UK"
         * for the same id.
         */
        fun getCountryCode(marketplaceId: String): String {
            when (marketplaceId) {
                "A2EUQ1WTGCTBG2" -> return "CA"
                "A1PA6795UKMFR9" -> return "DE"
                "A1VC38T7YXB528" -> return "JP"
                "APJ6JRA9NG5V4" -> return "IT"
                "A1F83G8C2ARO7P" -> return "GB"
                "A13V1IB3VIYZZH" -> return "FR"
                "A3JWK7A9M8A2J6" -> return "IE"
                "A1RKKUPIHCS9HS" -> return "ES"
                "A21TJRUUN4KGV" -> return "IN"
                "ATVPDKIKX0DER" -> return "US"
            }
            // The when above is a statement with no else, so this line is the fallback for every
            // id that no branch returns for.
            return "US"
        }

        /**
         * Some symbols end in a space ("AED ", "SAR ", "SGD ", "SEK ", "PLN "). Appending an
         * amount directly then gives "SEK 10", while "€" + "10" gives "€10". The EGP and TRY codes
         * have no space. Unknown ids get "--", not the US "$", so a missing entry shows up as a
         * dash rather than a dollar price.
         */
        fun getCurrencySymbol(id: String): String {
            return when (id) {
                "A2EUQ1WTGCTBG2" -> "CA$"
                "A1PA6795UKMFR9" -> "€"
                "A1VC38T7YXB528" -> "JPY¥"
                "APJ6JRA9NG5V4" -> "€"
                "A1F83G8C2ARO7P" -> "£"
                "A13V1IB3VIYZZH" -> "€"
                "A3JWK7A9M8A2J6" -> "€"
                "A1RKKUPIHCS9HS" -> "€"
                "A21TJRUUN4KGV" -> "₹"
                "A1AM78C64UM0Y8" -> "MX$"
                "A2Q3Y263D00KWC" -> "R$"
                "A2VIGQ35RCS4UG" -> "AED "
                "A17E79C6D8DWNP" -> "SAR "
                "A19VAU5U5O7RUS" -> "SGD "
                "A1805IZSGTT6HS" -> "€"
                "A2NODRKZP88ZB9" -> "SEK "
                "AMEN7PMS3EDWL" -> "€"
                "A39IBJ37TRP1C6" -> "AU$"
                "ARBP9OOSHTCHU" -> "EGP"
                "A33AVAJ2PDY3EV" -> "TRY"
                "A1C3SOZRARQ6R3" -> "PLN "
                "ATVPDKIKX0DER" -> "$"
                else -> "--"
            }
        }

        /**
         * Recognises 22 ids, more than getCountryCode does, and falls back to "US". The UK id
         * gives "UK" here; getFlagByCountryCode and getFlagByCountryCodeOrHome accept both "UK"
         * and "GB", so either code form resolves to the England flag.
         */
        fun getIsoCountryCode(marketplaceId: String): String {
            return when (marketplaceId) {
                "A2EUQ1WTGCTBG2" -> "CA"
                "A1PA6795UKMFR9" -> "DE"
                "A1VC38T7YXB528" -> "JP"
                "APJ6JRA9NG5V4" -> "IT"
                "A1F83G8C2ARO7P" -> "UK"
                "A13V1IB3VIYZZH" -> "FR"
                "A3JWK7A9M8A2J6" -> "IE"
                "A1RKKUPIHCS9HS" -> "ES"
                "A21TJRUUN4KGV" -> "IN"
                "A1AM78C64UM0Y8" -> "MX"
                "A2Q3Y263D00KWC" -> "BR"
                "A2VIGQ35RCS4UG" -> "AE"
                "A17E79C6D8DWNP" -> "SA"
                "A19VAU5U5O7RUS" -> "SG"
                "A1805IZSGTT6HS" -> "NL"
                "A2NODRKZP88ZB9" -> "SE"
                "AMEN7PMS3EDWL" -> "BE"
                "A39IBJ37TRP1C6" -> "AU"
                "ARBP9OOSHTCHU" -> "EG"
                "A33AVAJ2PDY3EV" -> "TR"
                "A1C3SOZRARQ6R3" -> "PL"
                "ATVPDKIKX0DER" -> "US"
                else -> "US"
            }
        }

        /**
         * Most values take the language_COUNTRY form with an underscore, e.g. "de_DE". The BR and
         * TR entries and the fallback are a bare two-letter code, so a caller that splits on "_"
         * must handle a single part. The AE, SA and EG ids all share "en_AE", and the SG id shares
         * "en_US".
         */
        fun getLocaleTag(marketplaceId: String): String {
            return when (marketplaceId) {
                "A2EUQ1WTGCTBG2" -> "en_CA"
                "A1PA6795UKMFR9" -> "de_DE"
                "A1VC38T7YXB528" -> "ja_JP"
                "APJ6JRA9NG5V4" -> "it_IT"
                "A1F83G8C2ARO7P" -> "en_GB"
                "A13V1IB3VIYZZH" -> "fr_FR"
                "A3JWK7A9M8A2J6" -> "en_IE"
                "A1RKKUPIHCS9HS" -> "es_ES"
                "A21TJRUUN4KGV" -> "en_IN"
                "A1AM78C64UM0Y8" -> "es_MX"
                "A2Q3Y263D00KWC" -> "BR"
                "A2VIGQ35RCS4UG" -> "en_AE"
                "A17E79C6D8DWNP" -> "en_AE"
                "A19VAU5U5O7RUS" -> "en_US"
                "A1805IZSGTT6HS" -> "nl_NL"
                "A2NODRKZP88ZB9" -> "sv_SE"
                "AMEN7PMS3EDWL" -> "fr_BE"
                "A39IBJ37TRP1C6" -> "en_AU"
                "ARBP9OOSHTCHU" -> "en_AE"
                "A33AVAJ2PDY3EV" -> "TR"
                "A1C3SOZRARQ6R3" -> "pl_PL"
                "ATVPDKIKX0DER" -> "en_US"
                else -> "US"
            }
        }

        /**
         * Keyed by regionCode rather than marketplaceId. Lowercasing with Locale.ROOT means "UK"
         * and "uk" match the same branch, and an uppercase "IN" still becomes "in" under a Turkish
         * default locale. "uk" and "en" both give the England name, which covers the "en" code
         * stored for the UK entry in regionsEurope. Codes with no branch get the America name.
         */
        fun getRegionName(regionCode: String, context: Context): String {
            return when (regionCode.lowercase(Locale.ROOT)) {
                "uk" -> context.getString(R.string.england)
                "en" -> context.getString(R.string.england)
                "us" -> context.getString(R.string.america)
                "jp" -> context.getString(R.string.japan)
                "de" -> context.getString(R.string.germany)
                "au" -> context.getString(R.string.australia)
                "fr" -> context.getString(R.string.french)
                "it" -> context.getString(R.string.italy)
                "ae" -> context.getString(R.string.uae)
                "ca" -> context.getString(R.string.canada)
                "in" -> context.getString(R.string.india)
                "es" -> context.getString(R.string.spain)
                "mx" -> context.getString(R.string.mexico)
                "sa" -> context.getString(R.string.arabia)
                "sg" -> context.getString(R.string.singapore)
                "nl" -> context.getString(R.string.etherlands)
                "se" -> context.getString(R.string.sweden)
                "be" -> FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_BE_TIP)
                "br" -> FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_BR_TIP)
                "eg" -> FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_EG_TIP)
                "tr" -> FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_TR_TIP)
                "pl" -> context.getString(R.string.polska)
                else -> context.getString(R.string.america)
            }
        }

        /**
         * Returns a regional icon rather than a country flag for several ids. The DE, IT, FR, IE,
         * ES, NL, SE and PL ids all share region_euro, while UK, BE and TR keep their own images.
         * Unknown ids get the America drawable.
         */
        fun getRegionIconByMarketplace(marketplaceId: String): Int {
            return when (marketplaceId) {
                "A2EUQ1WTGCTBG2" -> R.drawable.region_canada
                "A1PA6795UKMFR9" -> R.drawable.region_euro
                "A1VC38T7YXB528" -> R.drawable.region_japan
                "APJ6JRA9NG5V4" -> R.drawable.region_euro
                "A1F83G8C2ARO7P" -> R.drawable.region_england
                "A13V1IB3VIYZZH" -> R.drawable.region_euro
                "A3JWK7A9M8A2J6" -> R.drawable.region_euro
                "A1RKKUPIHCS9HS" -> R.drawable.region_euro
                "A21TJRUUN4KGV" -> R.drawable.region_india
                "A1AM78C64UM0Y8" -> R.drawable.region_mexico
                "A2Q3Y263D00KWC" -> R.drawable.region_br
                "A2VIGQ35RCS4UG" -> R.drawable.region_uae
                "A17E79C6D8DWNP" -> R.drawable.region_sa
                "A19VAU5U5O7RUS" -> R.drawable.region_sg
                "A1805IZSGTT6HS" -> R.drawable.region_euro
                "A2NODRKZP88ZB9" -> R.drawable.region_euro
                "AMEN7PMS3EDWL" -> R.drawable.region_be
                "A39IBJ37TRP1C6" -> R.drawable.region_aus
                "ARBP9OOSHTCHU" -> R.drawable.region_eg
                "A33AVAJ2PDY3EV" -> R.drawable.region_tr
                "A1C3SOZRARQ6R3" -> R.drawable.region_euro
                "ATVPDKIKX0DER" -> R.drawable.region_america
                else -> R.drawable.region_america
            }
        }

        /**
         * Unlike getRegionIconByMarketplace, every listed id maps to its own country image here.
         * For example, the DE id gives region_germany instead of region_euro. Unknown ids get the
         * America image.
         */
        fun getRegionImageByMarketplace(marketplaceId: String): Int {
            return when (marketplaceId) {
                "A2EUQ1WTGCTBG2" -> R.drawable.region_canada
                "A1PA6795UKMFR9" -> R.drawable.region_germany
                "A1VC38T7YXB528" -> R.drawable.region_japan
                "APJ6JRA9NG5V4" -> R.drawable.region_italy
                "A1F83G8C2ARO7P" -> R.drawable.region_england
                "A13V1IB3VIYZZH" -> R.drawable.region_french
                "A3JWK7A9M8A2J6" -> R.drawable.region_ireland
                "A1RKKUPIHCS9HS" -> R.drawable.region_spain
                "A21TJRUUN4KGV" -> R.drawable.region_india
                "A1AM78C64UM0Y8" -> R.drawable.region_mexico
                "A2Q3Y263D00KWC" -> R.drawable.region_br
                "A2VIGQ35RCS4UG" -> R.drawable.region_uae
                "A17E79C6D8DWNP" -> R.drawable.region_sa
                "A19VAU5U5O7RUS" -> R.drawable.region_sg
                "A1805IZSGTT6HS" -> R.drawable.region_etherlands
                "A2NODRKZP88ZB9" -> R.drawable.region_se
                "AMEN7PMS3EDWL" -> R.drawable.region_be
                "A39IBJ37TRP1C6" -> R.drawable.region_aus
                "ARBP9OOSHTCHU" -> R.drawable.region_eg
                "A33AVAJ2PDY3EV" -> R.drawable.region_tr
                "A1C3SOZRARQ6R3" -> R.drawable.region_pl
                "ATVPDKIKX0DER" -> R.drawable.region_america
                else -> R.drawable.region_america
            }
        }

        // Same flags as getRegionImageByMarketplace, but unknown ids yield the given resource
        fun getRegionImageOrDefault(marketplaceId: String, defaultRes: Int): Int {
            // The US id has its own branch, so defaultRes is returned only for ids outside the 22
            // listed, never for the US id.
            return when (marketplaceId) {
                "A2EUQ1WTGCTBG2" -> R.drawable.region_canada
                "A1PA6795UKMFR9" -> R.drawable.region_germany
                "A1VC38T7YXB528" -> R.drawable.region_japan
                "APJ6JRA9NG5V4" -> R.drawable.region_italy
                "A1F83G8C2ARO7P" -> R.drawable.region_england
                "A13V1IB3VIYZZH" -> R.drawable.region_french
                "A3JWK7A9M8A2J6" -> R.drawable.region_ireland
                "A1RKKUPIHCS9HS" -> R.drawable.region_spain
                "A21TJRUUN4KGV" -> R.drawable.region_india
                "A1AM78C64UM0Y8" -> R.drawable.region_mexico
                "A2Q3Y263D00KWC" -> R.drawable.region_br
                "A2VIGQ35RCS4UG" -> R.drawable.region_uae
                "A17E79C6D8DWNP" -> R.drawable.region_sa
                "A19VAU5U5O7RUS" -> R.drawable.region_sg
                "A1805IZSGTT6HS" -> R.drawable.region_etherlands
                "A2NODRKZP88ZB9" -> R.drawable.region_se
                "AMEN7PMS3EDWL" -> R.drawable.region_be
                "A39IBJ37TRP1C6" -> R.drawable.region_aus
                "ARBP9OOSHTCHU" -> R.drawable.region_eg
                "A33AVAJ2PDY3EV" -> R.drawable.region_tr
                "A1C3SOZRARQ6R3" -> R.drawable.region_pl
                "ATVPDKIKX0DER" -> R.drawable.region_america
                else -> defaultRes
            }
        }

        /**
         * Unknown ids get the America name. The Ireland, Brazil, Belgium, Egypt and Turkey names
         * come from FilterRadioLabels rather than from context.
         */
        fun getMarketplaceName(marketplaceId: String, context: Context): String {
            // Chosen by marketplaceId, whereas getRegionName chooses by regionCode. Both draw the
            // same string resources for most countries, so a given market shows the same name
            // through either path.
            return when (marketplaceId) {
                "A2EUQ1WTGCTBG2" -> context.getString(R.string.canada)
                "A1PA6795UKMFR9" -> context.getString(R.string.germany)
                "A1VC38T7YXB528" -> context.getString(R.string.japan)
                "APJ6JRA9NG5V4" -> context.getString(R.string.italy)
                "A1F83G8C2ARO7P" -> context.getString(R.string.england)
                "A13V1IB3VIYZZH" -> context.getString(R.string.french)
                "A1RKKUPIHCS9HS" -> context.getString(R.string.spain)
                "A3JWK7A9M8A2J6" -> FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_IE_TIP)
                "A21TJRUUN4KGV" -> context.getString(R.string.india)
                "A1AM78C64UM0Y8" -> context.getString(R.string.mexico)
                "A2Q3Y263D00KWC" -> FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_BR_TIP)
                "A2VIGQ35RCS4UG" -> context.getString(R.string.uae)
                "A17E79C6D8DWNP" -> context.getString(R.string.arabia)
                "A19VAU5U5O7RUS" -> context.getString(R.string.singapore)
                "A1805IZSGTT6HS" -> context.getString(R.string.etherlands)
                "A2NODRKZP88ZB9" -> context.getString(R.string.sweden)
                "AMEN7PMS3EDWL" -> FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_BE_TIP)
                "A39IBJ37TRP1C6" -> context.getString(R.string.australia)
                "ARBP9OOSHTCHU" -> FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_EG_TIP)
                "A33AVAJ2PDY3EV" -> FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_TR_TIP)
                "A1C3SOZRARQ6R3" -> context.getString(R.string.polska)
                "ATVPDKIKX0DER" -> context.getString(R.string.america)
                else -> context.getString(R.string.america)
            }
        }

        /**
         * Only ten ids get a site-specific label from FilterRadioLabels. All other ids, including
         * known ones such as the AU, AE or SG ids, get the generic "all" feedback text. Context is
         * read only on that fallback.
         */
        fun getFeedbackLabel(marketplaceId: String, context: Context): String {
            return when (marketplaceId) {
                "A1PA6795UKMFR9" -> FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_DE)
                "A1VC38T7YXB528" -> FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_JP)
                "A1F83G8C2ARO7P" -> FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_UK)
                "A13V1IB3VIYZZH" -> FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_FR)
                "A2EUQ1WTGCTBG2" -> FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_CA)
                "APJ6JRA9NG5V4" -> FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_IT)
                "A1RKKUPIHCS9HS" -> FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_ES)
                "A21TJRUUN4KGV" -> FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_IN)
                "A1AM78C64UM0Y8" -> FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_MX)
                "ATVPDKIKX0DER" -> FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_US)
                else -> context.getString(R.string.feadback_all)
            }
        }

        /**
         * The list is returned in insertion order, with the US first. Most labels come from
         * context, but the Brazil label comes from FilterRadioLabels.
         */
        private fun regionsAmericas(context: Context): ArrayList<Marketplace> {
            // A new list with new Marketplace objects is built on each call, so a caller can sort
            // or remove entries without affecting any later call.
            val list = ArrayList<Marketplace>()
            // The "us" code matches the "us" branch of getRegionName, and the id matches the
            // ATVPDKIKX0DER branches of the id-based lookups.
            val marketplaceUS = Marketplace("us", "ATVPDKIKX0DER", context.getString(R.string.region_america))
            val marketplaceCA = Marketplace("ca", "A2EUQ1WTGCTBG2", context.getString(R.string.region_canada))
            val marketplaceMX = Marketplace("mx", "A1AM78C64UM0Y8", context.getString(R.string.region_mexico))
            val marketplaceBR = Marketplace("br", "A2Q3Y263D00KWC", FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_BR))
            list.add(marketplaceUS)
            list.add(marketplaceCA)
            list.add(marketplaceMX)
            list.add(marketplaceBR)
            return list
        }

        /**
         * Insertion order is the returned order. The last three labels come from
         * FilterRadioLabels rather than context.
         */
        private fun regionsEurope(context: Context): ArrayList<Marketplace> {
            val list = ArrayList<Marketplace>()
            // Stores "en" as the region code, not "uk". getRegionName maps "en" to the England
            // name, so lookups by this code still resolve.
            val marketplaceUK = Marketplace("en", "A1F83G8C2ARO7P", context.getString(R.string.region_england))
            val marketplaceDE = Marketplace("de", "A1PA6795UKMFR9", context.getString(R.string.region_germany))
            val marketplaceFR = Marketplace("fr", "A13V1IB3VIYZZH", context.getString(R.string.region_french))
            val marketplaceES = Marketplace("es", "A1RKKUPIHCS9HS", context.getString(R.string.region_spain))
            val marketplaceIT = Marketplace("it", "APJ6JRA9NG5V4", context.getString(R.string.region_italy))
            val marketplaceNL = Marketplace("nl", "A1805IZSGTT6HS", context.getString(R.string.region_etherlands))
            val marketplaceSE = Marketplace("se", "A2NODRKZP88ZB9", context.getString(R.string.region_sweden))
            val marketplacePL = Marketplace("pl", "A1C3SOZRARQ6R3", context.getString(R.string.region_polska))
            val marketplaceBE = Marketplace("be", "AMEN7PMS3EDWL", FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_BE))
            val marketplaceTR = Marketplace("tr", "A33AVAJ2PDY3EV", FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_TR))
            // The id is listed in every id-based table, so id lookups for this entry resolve even
            // though it is added last.
            val marketplaceIE = Marketplace("ie", "A3JWK7A9M8A2J6", FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_IE))
            list.add(marketplaceUK)
            list.add(marketplaceDE)
            list.add(marketplaceFR)
            list.add(marketplaceES)
            list.add(marketplaceIT)
            list.add(marketplaceNL)
            list.add(marketplaceSE)
            list.add(marketplacePL)
            list.add(marketplaceBE)
            list.add(marketplaceTR)
            list.add(marketplaceIE)
            return list
        }

        /**
         * Single-market groups still return a list, so getRegions has one return type whatever the
         * group.
         */
        private fun regionsJapan(context: Context): ArrayList<Marketplace> {
            val list = ArrayList<Marketplace>()
            val marketplaceJP = Marketplace("jp", "A1VC38T7YXB528", context.getString(R.string.region_japan))
            list.add(marketplaceJP)
            return list
        }

        private fun regionsAustralia(context: Context): ArrayList<Marketplace> {
            val list = ArrayList<Marketplace>()
            // Same single-element pattern as regionsJapan; the "au" code matches the "au" branch
            // of getRegionName.
            val marketplaceAU = Marketplace("au", "A39IBJ37TRP1C6", context.getString(R.string.region_australia))
            list.add(marketplaceAU)
            return list
        }

        private fun regionsUae(context: Context): ArrayList<Marketplace> {
            val list = ArrayList<Marketplace>()
            // The "ae" code and this id line up with the AE branches of getRegionName and the id
            // tables.
            val marketplaceAE = Marketplace("ae", "A2VIGQ35RCS4UG", context.getString(R.string.region_uae))
            list.add(marketplaceAE)
            return list
        }

        private fun regionsIndia(context: Context): ArrayList<Marketplace> {
            val list = ArrayList<Marketplace>()
            // Single-element list for the India group; getRegions passes it through unchanged.
            val marketplaceIN = Marketplace("in", "A21TJRUUN4KGV", context.getString(R.string.region_india))
            list.add(marketplaceIN)
            return list
        }

        private fun regionsSaudiArabia(context: Context): ArrayList<Marketplace> {
            val list = ArrayList<Marketplace>()
            // The label comes from FilterRadioLabels, so context is not read on this
            // path.
            val marketplaceSA = Marketplace("sa", "A17E79C6D8DWNP", FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_SA))
            list.add(marketplaceSA)
            return list
        }

        private fun regionsSingapore(context: Context): ArrayList<Marketplace> {
            val list = ArrayList<Marketplace>()
            // Uses the region_sg string, while getMarketplaceName uses the singapore string for
            // the same id, so the two texts can differ.
            val marketplaceSG = Marketplace("sg", "A19VAU5U5O7RUS", context.getString(R.string.region_sg))
            list.add(marketplaceSG)
            return list
        }

        private fun regionsEgypt(context: Context): ArrayList<Marketplace> {
            val list = ArrayList<Marketplace>()
            // As with the Saudi Arabia group, the label comes from FilterRadioLabels and
            // context is not read.
            val marketplaceEG = Marketplace("eg", "ARBP9OOSHTCHU", FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_EG))
            list.add(marketplaceEG)
            return list
        }

        // Region group ids: 1 Americas, 2 Japan, 3 Europe, 4 Australia, 5 UAE,
        // 6 India, 7 Saudi Arabia, 8 Singapore, 9 Egypt; anything else falls back to the Americas
        fun getRegions(id: Int, context: Context): ArrayList<Marketplace> {
            // Each call rebuilds the group's list. For example, getRegions(3, context) returns 11
            // entries with the UK entry first and the IE entry last. Any id outside 1..9, such as
            // 0 or -1, returns the same four-entry Americas list as id 1.
            return when (id) {
                1 -> regionsAmericas(context)
                2 -> regionsJapan(context)
                3 -> regionsEurope(context)
                4 -> regionsAustralia(context)
                5 -> regionsUae(context)
                6 -> regionsIndia(context)
                7 -> regionsSaudiArabia(context)
                8 -> regionsSingapore(context)
                9 -> regionsEgypt(context)
                else -> regionsAmericas(context)
            }
        }

        /**
         * Takes an uppercase two-letter country code, such as the values from getCountryCode or
         * getIsoCountryCode, and matches case-sensitively, so "gb" gets the America flag while
         * "GB" gets the England one. "CN" has a flag here even though no id-based table above
         * returns "CN".
         */
        fun getFlagByCountryCode(code: String): Int {
            return when (code) {
                "FR" -> R.drawable.region_french
                "UK", "GB" -> R.drawable.region_england
                "IT" -> R.drawable.region_italy
                "DE" -> R.drawable.region_germany
                "CA" -> R.drawable.region_canada
                "MX" -> R.drawable.region_mexico
                "ES" -> R.drawable.region_spain
                "US" -> R.drawable.region_america
                "JP" -> R.drawable.region_japan
                "AU" -> R.drawable.region_aus
                "CN" -> R.drawable.region_cn
                "AE" -> R.drawable.region_uae
                "IN" -> R.drawable.region_india
                "SA" -> R.drawable.region_sa
                "SG" -> R.drawable.region_sg
                "EG" -> R.drawable.region_eg
                "NL" -> R.drawable.region_etherlands
                "PL" -> R.drawable.region_pl
                "TR" -> R.drawable.region_tr
                "SE" -> R.drawable.region_se
                "BE" -> R.drawable.region_be
                "BR" -> R.drawable.region_br
                else -> R.drawable.region_america
            }
        }

        /**
         * Recognises the same code set as getFlagByCountryCode, also case-sensitively. Codes with
         * no branch get the icon_home_plus drawable instead of the America flag, so a caller can
         * tell "unknown" apart from "US".
         */
        fun getFlagByCountryCodeOrHome(code: String): Int {
            return when (code) {
                "FR" -> R.drawable.region_french
                "DE" -> R.drawable.region_germany
                "CA" -> R.drawable.region_canada
                "IT" -> R.drawable.region_italy
                "JP" -> R.drawable.region_japan
                "UK" -> R.drawable.region_england
                "GB" -> R.drawable.region_england
                "ES" -> R.drawable.region_spain
                "AU" -> R.drawable.region_aus
                "CN" -> R.drawable.region_cn
                "MX" -> R.drawable.region_mexico
                "US" -> R.drawable.region_america
                "AE" -> R.drawable.region_uae
                "IN" -> R.drawable.region_india
                "SG" -> R.drawable.region_sg
                "SA" -> R.drawable.region_sa
                "EG" -> R.drawable.region_eg
                "NL" -> R.drawable.region_etherlands
                "PL" -> R.drawable.region_pl
                "SE" -> R.drawable.region_se
                "TR" -> R.drawable.region_tr
                "BE" -> R.drawable.region_be
                "BR" -> R.drawable.region_br
                else -> R.drawable.icon_home_plus
            }
        }
    }

    /**
     * Copies the constructor arguments into the private-set properties. No other shown member
     * reassigns them, so an instance keeps these values for its whole life.
     */
    init {
        this.regionCode = regionCode
        this.marketplaceId = marketplaceId
        this.label = label
    }
}
