/*
 * Collects shared helpers for the app's screens: number, percent, currency and byte formatting,
 * colored and clickable text spans, tag chips in a FlexboxLayout, tip and confirm dialogs, link
 * opening, shop lookups, tip-expiry preferences, asset JSON loading and Firebase Analytics
 * logging. Text formatting runs through two cores. One is formatDecimal, which uses a NumberFormat
 * for PackageState.locale; the other is formatWithPattern, which uses a DecimalFormat. Both round
 * HALF_UP and pass their results through removeNegativeZero, and the currency helpers add
 * applySymbol on top. Whether an amount shows whole numbers or two decimals depends on the current
 * account's currency code or on a fixed marketplace id, both read through UserAccountManager. The
 * object's only state is the cached update dialog builder and its context, and dialog helpers
 * report taps to OnIndexChangedListener as 1 for confirm and 0 otherwise.
 */
package com.garrotec.app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.preference.PreferenceManager
import app.auth.PackageState
import com.garrotec.app.GarrotecApplication
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.databinding.LayoutKeywordsTipDialogBinding
import com.garrotec.app.databinding.LayoutOnboardSalesBinding
import com.garrotec.app.module.home.h5.CustomerServiceActivity
import com.garrotec.app.module.features.list.FeatureListBean
import com.garrotec.app.module.home.h5.H5WebViewActivity
import com.garrotec.app.module.product.tag.ProductTagBean
import com.garrotec.app.module.shop.EnableShop
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import dialog.DialogBuilder
import app.home.FeatureManager
import app.marketplace2.Marketplace
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.regex.Pattern
import kotlin.math.abs

object Ama4sellerUtils {

   /**
    * mDialog holds only the most recently built update dialog, and mContext the context it was
    * built with.
    */
   private lateinit var mDialog: AlertDialog.Builder
   /**
    * Compared with the incoming context in showUpdateDialog; a different context forces the
    * builder to be rebuilt, so its buttons act on the new context.
    */
   private lateinit var mContext: Context
   /**
    * Pairs a color resource id (key) with the text to color (value); buildColoredList passes key
    * to ContextCompat.getColor, so key must be a color resource and not a color int.
    */
   data class MapList(
      val key: Int,
      val value: String
   ) : INoProguard

   /**
    * Returns a fixed literal; nothing is looked up at runtime.
    */
   fun getChannelName() : String{
      return "tecent"
   }

   /**
    * Rounds the decimal text of num rather than its binary value, so 2.675 becomes 2.68 with
    * HALF_UP, where rounding the exact binary value would give 2.67. NaN, infinities and zero all
    * return 0.0.
    */
   fun roundDouble2(num: Double): Double {
      if (num.isNaN() || num.isInfinite() || num == 0.0) {
         return 0.0
      }
      return BigDecimal(num.toString()).setScale(2, RoundingMode.HALF_UP).toDouble()
   }

   /**
    * Locale-aware two-place text with grouping from PackageState.locale, e.g. 1234.5 gives
    * 1,234.50 in an English locale.
    */
   fun formatTwoDecimals(value: Number): String = formatDecimal(value, 2, 2)

   /**
    * Uses the same decimal-text rounding as roundDouble2 but goes through Float.toString, so
    * 1.005f reads as 1.005 and rounds to 1.01.
    */
   fun roundFloat2(num: Float): Float {
      if (num.isNaN() || num.isInfinite() || num == 0f) {
         return 0f
      }
      return BigDecimal(num.toString()).setScale(2, RoundingMode.HALF_UP).toFloat()
   }

   /**
    * Returns the scale-2 BigDecimal text without grouping, so 1.5 gives 1.50; NaN, infinite and
    * zero inputs return the one-place text 0.0 instead.
    */
   fun roundToString2(num: Double): String {
      if (num.isNaN() || num.isInfinite() || num == 0.0) {
         return "0.0"
      }
      return BigDecimal(num.toString()).setScale(2, RoundingMode.HALF_UP).toString()
   }

   /**
    * Four-place variant. Zero is not short-circuited here but still comes out as 0.0, and NaN and
    * infinities return 0.0.
    */
   fun roundDouble4(num: Double): Double {
      if (num.isNaN() || num.isInfinite()) {
         return 0.0
      }
      return BigDecimal(num.toString()).setScale(4, RoundingMode.HALF_UP).toDouble()
   }

   /**
    * Returns 0.0 whenever the divisor is zero, so safeDivide(5, 0) is 0.0 rather than Infinity; a
    * NaN divisor is not equal to zero and still yields NaN.
    */
   fun safeDivide(a: Number, b: Number): Double {
      return if (b.toDouble() == 0.0) {
         0.0
      } else {
         a.toDouble() / b.toDouble()
      }
   }

   fun safeDivideLong(a: Long, b: Long): Double = safeDivide(a.toDouble(), b.toDouble())

   /**
    * Float counterpart of safeDivide with the same zero-divisor rule.
    */
   fun safeDivideFloat(a: Number, b: Number): Float {
      return if (b.toFloat() == 0f) {
         0f
      } else {
         a.toFloat() / b.toFloat()
      }
   }

   fun growthRate(last: Number, current: Number): Double = growthRate(last.toDouble(), current.toDouble())

   /**
    * Divides by the absolute previous value so the sign follows the direction of change even for a
    * negative baseline: last -50, current -25 gives 25 / 50 = 0.5. A zero baseline returns 0.0
    * instead of Infinity.
    */
   fun growthRate(last: Double, current: Double): Double {
      if (last == 0.0) {
         return 0.0
      }
      return (current - last) / abs(last)
   }

   /**
    * Float counterpart with the same zero-baseline rule; last 200, current 150 gives -50 / 200 =
    * -0.25.
    */
   fun growthRateFloat(last: Number, current: Number): Float {
      if (last.toFloat() == 0f) {
         return 0f
      }
      return (current.toFloat() - last.toFloat()) / abs(last.toFloat())
   }

   /**
    * Null, NaN and either infinity count as invalid; formatWithPattern and formatPercent use this
    * to fall back to placeholder text.
    */
   private fun isInvalidNumber(number: Number?): Boolean {
      if (number == null) {
         return true
      }
      val value = number.toDouble()
      return value.isNaN() || value.isInfinite()
   }

   /**
    * Builds a fresh NumberFormat on each call, so grouping and decimal separators follow
    * PackageState.locale. At most 15 integer digits are printed, and like any NumberFormat it
    * keeps only the lowest 15 for larger values. HALF_UP replaces the default HALF_EVEN, so 0.125
    * at two places gives 0.13.
    */
   private fun createNumberFormat(minDigits: Int, maxDigits: Int): NumberFormat =
      NumberFormat.getInstance(PackageState.locale).apply {
         minimumFractionDigits = minDigits
         maximumFractionDigits = maxDigits
         maximumIntegerDigits = 15
         minimumIntegerDigits = 1
         roundingMode = RoundingMode.HALF_UP
      }

   /**
    * DecimalFormat(pattern) takes its symbols from the JVM default locale, not from
    * PackageState.locale, so pattern output can use different separators than formatDecimal
    * output.
    */
   private fun createDecimalFormat(pattern: String): DecimalFormat {
      val format = DecimalFormat(pattern)
      format.roundingMode = RoundingMode.HALF_UP
      return format
   }

   // Drops the minus sign from results such as "-0.00" that rounded to zero
   private fun removeNegativeZero(text: String): String {
      if (!text.startsWith("-")) {
         return text
      }
      // Keeps only the digits so that any locale's separators are ignored: -0.00 yields 000 and
      // loses its sign, while -0.01 yields 001 and keeps it.
      val digits = StringBuilder()
      for (ch in text) {
         if (Character.isDigit(ch)) {
            digits.append(ch)
         }
      }
      val digitText: CharSequence = digits.toString()
      // A lone minus, or a minus with no digits after it, is returned unchanged.
      if (digitText.isNotEmpty()) {
         for (ch in digitText) {
            if (ch != '0') {
               return text
            }
         }
         return text.removePrefix("-")
      }
      return text
   }

   /**
    * Formats through the locale NumberFormat; NaN and infinities are not screened here as they are
    * in formatWithPattern.
    */
   private fun formatDecimal(number: Number, minDigits: Int, maxDigits: Int): String =
      removeNegativeZero(createNumberFormat(minDigits, maxDigits).format(number.toDouble()))

   /**
    * Null and invalid numbers return nullText before any formatting, so each caller picks its own
    * placeholder: formatDefault uses 0 and formatOptional an empty string.
    */
   private fun formatWithPattern(number: Number?, pattern: String, nullText: String = "0"): String {
      if (number == null || isInvalidNumber(number)) {
         return nullText
      }
      return removeNegativeZero(createDecimalFormat(pattern).format(number.toDouble()))
   }

   // Puts the currency symbol after a leading minus sign
   private fun applySymbol(symbol: String, value: String): String {
      // Blank or lone-minus input falls back to the symbol followed by 0. Otherwise every minus is
      // stripped and a single one is put before the symbol, so $ with -1,234.00 gives -$1,234.00.
      if (!value.isBlank() && value != "-") {
         val builder = StringBuilder()
         if (value.contains("-")) {
            builder.append("-")
         }
         return builder.append(symbol).append(value.replace("-", "")).toString()
      }
      return symbol + "0"
   }

   /**
    * Expects a value already in percent units and only appends the sign: 12.3 gives 12.30% and 0.5
    * gives 0.50%, with no multiplication by 100. Null, NaN and infinities give 0.00%.
    */
   private fun formatPercent(number: Number?): String {
      if (isInvalidNumber(number)) {
         return "0.00%"
      }
      return formatWithPattern(number, "0.00") + "%"
   }

   fun formatPercentage(number: Number?): String = formatPercent(number)

   fun formatPercentageFloat(value: Float?): String = formatPercentage(value)

   fun formatPercentageDouble(value: Double?): String = formatPercentage(value)

   /**
    * Null and zero return 0‰ directly. The #.## pattern drops trailing zeros and has no grouping,
    * so 1.5 gives 1.5‰ and 1234.567 gives 1234.57‰. NaN reaches formatWithPattern and comes back
    * as 0‰.
    */
   fun formatPermille(number: Number?): String {
      if (number == null) return "0‰"
      if (number.toDouble() == 0.0) return "0‰"
      return formatWithPattern(number, "#.##") + "‰"
   }

   fun formatPermilleFloat(value: Float?): String = formatPermille(value)

   fun formatPermilleDouble(value: Double?): String = formatPermille(value)

   /**
    * Only strictly positive values get a plus: 1.2 gives +1.20% and 0 gives 0.00%, while negatives
    * keep the minus from formatPercent.
    */
   fun formatSignedPercent(value: Float): String {
      return if (value > 0) {
         "+${formatPercent(value).removeSuffix("%")}%"
      } else {
         formatPercent(value)
      }
   }

   /**
    * Formats the absolute value and puts the sign back afterwards, so rounding behaves the same on
    * both sides: -2500 gives -2.5k, 1500000 gives 1.5m and 1234 gives 1.23k. The unit is chosen
    * before rounding, so 999999 gives 1,000k. NaN ends up as an empty string because formatFloat's
    * placeholder is empty.
    */
   fun formatCompact(number: Number): String {
      val value = number.toFloat()
      val isNegative = value < 0f
      val absValue = abs(value)
      val text = if (absValue >= 1000000f) {
         formatFloat(absValue / 1000000) + "m"
      } else if (absValue >= 1000f) {
         formatFloat(absValue / 1000) + "k"
      } else {
         formatFloat(absValue)
      }
      return if (isNegative) "-$text" else text
   }

   /**
    * Zero fraction digits with HALF_UP: 2.5 gives 3 and -2.5 gives -3, with grouping from
    * PackageState.locale.
    */
   fun formatInteger(value: Number): String = formatDecimal(value, 0, 0)

   fun formatIntString(value: Int): String = formatInteger(value)

   fun formatLong(value: Long): String = formatInteger(value)

   /**
    * Uses a DecimalFormat pattern rather than formatInteger, so null gives 0 and separators follow
    * the default locale.
    */
   fun formatIntegerNullable(value: Int?): String =
      if (value == null) "0" else formatWithPattern(value, "#,##0")

   fun formatLongNullable(value: Long?): String =
      if (value == null) "0" else formatLong(value)

   fun formatDoubleDefault(value: Double): String = formatTwoDecimals(value)

   fun formatDefault(number: Number?, nullText: String = "0"): String =
      formatWithPattern(number, "#,###.##", nullText)

   /**
    * Uses #.## without grouping: 1234.567 gives 1234.57, 2.0 gives 2 and null gives 0.
    */
   fun formatNumberZero(value: Double?): String = formatWithPattern(value, "#.##", "0")

   fun formatNumberNullable(value: Number?): String = formatDefault(value)

   /**
    * Returns an empty string for null or invalid input. 0.04 rounds to 0, and -0.04 becomes -0,
    * which removeNegativeZero turns into 0.
    */
   fun formatOneDecimal(value: Double): String = formatWithPattern(value, "#.#", "")

   fun formatOptional(value: Double): String = formatWithPattern(value, "#,###.##", "")

   /**
    * Adds a plus only above zero; zero and negatives pass through, so 1234 gives +1,234 and -5
    * gives -5 with the #,##0 pattern.
    */
   private fun formatSigned(value: Number, pattern: String): String {
      val formatted = formatWithPattern(value, pattern, "")
      return if (value.toDouble() > 0) "+$formatted" else formatted
   }

   fun formatSignedInt(value: Int): String = formatSigned(value, "#,##0")

   fun formatFloatDefault(value: Float): String = formatTwoDecimals(value)

   /**
    * Uses the grouped #,###.## pattern with an empty placeholder; formatCompact relies on that
    * empty result for NaN.
    */
   fun formatFloat(value: Float): String = formatDefault(value, "")

   /**
    * A null value returns the zero text of the chosen pattern, while NaN and infinities reach
    * formatWithPattern and return 0 even under the two-decimal pattern. For example, 1234.5 gives
    * 1,235 with the integer pattern and 1,234.50 otherwise.
    */
   private fun formatAmount(useIntegerPattern: Boolean, value: Number?): String {
      if (value == null) return if (useIntegerPattern) "0" else "0.00"
      val pattern = if (useIntegerPattern) "#,##0" else "#,##0.00"
      return formatWithPattern(value, pattern)
   }

   fun formatNumberAmount(useIntegerPattern: Boolean, value: Number?): String =
      formatAmount(useIntegerPattern, value)

   fun formatCurrency(useIntegerPattern: Boolean, value: Double?): String =
      formatNumberAmount(useIntegerPattern, value)

   /**
    * The integer pattern is used only when the current account's currency code is JPY; a missing
    * account or user info selects two decimals.
    */
   fun formatCurrencyByAccount(value: Double?): String {
      val useIntegerPattern = UserAccountManager.getCurrentAccount()?.userInfo?.currencyCode == "JPY"
      return formatNumberAmount(useIntegerPattern, value)
   }

   fun formatAccountAmount(value: Number?): String {
      val useIntegerPattern = UserAccountManager.getCurrentAccount()?.userInfo?.currencyCode == "JPY"
      return formatAmount(useIntegerPattern, value)
   }

   /**
    * The symbol comes from the current account and is empty when there is none, in which case only
    * the signed number remains. Under JPY with ¥ as the symbol, -12.5 gives -¥13.
    */
   fun formatCurrencyAmount(value: Number?): String {
      val format = formatAmount(UserAccountManager.getCurrentAccount()?.userInfo?.currencyCode == "JPY", value)
      val symbol = UserAccountManager.getCurrentAccount()?.userInfo?.currencySymbolValue ?: ""
      return applySymbol(symbol, format)
   }

   /**
    * The integer pattern is chosen only for the one marketplace id compared here; the symbol comes
    * from Marketplace.getCurrencySymbol for the given id.
    */
   fun formatMarketplaceCurrency(marketplaceId: String, value: Double?): String {
      val format = formatAmount(marketplaceId == "A1VC38T7YXB528", value)
      return applySymbol(Marketplace.getCurrencySymbol(marketplaceId), format)
   }

   /**
    * With no current account the marketplace id is empty, which selects the two-decimal pattern
    * and the symbol Marketplace returns for an empty id.
    */
   fun formatMarketplaceCurrencyByAccount(value: Number?): String {
      val marketplaceId = UserAccountManager.findCurrentAccount()?.marketPlaceId ?: ""
      val formatted = formatByMarketplace(marketplaceId, value)
      return applySymbol(Marketplace.getCurrencySymbol(marketplaceId), formatted)
   }

   fun formatMarketplaceAmount(marketplaceId: String, value: Double?): String =
      formatMarketplaceCurrency(marketplaceId, value)

   /**
    * Same id rule as formatByMarketplace, with no symbol added.
    */
   fun formatMarketAmount(value: Number?): String {
      val marketplaceId = UserAccountManager.findCurrentAccount()?.marketPlaceId ?: ""
      return formatAmount(marketplaceId == "A1VC38T7YXB528", value)
   }

   /**
    * The caller supplies the symbol while the digit count still follows the current account's
    * currency code, so the two come from different sources.
    */
   fun formatWithCurrency(symbol: String, value: Double?): String {
      val useIntegerPattern = UserAccountManager.getCurrentAccount()?.userInfo?.currencyCode == "JPY"
      return applySymbol(symbol, formatAmount(useIntegerPattern, value))
   }

   fun formatSymbolCurrency(symbol: String, value: Double?): String {
      val useIntegerPattern = UserAccountManager.getCurrentAccount()?.userInfo?.currencyCode == "JPY"
      return applySymbol(symbol, formatAmount(useIntegerPattern, value))
   }

   /**
    * Any exception from the symbol lookup or the formatting turns into a single dash.
    */
   fun formatCurrencySafe(marketplaceId: String, value: Number?): String {
      return try {
         applySymbol(Marketplace.getCurrencySymbol(marketplaceId), formatAmount(marketplaceId == "A1VC38T7YXB528", value))
      } catch (_: Exception) {
         "-"
      }
   }

   fun formatMarketplaceAmountSafe(marketplaceId: String, value: Number?): String =
      formatByMarketplace(marketplaceId, value)

   /**
    * Shared core of the marketplace amount helpers: the integer pattern for the fixed id and two
    * decimals for every other id.
    */
   fun formatByMarketplace(marketplaceId: String, value: Number?): String =
      formatAmount(marketplaceId == "A1VC38T7YXB528", value)

   fun formatMarketplaceDouble(marketplaceId: String, value: Double, shouldLog: Boolean): String =
      formatByMarketplace(marketplaceId, value)

   fun formatWithMarketplace(marketplaceId: String, value: Float): String =
      formatByMarketplace(marketplaceId, value)

   /**
    * When shouldLog is true, the two-decimal pattern is used even for the fixed id; when it is
    * false, the usual id rule applies. The symbol is added in both cases.
    */
   fun formatWithMarketplaceFlag(marketplaceId: String, value: Number?, shouldLog: Boolean = false): String {
      val format =
         formatAmount(if (shouldLog) false else marketplaceId == "A1VC38T7YXB528", value)
      return applySymbol(Marketplace.getCurrencySymbol(marketplaceId), format)
   }

   fun formatLongByMarketplace(marketplaceId: String, value: Long): String = formatByMarketplace(marketplaceId, value)

   /**
    * Truncates toward zero before formatting, so 12.9 gives the symbol followed by 12. The symbol
    * is simply prefixed, so for a negative value the minus comes after the symbol, unlike with
    * applySymbol.
    */
   fun prefixSymbolInt(value: Float, symbol: String): String {
      return StringBuilder(symbol).append(formatIntString(value.toInt())).toString()
   }

   /**
    * Adds the two-place locale text after the symbol, e.g. $ and 3.456 give $3.46.
    */
   fun prefixSymbolFloat(value: Float, symbol: String): String {
      return StringBuilder(symbol).append(formatTwoDecimals(value)).toString()
   }

   fun prefixSymbolDouble(value: Double, symbol: String): String {
      return StringBuilder(symbol).append(formatTwoDecimals(value)).toString()
   }

   /**
    * Returns a color resource id, not a color int. Zero and positive values map to colorPrimary.
    * Negatives, and NaN because it fails the comparison, map to proportion_down.
    */
   fun getPrimaryColor(number: Number): Int {
      val value = number.toFloat()
      return if (value >= 0) R.color.colorPrimary else R.color.proportion_down
   }

   /**
    * Positive maps to proportion_down and negative to proportion_up, the mirror of getDownColor;
    * zero, NaN and infinities get the neutral common_6.
    */
   fun getChangeColor(number: Number): Int {
      val value = number.toFloat()
      if (value.isNaN() || value.isInfinite()) {
         return R.color.common_6
      }
      return when {
         value > 0 -> R.color.proportion_down
         value == 0f -> R.color.common_6
         else -> R.color.proportion_up
      }
   }

   /**
    * Mirror of getChangeColor: positive gives proportion_up, negative gives proportion_down, and
    * zero or invalid values give common_6.
    */
   fun getDownColor(number: Number): Int {
      val value = number.toFloat()
      if (value.isNaN() || value.isInfinite()) {
         return R.color.common_6
      }
      return when {
         value > 0 -> R.color.proportion_up
         value == 0f -> R.color.common_6
         else -> R.color.proportion_down
      }
   }

   /**
    * Indexes the chart_color array and falls back to one fixed color past its end, so every series
    * beyond the palette size shares that color.
    */
   fun chartColor(context: Context, index: Int): Int {
      val colors = context.resources.getIntArray(R.array.chart_color)
      return if (index >= colors.size) Color.parseColor("#a485e8") else colors[index]
   }

   /**
    * Same fallback as chartColor for a caller-supplied list; a null entry at a valid index throws
    * on the !! assertion.
    */
   fun colorAt(colors: List<Int?>, index: Int): Int =
      if (index >= colors.size) Color.parseColor("#a485e8") else colors[index]!!

   /**
    * The index is derived from the text palette's length and used on both arrays, so
    * tag_background_colors must be at least as long as tag_text_colors. The same id always gets
    * the same pair: id 7 with five colors picks index 2.
    */
   fun pickTagColors(context: Context, id: Long): Pair<Int, Int> {
      val textColors = context.resources.getIntArray(R.array.tag_text_colors)
      val backgroundColors = context.resources.getIntArray(R.array.tag_background_colors)
      val index = (id % textColors.size).toInt()
      return Pair(textColors[index], backgroundColors[index])
   }

   /**
    * Searches the shops of every enabled marketplace account and returns the first match or null;
    * getEnableMarketplaces must not return null here because of the !! assertion.
    */
   fun matchShopById(shopId: Int): Shop? =
      UserAccountManager.getEnableMarketplaces()!!
         .flatMap { it.shops }
         .find { it.id == shopId }

   /**
    * Filters to accounts with the given seller id before matching the shop's marketplace id, so
    * the same marketplace under another seller is never returned.
    */
   fun matchShopByMarketplace(marketplaceId: String, sellerId: String): Shop? =
      UserAccountManager.getEnableMarketplaces()!!
         .filter { it.sellerId == sellerId }
         .flatMap { it.shops }
         .find { it.marketplaceId == marketplaceId }

   /**
    * Returns the id of the first switchable shop under the account with accountId, or -1 when that
    * account is missing or has none.
    */
   fun findFirstSwitchableShopId(accountId: Int): Int =
      UserAccountManager.getEnableMarketplaces()!!
         .filter { it.id == accountId }
         .flatMap { it.shops }
         .firstOrNull { it.isShopCanSwitch }
         ?.id
         ?: -1

   /**
    * An empty access string and an empty permission list both grant access. Otherwise the
    * permission entry for the seller decides, and a seller with no entry is denied.
    */
   fun hasAccess(sellerId: String, access: String): Boolean {
      if (TextUtils.isEmpty(access)) {
         return true
      }
      if (FeatureManager.getMultiPermissions().isEmpty()) {
         return true
      }
      val permission = FeatureManager.getMultiPermissions().find { it.sellerId == sellerId }
      return permission?.hasAccess(access) ?: false
   }

   /**
    * Takes everything after the first question mark, or the whole string when there is none. It
    * returns the first pair whose text contains name, with name= removed, so a?id=5&x=1 with id
    * gives 5. When no pair matches it returns an empty string.
    */
   fun getUrlParameter(url: String, name: String): String {
      val query = url.substring(url.indexOf("?") + 1)
      for (param in query.split("&").toTypedArray()) {
         if (param.contains(name)) {
            return param.replace("$name=", "")
         }
      }
      return ""
   }

   /**
    * The brackets resource is used as a format string with secondStr as its argument; every
    * non-breaking space in the result becomes a plain space.
    */
   fun formatBracketed(context: Context, firstStr: String, secondStr: String): String =
      (firstStr + String.format(context.getString(R.string.brackets), secondStr)).replace("\u00a0", " ")

   fun joinWithColon(context: Context, firstStr: String, secondStr: String): String =
      firstStr + context.getString(R.string.colon) + secondStr

   /**
    * A non-empty mid is surrounded by single spaces, so A, B and to give A to B; otherwise the two
    * strings are joined directly.
    */
   fun joinWithSeparator(str1: String, str2: String, mid: String = ""): String {
      if (mid.isNotEmpty()) {
         return "$str1 $mid $str2"
      }
      return str1 + str2
   }

   /**
    * Both ids are resolved through FilterRadioLabels and joined by the space_empty string from the
    * application context.
    */
   fun joinResourceStrings(first: Int, second: Int): String =
      FilterRadioLabels.getLocalizedString(first) +
         GarrotecApplication.getInstance().appContext.getString(R.string.space_empty) +
         FilterRadioLabels.getLocalizedString(second)

   /**
    * In vertical mode with a title, the views up to and including firstTitle are kept and
    * everything after it is removed. Otherwise the container is emptied and only firstTitle is
    * added back. In both cases the tags are then appended as new TextViews styled from styleView.
    */
   fun fillTagViews(container: FlexboxLayout, tags: List<ProductTagBean>, styleView: TextView, firstTitle: TextView? = null, vertical: Boolean = false) {
      val context = container.context
      firstTitle?.let {
         val text = it.text.toString()
         // A title ending in the full-width colon gets an ASCII colon instead.
         if (text.endsWith("：")) {
            it.text = text.dropLast(1) + ":"
         }
      }
      if (vertical && firstTitle != null) {
         container.alignItems = AlignItems.CENTER
         // If firstTitle is not a child of container, indexOfChild returns -1 and startIndex
         // becomes 0, so every child is removed.
         val startIndex = container.indexOfChild(firstTitle) + 1
         container.removeViews(startIndex, container.childCount - startIndex)
         firstTitle.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
         // Splits each remaining child's vertical margins evenly so it lines up with the tags: top
         // 4 and bottom 8 become 6 and 6, and an odd total of 5 becomes 2 and 3.
         for (index in 0 until container.childCount) {
            val childView = container.getChildAt(index)
            val params = childView.layoutParams as FlexboxLayout.LayoutParams
            val total = params.topMargin + params.bottomMargin
            params.topMargin = total / 2
            params.bottomMargin = total - params.topMargin
            childView.layoutParams = params
         }
      } else {
         // The whole container hides when there are no tags; in vertical mode only the title
         // hides.
         container.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
         container.removeAllViews()
         firstTitle?.let { container.addView(it) }
      }
      val tagMargin = context.resources.getDimensionPixelSize(R.dimen.DIMEN_4)
      tags.forEach { tag ->
         val colorPair = pickTagColors(context, tag.id ?: 0L)
         val tagView = TextView(context)
         tagView.text = tag.name ?: ""
         // Copies the size in raw pixels, so the tag matches styleView whatever unit styleView was
         // set in.
         tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, styleView.textSize)
         tagView.setTextColor(colorPair.first)
         // mutate() gives this tag its own drawable state, so setColor does not recolor other
         // views that use bg_num_up. The cast requires bg_num_up to be a shape drawable, or it
         // throws.
         val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.bg_num_up)?.mutate() as GradientDrawable
         backgroundDrawable.setColor(colorPair.second)
         tagView.background = backgroundDrawable
         tagView.setPadding(
            styleView.paddingLeft,
            styleView.paddingTop,
            styleView.paddingRight,
            styleView.paddingBottom
         )
         // Every tag gets end and bottom margins; only vertical mode adds a top margin as well.
         val layoutParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
            marginEnd = tagMargin
            if (vertical) {
               topMargin = tagMargin
            }
            bottomMargin = tagMargin
         }
         container.addView(tagView, layoutParams)
      }
   }

   /**
    * Returns 3 for the three listed locale codes and 2 for every other code from LanguageUtil.
    */
   fun getLanguageIndex(context: Context): Int =
      when (LanguageUtil.getLocaleCode(context)) {
         "ja", "zh", "zh_tw" -> 3
         else -> 2
      }

   /**
    * Shows the archived tip with no title and the localized OK label, passing 3 as the content
    * gravity.
    */
   fun showArchivedTip(context: Context) {
      showTipDialog(
         context,
         FilterRadioLabels.getLocalizedString(R.string.ad_performance_archived_tip),
         "",
         FilterRadioLabels.getLocalizedString(R.string.poptip_ok),
         3
      )
   }

   /**
    * Gives each digit its own one-character span, so A1B22 receives three spans and its letters
    * keep the view's color.
    */
   fun colorDigits(string: String, @ColorInt color: Int): SpannableString {
      val result = SpannableString(string)
      for (i in string.indices) {
         if (Character.isDigit(string[i]))
            result.setSpan(ForegroundColorSpan(color), i, i + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
      }
      return result
   }

   /**
    * Only ASCII letters count; accented and non-Latin letters return false.
    */
   fun containsLetters(input: String): Boolean {
      val regEx = "[a-zA-Z]+"
      return Regex(regEx).containsMatchIn(input)
   }

   /**
    * A decimal anywhere wins over an earlier integer, so x 12 y 3.5 gives 3.5. Without a decimal,
    * the first run of digits is returned, e.g. v12 gives 12. Empty input returns 0 and text
    * without digits returns an empty string. Signs and commas are not matched, so -1,200 gives 1.
    */
   fun extractNumber(str: String): String {
      if (str.isEmpty()) {
         return "0"
      }
      var matcher = Pattern.compile("(\\d+\\.\\d+)").matcher(str)
      if (matcher.find()) {
         if (matcher.group(1) == null) {
            return ""
         }
         return matcher.group(1)!!
      } else {
         matcher = Pattern.compile("(\\d+)").matcher(str)
         if (matcher.find()) {
            if (matcher.group(1) == null) {
               return ""
            }
            return matcher.group(1)!!
         }
      }
      return ""
   }

   /**
    * Wraps every %s in a font tag with color inserted as given, leaving the placeholder in place
    * for a later String.format and HtmlCompat pass. Input without %s is returned untouched;
    * otherwise the result is also trimmed.
    */
   fun wrapPlaceholderWithColor(string: String, color: String): String {
      var result = string
      if (string.contains("%s")) {
         val pattern = Pattern.compile("\\%s")
         val matcher = pattern.matcher(string)
         val replaced = matcher.replaceAll("<font color=$color>%s</font>")
         result = replaced.trim()
      }
      return result
   }

   /**
    * Rewrites the field from its trimmed text, so leading and trailing spaces are removed on every
    * call. Both parts are HTML-escaped before going into font tags, so characters such as < in
    * user text survive the HtmlCompat round trip.
    */
   fun highlightOverLimit(textView: EditText, limit: Int, limitColor: String) {
      val text: CharSequence = textView.text.trim()
      // With limit 5 and text abcdefg, abcde stays plain and fg gets limitColor; the cursor then
      // moves to the end.
      if (text.length > limit) {
         val normalText = text.subSequence(0, limit).toString()
         val overflowText = text.subSequence(limit, text.length).toString()
         val coloredText = String.format("<font color=" + limitColor + ">%s</font>", TextUtils.htmlEncode(overflowText))
         textView.setText(HtmlCompat.fromHtml(TextUtils.htmlEncode(normalText) + coloredText, HtmlCompat.FROM_HTML_MODE_LEGACY))
         try {
            textView.setSelection(textView.text.trim().length)
         } catch (e: Exception) {
         }
         return
      }
      // Within the limit, the whole text is set in the fixed gray #666666.
      val plainText = String.format("<font color=#666666>%s</font>", TextUtils.htmlEncode(text.toString()))
      textView.setText(HtmlCompat.fromHtml(plainText, HtmlCompat.FROM_HTML_MODE_LEGACY))
   }

   fun showTipDialog(
      context: Context,
      content: String,
      title: String,
      btnName: String,
      gravity: Int = Gravity.CENTER_HORIZONTAL
   ) {
      // Each call inflates a fresh view and dialog.
      val tipView = View.inflate(context, R.layout.layout_keywords_tip_dialog, null)
      val bindingCommon = LayoutKeywordsTipDialogBinding.bind(tipView)
      val tipDialog = DialogBuilder(context).setView(tipView).create()
      // A transparent window background lets the inflated layout's own shape show instead of the
      // default dialog frame.
      tipDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      bindingCommon.tvTitle.text = title
      // An empty title hides the title view instead of leaving a blank row.
      bindingCommon.tvTitle.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
      bindingCommon.tvOk.text = btnName
      bindingCommon.tvOk.setOnClickListener {
         tipDialog.dismiss()
      }
      bindingCommon.tvContent.text = content
      bindingCommon.tvContent.gravity = gravity
      // Caps the content at two thirds of the screen height, e.g. 1600 px on a 2400 px display;
      // ScrollingMovementMethod lets longer text scroll inside that height.
      bindingCommon.tvContent.maxHeight =
         (context.resources.displayMetrics.heightPixels * 2.0f / 3.0f).toInt()
      bindingCommon.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
      tipDialog.show()
   }

   /**
    * Uses the same layout and sizing as showTipDialog, but the content keeps the layout's gravity
    * and the button reports index 0 to clickBack after dismissing.
    */
   fun showClickableTipDialog(context: Context, content: String, title: String, btnName: String, clickBack: OnIndexChangedListener) {
      val tipView = View.inflate(context, R.layout.layout_keywords_tip_dialog, null)
      val bindingCommon = LayoutKeywordsTipDialogBinding.bind(tipView)
      val tipDialog = DialogBuilder(context).setView(tipView).create()
      tipDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      bindingCommon.tvTitle.text = title
      bindingCommon.tvTitle.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
      bindingCommon.tvOk.text = btnName
      bindingCommon.tvOk.setOnClickListener {
         tipDialog.dismiss()
         clickBack.onIndexChanged(0)
      }
      bindingCommon.tvContent.text = content
      bindingCommon.tvContent.maxHeight =
         (context.resources.displayMetrics.heightPixels * 2.0f / 3.0f).toInt()
      bindingCommon.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
      tipDialog.show()
   }

   /**
    * Each item's value is appended and colored with its key as a color resource. The span start is
    * recomputed from the builder length after each append, so repeated texts are each colored
    * correctly. An empty list yields only the prefix, plus the colon resource when includeColon is
    * true.
    */
   fun buildColoredList(context: Context, firstStr: String, mList: ArrayList<MapList>, includeColon: Boolean = true): SpannableStringBuilder {
      val builder = SpannableStringBuilder()
      builder.append(if (includeColon) firstStr + context.getString(R.string.colon) else firstStr)
      for (item in mList) {
         builder.append(item.value)
         builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, item.key)),
            builder.length - item.value.length,
            builder.length,
            0
         )
      }
      return builder
   }

   /**
    * Only secondStr is colored; the colon resource, when requested, keeps the default color.
    */
   fun buildColoredText(context: Context, firstStr: String, secondStr: String, @ColorRes color: Int, includeColon: Boolean): SpannableStringBuilder {
      val builder = SpannableStringBuilder()
      builder.append(if (includeColon) firstStr + context.getString(R.string.colon) else firstStr)
      builder.append(secondStr)
      builder.setSpan(
         ForegroundColorSpan(ContextCompat.getColor(context, color)),
         builder.length - secondStr.length,
         builder.length,
         0
      )
      return builder
   }

   /**
    * Produces firstStr/secondStr with only secondStr colored, so 12 and 30 give 12/30 with 30
    * highlighted and the slash plain.
    */
   fun buildSlashColor(context: Context, firstStr: String, secondStr: String, @ColorRes color: Int): SpannableStringBuilder {
      val builder = SpannableStringBuilder()
      builder.append(firstStr)
      builder.append("/$secondStr")
      builder.setSpan(
         ForegroundColorSpan(ContextCompat.getColor(context, color)),
         builder.length - secondStr.length,
         builder.length,
         0
      )
      return builder
   }

   /**
    * Colors firstStr before the slash part is appended, so 12 and 30 give 12/30 with only 12
    * highlighted.
    */
   fun buildSlashSpan(context: Context, firstStr: String, secondStr: String, @ColorRes color: Int): SpannableStringBuilder {
      val builder = SpannableStringBuilder()
      builder.append(firstStr)
      builder.setSpan(
         ForegroundColorSpan(ContextCompat.getColor(context, color)),
         builder.length - firstStr.length,
         builder.length,
         0
      )
      builder.append("/$secondStr")
      return builder
   }

   /**
    * Colors and resizes only secondStr; AbsoluteSizeSpan with true reads sizeSp as
    * density-independent pixels.
    */
   fun buildSizedSpan(context: Context, firstStr: String, secondStr: String, @ColorRes color: Int, sizeSp: Int): SpannableStringBuilder {
      val builder = SpannableStringBuilder()
      builder.append(firstStr)
      builder.append(secondStr)
      builder.setSpan(
         ForegroundColorSpan(ContextCompat.getColor(context, color)),
         builder.length - secondStr.length,
         builder.length,
         0
      )
      builder.setSpan(
         AbsoluteSizeSpan(sizeSp, true),
         builder.length - secondStr.length,
         builder.length,
         0
      )
      return builder
   }

   /**
    * Both colors are color resource ids. Each span is set right after its own append, so the
    * second and third parts get separate colors while firstStr keeps the default.
    */
   fun buildThreePartSpan(context: Context, firstStr: String, secondStr: String, secondColor: Int, thirdStr: String, thirdColor: Int): SpannableStringBuilder {
      val builder = SpannableStringBuilder()
      builder.append(firstStr)
      builder.append(secondStr)
      builder.setSpan(
         ForegroundColorSpan(ContextCompat.getColor(context, secondColor)),
         builder.length - secondStr.length,
         builder.length,
         0
      )
      builder.append(thirdStr)
      builder.setSpan(
         ForegroundColorSpan(ContextCompat.getColor(context, thirdColor)),
         builder.length - thirdStr.length,
         builder.length,
         0
      )
      return builder
   }

   /**
    * Unlike matchShopById, a null marketplace list gives an empty result. Each switchable shop of
    * an account that passes hasAccess becomes one EnableShop with its seller id, marketplace id
    * and shop id.
    */
   fun getEnableShops(access: String): ArrayList<EnableShop> {
      val enableShops = ArrayList<EnableShop>()
      UserAccountManager.getEnableMarketplaces()?.forEach { account ->
         if (hasAccess(account.sellerId, access)) {
            account.shops.forEach { shop ->
               if (shop.isShopCanSwitch) {
                  enableShops.add(EnableShop(account.sellerId, shop.marketplaceId, shop.id))
               }
            }
         }
      }
      return enableShops
   }

   /**
    * Splits the Double.toString output on the dot, so 1.25 and 3.0 pass while 1.234 fails.
    * Scientific notation counts too: 1.0E-5 has 0E-5 after the dot and fails.
    */
   fun hasAtMostTwoDecimals(value: Double): Boolean {
      val parts = value.toString().split(".")
      return parts.size <= 1 || parts[1].length <= 2
   }

   /**
    * Non-Activity contexts are treated as usable; an Activity must be neither finishing nor
    * destroyed.
    */
   fun isActivityAlive(context: Context): Boolean {
      return if (context !is Activity) {
         true
      } else {
         !context.isFinishing && !context.isDestroyed
      }
   }

   /**
    * Uses 1024-based units with one decimal, so 1536 gives 1.5 KB and 1023 gives 1023 B, and
    * negatives give a dash. String.format follows the default locale, so the decimal point may be
    * a comma.
    */
   fun formatBytes(value: Long): String {
      if (value < 0) return "-"

      val kb = 1024.0
      val mb = kb * 1024
      val gb = mb * 1024

      return when {
         value == 0L -> "0 B"
         value < kb -> "$value B"
         value < mb -> String.format("%.1f KB", value / kb)
         value < gb -> String.format("%.1f MB", value / mb)
         else -> String.format("%.1f GB", value / gb)
      }
   }

   /**
    * Returns the upper-cased text after the last dot, e.g. report.pdf gives PDF. Null, blank,
    * dotless names and names ending in a dot give a dash.
    */
   fun toUpperCaseOrDash(str: String?): String {
      if (str != null && !str.isBlank()) {
         val temp = str.substringAfterLast('.', "")
         if (temp.isNotEmpty()) {
            return temp.uppercase()
         }
      }
      return "-"
   }

   /**
    * Does nothing without a current account and user info. The page depends on isDotComUser and,
    * for those users, on whether the language is ja_jp; it opens inside H5WebViewActivity through
    * the url extra.
    */
   fun openSellerAuthFaq(activity: Activity) {
      val currentAccount = UserAccountManager.findCurrentAccount()
      currentAccount?.userInfo?.let { user ->
         val url = if (user.isDotComUser()) {
            if (UserAccountManager.getCurrentLanguage() == "ja_jp") {
               "https://www.merchant-hub.example/jp/faqs/faq-how-to-use-exclusive-channel-for-store-authorization.html?ncr=1"
            } else "https://www.merchant-hub.example/blog/faqs#faq-how-to-use-exclusive-channel-for-store-authorization"
         } else "https://www.merchant-hub-cn.example/blog/faqs#faq-how-to-use-exclusive-channel-for-store-authorization"
         val intent = Intent(activity, H5WebViewActivity::class.java)
         intent.putExtra("url", url)
         activity.startActivity(intent)
      }
   }

   /**
    * The confirm button only dismisses; the message comes from claim_euro_statement.
    */
   fun showClaimDialog(context: Context) {
      val claimDialog = DialogBuilder(context).setPositiveButton(context.getString(R.string.common_comfirm)) { di, _ ->
         di.dismiss()
      }.setMessage(context.getString(R.string.claim_euro_statement))
      claimDialog.show()
   }

   /**
    * Shows an untitled tip dialog with the localized OK label and the default horizontal
    * centering.
    */
   fun showOkDialog(context: Context, content: String) {
      showTipDialog(
         context,
         content,
         "",
         FilterRadioLabels.getLocalizedString(R.string.global_ok)
      )
   }

   /**
    * The builder is created once and reused, and it is rebuilt only when a context different from
    * the last one arrives. That way the contact button always opens customer service from the
    * context being shown. Calling show() on the builder creates a new dialog each time.
    */
   fun showUpdateDialog(context: Context) {
      if (!::mDialog.isInitialized || (::mContext.isInitialized && mContext != context)) {
         mDialog = DialogBuilder(context)
            .setPositiveButton(context.getString(R.string.item_contact)) { _, _ ->
               openCustomerService(context)
            }
            .setMessage(context.getString(R.string.feature_need_update))
            .setNegativeButton(context.getString(R.string.ask_later)) { dialog, _ -> dialog.dismiss() }
      }
      mContext = context
      mDialog.show()
   }

   /**
    * An empty cancel or confirm label hides that button, and the placeholder spacer shows only
    * when both buttons are present. Confirm reports 1 and cancel reports 0, each after dismissing.
    * An empty title hides the header, and a null gravity keeps the layout's own.
    */
   fun showConfirmDialog(
      context: Context,
      confirm: String,
      cancel: String,
      title: String,
      content: String,
      back: OnIndexChangedListener,
      gravity: Int? = null
   ) {
      val confirmView = View.inflate(context, R.layout.layout_onboard_sales, null)
      val bindingConfirm = LayoutOnboardSalesBinding.bind(confirmView)
      val confirmDialog = DialogBuilder(context).setView(confirmView).create()
      confirmDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      bindingConfirm.statement.text = content
      gravity?.let { bindingConfirm.statement.gravity = it }
      if (TextUtils.isEmpty(cancel)) {
         bindingConfirm.actionCancel.visibility = View.GONE
      } else {
         bindingConfirm.actionCancel.visibility = View.VISIBLE
         bindingConfirm.actionCancel.setOnClickListener {
            confirmDialog.dismiss()
            back.onIndexChanged(0)
         }
         bindingConfirm.actionCancel.text = cancel
      }
      if (TextUtils.isEmpty(title)) {
         bindingConfirm.tipHead.visibility = View.GONE
      } else {
         bindingConfirm.tipHead.visibility = View.VISIBLE
         bindingConfirm.tipHead.text = title
      }
      if (TextUtils.isEmpty(confirm) || TextUtils.isEmpty(cancel)) {
         bindingConfirm.placeholder.visibility = View.GONE
      } else {
         bindingConfirm.placeholder.visibility = View.VISIBLE
      }
      if (TextUtils.isEmpty(confirm)) {
         bindingConfirm.actionAgree.visibility = View.GONE
      } else {
         bindingConfirm.actionAgree.visibility = View.VISIBLE
         bindingConfirm.actionAgree.setOnClickListener {
            confirmDialog.dismiss()
            back.onIndexChanged(1)
         }
         bindingConfirm.actionAgree.text = confirm
      }
      confirmDialog.show()
   }

   /**
    * The confirm label is pk_buy_update only when a package exists, the user is a new-package user
    * and that package is free or trial; every other case uses item_contact. A missing account
    * falls back to a default UserInfo.
    */
   fun showNewPackageDialog(context: Context) {
      val userInfo = UserAccountManager.findCurrentAccount()?.userInfo ?: UserInfo()
      var packageTip = if (PackageState.currentPackage != null) {
         if (userInfo.isNewPackageUser) {
            if (PackageState.currentPackage!!.isFreeOrTrial()) {
               FilterRadioLabels.getLocalizedString(R.string.pk_buy_update)
            } else {
               FilterRadioLabels.getLocalizedString(R.string.item_contact)
            }
         } else {
            FilterRadioLabels.getLocalizedString(R.string.item_contact)
         }
      } else {
         FilterRadioLabels.getLocalizedString(R.string.item_contact)
      }
      // Confirm (index 1) opens customer service only when the label is item_contact, compared as
      // localized text. Under the buy-update label it only dismisses, and the cancel side (index
      // 0) does nothing.
      val choiceListener = object : OnIndexChangedListener {
         override fun onIndexChanged(index: Int) {
            if (index == 1 && packageTip == FilterRadioLabels.getLocalizedString(R.string.item_contact)) {
               openCustomerService(context)
            }
         }
      }
      // The cancel slot carries the global_yes label, and the empty title hides the header.
      showConfirmDialog(
         context,
         packageTip,
         FilterRadioLabels.getLocalizedString(R.string.global_yes),
         "",
         FilterRadioLabels.getLocalizedString(R.string.asintrack_list_box2),
         choiceListener
      )
   }

   /**
    * Uses the same label choice and callback as showNewPackageDialog, with the caller's text in
    * place of the fixed message.
    */
   fun showNewPackageDialogWithContent(context: Context, content: String) {
      val userInfo = UserAccountManager.findCurrentAccount()?.userInfo ?: UserInfo()
      var packageTip = if (PackageState.currentPackage != null) {
         if (userInfo.isNewPackageUser) {
            if (PackageState.currentPackage!!.isFreeOrTrial()) {
               FilterRadioLabels.getLocalizedString(R.string.pk_buy_update)
            } else {
               FilterRadioLabels.getLocalizedString(R.string.item_contact)
            }
         } else {
            FilterRadioLabels.getLocalizedString(R.string.item_contact)
         }
      } else {
         FilterRadioLabels.getLocalizedString(R.string.item_contact)
      }
      val choiceListener = object : OnIndexChangedListener {
         override fun onIndexChanged(index: Int) {
            if (index == 1 && packageTip == FilterRadioLabels.getLocalizedString(R.string.item_contact)) {
               openCustomerService(context)
            }
         }
      }
      showConfirmDialog(
         context,
         packageTip,
         FilterRadioLabels.getLocalizedString(R.string.global_yes),
         "",
         content,
         choiceListener
      )
   }

   /**
    * setCompoundDrawables draws with the drawable's current bounds, which is why bounds are set
    * first; here the icon is forced to a square of size by size. A missing resource leaves the
    * start slot empty.
    */
   fun setDrawableSize(context: Context, resId: Int, name: String, view: TextView, size: Int) {
      val drawable: Drawable? = ContextCompat.getDrawable(context, resId)
      drawable?.setBounds(0, 0, size, size)
      view.setCompoundDrawables(drawable, null, null, null)
      view.text = name
   }

   /**
    * Uses the drawable's minimum size as its bounds and places it at the end; drawables on the
    * view's other sides are cleared.
    */
   fun setRightDrawable(context: Context, resId: Int, name: String, view: TextView) {
      val drawable: Drawable? = ContextCompat.getDrawable(context, resId)
      drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
      view.setCompoundDrawables(null, null, drawable, null)
      view.text = name
   }

   /**
    * The left icon is squared to size while the right one keeps its minimum size.
    */
   fun setLeftRightDrawable(context: Context, leftRes: Int, rightRes: Int, name: String, view: TextView, size: Int) {
      val leftDrawable: Drawable? = ContextCompat.getDrawable(context, leftRes)
      leftDrawable?.setBounds(0, 0, size, size)
      val rightDrawable: Drawable? = ContextCompat.getDrawable(context, rightRes)
      rightDrawable?.setBounds(0, 0, rightDrawable.minimumWidth, rightDrawable.minimumHeight)
      view.setCompoundDrawables(leftDrawable, null, rightDrawable, null)
      view.text = name
   }

   fun setLeftDrawable(context: Context, resId: Int, name: String, view: TextView) {
      val drawable: Drawable? = ContextCompat.getDrawable(context, resId)
      drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
      view.setCompoundDrawables(drawable, null, null, null)
      view.text = name
   }

   /**
    * Picks the page from isDotComUser and opens it in an external app through openUrl; nothing
    * happens without a current account's user info.
    */
   fun openBuyerMessageFaq(activity: Activity) {
      val currentAccount = UserAccountManager.findCurrentAccount()
      currentAccount?.userInfo?.let { user ->
         if (user.isDotComUser()) {
            openUrl(activity, "https://www.merchant-hub.example/faqs/faq-buyer-message.html")
            return
         }
         openUrl(activity, "https://www.merchant-hub-cn.example/faqs/faq-buyer-message.html")
      }
   }

   /**
    * When no app can handle the link, the stack trace is only logged. A SecurityException from the
    * direct launch is retried once through a system chooser, and that attempt's failures are also
    * only logged.
    */
   fun openUrl(activity: Activity, url: String) {
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
      try {
         activity.startActivity(intent)
      } catch (e: ActivityNotFoundException) {
         e.printStackTrace()
      } catch (e: SecurityException) {
         try {
            activity.startActivity(Intent.createChooser(intent, null))
         } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
         } catch (e: SecurityException) {
            e.printStackTrace()
         }
      }
   }

   /**
    * Follows the same account and language rules as openSellerAuthFaq, opening the general page in
    * H5WebViewActivity.
    */
   fun openFaq(activity: Activity) {
      val currentAccount = UserAccountManager.findCurrentAccount()
      currentAccount?.userInfo?.let { user ->
         val url = if (user.isDotComUser()) {
            if (UserAccountManager.getCurrentLanguage() == "ja_jp") {
               "https://www.merchant-hub.example/jp/faqs.html"
            } else "https://www.merchant-hub.example/blog/faqs"
         } else "https://www.merchant-hub-cn.example/blog/faqs"
         val intent = Intent(activity, H5WebViewActivity::class.java)
         intent.putExtra("url", url)
         activity.startActivity(intent)
      }
   }

   /**
    * Opens https plus SiteUrlUtils.getSiteDomain() in an external viewer, with the same fallback
    * handling as openUrl.
    */
   fun openSupportEmail(activity: Activity) {
      val data: Uri = Uri.parse("https://${SiteUrlUtils.getSiteDomain()}")
      val intent = Intent(Intent.ACTION_VIEW, data)
      try {
         activity.startActivity(intent)
      } catch (e: ActivityNotFoundException) {
         e.printStackTrace()
      } catch (e: SecurityException) {
         try {
            activity.startActivity(Intent.createChooser(intent, null))
         } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
         } catch (e: SecurityException) {
            e.printStackTrace()
         }
      }
   }

   fun showDialogWithButton(context: Context, content: String, btnName: String) {
      showTipDialog(
         context,
         content,
         "",
         btnName
      )
   }

   /**
    * matches needs the whole string to fit, so it accepts B or b followed by 8 to 11 letters or
    * digits, 9 to 12 characters in total. B0123456789 passes, and a trailing space fails.
    */
   fun isAsin(asin: String): Boolean =
      Regex("^(B|b)[0-9A-Za-z]{8,11}").matches(asin)

   fun showDialogWithCallback(
      context: Context,
      content: String,
      btnName: String,
      clickBack: OnIndexChangedListener
   ) {
      // Untitled variant of showClickableTipDialog; clickBack receives 0 after the dialog closes.
      showClickableTipDialog(context, content, "", btnName, clickBack)
   }

   fun showDialogWithTitle(
      context: Context,
      content: String,
      title: String,
      btnName: String,
      clickBack: OnIndexChangedListener
   ) {
      showClickableTipDialog(context, content, title, btnName, clickBack)
   }

   // 图片转png
   fun bitmapToPng(bmp: Bitmap, isOriginAlphaPng: Boolean): ByteArray {
      val baos = ByteArrayOutputStream()
      // PNG is lossless, so the quality argument 100 has no effect on the output.
      bmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
      //Free bitmap
      if (isOriginAlphaPng)
         // When isOriginAlphaPng is true the bitmap is recycled after compressing, so the caller
         // must not use bmp afterwards.
         bmp.recycle()

      val byteArray = baos.toByteArray()
      try {
         baos.close()
      } catch (e: Exception) {
         e.printStackTrace()
      }
      return byteArray
   }

   fun isValidPassword(password: String): Boolean {
      // Spaces are rejected first because \W also matches a space. The pattern then allows 6 to 20
      // characters of ASCII letters, digits, underscore and any non-word character, which includes
      // symbols and non-ASCII letters.
      if (password.contains(" ")) {
         return false
      }
      val regex = "^[a-zA-Z0-9\\W_]{6,20}$"
      return Pattern.compile(regex).matcher(password).matches()
   }

   /**
    * Pairs with isTipValid under the same key. With year 0 it stores a false flag; any other year
    * stores the shop date plus count days as text for a later comparison.
    */
   fun saveTip(key: String, year: Int, context: Context, count: Int) {
      if (year == 0) {
         PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, false).apply()
      } else {
         val currentDate = DateUtil.getShopDate()
         val futureDate = DateUtil.addDaysToDate(currentDate, count)
         PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, futureDate).apply()
      }
   }

   /**
    * With year 0 it reads the flag, which is true until saveTip writes false. Otherwise the stored
    * date and the shop date lose their dashes and are compared as integers. The tip is invalid
    * while the current value is below the stored one, and valid again once it is equal or higher
    * or when nothing is stored.
    */
   fun isTipValid(key: String, year: Int, context: Context): Boolean {
      if (year == 0) {
         return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, true)
      } else {
         val expDate = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "")
         if (!TextUtils.isEmpty(expDate)) {
            val currentDate = DateUtil.getShopDate()
            // Both dates must contain only digits and dashes, or Integer.parseInt throws
            // NumberFormatException.
            val currentD = currentDate.replace("-", "")
            val currentInt = Integer.parseInt(currentD)
            val expD = expDate!!.replace("-", "")
            val expInt = Integer.parseInt(expD)
            if (currentInt < expInt) {
               return false
            }
         }
      }

      return true
   }

   /**
    * No new-task flag is added, so context should be an Activity.
    */
   fun openCustomerService(context: Context) {
      context.startActivity(Intent(context, CustomerServiceActivity::class.java))
   }

   /**
    * Copies the text as a plain-text clip without a label, then shows the localized copy-success
    * toast.
    */
   fun copyToClipboard(content: Context, data: String) {
      val clipboard = content.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      clipboard.setPrimaryClip(ClipData.newPlainText(null, data))
      showToast(content, FilterRadioLabels.getLocalizedString(R.string.global_copy_success))
   }

   /**
    * Empty messages show nothing.
    */
   fun showToast(context: Context, msg: String) {
      if (TextUtils.isEmpty(msg)) {
         return
      }
      Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
   }

   /**
    * Clamps at zero: 10 and 4 give 6.0, while 4 and 10 give 0.0.
    */
   fun positiveDifference(total: Int, used: Int): Double {
      val difference = total - used
      if (difference < 0) {
         return 0.0
      }
      return difference.toDouble()
   }

   // Share of store orders that did not come from ads: (orders - adQuantity) / orders, never below 0.
   fun naturalOrderRate(orders: Int, adQuantity: Int): Double =
      safeDivide(positiveDifference(orders, adQuantity), orders.toDouble())

   /**
    * Reads the whole asset into memory and has Gson parse it into feature lists keyed by the
    * JSON's top-level names; LinkedTreeMap keeps their order. Only an IOException returns the
    * empty map, while malformed JSON throws from fromJson to the caller.
    */
   fun loadAppFeatures(context: Context): LinkedTreeMap<String, ArrayList<FeatureListBean>> {
      val features = LinkedTreeMap<String, ArrayList<FeatureListBean>>()
      try {
         //加载特征Json获取
         val inputStream = context.assets.open("app-features.json")
         val buffer = ByteArray(inputStream.available())
         inputStream.read(buffer)
         inputStream.close()
         // String(buffer) decodes with the platform default charset, which is UTF-8 on Android.
         val content = String(buffer)
         val type = object : TypeToken<LinkedTreeMap<String, ArrayList<FeatureListBean>>>() {}.type
         return Gson().fromJson(content, type)
      } catch (error: IOException) {
         error.printStackTrace()
         return features
      }
   }

   fun loadOtherFees(context: Context): HashMap<String, Any> {
      val fees = HashMap<String, Any>()
      try {
         val inputStream = context.assets.open("other-fees.json")
         // Same loading rules as loadAppFeatures. Only IOException falls back to the empty
         // map.
         val buffer = ByteArray(inputStream.available())
         inputStream.read(buffer)
         inputStream.close()
         val content = String(buffer)
         // Each entry is read as PriceBean, the form the server's fee layout has, so callers cast
         // the entry they need to PriceBean whichever source it came from.
         val type = object : TypeToken<HashMap<String, com.garrotec.app.module.newpackage.PriceBean>>() {}.type
         return Gson().fromJson(content, type)
      } catch (error: IOException) {
         error.printStackTrace()
         return fees
      }
   }

   /**
    * Declared inside the object, so this member extension is usable only within Ama4sellerUtils or
    * a with(Ama4sellerUtils) block. Unlike getUrlParameter, it matches only pairs that start with
    * paramName=, so a?b=2&ab=3 with b gives 2. Null, empty or unmatched input returns null, and b=
    * gives an empty string.
    */
   fun String?.getQueryParam(paramName: String): String? {
      if (this != null && this.isNotEmpty()) {
         // 查找参数的起始位置
         var queryString = this
         val startIndex = this.indexOf("?")
         if (startIndex >= 0) {
            queryString = this.substring(startIndex + 1)
         }

         val parameters = queryString.split("&").toTypedArray()
         val paramNameEqual = "$paramName="

         // 遍历参数列表，找到指定参数
         for (param in parameters) {
            if (param.indexOf(paramNameEqual) == 0) {
               return param.substring(paramNameEqual.length)
            }
         }
      }
      return null
   }

   /**
    * Skips silently when the application instance or its analytics object is missing.
    */
   fun setUserProperty(name: String, value: String) {
      if (GarrotecApplication.getInstance() != null && GarrotecApplication.getInstance().analytics != null) {
         GarrotecApplication.getInstance().analytics.setUserProperty(name, value)
      }
   }

   /**
    * Sends the numeric id as its decimal string; nothing happens without analytics.
    */
   fun logUserId(id: Int) {
      if (GarrotecApplication.getInstance().analytics == null) {
         return
      }
      GarrotecApplication.getInstance().analytics.setUserId(id.toString())
   }

   /**
    * The event is named event_name and carries the category, id, name and load-time values. The
    * bundle is built before the analytics check, and nothing is logged when analytics is missing.
    */
   fun logLoadTime(event: String, id: String, name: String, second: String) {
      val bundle = Bundle()
      bundle.putString("item_category", event)
      bundle.putString("item_id", id)
      bundle.putString("item_name", name)
      bundle.putString("加载时间", second)
      if (GarrotecApplication.getInstance().analytics == null) {
         return
      }
      GarrotecApplication.getInstance().analytics.logEvent(event + "_" + name, bundle)
   }

   /**
    * Logs event_name with only the category and name parameters.
    */
   fun logEvent(event: String, name: String) {
      val bundle = Bundle()
      bundle.putString("item_category", event)
      bundle.putString("item_name", name)
      if (GarrotecApplication.getInstance().analytics == null) {
         return
      }
      GarrotecApplication.getInstance().analytics.logEvent(event + "_" + name, bundle)
   }

   /**
    * Logs event_name with category, id and name parameters.
    */
   fun logItemClick(event: String, id: String, name: String) {
      val bundle = Bundle()
      bundle.putString("item_category", event)
      bundle.putString("item_id", id)
      bundle.putString("item_name", name)
      if (GarrotecApplication.getInstance().analytics == null) {
         return
      }
      GarrotecApplication.getInstance().analytics.logEvent(event + "_" + name, bundle)
   }

   /**
    * Like logItemClick, but msg is added under the error parameter.
    */
   fun logItemEventWithMsg(event: String, id: String, name: String, msg: String) {
      val bundle = Bundle()
      bundle.putString("item_category", event)
      bundle.putString("item_id", id)
      bundle.putString("item_name", name)
      bundle.putString("error", msg)
      if (GarrotecApplication.getInstance().analytics == null) {
         return
      }
      GarrotecApplication.getInstance().analytics.logEvent(event + "_" + name, bundle)
   }

   /**
    * Logs the standard screen_view event with the given name and the Activity's class name
    * relative to its package, returning early when analytics is missing.
    */
   fun logScreenView(activity: Activity, name: String) {
      val analytics = GarrotecApplication.getInstance().analytics ?: return
      val bundle = Bundle()
      bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
      bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.localClassName)
      analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
   }

   /**
    * Forwards a tap on the span to the listener's onComplete and keeps ClickableSpan's default
    * drawing.
    */
   class LinkClickSpan(private val spanListener: OnCompleteListener) : ClickableSpan() {

      override fun onClick(widget: View) {
         spanListener.onComplete()
      }
   }

   /**
    * Only string2 becomes clickable, underlined and colored. LinkMovementMethod is what lets a
    * TextView deliver taps to a ClickableSpan, and BufferType.SPANNABLE keeps the spans attached
    * when the text is set.
    */
   fun setClickableSpan(context: Context, textView: TextView, @ColorRes colorRes: Int, string1: String, string2: String, back: OnCompleteListener) {
      val ss = SpannableStringBuilder()
      ss.append(string1)
      ss.append(string2)
      ss.setSpan(LinkClickSpan(back), ss.length - string2.length, ss.length, 0)
      ss.setSpan(UnderlineSpan(), ss.length - string2.length, ss.length, 0)
      ss.setSpan(
         ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
         ss.length - string2.length,
         ss.length,
         0)
      textView.movementMethod = LinkMovementMethod.getInstance()
      textView.setText(ss, TextView.BufferType.SPANNABLE)
   }

   /**
    * Opens url in H5WebViewActivity through the url extra; like openCustomerService it adds no
    * new-task flag.
    */
   fun openWebUrl(context: Context, url: String) {
      val intent = Intent(context, H5WebViewActivity::class.java)
      intent.putExtra("url", url)
      context.startActivity(intent)
   }

   /**
    * Reflects only the current checked state and installs no listener, so it must be called again
    * after each change.
    */
   fun updateCheckBoxIcon(checkBox: CheckBox) {
      if (checkBox.isChecked) {
         checkBox.setButtonDrawable(R.drawable.icon_competitor_select)
         return
      }
      checkBox.setButtonDrawable(R.drawable.icon_competitor_unselect)
   }
}
