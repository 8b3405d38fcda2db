/*
 * Shows the multi-shop comparison table with columns the user can choose. initData creates the
 * view model, loads the saved column selection, requests data and binds the observed column
 * definitions and rows into genericTableView. A bottom sheet lets the user pick columns.
 * Confirming saves the selection to SharedPreferences, keyed by the current user id, and requests
 * the data again. refresh does nothing unless the fragment is added, the view model exists and the
 * host is a MultiShopCompareActivity, whose shopDataMap is passed on as the data.
 */
package com.garrotec.app.module.analysis.salesprofit.shops.multi.table

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseBindingFragment2
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCommonSheetListDialogBinding
import com.garrotec.app.databinding.LayoutMultiShopCompareTableBinding
import com.garrotec.app.module.analysis.salesprofit.shops.multi.MultiShopCompareActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.widget.ColumnSettingSheet
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MultiShopCompareTableFragment : BaseBindingFragment2<LayoutMultiShopCompareTableBinding>() {

    private lateinit var viewModel: MultiShopTableViewModel
    private lateinit var bottomSheet: ColumnSettingSheet
    private lateinit var adapter: IndexSelectAdapter
    private var selectedItems = arrayListOf<String>()
    private var allItems = arrayListOf<String>()
    private val cacheKeyPrefix = "shop_compare_table"
    /**
     * Maps each column key to its label; its keys are the full set of columns, and it is replaced
     * in initData with the view model's labels.
     */
    private var indexMap = hashMapOf<String, String>()


    override fun initData(){
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiShopTableViewModel::class.java)
        adapter = IndexSelectAdapter(requireContext())
        // The labels must be loaded before loadLocalIndex, because allItems and the default
        // selection are both taken from indexMap's keys; refresh comes after so that it passes the
        // loaded selection.
        indexMap = viewModel.indexLabels()
        loadLocalIndex()
        refresh()

        binding.clFilter.tvFilter1.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_COLUMN_SETTING)
        binding.clFilter.tvFilter1.setOnClickListener {
            showSettingsDialog()
        }

        viewModel.getColumns().observe(this){
            // The !! throws if a null value is ever posted to the columns or rows.
            binding.genericTableView.setup(it!!)
        }
        viewModel.getRows().observe(this){
            binding.genericTableView.setData(it!!)
        }

        }


    override fun initView(){

        binding.clFilter.tvFilter1.setBackgroundResource(R.drawable.bg_new_input)
        binding.clFilter.tvFilter2.visibility = View.GONE
        binding.clFilter.tvFilter3.visibility = View.GONE
    }

    override fun refresh() {
        // The guard lets refresh be called before initData has created the view model, or while
        // the fragment is detached, without touching an uninitialized lateinit.
        if (isAdded && this::viewModel.isInitialized) {

            if(this.activity is MultiShopCompareActivity){
                viewModel.populate(requireContext(),(activity as MultiShopCompareActivity).shopDataMap, selectedItems)
            }

        }

    }

    private fun saveAndRefresh() {
        saveLocalIndex()
        refresh()
    }

    /**
     * Rebuilds allItems from indexMap. With nothing stored, every column is selected. The
     * preference key is the prefix plus the user id, so user id 42 gives "shop_compare_table42";
     * with no current account the template appends "null".
     */
    private fun loadLocalIndex() {
        allItems.clear()
        selectedItems.clear()
        allItems.addAll(indexMap.keys)
        // the selected columns are stored per user account
        val local = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("$cacheKeyPrefix${UserAccountManager.findCurrentAccount()?.userId}", "")
        val type = object : TypeToken<ArrayList<String>>() {}.type
        if (!TextUtils.isEmpty(local)) {
            // Replaces the list object rather than filling it, so later code clears and refills
            // whichever list is current.
            selectedItems = Gson().fromJson(local, type)
        } else {
            selectedItems.addAll(indexMap.keys)
        }
    }

    /**
     * Stores the selection as a JSON array under the same per-account key that loadLocalIndex
     * reads.
     */
    private fun saveLocalIndex() {
        PreferenceManager.getDefaultSharedPreferences(requireContext())
                .edit()
                .putString("$cacheKeyPrefix${UserAccountManager.findCurrentAccount()?.userId}", Gson().toJson(selectedItems))
                .apply()
    }

    /**
     * The sheet and its listeners are built only on the first call; later calls only reset the
     * adapter and show the sheet again.
     */
    private fun showSettingsDialog() {
        if (!this::bottomSheet.isInitialized) {
            bottomSheet = ColumnSettingSheet(requireContext())

            val view = View.inflate(requireContext(), R.layout.layout_common_sheet_list_dialog, null)
            val binding = LayoutCommonSheetListDialogBinding.bind(view)
            bottomSheet.setContentView(view)
            // Converts a 550dp peek height to pixels.
            bottomSheet.setPeekHeight(ScreenUtils.dp2pxFloat(550).toInt())
            binding.tvTitle.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_COLUMN_SETTING)

            // Cancel keeps selectedItems as it is, and the next opening resets the adapter from
            // it, so any unconfirmed ticks are dropped.
            binding.btnCancel.setOnClickListener {
                if (bottomSheet.isShowing) {
                    bottomSheet.dismiss()
                }
            }
            // Confirm copies the adapter's ticks into selectedItems, then saves them and refreshes
            // the table.
            binding.btnConfirm.setOnClickListener {
                if (this::adapter.isInitialized) {
                    selectedItems.clear()
                    selectedItems.addAll(adapter.getSelectList())
                    saveAndRefresh()
                }

                if (bottomSheet.isShowing) {
                    bottomSheet.dismiss()
                }
            }

            binding.rvList.layoutManager = GridLayoutManager(requireContext(), 3)
            binding.rvList.adapter = adapter

            adapter.setCallback(object : IndexSelectAdapter.OnSelectionChangedListener {
                override fun onSelectionChanged(mList: ArrayList<String>) {
                    // The all-select box is ticked only when the number of ticked columns equals
                    // the total number of columns.
                    binding.cbAllSelect.isChecked = (adapter.getSelectList().size == allItems.size)
                }

            })
            binding.cbAllSelect.setOnClickListener {
                if (!this::adapter.isInitialized){
                    return@setOnClickListener
                }
                val check = binding.cbAllSelect.isChecked
                // Ticking selects every key and unticking clears the selection; in both cases
                // allItems stays the full list of columns.
                if (check) {
                    adapter.updateData(allItems, allItems, indexMap)
                } else {
                    adapter.updateData(allItems, arrayListOf(), indexMap)
                }
            }
            bottomSheet.setOnShowListener {
                // Each time the sheet opens, the box reflects the saved selection rather than any
                // earlier unconfirmed ticks.
                binding.cbAllSelect.isChecked = (selectedItems.size == allItems.size)
            }
        }
        // Runs on every opening, so the adapter always starts from the saved selection.
        adapter.updateData(allItems, selectedItems, indexMap)
        bottomSheet.show()
    }


}
