/*
 * Shows search results as selectable rows for tracking and keeps a list of chosen items that it
 * shares with the caller. The caller supplies the result list and the selection list through
 * updateLists, and the count limits through setTrackNum. Each bind reads the row's status, and
 * only rows whose status is neither INVALID nor TRACED get working click handlers. Those handlers
 * add or remove the row's bean in the shared selection and report the whole list through the
 * SelectListener; when the limit checks on trackNum pass for the current selection size, they open
 * the package dialog instead. setCallback must run before the first toggle.
 */
package app.competitor.search

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import app.pay.PackageNavigator
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAddProductItemBinding
import com.garrotec.app.module.competitor.add.search.SearchTrackBean
import com.garrotec.app.module.competitor.my.MyTrackNumBean
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels
import java.util.Locale

class SearchTrackAdapter constructor(
    private val mContext: Context
) : RecyclerView.Adapter<SearchTrackAdapter.TrackViewHolder>() {

    /**
     * updateLists replaces this by reference, so the add and remove calls below change the
     * caller's own list object. containsAsin scans it to restore each row's check state.
     */
    private var selectList = arrayListOf<SearchTrackBean>()
    private var dataList = arrayListOf<SearchTrackBean>()
    /**
     * Both click handlers read this at click time, so a value set through setTrackNum applies from
     * the next click without rebinding any row.
     */
    private var trackNum = MyTrackNumBean()

    /**
     * Picks the dialog's button text from account and package state. The upgrade label is used
     * only when a package exists, the user is a new package user and that package is free or
     * trial. Every other case gets the contact label, including when no account is found, because
     * an empty UserInfo is then used.
     */
    private fun showPackageDialog() {
        val userBean = UserAccountManager.findCurrentAccount()
        val noEmptyBean = userBean?.userInfo ?: UserInfo()
        var buttonStr: String

        if (PackageState.currentPackage != null) {
            if (noEmptyBean.isNewPackageUser) {
                if (PackageState.currentPackage!!.isFreeOrTrial()) {
                    buttonStr = FilterRadioLabels.getLocalizedString(R.string.pk_buy_update)
                } else {
                    buttonStr = FilterRadioLabels.getLocalizedString(R.string.item_contact)
                }
            } else {
                buttonStr = FilterRadioLabels.getLocalizedString(R.string.item_contact)
            }
        } else {
            buttonStr =
                FilterRadioLabels.getLocalizedString(R.string.item_contact)
        }

        Ama4sellerUtils.showConfirmDialog(
            mContext, buttonStr,
            FilterRadioLabels.getLocalizedString(R.string.global_yes), "",
            FilterRadioLabels.getLocalizedString(R.string.asintrack_list_box2),
            object : OnIndexChangedListener {
                // Only index 1 acts. The action is chosen by comparing the captured button text
                // with a freshly localized upgrade label, so the plan screen opens only when both
                // lookups return the same string; otherwise customer service opens.
                override fun onIndexChanged(index: Int) {
                    if (index == 1) {
                        if (buttonStr == FilterRadioLabels.getLocalizedString(R.string.pk_buy_update)) {
                            PackageNavigator.openPlanSelection(mContext)
                        } else {
                            Ama4sellerUtils.openCustomerService(mContext)
                        }
                    }
                }
            })
    }

    //是否默认选中
    private fun containsAsin(asin: String?): Boolean {
        // This is a linear scan that compares asin only, so a different bean object with the same
        // asin still counts as selected. A null asin matches a selected entry whose asin is also
        // null.
        selectList.forEach {
            if (it.asin == asin) return true
        }
        return false
    }

    override fun getItemCount(): Int = this.dataList.size

    fun clearSelection() {
        selectList.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_add_product_item, parent, false)
        return TrackViewHolder(view)
    }

    interface SelectListener {
        fun onSelectionChanged(selectedList: ArrayList<SearchTrackBean>)
    }

    /**
     * This is lateinit, so any toggle before setCallback throws
     * UninitializedPropertyAccessException at the onSelectionChanged call.
     */
    private lateinit var mCallback: SelectListener

    fun setCallback(callback: SelectListener) {
        this.mCallback = callback
    }

    /**
     * 绑定单个 Item
     */
    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        val bean = dataList[position]
        holder.bind112(bean, mContext)
    }

    fun setTrackNum(myTrackNumBean: MyTrackNumBean) {
        this.trackNum = myTrackNumBean
    }

    /**
     * Stores both lists as given, without copying, and rebinds every row so that check marks are
     * recomputed from the new selection.
     */
    fun updateLists(list: ArrayList<SearchTrackBean>, selectList: ArrayList<SearchTrackBean>) {
        this.dataList = list
        this.selectList = selectList
        notifyDataSetChanged()
    }

    inner class TrackViewHolder constructor(private val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        /**
         * The binding is created once per holder from its inflated view. Rebinding reuses the same
         * views, so bind112 must set every state it changes.
         */
        private val binding = LayoutAddProductItemBinding.bind(getView())
        
        fun getView() = containerView

        fun bind112(bean: SearchTrackBean, context: Context) {
            val url = bean.imageHighQuantity
            GlideImageLoader.loadRewrittenImage(context,url,binding.ivProduct)

            binding.tvProductName.text =
                if (TextUtils.isEmpty(bean.title)) context.getString(R.string.default_empty)
                else bean.title

            // TextUtils.isEmpty is true for null, so the fallback covers both null and an empty
            // string, and the !! cannot fail here.
            val asinStr = (if (TextUtils.isEmpty(bean.asin)) context.getString(R.string.default_empty) else bean.asin)!!
            val parentAsinStr = (if (TextUtils.isEmpty(bean.parentAsin)) context.getString(R.string.default_empty) else bean.parentAsin)!!
            binding.tvAsin.setText(
                Ama4sellerUtils.joinWithColon(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string.global_app_asin),
                    asinStr
                )
            )
            binding.tvPasin.setText(
                Ama4sellerUtils.joinWithColon(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN),
                    parentAsinStr
                )
            )

            // Status is compared case-insensitively using the ROOT locale, so "traced" lands in
            // the TRACED branch. Any other value, including an unknown one, is treated as
            // selectable.
            when (bean.status.uppercase(Locale.ROOT)) {
                "INVALID" -> {
                    binding.tvTrackStatus.setBackgroundResource(R.drawable.bg_competitor_close)
                    binding.tvTrackStatus.setTextColor(ContextCompat.getColor(mContext, R.color.common_9))
                    binding.tvTrackStatus.text = FilterRadioLabels.getLocalizedString(R.string.app_search_err_tip_01)
                    binding.tvTrackStatus.visibility = View.VISIBLE
                    binding.cbSelect.setButtonDrawable(R.drawable.settings_unenable)
                    binding.cbSelect.isEnabled = false
                    // This empty listener replaces any handler left by an earlier bind of this
                    // recycled holder, so tapping the row does nothing.
                    binding.llContent.setOnClickListener {
                        //无效产品，不做处理
                    }
                }
                "TRACED" -> { //已跟踪
                    binding.tvTrackStatus.setBackgroundResource(R.drawable.bg_competitor_open)
                    binding.tvTrackStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                    binding.tvTrackStatus.text = FilterRadioLabels.getLocalizedString(R.string.app_search_state_tracked)
                    binding.tvTrackStatus.visibility = View.VISIBLE
                    binding.cbSelect.setButtonDrawable(R.drawable.settings_unenable)
                    binding.cbSelect.isEnabled = false
                    binding.llContent.setOnClickListener {
                        //已跟踪产品，不做处理
                    }
                }
                else -> {
                    binding.cbSelect.setButtonDrawable(R.drawable.bg_ad_select)
                    binding.cbSelect.isEnabled = true
                    // Check state comes from the selection, matched by asin, and not from the
                    // view, because a recycled holder keeps the previous row's checkbox state.
                    val isAdded = containsAsin(bean.asin)
                    binding.cbSelect.isChecked = isAdded

                    binding.llContent.setOnClickListener {
                        // On a row tap, the limit dialog appears only when adding (box unchecked)
                        // and both trackNum checks pass for the current selection size; unchecking
                        // is always allowed. For example, with 5 items selected and both checks
                        // true for 5, tapping an unchecked row shows the dialog and leaves the box
                        // and the list unchanged.
                        if (!binding.cbSelect.isChecked &&
                            // 满了
                            trackNum.getLowExcessOrEqual(selectList.size) &&
                            // 是否可以多添加
                            trackNum.getHighExcessOrEqual(selectList.size)
                        ) {
                            showPackageDialog()
                        } else {
                            // Setting isChecked in code does not fire the checkbox's own click
                            // listener, so the list update has to happen here.
                            binding.cbSelect.isChecked = !binding.cbSelect.isChecked
                            if (binding.cbSelect.isChecked) {
                                selectList.add(bean)
                            } else {
                                selectList.remove(bean)
                            }
                            mCallback.onSelectionChanged(selectList)
                        }
                    }
                    binding.cbSelect.setOnClickListener {
                        // The CheckBox has already toggled itself before this listener runs, so
                        // isChecked holds the new state; true means the user is adding.
                        if (binding.cbSelect.isChecked) {
                            if (trackNum.getLowExcessOrEqual(selectList.size) &&
                                trackNum.getHighExcessOrEqual(selectList.size)
                            ) {
                                showPackageDialog()
                                // Reverts the self-toggle so the box matches the selection list,
                                // which was left unchanged.
                                binding.cbSelect.isChecked = !binding.cbSelect.isChecked
                                return@setOnClickListener
                            } else {
                                selectList.add(bean)
                            }
                        } else {
                            // Removes by the bean's equality, not by asin as containsAsin matches.
                            selectList.remove(bean)
                        }
                        mCallback.onSelectionChanged(selectList)
                    }
                    // Hides the status label that an INVALID or TRACED bind may have shown earlier
                    // on this recycled holder.
                    binding.tvTrackStatus.visibility = View.GONE
                }
            }
        }
    }
}
