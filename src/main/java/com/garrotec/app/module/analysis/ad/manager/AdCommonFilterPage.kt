/*
 * Builds the filter bar of an ad list fragment and turns popup choices into request parameters.
 * initDateBean reads selectedOption to decide which buttons are hidden, how wide the search field
 * is and which hint it shows. It then refills sortParameterBeans with one SortParameterBean per
 * popup, each tying a popup layout to the button that opens it. When a radio button in a popup is
 * checked, onDateScopeSelected writes the matching keys into cache and calls reloadData(). The
 * search box calls reloadData() when it is emptied or when the keyboard search action is pressed,
 * and it shares the same cache-driven reload path.
 */
package com.garrotec.app.module.analysis.ad.manager

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.garrotec.app.R
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.FragmentAdCommonFilterPageBinding
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels

/**
 * Shared filter bar for the ad manager tabs. selectedOption decides which buttons are shown and
 * which popups they open, and each popup choice is written into cache before reloadData() runs.
 */
abstract class AdCommonFilterPage<BEAN : Any, VB : FragmentAdCommonFilterPageBinding> : BaseSortFilterFragment<BEAN, VB>() {

    private var searchKeyword: String = ""

    /**
     * Left empty; the search listeners are bound from initDateBean through bindSearchListeners
     * instead.
     */
    override fun initListeners() {
    }

    /**
     * Wires three search triggers: clearing the text reloads at once, the cancel icon clears the
     * text, and the keyboard search action reloads only for a non-empty query.
     */
    private fun bindSearchListeners() {
        binding.filter.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(edit: Editable) {
                // The text is trimmed first, so input made only of spaces counts as empty, hides
                // the cancel icon and reloads.
                val key = binding.filter.etSearch.text?.trim().toString()
                if (TextUtils.isEmpty(key)) {
                    // 方便置空后直接触发搜索
                    binding.filter.ivCancel.visibility = View.GONE
                    // This runs after every edit that leaves the box empty, including the
                    // setText("") made by the cancel icon.
                    reloadData()
                } else {
                    binding.filter.ivCancel.visibility = View.VISIBLE
                }
            }
        })

        // 取消搜索框
        binding.filter.ivCancel.setOnClickListener {
            // No reload is needed here, because setText("") fires afterTextChanged above, which
            // hides the icon and calls reloadData().
            binding.filter.etSearch.setText("")
        }

        // 软键盘回车搜索
        binding.filter.etSearch.setOnEditorActionListener { _, id, _ ->
            var isSearch = false
            // Only the search action is handled; for any other action id the listener returns
            // false and the default editor handling goes on.
            if (id == EditorInfo.IME_ACTION_SEARCH) {
                // 先隐藏软键盘
                (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as
                        InputMethodManager).hideSoftInputFromWindow(binding.filter.etSearch.windowToken, 0)
                val key = binding.filter.etSearch.text?.trim().toString()
                // If the box is empty when search is pressed, the keyboard is still hidden, but
                // nothing reloads and false is returned. The empty case was already reloaded by
                // the text watcher.
                if (!TextUtils.isEmpty(key)) {
                    reloadData()
                    isSearch = true
                }
            }
            // Returning true consumes the search action, so the editor does not handle it again.
            isSearch
        }
    }

    /**
     * Rebuilds the filter bar for the current selectedOption. The order of the add calls sets the
     * order of sortParameterBeans, and hostActionId ties each entry to the button that opens its
     * popup.
     */
    override fun initDateBean() {
        // The list is cleared or created, never appended to, so calling this again does not
        // duplicate the popups.
        if (hasSortParameterBeans())
            sortParameterBeans.clear() else sortParameterBeans = ArrayList()

        bindSearchListeners()
        // llFilter2 is hidden for every option, including values that no branch below matches.
        binding.filter.llFilter2.visibility = View.GONE
        // Only options 0, 1, 2, 3 and 5 are handled. Any other value, such as 4, adds no popups
        // and leaves the buttons as they are, apart from llFilter2.
        when (selectedOption) {
            // Option 0 has three popups: date on tvFilter1, status on tvFilter2 and sort on
            // tvFilter4. tvFilter3 and tvFilter9 are hidden.
            0 -> {
                binding.filter.tvFilter3.visibility = View.GONE
                binding.filter.tvFilter9.visibility = View.GONE
                // With a base width of zero, the search field takes a 3.1 layout weight of the
                // row's free space. A 6dp right margin sets it apart from the buttons. Every
                // handled branch sets these same params.
                val lp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams
                        .MATCH_PARENT, 3.1f)
                lp.setMargins(0, 0, DeviceUtils.dp2pxFloat(6).toInt(), 0)
                binding.filter.llEdit.layoutParams = lp
                binding.filter.etSearch.hint = getString(R.string
                        .ad_manager_input_ad_group_name)
                binding.filter.tvFilter1.compoundDrawablePadding = 0
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_ad_date_select
                    hostActionId = R.id.tv_filter1
                    groupId = R.id.days_group
                    outside = R.id.date_type_outside
                    isMulti = false
                })
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_ad_manager_status_select
                    hostActionId = R.id.tv_filter2
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    changeMap[R.id.ad_status_all] = FilterRadioLabels
                            .getLocalizedString(R.string.global_ad_status)
                })
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_new_sort_ad_manager_sort_select
                    hostActionId = R.id.tv_filter4
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    // The sort popup gets a fixed height of 450dp, converted to pixels. Every
                    // branch uses this height for it.
                    height = DeviceUtils.dp2pxFloat(450).toInt()
                })
            }
            // Option 1 hides tvFilter1, so each popup moves one button to the right: date on
            // tvFilter2, status on tvFilter3 and sort on tvFilter4.
            1 -> {
                binding.filter.tvFilter9.visibility = View.GONE
                val lp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams
                        .MATCH_PARENT, 3.1f)
                lp.setMargins(0, 0, DeviceUtils.dp2pxFloat(6).toInt(), 0)
                binding.filter.llEdit.layoutParams = lp
                binding.filter.etSearch.hint = FilterRadioLabels
                        .getLocalizedString(R.string._COMMON_PLACEHOLDER_SEARCH_SKU)
                binding.filter.tvFilter1.visibility = View.GONE
                binding.filter.tvFilter2.compoundDrawablePadding = 0
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_ad_date_select
                    hostActionId = R.id.tv_filter2
                    groupId = R.id.days_group
                    outside = R.id.date_type_outside
                    isMulti = false
                })
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_ad_manager_status_select
                    hostActionId = R.id.tv_filter3
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    changeMap[R.id.ad_status_all] = FilterRadioLabels.getLocalizedString(R.string.global_ad_status)
                })
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_new_sort_ad_manager_sort_select
                    hostActionId = R.id.tv_filter4
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    height = DeviceUtils.dp2pxFloat(450).toInt()
                })
            }
            // Option 2 is the only one with a match-type popup, which gives four popups on
            // tvFilter1 to tvFilter4. Its date button text is 8sp, while options 3 and 5 use 10sp.
            2 -> {
                binding.filter.tvFilter9.visibility = View.GONE
                val lp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams
                        .MATCH_PARENT, 3.1f)
                lp.setMargins(0, 0, DeviceUtils.dp2pxFloat(6).toInt(), 0)
                binding.filter.llEdit.layoutParams = lp
                binding.filter.etSearch.hint = getString(R.string.ad_manager_input_ad_keyword)
                binding.filter.tvFilter1.setTextSize(8f)
                binding.filter.tvFilter1.compoundDrawablePadding = 0
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_ad_date_select
                    hostActionId = R.id.tv_filter1
                    groupId = R.id.days_group
                    outside = R.id.date_type_outside
                    isMulti = false
                })
                sortParameterBeans.add(SortParameterBean().apply {
                    // loaded picks between two match-type popup layouts.
                    inflaterLayoutId = if (loaded) R.layout.layout_sort_ad_manager_match_sp_select else R.layout.layout_sort_ad_manager_match_select
                    hostActionId = R.id.tv_filter2
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    // The match-type radio ids chosen here are turned into the matchType key by
                    // onDateScopeSelected.
                    changeMap[R.id.ad_match_all] = FilterRadioLabels
                            .getLocalizedString(R.string._ADVERTISEMENT_TH_MATCH_TYPE)
                })
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_ad_manager_status_select
                    hostActionId = R.id.tv_filter3
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    changeMap[R.id.ad_status_all] = FilterRadioLabels.getLocalizedString(R.string.global_ad_status)
                })
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_new_sort_ad_manager_sort_select
                    hostActionId = R.id.tv_filter4
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    height = DeviceUtils.dp2pxFloat(450).toInt()
                })
            }
            // Option 3 has the same buttons and popups as option 0 but sets the date button text
            // to 10sp.
            3 -> {
                binding.filter.tvFilter9.visibility = View.GONE
                val lp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams
                        .MATCH_PARENT, 3.1f)
                lp.setMargins(0, 0, DeviceUtils.dp2pxFloat(6).toInt(), 0)
                binding.filter.llEdit.layoutParams = lp
                binding.filter.etSearch.hint = getString(R.string.ad_manager_input_ad_keyword)
                binding.filter.tvFilter3.visibility = View.GONE
                binding.filter.tvFilter1.setTextSize(10f)
                binding.filter.tvFilter1.compoundDrawablePadding = 0
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_ad_date_select
                    hostActionId = R.id.tv_filter1
                    groupId = R.id.days_group
                    outside = R.id.date_type_outside
                    isMulti = false
                })
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_ad_manager_status_select
                    hostActionId = R.id.tv_filter2
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    changeMap[R.id.ad_status_all] = FilterRadioLabels
                            .getLocalizedString(R.string.global_ad_status)
                })
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_new_sort_ad_manager_sort_select
                    hostActionId = R.id.tv_filter4
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    height = DeviceUtils.dp2pxFloat(450).toInt()
                })
            }
            // Option 5 keeps only the date popup on tvFilter1 and the sort popup on tvFilter4;
            // tvFilter2, tvFilter3 and tvFilter9 are hidden.
            5 -> {
                binding.filter.tvFilter9.visibility = View.GONE
                binding.filter.tvFilter3.visibility = View.GONE
                binding.filter.tvFilter2.visibility = View.GONE
                val lp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams
                        .MATCH_PARENT, 3.1f)
                lp.setMargins(0, 0, DeviceUtils.dp2pxFloat(6).toInt(), 0)
                binding.filter.llEdit.layoutParams = lp
                binding.filter.etSearch.hint = FilterRadioLabels
                        .getLocalizedString(R.string._COMMON_PLACEHOLDER_KEYWORD)
                binding.filter.tvFilter1.setTextSize(10f)
                binding.filter.tvFilter1.compoundDrawablePadding = 0
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_ad_date_select
                    hostActionId = R.id.tv_filter1
                    groupId = R.id.days_group
                    outside = R.id.date_type_outside
                    isMulti = false
                })
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_new_sort_ad_manager_sort_select
                    hostActionId = R.id.tv_filter4
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    height = DeviceUtils.dp2pxFloat(450).toInt()
                })
            }
        }
    }

    override fun initSortParameters() {
        intentPackage = "ad"
    }


    /**
     * Handles the checked radio id from every popup, not only the date popup. Each "all" option
     * removes its key, so the request leaves that filter out, and each other option stores a fixed
     * value. Status (state), serving status, match type and sort are separate keys, so a choice in
     * one popup keeps the others as they were.
     */
    override fun onDateScopeSelected(checkedId: Int) {
        when {
            // These ids fill the state key; for example, ad_status_running stores state=enabled.
            checkedId == R.id.ad_status_all -> cache.remove("state")
            checkedId == R.id.ad_status_no_ach -> cache["state"] = "notArchived"
            checkedId == R.id.ad_status_running -> cache["state"] = "enabled"
            checkedId == R.id.ad_status_paused -> cache["state"] = "paused"
            checkedId == R.id.ad_status_archived -> cache["state"] = "archived"
            // servingStatus is a key separate from state, so both can be set at the same time.
            checkedId == R.id.rb_ad_status_all -> cache.remove("servingStatus")
            // The value depends on the tab: option 0 stores AD_GROUP_STATUS_ENABLED, and every
            // other option stores TARGETING_CLAUSE_STATUS_LIVE.
            checkedId == R.id.rb_ad_status_run -> {
                when (selectedOption) {
                    0 -> cache["servingStatus"] = "AD_GROUP_STATUS_ENABLED"
                    else -> cache["servingStatus"] = "TARGETING_CLAUSE_STATUS_LIVE"
                }
            }
            checkedId == R.id.rb_ad_status_paused -> cache["servingStatus"] = "CAMPAIGN_PAUSED"
            checkedId == R.id.rb_ad_status_archived -> cache["servingStatus"] =
                    "CAMPAIGN_ARCHIVED"
            checkedId == R.id.rb_ad_status_pending -> cache["servingStatus"] = "PENDING_START_DATE"
            checkedId == R.id.rb_ad_status_ended -> cache["servingStatus"] = "ENDED"
            checkedId == R.id.rb_ad_status_incomplete -> cache["servingStatus"] =
                    "CAMPAIGN_INCOMPLETE"
            checkedId == R.id.rb_ad_status_go_beyond -> cache["servingStatus"] =
                    "CAMPAIGN_OUT_OF_BUDGET"

            // The "all" match choice removes matchType; the other four store exact, broad, phrase
            // or theme.
            checkedId == R.id.ad_match_all -> cache.remove("matchType")
            checkedId == R.id.ad_match_accurate -> cache["matchType"] = "exact"
            checkedId == R.id.ad_match_widely -> cache["matchType"] = "broad"
            checkedId == R.id.ad_match_phrase -> cache["matchType"] = "phrase"
            checkedId == R.id.ad_match_theme -> cache["matchType"] = "theme"

            // 排序
            checkedId == R.id.clicks_desc -> {
                // Each sort id writes both sortColumn and sortType, so the column and the
                // direction always change together. For example, sort_ad_acos_ase gives
                // sortColumn=acos and sortType=asc.
                cache["sortColumn"] = "clicks"
                cache["sortType"] = "desc"
            }
            checkedId == R.id.clicks_ratio_desc -> {
                // The clicks_ratio ids sort by the orders column.
                cache["sortColumn"] = "orders"
                cache["sortType"] = "desc"
            }
            checkedId == R.id.sort_ad_sales_desc -> {
                cache["sortColumn"] = "sales"
                cache["sortType"] = "desc"
            }
            checkedId == R.id.sort_ad_cost_desc -> {
                cache["sortColumn"] = "spend"
                cache["sortType"] = "desc"
            }
            checkedId == R.id.sort_ad_acos_desc -> {
                cache["sortColumn"] = "acos"
                cache["sortType"] = "desc"
            }
            checkedId == R.id.clicks_ase -> {
                cache["sortColumn"] = "clicks"
                cache["sortType"] = "asc"
            }
            checkedId == R.id.clicks_ratio_ase -> {
                cache["sortColumn"] = "orders"
                cache["sortType"] = "asc"
            }
            checkedId == R.id.sort_ad_sales_ase -> {
                cache["sortColumn"] = "sales"
                cache["sortType"] = "asc"
            }
            checkedId == R.id.sort_ad_cost_ase -> {
                cache["sortColumn"] = "spend"
                cache["sortType"] = "asc"
            }
            checkedId == R.id.sort_ad_acos_ase -> {
                cache["sortColumn"] = "acos"
                cache["sortType"] = "asc"
            }
        }

        // self_define_day is the only id that skips the reload, and it writes nothing to cache
        // here. Any other id reloads, even one that matched no branch above.
        if (checkedId != R.id.self_define_day) {
            reloadData()
        }
    }
}
