/*
 * Shows the multi-account ad summary table inside MultiAdOverViewActivity, which supplies the time
 * range and the loading indicator. initData creates MultiAdViewModel, gives it a context and
 * starts a fetch. The column, row and load-state LiveData then drive the table and hide the
 * activity's loading view.
 */
package app.multiad

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutMultiAdShopTableBinding
import com.garrotec.app.module.overview.MultiAdOverViewActivity

class MultiAdShopTableFragment : BaseBindingFragment2<LayoutMultiAdShopTableBinding>() {
    private lateinit var viewModel: MultiAdViewModel

    override fun initData() {
        // context must be set before any response arrives, since the view model builds column
        // titles with it.
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiAdViewModel::class.java)
        viewModel.context = requireContext()

        // Observers are attached after the request starts; the response comes later on the main
        // thread, and LiveData gives a new observer its latest value anyway.
        refresh()
        
        // Observe Columns
        viewModel.columnsData.observe(this, Observer { columns ->
            binding.genericTableView.setup(columns)
        })
        
        // Observe Rows
        viewModel.rowsData.observe(this, Observer { rows ->
            refreshActivity()
            binding.genericTableView.setData(rows)
        })
        
        // Observe Loading
        viewModel.loadStateHolder.observe(this, Observer { _ ->
            refreshActivity()
        })
    }
    
    override fun initView() {
    }

    override fun refresh() {
        if (isAdded && ::viewModel.isInitialized) {
            showActivityProgress()
            val activity = activity
            if (activity is MultiAdOverViewActivity) {
                 viewModel.fetchMultiAdSum(activity.getOrCreateTimeBean())
            }
        }
    }
    
    private fun showActivityProgress() {
        val activity = activity
        if (isAdded && activity is MultiAdOverViewActivity) {
            activity.showLoading()
        }
    }

    private fun refreshActivity() {
        val activity = activity
        if (isAdded && activity is MultiAdOverViewActivity) {
           activity.hideLoading()
        }
    }
}
