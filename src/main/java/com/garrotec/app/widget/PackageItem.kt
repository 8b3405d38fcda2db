/*
 * Builds a package card as a RelativeLayout that inflates layout_package_item into itself and
 * reaches its child views through the generated binding. The XML constructors inflate first and
 * then read the PackageItem styleable attributes once for the icon, name, description and offline
 * badge. Callers then set the price, trial tag and remaining-time strip at run time, and
 * setPkRemain picks its colours from an integer level. Every setter reads binding, so initView
 * must have run before any of them is called.
 */
package com.garrotec.app.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutPackageItemBinding
import com.garrotec.app.util.DeviceUtils

/**
 * @Desc: 套餐显示
 */
class PackageItem : RelativeLayout {
    lateinit var mContext: Context
    lateinit var mView: View

    /**
     * Assigned only in initView, so it stays uninitialized on instances built with the
     * Context-only constructor.
     */
    private lateinit var binding: LayoutPackageItemBinding

    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        initView()
        setValue(context, attrs)
    }

    /**
     * attrs is forced non-null before setValue, so this constructor expects to be inflated from
     * XML with attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initView()
        setValue(context, attrs!!)
    }

    fun initView() {
        // Passing this as root attaches the inflated layout to this view and returns this view, so
        // mView is the PackageItem itself and bind finds the children inside it.
        mView = inflate(context, R.layout.layout_package_item, this)
        binding = LayoutPackageItemBinding.bind(mView)
    }

    /**
     * Exposes the remaining-time strip so callers can act on the same view that isPkRemainVisible
     * shows or hides.
     */
    fun getRemainActionView(): View {
        return binding.layoutCurrent
    }

    /**
     * 剩余时间可见
     */
    fun isPkRemainVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.layoutCurrent.visibility = View.VISIBLE
        } else {
            binding.layoutCurrent.visibility = View.GONE
        }
    }

    /**
     * 设置套餐剩余的时间
     */
    fun setPkRemain(name: String, day: String, level: Int) {
        // A new rounded drawable (11dp radius) is built on each call and becomes the pkType badge
        // background, filled with the level colour.
        val shape = GradientDrawable()
        shape.cornerRadius = DeviceUtils.dp2pxFloat(11)
        // Each known level sets one colour on the badge fill, remaining text and pkMore tint, plus
        // a matching _bg colour on the strip; for example level 15 uses level_advance for the
        // first three and level_advance_bg for layoutCurrent.
        when (level) {
            20 -> {
                shape.setColor(ContextCompat.getColor(mContext, R.color.level_pro))
                binding.pkRemain.setTextColor(ContextCompat.getColor(mContext, R.color.level_pro))
                binding.pkMore.setColorFilter(ContextCompat.getColor(context, R.color.level_pro))
                binding.layoutCurrent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.level_pro_bg))
            }
            30 -> {
                shape.setColor(ContextCompat.getColor(mContext, R.color.level_expro))
                binding.pkRemain.setTextColor(ContextCompat.getColor(mContext, R.color.level_expro))
                binding.pkMore.setColorFilter(ContextCompat.getColor(context, R.color.level_expro))
                binding.layoutCurrent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.level_expro_bg))
            }
            15 -> {
                shape.setColor(ContextCompat.getColor(mContext, R.color.level_advance))
                binding.pkRemain.setTextColor(ContextCompat.getColor(mContext, R.color.level_advance))
                binding.pkMore.setColorFilter(ContextCompat.getColor(context, R.color.level_advance))
                binding.layoutCurrent.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.level_advance_bg
                    )
                )
            }
            10 -> {
                shape.setColor(ContextCompat.getColor(mContext, R.color.level_normal))
                binding.pkRemain.setTextColor(ContextCompat.getColor(mContext, R.color.level_normal))
                binding.pkMore.setColorFilter(ContextCompat.getColor(context, R.color.level_normal))
                binding.layoutCurrent.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.level_normal_bg
                    )
                )
            }
            5 -> {
                shape.setColor(ContextCompat.getColor(mContext, R.color.level_base))
                binding.pkRemain.setTextColor(ContextCompat.getColor(mContext, R.color.level_base))
                binding.pkMore.setColorFilter(ContextCompat.getColor(context, R.color.level_base))
                binding.layoutCurrent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.level_base_bg))
            }
            else -> {
                // Any level other than 5, 10, 15, 20 or 30 takes the level_base colours, and here
                // the strip also gets level_base rather than level_base_bg.
                shape.setColor(ContextCompat.getColor(mContext, R.color.level_base))
                binding.pkRemain.setTextColor(ContextCompat.getColor(mContext, R.color.level_base))
                binding.pkMore.setColorFilter(ContextCompat.getColor(context, R.color.level_base))
                binding.layoutCurrent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.level_base))
            }
        }

        // Text is set after the colour branch, so the name and day show with the colours just
        // chosen.
        binding.pkType.text = name
        binding.pkType.background = shape
        binding.pkRemain.text = day
    }

    /**
     * 设置套餐的显示
     */
    fun setPrice(price: String) {
        binding.price.setText(price)
    }

    /**
     * 试用标志是否可见
     */
    fun setTryTag(visible: Boolean) {
        if (visible) {
            binding.preview.visibility = View.VISIBLE
        } else {
            binding.preview.visibility = View.GONE
        }
    }

    fun setValue(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.PackageItem
        )
        // indexCount and getIndex cover only attributes actually set in the XML, so a view
        // attribute left unset keeps its value from the layout file.
        val cnt = array.indexCount
        for (i in 0 until cnt) {
            val attr = array.getIndex(i)
            if (attr == R.styleable.PackageItem_pk_icon
            ) {
                binding.icon.setImageResource(
                    array.getResourceId(
                        attr,
                        R.drawable.feature_inventory_list
                    )
                )
            } else if (attr == R.styleable.PackageItem_pk_name) {
                binding.name.setText(array.getString(attr))
            } else if (attr == R.styleable.PackageItem_pk_des) {
                binding.description.setText(array.getString(attr))
            } else if (attr == R.styleable.PackageItem_offline) {
                // The default true only applies if the value cannot be read as a boolean, since
                // this branch runs only when offline was given.
                val isOffline = array.getBoolean(attr, true)
                if (isOffline) {
                    binding.offline.visibility = View.VISIBLE
                } else {
                    binding.offline.visibility = View.GONE
                }
            }
        }
        // The TypedArray must be recycled once reading is done; reading from it after this call is
        // not allowed.
        array.recycle()
    }
}
