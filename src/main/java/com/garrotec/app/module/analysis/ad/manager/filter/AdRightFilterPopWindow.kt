/*
 * A full-height popup for building custom ad-metric filters. The user picks a metric, a >= or <=
 * condition and a number, and saves them as draft filters, then marks some drafts as selected
 * through the list adapter. Both lists are stored as Gson JSON in default SharedPreferences under
 * the two keys given to setCacheKeys. Before showing, showFilter resets the entry form and reloads
 * both lists. Apply, and any delete from the list, pass the joined conditions and the selected
 * count to Callback2. setCacheKeys and setCallBack must be called before showFilter is used,
 * because the keys default to empty and callBack is lateinit.
 */
package com.garrotec.app.module.analysis.ad.manager.filter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.PopupWindow
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.ListTextUtils
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Constructing the window inflates and wires every view at once, so all lateinit view fields are
 * set once the constructor returns.
 */
class AdRightFilterPopWindow(ctx: Context) : PopupWindow(ctx) {
    private lateinit var recordingView: View
    private lateinit var mContext: Context
    private lateinit var rvShop: RecyclerView
    private lateinit var mToolBar: Toolbar
    private lateinit var mTitle: TextView
    private lateinit var llOutSize: View
    private lateinit var spIndex: Spinner
    private lateinit var spCondition: Spinner
    private lateinit var edQuantity: TextInputEditText
    private lateinit var tvSymbol: TextView
    private lateinit var quantityUnit: TextView
    private lateinit var tvReset: TextView
    private lateinit var tvSave: TextView
    private lateinit var btnReset: Button
    private lateinit var btnApply: Button
    private lateinit var clPage: ConstraintLayout
    private lateinit var mAdapter: AdRightFilterAdapter
    /**
     * Null only until resetFilters runs, which sets it to an empty bean to mean that no metric is
     * chosen yet.
     */
    private var selectedMetric: AdRightFilterSpinnerBean? = null
    private var selectedCondition: AdRightFilterSpinnerBean? = null
    /**
     * Saved filters with the newest first, persisted under cacheKey; onSaveClick prepends to it
     * and onDeleteItem removes from it.
     */
    private var draftList =
        ArrayList<AdRightFilterBean>()
    /**
     * The drafts the adapter reports as chosen, persisted under selectCacheKey; its size drives
     * the Apply label and the count sent to callBack.
     */
    private var selectedList =
        ArrayList<AdRightFilterBean>()
    /**
     * Read in onApplyClick and onDeleteItem, so calling either before setCallBack throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callBack: Callback2
    /**
     * Shown in tvSymbol for currency metrics and passed to the adapter on each refresh.
     */
    private var currency = "$"
    /**
     * Both keys stay empty until setCacheKeys, so before that both lists are read and written
     * under the empty key.
     */
    private var selectCacheKey = ""
    private var cacheKey = ""

    /**
     * mContext must be set before initPopup, because initViews reads it for resources and colors.
     */
    init {
        mContext = ctx
        initPopup(ctx)
    }

    private fun initViews() {
        rvShop = recordingView.findViewById(R.id.rv_list)
        mToolBar = recordingView.findViewById(R.id.toolbar)
        mTitle = recordingView.findViewById(R.id.toolbar_title)
        llOutSize = recordingView.findViewById(R.id.settled_type_outside)
        spIndex = recordingView.findViewById(R.id.sp_index)
        spCondition = recordingView.findViewById(R.id.sp_condition)
        edQuantity = recordingView.findViewById(R.id.ed_quantity)
        tvSymbol = recordingView.findViewById(R.id.tv_symbol)
        quantityUnit = recordingView.findViewById(R.id.tax_unit)
        tvReset = recordingView.findViewById(R.id.tv_reset)
        tvSave = recordingView.findViewById(R.id.tv_save)
        btnReset = recordingView.findViewById(R.id.btn_reset)
        btnApply = recordingView.findViewById(R.id.btn_apply)
        clPage = recordingView.findViewById(R.id.cl_page)
        mToolBar.setNavigationIcon(R.drawable.ic_action_close)
        edQuantity.requestFocus()
        // Looks up the system status bar height by resource name and uses 0 when it isn't found.
        val resourceId: Int = mContext.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        val statusBarHeight: Int =
            if (resourceId > 0) mContext.resources.getDimensionPixelSize(resourceId) else 0
        val layoutParams =
            clPage.layoutParams as ConstraintLayout.LayoutParams
        // Clipping is turned off in initPopup, so this top margin keeps the page content below the
        // status bar.
        layoutParams.setMargins(0, statusBarHeight, 0, 0)
        mAdapter = AdRightFilterAdapter(mContext)
        rvShop.layoutManager = LinearLayoutManager(mContext)
        rvShop.adapter = mAdapter
        // Keeps the in-memory lists in step with what the adapter reports.
        mAdapter.setCallback(object :
            com.garrotec.app.module.analysis.ad.manager.filter.AdRightFilterAdapter.FilterCallback {
            // Copies the adapter's list instead of keeping its reference, so later changes the
            // adapter makes to its own list don't reach selectedList.
            override fun onSelectChanged(list: ArrayList<AdRightFilterBean>) {
                selectedList.clear()
                selectedList.addAll(list)
                updateApplyButton()
            }

            // Deleting a draft also drops it from the selection, persists both lists (which
            // refreshes the adapter), and reports the new result to callBack at once without
            // dismissing. List.remove matches the bean by equals.
            override fun onDeleteItem(bean: AdRightFilterBean) {
                draftList.remove(bean)
                selectedList.remove(bean)
                saveCache()
                // Comma-joins the formatted condition of each selected bean. The count passed
                // alongside is the number of selected beans.
                val joinStrings =
                    ListTextUtils.joinStrings(ArrayList(selectedList.map { it.getFormattedValue() }), "")
                callBack.onFilterResult(joinStrings, selectedList.size)
                updateApplyButton()
            }
        })
        mTitle.text = FilterRadioLabels.getLocalizedString(R.string._AD_MANAGER_CUSTOM_FILTER)
        mToolBar.setNavigationOnClickListener(View.OnClickListener { v ->
            onCloseClick(
                v
            )
        })
        llOutSize.setOnClickListener(View.OnClickListener { v -> onOutsideClick(v) })
        tvSave.setOnClickListener(View.OnClickListener { v -> onSaveClick(v) })
        tvReset.setOnClickListener(View.OnClickListener { v -> onResetClick(v) })
        edQuantity.addTextChangedListener(object : TextWatcher {
            // Save needs both a metric and non-blank text, while Reset needs only one of them. For
            // example, with a metric picked and empty text, Save is disabled and Reset is enabled.
            override fun afterTextChanged(editable: Editable?) {
                val isNotEmpty =
                    !TextUtils.isEmpty(selectedMetric?.key) && !TextUtils.isEmpty(
                        edQuantity.text
                            .toString()
                            .trim())
                if (isNotEmpty) {
                    tvSave.isEnabled = true
                    tvSave.setBackgroundResource(R.drawable.bg_empty_button)
                    tvSave.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                } else {
                    tvSave.isEnabled = false
                    tvSave.setBackgroundResource(R.drawable.bg_unselect_index)
                    tvSave.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.common_9
                        )
                    )
                }
                val isResetEnabled =
                    !TextUtils.isEmpty(selectedMetric?.key) || !TextUtils.isEmpty(
                        edQuantity.text
                            .toString()
                            .trim())
                if (isResetEnabled) {
                    tvReset.isEnabled = true
                    tvReset.setBackgroundResource(R.drawable.bg_ad_rank)
                    tvReset.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.common_3
                        )
                    )
                } else {
                    tvReset.isEnabled = false
                    tvReset.setBackgroundResource(R.drawable.bg_unselect_index)
                    tvReset.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.common_9
                        )
                    )
                }
            }

            override fun beforeTextChanged(
                sequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence?, i: Int, i1: Int,
                i2: Int
            ) {
            }
        })
        // The bottom buttons act on the saved lists, while tvSave and tvReset act only on the
        // entry form above them.
        btnApply.setOnClickListener(View.OnClickListener { v -> onApplyClick(v) })
        btnReset.setOnClickListener(View.OnClickListener { v ->
            onResetAllClick(
                v
            )
        })
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onOutsideClick(v: View) {
        dismiss()
    }

    /**
     * Any exception in building the bean, such as toFloat failing on text like "1.2.3", is caught
     * and its message shown as a toast, so no draft is added.
     */
    private fun onSaveClick(v: View) {
        try {
            val rawText = edQuantity.text
                .toString()
                .trim()
            if (TextUtils.isEmpty(selectedMetric?.key) || TextUtils.isEmpty(rawText)) return
            // selectedCondition starts as an empty bean in resetFilters and is then set to the
            // first condition, so this check passes unless that assignment is skipped.
            if (TextUtils.isEmpty(selectedCondition?.value)) return
            // Building a new list and copying it back puts the new filter at index 0 while keeping
            // draftList the same list instance.
            val newDraftList = ArrayList<AdRightFilterBean>()
            newDraftList.add(
                AdRightFilterBean(
                    selectedMetric!!.key,
                    selectedMetric!!.value,
                    selectedCondition!!.value,
                    rawText.toFloat(),
                    selectedMetric!!.type
                )
            )
            newDraftList.addAll(draftList)
            draftList.clear()
            draftList.addAll(newDraftList)
            // Resets the form and the spinners for the next entry, then persists the drafts and
            // refreshes the adapter.
            clearQuantity()
            saveCache()
        } catch (ex: Exception) {
            Ama4sellerUtils.showToast(mContext, ex.message.toString())
        }
    }

    /**
     * Clears only the entry form; the saved drafts and the selection are left alone.
     */
    private fun onResetClick(v: View) {
        clearQuantity()
    }

    /**
     * Persists before reporting, so the stored selection matches what callBack receives, then
     * closes the window.
     */
    private fun onApplyClick(v: View) {
        saveCache()
        val conditionString =
            ListTextUtils.joinStrings(ArrayList(selectedList.map { it.getFormattedValue() }), "")
        callBack.onFilterResult(conditionString, selectedList.size)
        dismiss()
    }

    /**
     * Clears the selection in memory only and keeps the drafts; nothing is written until a later
     * save, delete or apply.
     */
    private fun onResetAllClick(v: View) {
        selectedList.clear()
        updateApplyButton()
        refreshAdapter()
    }

    /**
     * setText("") triggers the text watcher first; resetFilters then disables both form buttons
     * whatever the watcher set.
     */
    private fun clearQuantity() {
        edQuantity.setText("")
        resetFilters()
    }

    /**
     * With three selected, the label is the localized Apply text followed by the brackets format
     * string filled with "3".
     */
    private fun updateApplyButton() {
        if (selectedList.isEmpty()) {
            btnApply.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_APPLY)
        } else {
            btnApply.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_APPLY) + String.format(
                mContext.getString(R.string.brackets),
                selectedList.size.toString()
            )
        }
    }

    /**
     * Takes effect on the next getCacheList or saveCache; lists already loaded are not re-read.
     */
    fun setCacheKeys(selectCacheKey: String, cacheKey: String) {
        this.cacheKey = cacheKey
        this.selectCacheKey = selectCacheKey
    }

    /**
     * Writes both lists as JSON through two separate asynchronous apply() edits, then pushes the
     * current lists to the adapter.
     */
    private fun saveCache() {
        val gson = Gson()
        val jsonString = gson.toJson(selectedList)
        val pendingJsonString = gson.toJson(draftList)
        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
            .putString(selectCacheKey, jsonString)
            .apply()
        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
            .putString(cacheKey, pendingJsonString)
            .apply()
        refreshAdapter()
    }

    fun setCallBack(callBack: Callback2) {
        this.callBack = callBack
    }

    fun setCurrency(currency: String) {
        this.currency = currency
    }

    /**
     * Runs only when the window is not already showing. The form is reset and the lists are
     * reloaded from storage before showing, so unsaved in-memory changes from an earlier session
     * are dropped.
     */
    fun showFilter(activity: Activity) {
        if (!isShowing) {
            clearQuantity()
            getCacheList()
            updateApplyButton()
            // Anchored to the activity's decor view with right gravity, so the full-height panel
            // sits against the right edge.
            showAtLocation(
                activity.window.decorView,
                Gravity.RIGHT,
                0,
                0
            )
        }
    }

    /**
     * The guard skips the update if the adapter has not been created yet; the adapter gets the
     * currency first, then both lists.
     */
    private fun refreshAdapter() {
        if (::mAdapter.isInitialized) {
            mAdapter.setSymbol(currency)
            mAdapter.setData(draftList, selectedList)
        }
    }

    /**
     * Both lists are cleared first, so a missing key (read as "") leaves them empty. A stored
     * value replaces the list instances with new ones parsed by Gson.
     */
    private fun getCacheList() {
        draftList.clear()
        selectedList.clear()
        val filterListString = PreferenceManager.getDefaultSharedPreferences(mContext)
            .getString(selectCacheKey, "")
        val toSubmitString = PreferenceManager.getDefaultSharedPreferences(mContext)
            .getString(cacheKey, "")
        // The type token lets Gson build an ArrayList of AdRightFilterBean from the stored JSON
        // array.
        val type =
            object : TypeToken<ArrayList<AdRightFilterBean?>?>() {
            }.getType()
        val gson = Gson()
        if (!TextUtils.isEmpty(filterListString)) {
            selectedList = gson.fromJson(filterListString, type)
        }
        if (!TextUtils.isEmpty(toSubmitString)) {
            draftList = gson.fromJson(toSubmitString, type)
        }
        refreshAdapter()
    }

    /**
     * The popup is as wide as the screen and is focusable so the quantity field can take keyboard
     * input. Outside touches don't dismiss it; the toolbar close and llOutSize clicks do.
     */
    private fun initPopup(context: Context) {
        recordingView =
            LayoutInflater.from(context).inflate(R.layout.layout_ad_right_filter_pop, null)
        contentView = recordingView
        initViews()
        width = ScreenUtils.getScreenWidth()
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isTouchable = true
        isFocusable = true
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(-0x50000000))
        animationStyle = android.R.style.Animation_Dialog
        isClippingEnabled = false
    }

    /**
     * Returns early if the spinners are not bound yet. Otherwise it rebuilds both spinner lists
     * and listeners on each call, clears the chosen metric, and hides the symbol and unit views.
     */
    private fun resetFilters() {
        if (!::spIndex.isInitialized || !::spCondition.isInitialized) return
        tvReset.isEnabled = false
        tvReset.setBackgroundResource(R.drawable.bg_unselect_index)
        tvReset.setTextColor(ContextCompat.getColor(mContext, R.color.common_9))
        tvSave.isEnabled = false
        tvSave.setBackgroundResource(R.drawable.bg_unselect_index)
        tvSave.setTextColor(ContextCompat.getColor(mContext, R.color.common_9))
        tvSymbol.visibility = View.GONE
        quantityUnit.visibility = View.GONE
        selectedCondition = AdRightFilterSpinnerBean()
        selectedMetric = AdRightFilterSpinnerBean()

        // 1. 定义“指标”列表
        val indexList = ArrayList<AdRightFilterSpinnerBean>()
        // The third value is passed on as the type of a saved AdRightFilterBean. The order of
        // these entries fixes the positions that IndexSelectListener maps to symbol or unit
        // display.
        indexList.add(
            AdRightFilterSpinnerBean(
                FilterRadioLabels.getLocalizedString(R.string.global_Ad_ACoS),
                "acos",
                1
            )
        )
        indexList.add(
            AdRightFilterSpinnerBean(
                FilterRadioLabels.getLocalizedString(R.string.global_ad_spend),
                "spend",
                2
            )
        )
        indexList.add(
            AdRightFilterSpinnerBean(
                FilterRadioLabels.getLocalizedString(R.string.global_ad_revenue),
                "sales",
                2
            )
        )
        indexList.add(
            AdRightFilterSpinnerBean(
                FilterRadioLabels.getLocalizedString(R.string.global_ad_impression),
                "impressions",
                0
            )
        )
        indexList.add(
            AdRightFilterSpinnerBean(
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CLICKS),
                "clicks",
                0
            )
        )
        indexList.add(
            AdRightFilterSpinnerBean(
                FilterRadioLabels.getLocalizedString(R.string.global_ad_conversion_rate),
                "cr",
                1
            )
        )
        indexList.add(
            AdRightFilterSpinnerBean(
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CTR),
                "ctr",
                1
            )
        )
        indexList.add(
            AdRightFilterSpinnerBean(
                FilterRadioLabels.getLocalizedString(R.string.global_ad_order),
                "orders",
                0
            )
        )
        indexList.add(
            AdRightFilterSpinnerBean(
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_PPC),
                "cpc",
                2
            )
        )
        // 最后添加 "Select metric"（占位项）
        indexList.add(
            AdRightFilterSpinnerBean(
                FilterRadioLabels.getLocalizedString(R.string._AD_MANAGER_CUSTOM_FILTER_SELECT_METRIC),
                ""
            )
        )

        // 2. 定义比较条件（>= / <=）列表
        val conditionList =
            ArrayList<AdRightFilterSpinnerBean>()
        // Key and value are the same text; the value becomes the condition stored in a saved bean.
        conditionList.add(AdRightFilterSpinnerBean(">=", ">="))
        conditionList.add(AdRightFilterSpinnerBean("<=", "<="))

        // 3. 默认选择第一个条件
        selectedCondition = conditionList[0]

        // 适配器
        spIndex.adapter = SpinnerArrayAdapter(
            mContext, ArrayList(indexList.map { it.key }),
            -1, true
        )
        // 让 “Select metric” 显示灰色
        spIndex.setSelection(indexList.size - 1, true)
        // The listener keeps indexList so it can map a spinner position back to its bean.
        spIndex.setOnItemSelectedListener(IndexSelectListener(indexList, this))
        spCondition.adapter = SpinnerArrayAdapter(
            mContext, ArrayList(conditionList.map { it.key }),
            0, false
        )
        // Matches selectedCondition, which was set to conditionList[0] above.
        spCondition.setSelection(0)
        spCondition.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Tells the adapter which position to show as selected, then records the chosen
                // condition for the next save.
                val adapter = spCondition.adapter as SpinnerArrayAdapter
                adapter.setSelectedPosition(position)
                selectedCondition = conditionList[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    /**
     * result is the comma-joined formatted conditions of the selected filters, and count is how many there
     * are.
     */
    interface Callback2 {
        fun onFilterResult(result: String, count: Int)
    }

    /**
     * Nested in the window so it can read and write the window's private fields through the window
     * reference.
     */
    private class IndexSelectListener(
        private var list: ArrayList<AdRightFilterSpinnerBean>,
        private var window: AdRightFilterPopWindow
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // The placeholder is the last entry (index 9). Choosing it only greys the shown text
            // and leaves selectedMetric and the buttons unchanged.
            if (position == list.size - 1) {
                (view as TextView).setTextColor(
                    ContextCompat.getColor(
                        window.mContext,
                        R.color.common_9
                    )
                )
                return
            }
            window.selectedMetric = list[position]
            val adapter = window.spIndex.adapter as SpinnerArrayAdapter
            adapter.setSelectedPosition(position)
            // Makes sure the spinner's shown item view is visible after a real metric is chosen.
            val root = window.spIndex.getChildAt(0)
            root.visibility = View.VISIBLE
            // Repeats the text watcher's Save rule, since picking a metric doesn't change the text
            // and so doesn't fire the watcher.
            val isSaveEnabled =
                !TextUtils.isEmpty(window.selectedMetric?.key) && !TextUtils.isEmpty(
                    window.edQuantity
                        .text.toString().trim())
            if (isSaveEnabled) {
                window.tvSave.isEnabled = true
                window.tvSave.setBackgroundResource(R.drawable.bg_empty_button)
                window.tvSave.setTextColor(
                    ContextCompat.getColor(
                        window.mContext,
                        R.color.white
                    )
                )
            } else {
                window.tvSave.isEnabled = false
                window.tvSave.setBackgroundResource(R.drawable.bg_unselect_index)
                window.tvSave.setTextColor(
                    ContextCompat.getColor(
                        window.mContext,
                        R.color.common_9
                    )
                )
            }
            // A real metric is now chosen, so Reset always has something to clear.
            window.tvReset.isEnabled = true
            window.tvReset.setBackgroundResource(R.drawable.bg_ad_rank)
            window.tvReset.setTextColor(
                ContextCompat.getColor(
                    window.mContext,
                    R.color.common_3
                )
            )
            // Positions follow indexList. 0, 5 and 6 (ACoS, conversion rate, CTR, type 1) show the
            // unit. 1, 2 and 8 (spend, sales, CPC, type 2) show the currency, for example "$". 3,
            // 4 and 7 (impressions, clicks, orders) show neither.
            when (position) {
                0, 5, 6 -> {
                    window.tvSymbol.visibility = View.GONE
                    window.quantityUnit.visibility = View.VISIBLE
                }
                1, 2, 8 -> {
                    window.tvSymbol.visibility = View.VISIBLE
                    window.tvSymbol.text = window.currency
                    window.quantityUnit.visibility = View.GONE
                }
                else -> {
                    window.tvSymbol.visibility = View.GONE
                    window.quantityUnit.visibility = View.GONE
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
