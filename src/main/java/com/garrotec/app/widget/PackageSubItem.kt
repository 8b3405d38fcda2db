/*
 * A list-row widget that shows a title, a value text, a status icon and an underline, inflated
 * from layout_package_sub_item into itself. The two attribute constructors inflate the children
 * and then apply the PackageSubItem XML attributes. The one-argument constructor does neither, so
 * callers must run initView before any setter. Every setter then updates the cached views, with
 * integer codes 1, 0 and -1 choosing between palette colors.
 */
package com.garrotec.app.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.garrotec.app.R
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class PackageSubItem : RelativeLayout {

    /**
     * These stay null until initView runs, and every setter dereferences them with !!, so an
     * earlier call throws a NullPointerException.
     */
    var mTitle: TextView? = null
    var mValue: TextView? = null
    var mStatus: ImageView? = null
    var mUnderLine: View? = null
    var mContext: Context? = null
    /**
     * Because inflate is given this widget as root and attaches to it, the returned view is the
     * widget itself, so background colors set through mView cover the whole row.
     */
    var mView: View? = null

    constructor(context: Context) : super(context) {
        mContext = context
    }

    fun initView() {
        mView = inflate(context, R.layout.layout_package_sub_item, this)
        mTitle = mView!!.findViewById(R.id.title)
        mValue = mView!!.findViewById(R.id.value)
        mStatus = mView!!.findViewById(R.id.status)
        mUnderLine = mView!!.findViewById(R.id.underline)
    }

    fun setColor(color: Int) {
        mTitle!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // Code 1 paints the icon, value and title with line3, and -1 paints them with common_6;
        // any other code leaves the colors as they were, but the title still turns bold.
        when (color) {
            1 -> {
                mStatus!!.setColorFilter(ContextCompat.getColor(mContext!!, R.color.line3))
                mValue!!.setTextColor(ContextCompat.getColor(mContext!!, R.color.line3))
                mTitle!!.setTextColor(ContextCompat.getColor(mContext!!, R.color.line3))
            }
            -1 -> {
                mStatus!!.setColorFilter(ContextCompat.getColor(mContext!!, R.color.common_6))
                mValue!!.setTextColor(ContextCompat.getColor(mContext!!, R.color.common_6))
                mTitle!!.setTextColor(ContextCompat.getColor(mContext!!, R.color.common_6))
            }
        }
    }

    fun setFeatureOk(iconRes: Int) {
        // Any value other than 1, such as 0 or -1, shows the feature_no icon.
        if (iconRes == 1) {
            mStatus!!.setImageResource(R.drawable.feature_yes)
        } else {
            mStatus!!.setImageResource(R.drawable.feature_no)
        }
    }

    fun setTitle(title: String, lk_key: String) {
        mTitle!!.text = title
        // The help icon appears only when a localized "<lk_key>_illus" string exists; for lk_key
        // "storage" the lookup key is "storage_illus".
        if (FilterRadioLabels.getLocalizedStringByKey("${lk_key}_illus").isNotEmpty()) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.icon_help_info)
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // minimum width and height first.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mTitle!!.setCompoundDrawables(null, null, drawable, null)
            mTitle!!.setOnClickListener {
                // The dialog receives the explanation string, the key's own localized string and
                // the close label, looked up again on each click.
                Ama4sellerUtils.showTipDialog(context, FilterRadioLabels.getLocalizedStringByKey("${lk_key}_illus"), FilterRadioLabels.getLocalizedStringByKey(lk_key), FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE))
            }
        } else {
            mTitle!!.setCompoundDrawables(null, null, null, null)
            // The empty listener replaces one left by an earlier call with a help key, so a reused
            // row no longer opens a stale dialog.
            mTitle!!.setOnClickListener {
            }
        }
    }

    fun setValue(value: String) {
        mValue!!.text = value
    }

    fun showUnderLine(show: Boolean) {
        mUnderLine!!.visibility = if (show) View.VISIBLE else View.GONE
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initView()
        // When inflated from XML, attrs is supplied; a null here throws at the !! before any
        // attribute is read.
        setValue(context, attrs!!)
    }

    fun setFeatureOk(iconRes: Int, color: Int) {
        if (iconRes == 1) {
            mStatus!!.setImageResource(R.drawable.feature_yes)
        } else {
            mStatus!!.setImageResource(R.drawable.feature_no)
        }
        // Code 1 tints the icon and also sets the change_pk_bg background on the whole row. Codes
        // 0 and -1 only tint the icon and leave any background from an earlier call in place.
        when (color) {
            1 -> {
                mStatus!!.setColorFilter(ContextCompat.getColor(mContext!!, R.color.change_pk))
                mView!!.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.change_pk_bg))
            }
            0 -> {
                mStatus!!.setColorFilter(ContextCompat.getColor(mContext!!, R.color.common_text))
            }
            -1 -> {
                mStatus!!.setColorFilter(ContextCompat.getColor(mContext!!, R.color.no_change_pk))
            }
        }
    }

    fun setValue(value: String, color: Int) {
        // The color codes mirror setFeatureOk(iconRes, color), including the row background for 1.
        // The text is assigned after the color in every case.
        when (color) {
            1 -> {
                mValue!!.setTextColor(ContextCompat.getColor(mContext!!, R.color.change_pk))
                mView!!.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.change_pk_bg))
            }
            0 -> {
                mValue!!.setTextColor(ContextCompat.getColor(mContext!!, R.color.common_text))
            }
            -1 -> {
                mValue!!.setTextColor(ContextCompat.getColor(mContext!!, R.color.no_change_pk))
            }
        }
        mValue!!.text = value
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        initView()
        setValue(context, attrs)
    }

    fun setValue(number: Float, status: Boolean, value: String) {
        // Only exactly 1f picks the bold common_6 style; for example 0.5f falls to the normal
        // text_color_home style. In both branches a true status writes the value text and keeps
        // the icon, while false swaps the icon and keeps the text.
        if (number == 1f) {
            if (status) {
                mValue!!.text = value
            } else {
                mStatus!!.setImageResource(R.drawable.feature_yes)
                mStatus!!.setColorFilter(ContextCompat.getColor(mContext!!, R.color.common_6))
            }
            mValue!!.setTextColor(ContextCompat.getColor(mContext!!, R.color.common_6))
            mTitle!!.setTextColor(ContextCompat.getColor(mContext!!, R.color.common_6))
            mTitle!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            if (status) {
                mValue!!.text = value
            } else {
                mStatus!!.setImageResource(R.drawable.feature_no)
                mStatus!!.setColorFilter(ContextCompat.getColor(mContext!!, R.color.text_color_home))
            }
            mValue!!.setTextColor(ContextCompat.getColor(mContext!!, R.color.text_color_home))
            mTitle!!.setTextColor(ContextCompat.getColor(mContext!!, R.color.text_color_home))
            mTitle!!.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    // Applies the PackageSubItem XML attributes to the inflated views.
    fun setValue(context: Context, attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.PackageSubItem).run {
            // Only attributes actually set in the XML are visited, so unset ones keep whatever the
            // inflated layout defines.
            for (index in 0 until indexCount) {
                val attr = getIndex(index)
                if (attr == R.styleable.PackageSubItem_pk_sub_name) {
                    // The name is parsed as HTML in legacy mode so markup in the string formats
                    // the title, and a missing string becomes empty text.
                    mTitle!!.text = HtmlCompat.fromHtml((getString(attr) ?: ""), HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else if (attr == R.styleable.PackageSubItem_pk_sub_value) {
                    mValue!!.text = getString(attr)
                } else if (attr == R.styleable.PackageSubItem_pk_sub_value_color) {
                    mValue!!.setTextColor(getColor(attr, ContextCompat.getColor(context, R.color.common_text)))
                } else if (attr == R.styleable.PackageSubItem_pk_sub_title_size) {
                    // The size is read in pixels and applied with COMPLEX_UNIT_PX, so it is not
                    // scaled a second time.
                    mTitle!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionPixelSize(attr, this@PackageSubItem.resources.getDimension(R.dimen.common_text).toInt()).toFloat())
                } else if (attr == R.styleable.PackageSubItem_pk_sub_icon) {
                    mStatus!!.setImageResource(getResourceId(attr, R.drawable.feature_yes))
                } else if (attr == R.styleable.PackageSubItem_pk_sub_underline) {
                    mUnderLine!!.visibility = if (getBoolean(attr, true)) View.VISIBLE else View.GONE
                }
            }
            // The TypedArray is recycled only after the loop, because every getter above reads
            // from it.
            recycle()
        }
    }
}
