/*
 * Shows the feature tab by requesting the feature list through FeatureViewModel and building the
 * list from the result. On success it uses the delivered map; when loadStateHolder emits, it falls
 * back to a map loaded locally from Ama4sellerUtils. Both paths end in applyFeatures. That method
 * derives the store and ad flags from the current account, picks the "COM" or "CN" list by user
 * type, and keeps only groups that have displayable features. It also stops the refresh indicator.
 * initView must assign viewModel before refresh() uses it, and pull-to-refresh repeats the
 * request.
 */
package app.features

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingFragment2
import app.home.FeatureManager
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutNewFeaturesBinding
import com.garrotec.app.module.features.FeatureViewModel
import com.garrotec.app.module.features.list.FeatureListBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.google.gson.internal.LinkedTreeMap

class FeatureFragment : BaseBindingFragment2<LayoutNewFeaturesBinding>() {
    private lateinit var viewModel:FeatureViewModel
    private lateinit var mAdapter: FeatureAdapter
    /**
     * Both flags default to true and are recomputed on every applyFeatures call.
     */
    private var hasStore = true
    private var hasAdAnalysis = true

    override fun initData() {

    }


    override fun initView() {
        // viewModel must be assigned before refresh() on the next line, which calls
        // viewModel.loadFeaturesList.
        viewModel = ViewModelProvider.NewInstanceFactory().create(FeatureViewModel::class.java)
        refresh()//请求特色功能列表
        // These observers are registered after the request starts. LiveData still delivers the
        // latest value once the fragment's lifecycle is active.
        viewModel.featuresLiveData.observe(this) { data ->
            onFeaturesLoaded(data!!)
        }
        // Any value posted here switches the list to the local fallback, and the message itself is
        // ignored.
        viewModel.loadStateHolder.observe(this) { error->
            onAccountChanged(error)
        }
        binding.loading.setOnRefreshListener { onRefreshRequested() }
        binding.appBarLayout.toolbarTitle.text=FilterRadioLabels.getLocalizedString(R.string.app_tab_feature)
        // The top padding equals the status bar height, so the toolbar content sits below the
        // status bar.
        binding.appBarLayout.appBarLayout.setPadding(
            0,
            ScreenUtils.getStatusBarHeight(requireContext()),
            0,
            0
        )
    }


    /**
     * The spinner is turned on before the request and is only turned off in applyFeatures.
     */
    override fun refresh() {
        //刷新
        binding.loading.isRefreshing=true
        //特色功能列表接口
        viewModel.loadFeaturesList()
    }

    //特色功能列表
     private fun onFeaturesLoaded(data: LinkedTreeMap<String, ArrayList<FeatureListBean>>) {
        applyFeatures(data)
    }

  // 出错时改用 Ama4sellerUtils 提供的功能列表
     private fun onAccountChanged(error: String?) {
        val data = Ama4sellerUtils.loadAppFeatures(requireContext())
        applyFeatures(data)
    }

     private fun onRefreshRequested() {
        refresh()
    }

    private fun applyFeatures(data: LinkedTreeMap<String, ArrayList<FeatureListBean>>?) {
        // With no current account, the spinner stops and the list is left as it was.
        val account = UserAccountManager.findCurrentAccount() ?: run {
            binding.loading.isRefreshing = false
            return
        }
        // An empty shop disables both sections. Otherwise the store section is on and the ad
        // section follows the account's permission.
        if (account.isEmptyShop){
            //判断是否为空店铺
            hasStore=false
            hasAdAnalysis=false
        }else{
            hasStore=true
            hasAdAnalysis=account.adAnalysisPermission
        }
        // A new adapter is built each time because FeatureAdapter takes its flags only through its
        // constructor.
        mAdapter= FeatureAdapter(requireContext(), hasStore, hasAdAnalysis)
        val manager = LinearLayoutManager(requireContext())
        manager.orientation=RecyclerView.VERTICAL
        binding.rvList.layoutManager=manager
        binding.rvList.adapter=mAdapter
        // For example, a dot-com user reads data["COM"]. A null map or a missing key gives null,
        // which the next step turns into an empty list.
        val featureList=if (account.userInfo?.isDotComUser()==true) data?.get("COM")else  data?.get("CN") //按是否为.com用户选取功能列表
        //只保留有可显示功能的分组
        val validData = featureList
            ?.filter { FeatureManager.filterFeatures(requireContext(), false, it.group).isNotEmpty() }
            ?.toCollection(ArrayList<FeatureListBean>()) ?: ArrayList<FeatureListBean>()
        // Only groups with at least one displayable feature reach the adapter here.
        mAdapter.setItems(validData)
        binding.loading.isRefreshing = false
    }
}
