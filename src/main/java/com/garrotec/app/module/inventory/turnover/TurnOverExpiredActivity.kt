/*
 * Fills a shared placeholder screen according to the "type" intent extra. With no type, it shows
 * the turnover-rate statement and a sub-tip. With "finance", it shows the finance update text
 * under the finance title. In every case the action button opens customer service.
 */
package com.garrotec.app.module.inventory.turnover

import android.text.TextUtils
import android.view.View
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAuthCommonBinding
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class TurnOverExpiredActivity : BaseCoreActivity<LayoutAuthCommonBinding>() {
    override fun initData() {
        val type = intent.getStringExtra("type")?:""
        if (TextUtils.isEmpty(type)) {
            binding.emptyTip.text = getString(R.string.turnover_rate_statment)
            binding.emptySubTip.visibility = View.VISIBLE
            binding.emptySubTip.text = getString(R.string.turnover_rate_sub_statment)
        }
        // This is a separate if, so an empty type also reaches the else branch and gets the
        // inventory turnover title.
        if (type == "finance") {
            binding.emptyTip.text = getString(R.string.finance_update)
            titleView.text = FilterRadioLabels.getLocalizedString(R.string.Lk_Package_Item_Name_profit_finance_version)
        } else {
            titleView.text = FilterRadioLabels.getLocalizedString(R.string._PACKAGE_MODULE_LIST_INVENTORY_TURNOVER)
        }
        binding.auth.text = getString(R.string.pk_contact_us)
        binding.auth.setOnClickListener {
            Ama4sellerUtils.openCustomerService(this)
        }
    }
}
