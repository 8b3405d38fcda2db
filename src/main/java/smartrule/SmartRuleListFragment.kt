/*
 * Pages through smart price rules in a pull-to-refresh list backed by SmartRuleViewModel. loadData
 * builds the view model and the adapter, hands the list to setupList and wires the swipe gesture.
 * refreshView turns the spinner on and requests the current page. The base page fragment then
 * calls showList, showEmptyState, showError or hideLoading, which switch between the list and an
 * empty view that is inflated on first use.
 */
package smartrule

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.BasePageFragment
import com.garrotec.app.databinding.LayoutCommonContentListLoadingBinding
import com.garrotec.app.module.product.management.smart.rule.SmartRuleBean

class SmartRuleListFragment : BasePageFragment<SmartRuleBean, LayoutCommonContentListLoadingBinding>() {
    lateinit var emptyView: View
    private val params = HashMap<String, Any>()
    override fun showEmptyState() {
        binding.loading.isRefreshing = false
        // binding.empty is inflated the first time only. Later calls just make the kept view
        // visible again.
        if (!::emptyView.isInitialized){
            emptyView = binding.empty.inflate()
        }else{
            emptyView.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.loading.isRefreshing = false
    }

    /**
     * Runs only when isAdded holds. Used by pull-to-refresh and by the parent on an account change.
     */
    fun refreshData() {
        // Skips the work when the fragment is not added, because refreshView touches binding.
        if (isAdded){
            reload()
            refreshView()
        }
    }

    override fun showError() {
        // Errors show the same empty view as an empty result.
        showEmptyState()
    }

    override fun showList() {
        if (::emptyView.isInitialized){
            emptyView.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    override fun loadData() {

        // The view model is created directly by the factory rather than fetched from a
        // ViewModelProvider store.
        viewModel = ViewModelProvider.NewInstanceFactory().create(SmartRuleViewModel::class.java)
        params["pageSize"] = 10
        adapter = SmartRuleAdapter(requireContext())

        setupList(binding.list)

        binding.loading.setOnRefreshListener {
            refreshData()
        }

    }

    override fun bindEvents() {

    }

    override fun refreshView() {
        binding.loading.isRefreshing = true
        (viewModel as SmartRuleViewModel).loadRules(
            page
        )
    }
}
