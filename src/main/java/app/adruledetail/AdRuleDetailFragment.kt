/*
 * Shows the details of one ad rule from a NewAdRuleDetailBean passed in through the fragment
 * arguments. newInstance packs the hosting type and the bean into a Bundle, bindEvents reads them
 * back into fields, and loadData builds the screen from those fields, so loadData needs bindEvents
 * to have run first. Depending on the budget rule type, loadData fills either the weekly rule list
 * or the auto rule item list and hides the other. The edit-rule button logs a click and shows a
 * message dialog.
 */
package app.adruledetail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.analysis.adrule.AdRuleAdapter
import app.base.BaseBindingFragment
import app.rules.RuleDetailAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdRuleDetailBinding
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.NewAdRuleDetailBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class AdRuleDetailFragment : BaseBindingFragment<LayoutAdRuleDetailBinding>() {

    /**
     * Read from "ad_hosting_type" and defaults to 0; it picks the logging labels in
     * onEditRuleClick and is passed on to the rule string and to AdRuleAdapter.
     */
    private var hostingType = 0

    private lateinit var mNewAdRuleDetailBean: NewAdRuleDetailBean

    lateinit var mNewAdRuleParentAdapter: AdRuleAdapter

    private lateinit var mBudgetRuleAdapter: RuleDetailAdapter

    companion object {
        fun newInstance(hostingType: Int, mNewAdRuleDetailBean: NewAdRuleDetailBean): AdRuleDetailFragment {
            val fragment = AdRuleDetailFragment()
            val bundle = Bundle()
            bundle.putInt("ad_hosting_type", hostingType)
            bundle.putParcelable("new_ad_rule", mNewAdRuleDetailBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun bindEvents() {
        // The hosting type is read only inside this block, so it stays 0 unless the bean is found
        // in the arguments.
        arguments?.getParcelable<NewAdRuleDetailBean>("new_ad_rule")?.let {
            mNewAdRuleDetailBean = it
            hostingType = arguments?.getInt("ad_hosting_type") ?: 0
        }
    }

    private fun onEditRuleClick(view: View) {
        // hostingType 1 logs under event code 59003, and every other value logs under 65003; both
        // then show the same dialog.
        if (hostingType == 1) {
            Ama4sellerUtils.logItemClick("新版广告定时调价", "59003", "选择模板")
        } else {
            Ama4sellerUtils.logItemClick("广告定时调预算", "65003", "选择模板")
        }
        Ama4sellerUtils.showOkDialog(requireContext(), FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_msgbox1))
    }

    override fun loadData() {
        // These header, type, title, divider and confirm views are hidden for every rule type;
        // only the rule sections below are switched per type.
        binding.adName.visibility = View.GONE
        binding.layoutType.visibility = View.GONE
        binding.tvRule.visibility = View.GONE
        binding.appBarLayout.root.visibility = View.GONE
        binding.line.visibility = View.GONE
        binding.confirmAction.visibility = View.GONE

        // Budget rule type 3 lists the auto rule items; every other type shows the weekly rules
        if (mNewAdRuleDetailBean.rule.budgetRuleType != 3) {
            binding.tvOtherRule.text = mNewAdRuleDetailBean.rule.defaultRule.getRuleString(requireContext(), hostingType, mNewAdRuleDetailBean.rule.budgetRuleType)
            // 以下是规则是展开的界面
            mNewAdRuleParentAdapter = AdRuleAdapter(requireContext(), mNewAdRuleDetailBean.rule.weekRule!!, hostingType, mNewAdRuleDetailBean.rule.budgetRuleType)
            // updateData is given the same week rules and rule type that the constructor has just
            // received.
            mNewAdRuleParentAdapter.updateData(mNewAdRuleDetailBean.rule.weekRule!!, mNewAdRuleDetailBean.rule.budgetRuleType)
            val linearLayoutManager = LinearLayoutManager(requireContext())
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.rvRule.apply {
                layoutManager = linearLayoutManager
                adapter = mNewAdRuleParentAdapter
            }
            binding.tvOtherRule.visibility = View.VISIBLE
            binding.rvPerformance.visibility = View.GONE
            binding.rvRule.visibility = View.VISIBLE
            binding.tvTitle.text = FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title11)

        } else {
            val linearLayoutManager = LinearLayoutManager(requireContext())
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            // Only this branch creates mBudgetRuleAdapter, so it is never assigned when the type
            // is not 3.
            val budgetRuleAd = RuleDetailAdapter(requireContext(), mNewAdRuleDetailBean.rule.autoRuleItems)
            mBudgetRuleAdapter = budgetRuleAd
            binding.rvPerformance.apply {
                layoutManager = linearLayoutManager
                adapter = mBudgetRuleAdapter
            }
            binding.rvPerformance.visibility = View.VISIBLE
            binding.rvRule.visibility = View.GONE
            binding.tvTitle.text = mNewAdRuleDetailBean.rule.getBudgetRuleTitle(requireContext())
            binding.tvOtherRule.visibility = View.GONE
        }

        // The scope text and the edit listener are set after both branches, so they apply to every
        // rule type.
        binding.tvScope.text = mNewAdRuleDetailBean.getRuleName(requireContext())
        binding.tvEditRule.setOnClickListener {
            onEditRuleClick(it)
        }
    }

    override fun refreshView() {

    }


}
