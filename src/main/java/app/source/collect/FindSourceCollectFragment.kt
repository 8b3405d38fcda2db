/*
 * Shows the user's collected products as a paged, pull-to-refresh list, with
 * FindSourceCollectViewModel doing loads and collect toggles and FindSourceCollectAdapter drawing
 * the rows. requestData builds the view model, adapter and observers. refreshList goes back to
 * page 1, clears the rows and calls setupView, which requests the page held in pageNumber. A
 * collect-button tap stores the bean in selectedBean and asks the view model to delete or post it;
 * when resultLiveData fires, that bean's flag is flipped and the adapter removes it once it is
 * uncollected. CollectEvent messages from RxEventBus trigger reloads, and that subscription is
 * disposed in onDestroyView.
 */
package app.source.collect

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.base.BaseListFragment
import app.base.RxEventBus
import com.garrotec.app.databinding.LayoutCommonNewFragmentListBinding
import app.event.CollectEvent
import com.garrotec.app.module.source.FindSourceIndexActivity
import com.garrotec.app.module.source.FindSourceProductBean
import com.garrotec.app.util.LanguageUtil
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import io.reactivex.disposables.Disposable
import java.util.HashMap

class FindSourceCollectFragment :
    BaseListFragment<FindSourceProductBean, LayoutCommonNewFragmentListBinding>() {
    /**
     * Inflated from the binding's empty stub on the first showEmpty, then only shown or hidden.
     */
    private var mListEmpty: View? = null
    /**
     * Holds the CollectEvent subscription made in requestData.
     */
    private var disposables: Disposable? = null
    /**
     * Reused between requests, with both keys overwritten by setupView each time.
     */
    private val queryMap: HashMap<String, Any> = hashMapOf()
    private var language: String = ""
    /**
     * The bean whose collect button was tapped last; resultLiveData applies the toggle to it, and
     * refreshList replaces it with an empty bean.
     */
    private var selectedBean: FindSourceProductBean = FindSourceProductBean()
    private var resumed = true

    /**
     * Requests the page held in pageNumber, 10 items per page. Does nothing while isAdded is false.
     */
    override fun setupView() {
        if (!isAdded) {
            return
        }
        // loadCollectionPage reads this key back to tag the result with the page that was asked
        // for.
        queryMap["currentPage"] = pageNumber
        queryMap["pageSize"] = 10
        binding.refresh.isRefreshing = true
        if (hasViewModel()) {
            (viewModel as FindSourceCollectViewModel).loadCollectionPage(queryMap)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the event subscription so that it does not outlive the view.
        disposables?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    override fun requestData() {
        // NewInstanceFactory builds a new instance directly, not one stored for this fragment, so
        // each requestData call gets its own view model.
        viewModel = ViewModelProvider.NewInstanceFactory().create(FindSourceCollectViewModel::class.java)
        language = LanguageUtil.getLanguageName(requireContext())
        mAdapter = FindSourceCollectAdapter(requireContext(), language)
        binding.llRefresh.setBackgroundResource(R.color.home_bg_color)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // Sets a 10 dp top margin converted to pixels; for example, at a density of 3 this gives
        // 30 px.
        params.setMargins(
            0,
            ScreenUtils.dp2pxFloat(10).toInt(), 0, 0
        )
        binding.list.layoutParams = params
        initListWithLoad(binding.list)
        binding.refresh.setOnRefreshListener {
            refreshList()
        }
        (mAdapter as FindSourceCollectAdapter).setBackListener(
            object :
                FindSourceCollectAdapter.Callback {
                override fun onItemSelected(bean: FindSourceProductBean) {
                    selectedBean = bean
                    // The flag is not changed here; a collected bean asks for deletion, an
                    // uncollected one asks to be added, and the flip waits for resultLiveData.
                    if (bean.collected) {
                        (viewModel as FindSourceCollectViewModel).deleteCollection(bean)
                    } else {
                        (viewModel as FindSourceCollectViewModel).postCollection(bean)
                    }
                }
            })
        // Any error stops the spinner and shows the empty view, even when rows are already loaded.
        viewModel.errorLiveData.observe(this, Observer {
            binding.refresh.isRefreshing = false
            showEmpty()
        })
        (viewModel as FindSourceCollectViewModel).resultLiveData.observe(this, Observer {
            if (hasAdapter()) {
                // selectedBean is the same object the adapter holds for that row, so this flip
                // already updates the row. For example, a tap on a collected bean calls
                // deleteCollection; the result then sets collected to false, and updateCollected
                // with isDelete true removes the row.
                selectedBean.collected = !selectedBean.collected
                (mAdapter as FindSourceCollectAdapter).updateCollected(
                    selectedBean.offerId, selectedBean.collected,
                    true
                )
            }
        })
        // Reload at once unless the collect tab (index 2) is showing; then only while not resumed
        disposables = RxEventBus.observeEvents(CollectEvent::class.java)
            .subscribe {
                if (isAdded) {
                    if ((activity as FindSourceIndexActivity).tabIndex != 2) {
                        refreshList()
                        return@subscribe
                    }
                }
                // This is also reached when isAdded is false, though refreshList then returns at
                // once. onPause clears resumed and onResume sets it again.
                if (!resumed) {
                    // While the fragment is resumed on the collect tab, the event causes no
                    // reload.
                    refreshList()
                }
            }
    }

    override fun hideLoading() {
        if (!isAdded) {
            return
        }
        binding.refresh.isRefreshing = false
    }

    override fun showError() {
        showEmpty()
    }

    override fun showEmpty() {
        if (!isAdded) {
            return
        }
        binding.refresh.isRefreshing = false
        // The stub is inflated only on the first call and its view is kept, because a ViewStub
        // cannot be inflated twice.
        mListEmpty?.run {
            visibility = View.VISIBLE
        } ?: run {
            mListEmpty = binding.empty.inflate()
        }
        binding.list.visibility = View.GONE
    }

    override fun showList() {
        if (!isAdded) {
            return
        }
        binding.refresh.isRefreshing = false
        // If mListEmpty is null, the empty view was never inflated and there is nothing to hide.
        mListEmpty?.run {
            visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    fun refreshList() {
        if (!isAdded) {
            return
        }
        // Clears the selection so that a result arriving after the reload flips an empty bean
        // instead of one from the old list.
        selectedBean = FindSourceProductBean()
        pageNumber = 1
        if (hasAdapter()) {
            mAdapter.clearItems()
        }
        // Any failure of the scroll is swallowed so that the reload in setupView still runs.
        try {
            binding.list.scrollToPosition(0)
        } catch (e: Exception) {
        }
        setupView()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }
}
