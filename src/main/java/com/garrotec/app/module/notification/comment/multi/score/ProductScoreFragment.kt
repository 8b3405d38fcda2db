/*
 * Shows a paginated, searchable list of product reviews and lets the user start an AI order lookup
 * for a review, then polls for lookup progress. requestData wires the view model, adapter,
 * listeners and three LiveData observers, and setupView builds the page query and calls
 * pullCommentList. Each loaded page adds its review ids to pendingReviewIds and requests their AI
 * orders. The returned orders build up in comments and are pushed to the adapter. A successful
 * lookup starts a one-minute poll that re-fetches orders for every pending id until none is
 * PROCESSING or WAITING. resetAndReload clears this shared state before querying page one again.
 */
package com.garrotec.app.module.notification.comment.multi.score

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutProductScoreBinding
import com.garrotec.app.databinding.LayoutScoreContentDetailBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.connection.BadOrderBean
import com.garrotec.app.module.notification.comment.MultiCommentActivity
import com.garrotec.app.module.notification.comment.bean.CommentBean
import com.garrotec.app.module.notification.comment.multi.add.AddReviewProductActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.base.BaseListFragment
import app.pay.PackageNavigator
import packageplan.PackagePlanHelper
import dialog.DialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProductScoreFragment : BaseListFragment<CommentBean, LayoutProductScoreBinding>() {

    /**
     * Read from the fragment arguments in requestData and passed unchanged to pullCommentList; the
     * click callback's own type parameter shadows it.
     */
    private var type = 0
    /**
     * Inflated on the first showDetailDialog call and reused afterwards; dialog is assigned in the
     * same step, so it is initialised whenever this is non-null.
     */
    private var dialogView: View? = null
    private lateinit var dialog: AlertDialog
    /**
     * Holds the running poll coroutine; null means no poll is active.
     */
    private var scope: CoroutineScope? = null
    private var intentTime = IntentTimeBean()
    private var timeZone = "America/Los_Angeles"
    /**
     * Reused across page requests, so stale keys must be removed explicitly, as setupView does for
     * searchKey.
     */
    private var queryParams: HashMap<String, Any> = hashMapOf()

    /**
     * Review ids from every page loaded since the last reset; the poll re-requests orders for all
     * of them.
     */
    private var pendingReviewIds = ArrayList<String>()
    /**
     * Accumulated AI order results handed to the adapter as one list.
     */
    private var comments = ArrayList<BadOrderBean>()

    companion object {
        fun newInstance(type: Int): ProductScoreFragment {
            val fragment = ProductScoreFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * Called before a new poll starts, when no order is still in progress, and when the view is
     * destroyed, so at most one poll scope exists.
     */
    private fun cancelScheduledUpdate() {
        scope?.cancel()
        scope = null
    }

    // 使用 LayoutScoreContentDetailBinding
    private fun showDetailDialog(marketplaceId: String, bean: CommentBean) {
        // The view and dialog are built once; later calls only rebind the content and listeners
        // below.
        if (dialogView == null) {
            dialogView = View.inflate(requireContext(), R.layout.layout_score_content_detail, null)
            dialog = DialogBuilder(requireContext()).setView(dialogView!!).create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Listeners are set again on each call so the confirm button uses the current bean rather
        // than the first one shown.
        val dialogBinding = LayoutScoreContentDetailBinding.bind(dialogView!!)

        dialogBinding.actionCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.tvName.text = bean.author
        dialogBinding.mRate.rating = bean.star.toFloat()
        dialogBinding.tvUpdateTime.text = bean.getReviewDateValue()
        dialogBinding.tvTitle.text = bean.subject
        dialogBinding.tvContent.text = HtmlCompat.fromHtml(bean.content, 0)

        dialogBinding.actionConfirm.setOnClickListener {
            val account = UserAccountManager.findCurrentAccount()
            // With no current account the URL falls back to an empty string, which is still passed
            // to openUrl.
            val url = account?.getReviewUrl(bean.getAmazonReviewIdValue(), bean.asin, marketplaceId) ?: ""
            Ama4sellerUtils.openUrl(requireActivity(), url)
        }

        dialog.show()
    }

    override fun showEmpty() {
        binding.refresh.isRefreshing = false
        binding.nsEmpty.visibility = View.VISIBLE
        binding.llRemark.visibility = View.GONE
        binding.mList.visibility = View.GONE
    }

    override fun requestData() {
        // The view model is created here, and setupView relies on this before calling
        // pullCommentList.
        viewModel = ViewModelProvider.NewInstanceFactory().create(CommentScoreViewModel::class.java)
        type = arguments?.getInt("type") ?: 0
        mAdapter = ProductScoreAdapter(requireContext(), true)

        // 设置点击监听器
        (mAdapter as ProductScoreAdapter).setClickListener(object : ProductScoreAdapter.ScoreClickListener {
            // Types 0, 1 and 2 each log a different button click; any other value skips logging
            // but still reaches the plan check.
            override fun onOrderAction(marketplaceId:String,bean: CommentBean, type: Int) {
                when (type) {
                    0 -> Ama4sellerUtils.logItemClick("评论订单", "72061","按钮_AI查找订单")
                    1 -> Ama4sellerUtils.logItemClick("评论订单", "72062","按钮_再次查找无")
                    2 -> Ama4sellerUtils.logItemClick("评论订单", "72063","按钮_再次查找有")
                }

                // The plan check decides between asking the user to upgrade and calling
                // createAiSearchOrder; in the dialog only index 1 opens plan selection.
                if(!PackagePlanHelper.needsUpgrade()){
                    Ama4sellerUtils.showConfirmDialog(requireContext(),FilterRadioLabels.getLocalizedString(R.string._DIALOG_BUTTON_UPGRADE),
                        FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CANCEL),"",
                        FilterRadioLabels.getLocalizedString(R.string.revieworder_upgradetip),object : OnIndexChangedListener {
                            override fun onIndexChanged(index: Int) {
                                if(index == 1){
                                    Ama4sellerUtils.logItemClick("评论订单", "72060","按钮_升级套餐")
                                    PackageNavigator.openPlanSelection(requireContext())
                                }
                            }
                        })
                }else{
                    if (hasViewModel()) {
                        (viewModel as CommentScoreViewModel).createAiSearchOrder(marketplaceId,bean)
                    }
                }
            }

            override fun onTargetAction(marketplaceId:String,bean: CommentBean) {
                showDetailDialog(marketplaceId, bean)
            }
        })

        initListWithLoad(binding.mList)

        // 刷新监听
        binding.refresh.setOnRefreshListener { resetAndReload() }

        // 搜索
        binding.searchContent.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Clearing the box reloads the unfiltered list at once; typing only shows the
                // cancel button, and filtering waits for the keyboard search action.
                val str = binding.searchContent.text.toString().trim()
                if (TextUtils.isEmpty(str)) {
                    resetAndReload()
                    binding.cancelAction.visibility = View.GONE
                } else {
                    binding.cancelAction.visibility = View.VISIBLE
                }
            }
        })

        // Setting empty text fires afterTextChanged above, which performs the reload.
        binding.cancelAction.setOnClickListener { binding.searchContent.setText("") }

        binding.searchContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.searchContent.windowToken, 0)
                val searchKey = binding.searchContent.text.toString().trim()
                // An empty key leaves the action unconsumed; the text watcher already reloads when
                // the box is emptied.
                if (TextUtils.isEmpty(searchKey)) return@setOnEditorActionListener false
                resetAndReload()
                return@setOnEditorActionListener true
            }
            false
        }

        (viewModel as CommentScoreViewModel).commentListResult.observe(this){

            // Order lookups for the page are requested only when needsUpgrade() is true, matching
            // the else branch of the click check above.
            if(PackagePlanHelper.needsUpgrade().not()) return@observe

            val newIds = it
                .map { bean -> bean.getAmazonReviewIdValue() }
                .toList()

            if (newIds.isNotEmpty()) {
                // Ids are appended, not replaced, so paging keeps earlier ids in the poll set
                // until resetAndReload clears them.
                pendingReviewIds.addAll(newIds)

                (viewModel as CommentScoreViewModel).fetchAiSearchOrders(newIds)
            }
        }

        (viewModel as CommentScoreViewModel).aiSearchOrders.observe(this){
            // Results are appended, and the poll clears comments before each fetch, so a poll
            // response replaces the list while page loads extend it.
            comments.addAll(it)
            if(hasAdapter()){
                (mAdapter as ProductScoreAdapter).setOrderList(comments)
            }

            // Example: statuses [DONE, WAITING] give true and polling continues; [DONE, FAILED]
            // give false and the poll is stopped.
            val anyInProgress = comments.any { bean ->
                bean.status == "PROCESSING" || bean.status == "WAITING"
            }

            if (!anyInProgress) {
                cancelScheduledUpdate()
                return@observe
            }
        }

        (viewModel as CommentScoreViewModel).aiSearchResult.observe(this){
            // 启动定时更新 1分钟更新一次
            startScheduledUpdate(60 * 1000L)
        }

        binding.tvAdd.setOnClickListener {
            startActivity(Intent(requireContext(), AddReviewProductActivity::class.java))
        }

        setupRemarkText()
        setupTopBanner()
    }

    override fun setupView() {
        if (!isAdded) return

        // The time range and zone come from the host activity, so this fragment must be attached
        // to a MultiCommentActivity.
        intentTime = (activity as MultiCommentActivity).getOrCreateTimeBean()
        timeZone = (activity as MultiCommentActivity).timeZoneId


        // pageNumber comes from the list base class; each request asks for 10 items.
        queryParams["currentPage"] = pageNumber
        queryParams["pageSize"] = 10

        val searchKey = binding.searchContent.text.toString().trim()
        if (TextUtils.isEmpty(searchKey)) queryParams.remove("searchKey")
        else queryParams["searchKey"] = searchKey

        // The spinner is turned off again in hideLoading or showEmpty.
        binding.refresh.isRefreshing = true

        if (hasViewModel()) {
            (viewModel as CommentScoreViewModel).pullCommentList(intentTime, queryParams, type, timeZone)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cancelScheduledUpdate()
    }

    override fun hideLoading() {
        if (!isAdded) return
        binding.refresh.isRefreshing = false
    }

    override fun showError() {
        showEmpty()
    }

    override fun showList() {
        binding.llRemark.visibility = View.GONE
        binding.nsEmpty.visibility = View.GONE
        binding.mList.visibility = View.VISIBLE
    }

    fun resetAndReload() {
        if (!isAdded) return
        // State is cleared before setupView so page one is requested with empty id and order lists
        // and no leftover adapter items.
        comments.clear()
        pendingReviewIds.clear()
        pageNumber = 1
        if (hasAdapter()) mAdapter.clearItems()
        setupView()
    }

    private fun startScheduledUpdate(interval: Long) {
        cancelScheduledUpdate()

        // The Main dispatcher keeps the list and view model calls on the same thread as the
        // LiveData observers.
        val scope = CoroutineScope(Dispatchers.Main)
        this.scope = scope

        scope.launch {
            // The first fetch runs at once, then again every interval; the loop also ends once the
            // fragment is detached.
            while (isAdded) {
                try {
                    // With no pending ids there is nothing to poll, so the scope cancels itself.
                    if (pendingReviewIds.isEmpty()) {
                        scope.cancel()
                        return@launch
                    }

                    // Cleared so the aiSearchOrders observer rebuilds the list from this response
                    // alone.
                    comments.clear()
                    (viewModel as CommentScoreViewModel).fetchAiSearchOrders(pendingReviewIds.toList())
                } catch (e: Exception) {
                    // keep polling after a failed request
                }

                // delay sits outside the try block, so cancelling the scope stops the loop here.
                delay(interval)
            }
        }
    }

    private fun setupRemarkText() {
        binding.tvTip.text = HtmlCompat.fromHtml(
            FilterRadioLabels.getLocalizedString(R.string.revieworder_app_nodatatip),0
        )

        // The text is instructions, a colon, a newline, the HTML tip, a space and then the contact
        // label, which must come last for the span range below.
        val remarkBuilder = SpannableStringBuilder(FilterRadioLabels.getLocalizedString(R.string._SALE_PLUGIN_INSTRUCTIONS))
        remarkBuilder.append(getString(R.string.colon))
        remarkBuilder.append("\n")
        remarkBuilder.append(HtmlCompat.fromHtml(
            FilterRadioLabels.getLocalizedString(R.string.revieworder_app_tip1),
            0
        ))
        remarkBuilder.append(getString(R.string.space_empty))
        remarkBuilder.append(FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CONTACT_CM))

        val contactText = FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CONTACT_CM)
        // The span covers the trailing contact label; for example, a builder of length 120 and a
        // label of 8 characters gives the range 112 to 120.
        remarkBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Ama4sellerUtils.openCustomerService(requireContext())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                ds.isUnderlineText = true
            }
        }, remarkBuilder.length - contactText.length, remarkBuilder.length, 0)

        binding.tvRemark.text = remarkBuilder
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        binding.tvRemark.movementMethod = LinkMovementMethod.getInstance()

    }

    private fun setupTopBanner() {
        // The key is per user; with no current account the template inserts null, giving one
        // shared key for that case.
        val key = "multi_comment${UserAccountManager.findCurrentAccount()?.userId}"
        val hasClosed = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getBoolean(key, false)

        binding.clTop.visibility = if (hasClosed) View.GONE else View.VISIBLE
        binding.tvTopRemark.text = FilterRadioLabels.getLocalizedString(R.string.review_alerts_manual_update_tip_app)
        binding.ivClose.setOnClickListener {
            // Persisting the flag keeps the banner hidden on later visits, and the activity hides
            // its own top views at once.
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putBoolean(key,true).apply()
            (activity as MultiCommentActivity).hideTopViews()
        }
    }
}
