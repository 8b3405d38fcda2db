/*
 * Styles Material TabLayout tabs and relays tab selection to a TabSelectedListener. configureTabs
 * gives the selected tab a bold custom TextView and removes the custom view when the tab is
 * unselected. setupTabs installs a TextView on every existing tab up front, then only swaps text
 * colors between black and common_9 as the selection moves. Both switch the layout to scrollable
 * mode, and each call registers a further listener rather than replacing an earlier one.
 */
package app.chart

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.google.android.material.tabs.TabLayout

/**
 * 负责 TabLayout 样式与交互的 Styler。
 */
object TabStyler {
    /**
     * Called from the TabLayout listeners after the tab has been styled, so the receiver sees the
     * tab's final custom view.
     */
    interface TabSelectedListener {
        fun onTabSelected(tab: TabLayout.Tab)
    }

    /**
     * Styling happens only inside the listener, so a tab already selected when this runs keeps its
     * default look until the selection changes. When isBold is false, the selected tab simply
     * shows the default tab view.
     */
    fun configureTabs(
        context: Context,
        tab: TabLayout,
        autoClear: Boolean = true,
        isBold: Boolean,
        listener: TabSelectedListener,
        maxLine: Int = 1
    ) {
        tab.tabMode = TabLayout.MODE_SCROLLABLE
        tab.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (isBold) {
                    // apply bold text style if `isBold` is enabled
                    createBoldTabView(context, tab, 13F, maxLine)
                } else {
                    tab.customView = null
                }
                listener.onTabSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Dropping the custom view returns the tab to the TabLayout default, so only the
                // selected tab carries the bold view.
                tab?.customView = null
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * colorSource is a color resource id, and fontSize is in sp because the TextView textSize
     * setter uses sp. With a null tab the view is built but never attached.
     */
    private fun createTabView(context: Context, tab: TabLayout.Tab?, colorSource: Int, fontSize: Float) {
        val tabView = TextView(context)
        tabView.textSize = fontSize
        tabView.gravity = Gravity.CENTER
        tabView.setTextColor(ContextCompat.getColor(context, colorSource))
        tabView.maxLines = 1
        tabView.text = tab?.text
        tab?.customView = tabView
    }

    /**
     * @param maxLines maximum number of text lines
     */
    private fun createBoldTabView(context: Context, tab: TabLayout.Tab?, fontSiz: Float, maxLines: Int) {
        val tabView = TextView(context)
        tabView.textSize = fontSiz
        tabView.gravity = Gravity.CENTER
        tabView.setTextColor(ContextCompat.getColor(context, R.color.black))
        tabView.maxLines = maxLines
        tabView.text = tab?.text
        // set bold style
        val tabPaint = tabView.paint
        // Bold is simulated by the paint instead of a bold typeface, so the font family stays
        // unchanged.
        tabPaint.isFakeBoldText = true
        tab?.customView = tabView
    }

    /**
     * Only tabs present at call time get a custom view. Index 0 starts in the selected color and
     * every other tab in the unselected color.
     */
    fun setupTabs(context: Context, tabLayout: TabLayout, listener: TabSelectedListener, textSize: Float) {
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        val count = tabLayout.tabCount
        for (index in 0 until count) {
            // customize view for tabItem
            var tab = tabLayout.getTabAt(index)
            // getTabAt returns null for an index without a tab. The new Tab made here is not part
            // of the layout, so the view created for it is never shown.
            if (tab == null) {
                tab = TabLayout.Tab()
            }
            if (index == 0) {
                createTabView(context,tab,R.color.black,textSize)
            } else {
                createTabView(context,tab,R.color.common_9,textSize)
            }
        }

        // add user tapping event on tab view
        tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                // The cast needs the TextView that setupTabs installed on this tab.
                val selectedView = tab.customView as TextView
                selectedView.setTextColor(ContextCompat.getColor(context, R.color.black))
                listener.onTabSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val selectedView = tab.customView as TextView
                // An unselected tab goes back to the gray used for non-first tabs at setup.
                selectedView.setTextColor(ContextCompat.getColor(context, R.color.common_9))
			}
		})
	}
}
