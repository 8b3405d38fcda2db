/*
 * Lists Q&A items with BasePageActivity paging, a QaListViewModel and a QaAdapter. initData first
 * stores the ids of the permitted shops as UserAccountManager's selected shops, then binds the
 * list. Pull-to-refresh resets the page and calls loadData. loadData does nothing when there is no
 * account, shows the empty layout when the account has no shop, and otherwise requests pageIndex
 * and starts the spinner. onDestroy resets the selected shop ids.
 */
package com.garrotec.app.module.notification.qa

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BasePageActivity
import com.garrotec.app.databinding.LayoutQaActivyBinding
import com.garrotec.app.module.notification.qa.bean.QaBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import app.qa.QaAdapter
import app.qa.QaListViewModel

class QaActivity : BasePageActivity<QaBean, LayoutQaActivyBinding>() {

    /**
     * Inflated on the first call to showEmptyView; the isInitialized checks keep earlier code from
     * touching it.
     */
    lateinit var mEmpty:View

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.qa_title)
    }

    override fun onError() {
        showEmptyView()
    }

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(QaListViewModel::class.java)
        mAdapter = QaAdapter(this)
        // Shop ids are stored before the list is bound.
        collectShopIds()
        bindListWithLoad(binding.qaList)
        binding.loading.setOnRefreshListener {
            resetPage()
            loadData()
        }
    }

    override fun showList() {
        if(this::mEmpty.isInitialized){
            mEmpty.visibility = View.GONE
        }
        binding.qaList.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.loading.isRefreshing = false
    }

    override fun showEmptyView() {
        binding.loading.isRefreshing = false
        if(!this::mEmpty.isInitialized){
            mEmpty = binding.empty.inflate()
            mEmpty.findViewById<TextView>(R.id.empty_tip).text = getString(R.string.empty_qa_tip)
        }else{
            mEmpty.visibility = View.VISIBLE
        }
    }

    override fun loadData() {
        // Without an account nothing is requested and no spinner is shown.
        if(account == null)return
        val bean = account!!
        if (bean.isEmptyShop) {
            showEmptyView()
            return
        }
        (viewModel as QaListViewModel).loadQaList(pageIndex)
        binding.loading.isRefreshing = true
    }

    // 拼接有问答权限的店铺id，以逗号分隔
    private fun collectShopIds(){
        val accounts = UserAccountManager.getEnableMarketplaces()
        // Every id is followed by a comma, and the last one is trimmed below, e.g. ids 12 and 34
        // give "12,34," and then "12,34".
        val buffer = StringBuffer()
        accounts?.forEach {account ->
            if(Ama4sellerUtils.hasAccess(account.sellerId,"review-question-alert")){
                account.shops.forEach {shop ->
                    if(shop.isShopCanSwitch){
                        buffer.append(shop.id.toString())
                        buffer.append(",")
                    }
                }
            }
        }
        // When no shop qualifies, the selected shop ids are left as they were.
        if (!TextUtils.isEmpty(buffer.toString())) {
            UserAccountManager.setSelectedShopIds(
                buffer.substring(0, buffer.length - 1)
            )
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Resets the selection that collectShopIds set.
        UserAccountManager.setSelectedShopIds("")
    }
}
