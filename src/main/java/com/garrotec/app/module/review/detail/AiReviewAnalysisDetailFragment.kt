/*
 * Shows one metric's analysis items, chosen by the key argument, from the data held by the host
 * AiReviewAnalysisDetailActivity, with an empty state when there are none. newInstance stores key
 * and marketplaceId as arguments, and initData reads them, sets up the adapter, decides whether
 * the toggle label shows, then calls refresh. refresh pulls the list and the activity's
 * lazyLoadEnabled flag, which serves as the translation switch, and passes both to the adapter.
 * Tapping the toggle flips that flag on the activity and asks it to refresh its fragments, so the
 * switch state lives in the activity.
 */
package com.garrotec.app.module.review.detail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment2
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAiReviewAnalysisDetailFragmentBinding
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels

class AiReviewAnalysisDetailFragment :
    BaseBindingFragment2<LayoutAiReviewAnalysisDetailFragmentBinding>() {

    companion object {

        /**
         * The bundle keys must match the ones initData reads, and arguments survive fragment
         * recreation.
         */
        fun newInstance(hashKey: String, marketplaceId: String): AiReviewAnalysisDetailFragment {
            return AiReviewAnalysisDetailFragment().apply {
                val bundle = Bundle()
                bundle.putString("key", hashKey)
                bundle.putString("marketplaceId", marketplaceId)
                setArguments(bundle)
            }
        }

    }

    /**
     * Inflated from the binding's stub on the first empty result and reused after that.
     */
    private var emptyView: View? = null
    private var items = ArrayList<Item>()
    private var adapter: AiReviewAnalysisAdapter? = null
    private var showTranslation: Boolean = false
    private var key:String = ""
    private var marketplaceId:String = ""


    /**
     * Only the first call inflates and sets the tip text; later calls just make the existing view
     * visible.
     */
    private fun showEmpty() {
        if (emptyView == null) {
            emptyView = binding.empty.inflate()
            emptyView?.findViewById<TextView>(R.id.empty_tip)?.text =
                FilterRadioLabels.getLocalizedString(R.string.aireview_noresults)
        } else {
            emptyView?.visibility = View.VISIBLE
        }
        binding.rvCell.visibility = View.GONE
    }

    private fun onTranslateClick(view: View) {
        // isAdded keeps the casts from running while the fragment is detached and activity is
        // null. The host must be AiReviewAnalysisDetailActivity.
        if (isAdded) {
            (activity as AiReviewAnalysisDetailActivity).lazyLoadEnabled =
                !(activity as AiReviewAnalysisDetailActivity).lazyLoadEnabled
            (activity as AiReviewAnalysisDetailActivity).refreshFragments()
        }
    }

    private fun hideEmpty() {
        emptyView?.visibility = View.GONE
        binding.rvCell.visibility = View.VISIBLE
    }

    override fun initData() {
        key = arguments?.getString("key")?: ""
        marketplaceId = arguments?.getString("marketplaceId")?: ""
        // Without a key the adapter is never created, so later refresh calls only switch between
        // the empty view and the list.
        if (key.isEmpty()){
            return
        }

        adapter = AiReviewAnalysisAdapter(requireContext())
        binding.rvCell.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCell.adapter = adapter

        val appLanguage = UserAccountManager.findCurrentAccount()?.languageName ?: ""
        // The toggle is hidden for ja_jp with the one listed marketplace id, and for en_us with
        // any of the three listed ids. Every other language shows it. For example, en_us with an
        // id outside those three gives true.
        val isShow = when(appLanguage){
            "ja_jp"->{
                marketplaceId != "A1VC38T7YXB528"
            }
            "en_us"->{
                !(marketplaceId == "ATVPDKIKX0DER" || marketplaceId == "A2EUQ1WTGCTBG2" ||marketplaceId == "A1F83G8C2ARO7P")
            }
            else ->{
                true
            }
        }
        binding.tvOriginal.visibility  = if (isShow){View.VISIBLE}else{View.GONE}

        refresh()
    }

    override fun initView() {
        binding.tvOriginal.setOnClickListener { onTranslateClick(it) }
    }

    override fun refresh() {
        if (isAdded) {
            // A key missing from metrics yields an empty list. The cast expects the map values to
            // be ArrayList<Item>.
            val list = (activity as AiReviewAnalysisDetailActivity).detailBean.reports.metrics[key] as ArrayList<Item>?
            this.items = list?: arrayListOf()
            // When the flag is on, the label shows the translated-output string; otherwise it
            // shows the user-input string.
            showTranslation = (activity as AiReviewAnalysisDetailActivity).lazyLoadEnabled
            if (showTranslation) {
                binding.tvOriginal.text = FilterRadioLabels.getLocalizedString(R.string.buyer_message_translate_output)
            } else {
                binding.tvOriginal.text = FilterRadioLabels.getLocalizedString(R.string.buyer_message_user_input)
            }
        }
        // This still runs when the fragment isn't added, and then uses the items kept from the
        // previous refresh.
        if (items.isEmpty()) {
            showEmpty()
        } else {
            hideEmpty()
        }
        // The language is set before replaceItems, so the rebind it schedules picks up the new
        // value.
        adapter?.updateLanguage(showTranslation)
        adapter?.replaceItems(items)

    }

}
