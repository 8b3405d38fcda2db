/*
 * A row showing a permission name and an icon for whether access is granted, built on a view
 * binding of layout_permission_item_view. The attribute constructor binds the layout and copies
 * access_name into the name text. The one-argument constructor leaves binding uninitialized, so
 * initView must run before setPermissionStatus.
 */
package com.garrotec.app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutPermissionItemViewBinding

class PermissionItemView : LinearLayout {

    private lateinit var binding: LayoutPermissionItemViewBinding

    constructor(context: Context) : super(context)

    fun initView(context: Context) {
        binding = LayoutPermissionItemViewBinding.bind(inflate(context, R.layout.layout_permission_item_view, this))
    }

    fun setPermissionStatus(isAccess: Boolean) {
        if (isAccess) {
            binding.icon.setImageResource(R.drawable.access_yes)
        } else {
            binding.icon.setImageResource(R.drawable.access_no)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, R.styleable.PermissionItemView).apply {
            val childCount = indexCount
            // The binding is created before the attributes are read because the name is written
            // through it.
            initView(context)
            (0 until childCount).map {
                getIndex(it)
            }.filter {
                it == R.styleable.PermissionItemView_access_name
            }.forEach {
                binding.name.text = getString(it)
            }
            recycle()
        }
    }
}
