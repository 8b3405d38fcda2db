/*
 * Shows one ProfitFinanceDetailFragment under a title picked from the sale_type extra. Values 2, 3
 * and 4 each get their own string, and any other value gets a fourth, including the default 1 when
 * the extra is missing. init adds the fragment to binding.container, so initBinding must run
 * before it.
 */
package com.garrotec.app.module.analysis.salesprofit.finance.detail

import com.garrotec.app.base.BaseCoreActivity
import databinding.ActivitySalesFinanceDetailBinding

class ProfitFinanceDetailActivity : BaseCoreActivity() {

    private lateinit var binding: ActivitySalesFinanceDetailBinding

    private lateinit var mContent: ProfitFinanceDetailFragment

    override fun getLayoutId(): Int {
        return 2131493653
    }

    override fun initBinding() {
        super.initBinding()
        binding = ActivitySalesFinanceDetailBinding.inflate(layoutInflater)
        setContentLayout(binding.root)
    }

    override fun initView() {
        super.initView()
        val saleType = intent.getIntExtra("sale_type", 1)
        when (saleType) {
            2 -> titleView.text =
                getString(2131825328)
            3 -> titleView.text =
                getString(2131825329)
            4 -> titleView.text =
                getString(2131825321)
            else -> titleView.text = getString(2131825331)
        }
    }

    override fun init() {
        mContent = ProfitFinanceDetailFragment()
        // Each call of init adds a fresh fragment, and commit applies the transaction
        // asynchronously.
        supportFragmentManager
                .beginTransaction()
                .add(binding.container.id, mContent)
                .commit()
    }

}
