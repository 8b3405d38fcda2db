/*
 * Shows the purchase options of one add-on package and starts payment for the option the user
 * picks. initFromBundle keeps the "add_on" extra, a PriceBean in JSON, and initData parses it.
 * initData fills the list adapter with the bean's iap_gp entries and the amount already bought
 * from the current package info. It also asks the view model for a price and passes the returned
 * start and end dates to the adapter. The button sends the adapter's selected item to
 * NewPaymentActivity as extras, and the whole bean through PackagePlanHelper.price.
 */
package com.garrotec.app.pay.add

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAddOnBinding
import com.garrotec.app.module.PackageInfoManager
import com.garrotec.app.module.newpackage.PriceBean
import com.garrotec.app.module.newpackage.QueryItem
import com.garrotec.app.pay.AddOnViewModel
import com.garrotec.app.pay.NewPaymentActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.google.gson.Gson
import packageplan.PackagePlanHelper
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.FilterRadioLabels

class AddOnPackageActivity : BaseCoreActivity<LayoutAddOnBinding>() {
    private var mAdapter: AddOnAdapter? = null
    private lateinit var mPriceBeanString: String
    private lateinit var mPackage: PriceBean
    private lateinit var viewModel: AddOnViewModel

    companion object {
        private fun startPayment(activity: AddOnPackageActivity, view: View) {
            // With no selected item, no payment screen is opened.
            val item = activity.mAdapter?.getSelectedItem() ?: return
            // Micros are millionths of the currency unit, so 4990000 divides to 4.99 before
            // roundFloat2.
            val price = Ama4sellerUtils.roundFloat2(item.priceAmountMicros * 1.0f / 1000000)
            // The full package bean goes to the payment screen through this static field, not
            // through an extra.
            PackagePlanHelper.price = activity.mPackage
            val intent = Intent(activity, NewPaymentActivity::class.java)
            intent.putExtra("sku", item.gp_product_id)
            // Currency code and amount are joined with no separator, for example "USD4.99".
            intent.putExtra("mark", "${item.priceCurrencyCode}$price")
            intent.putExtra("price", item.price)
            intent.putExtra("package_name", item.packageName)
            activity.startActivity(intent)
        }
    }

    override fun initFromBundle(bundle: android.os.Bundle?) {
        super.initFromBundle(bundle)
        // A missing extra becomes "" so the lateinit field is always set and initData can stop
        // early.
        mPriceBeanString = intent.getStringExtra("add_on") ?: ""
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.store_more_m0)
    }

    override fun initData() {
        // Returning here leaves mAdapter null and the button without a listener.
        if (TextUtils.isEmpty(mPriceBeanString)) return
        viewModel = ViewModelProvider.NewInstanceFactory().create(AddOnViewModel::class.java)
        // 转换成bean
        mPackage = Gson().fromJson(mPriceBeanString, PriceBean::class.java)
        binding.tvAddOnName.text = FilterRadioLabels.getLocalizedStringByKey(mPackage.lk_key)
        // 获取已购额度
        var limit = 0
        PackageInfoManager.getCurrentPackageInfo()?.apply {
            // The bought amount is looked up by the name of the first item in the first group, or
            // by "" if any level is missing.
            val key = mPackage.groups?.firstOrNull()?.items?.firstOrNull()?.name ?: ""
            limit = getPackageItemAllValue(key)
        }
        mAdapter = AddOnAdapter(this, limit)
        val llManager = LinearLayoutManager(this).apply { orientation = RecyclerView.VERTICAL }
        binding.rvAddOn?.apply {
            layoutManager = llManager
            adapter = mAdapter
        }
        mAdapter?.setItems(mPackage.iap_gp)
        val mParams = HashMap<String, Any>()
        val packageId = mPackage.id
        // Quantity falls back to 1 when iap_gp is null or empty.
        val quantity = mPackage.iap_gp?.firstOrNull()?.quantity ?: 1
        mParams["packageItems"] = arrayListOf(QueryItem(packageId, quantity))
        mParams["type"] = "NEW"
        // 询价
        viewModel.queryPrice(mParams)
        binding.btnNest.setOnClickListener { startPayment(this, it) }
        // Each timestamp value is multiplied by 1000, so 1700000000 becomes 1700000000000, and is
        // turned into a string before formatLocalDate.
        viewModel.queryResult().observe(this) { result ->
            mAdapter?.setDateRange(
                String.format(
                    getString(R.string.start_to_end),
                    DateUtils.formatLocalDate((result["startTimeStamp"]?.times(1000)).toString()),
                    DateUtils.formatLocalDate((result["endTimeStamp"]?.times(1000)).toString())
                )
            )
        }
    }
}
