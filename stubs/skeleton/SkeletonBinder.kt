// Stand-in for a skeleton-screen library (the shape of com.ethanhua.skeleton.Skeleton, which no registry
// serves): bind(view).load(layout).color(c).show() puts the placeholder layout, tinted with the colour,
// in the view's place inside its parent; hide() puts the view back.
package skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

class SkeletonBinder private constructor(private val target: View) {
    private var layoutRes = 0
    private var colorRes = 0

    fun load(@LayoutRes layout: Int): SkeletonBinder = apply { layoutRes = layout }

    fun color(@ColorRes color: Int): SkeletonBinder = apply { colorRes = color }

    fun show(): SkeletonHandle = SkeletonHandle(target, layoutRes, colorRes).also { it.show() }

    companion object {
        @JvmStatic
        fun bind(view: View): SkeletonBinder = SkeletonBinder(view)
    }
}

class SkeletonHandle internal constructor(
    private val target: View,
    @LayoutRes private val layoutRes: Int,
    @ColorRes private val colorRes: Int
) {
    private var placeholder: View? = null

    internal fun show() {
        val parent = target.parent as? ViewGroup ?: return
        val view = LayoutInflater.from(target.context).inflate(layoutRes, parent, false)
        // This stub paints the colour as a plain background on the placeholder and never animates
        // it, unlike the library, whose default view skeleton runs a shimmer that uses this
        // colour.
        if (colorRes != 0) view.setBackgroundColor(ContextCompat.getColor(target.context, colorRes))
        view.layoutParams = target.layoutParams
        view.id = target.id
        val index = parent.indexOfChild(target)
        parent.removeView(target)
        parent.addView(view, index)
        placeholder = view
    }

    fun hide() {
        val view = placeholder ?: return
        placeholder = null
        val parent = view.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(view)
        parent.removeView(view)
        parent.addView(target, index)
    }
}
