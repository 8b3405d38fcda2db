/*
 * Shows the search terms found for one product, which arrive as a JSON SearchTermCountBean under
 * the "st_result" intent extra. onPreInit reads the extra. initData then parses it, fills the
 * product header and the list of terms joined by newlines, and wires up the copy and track
 * actions. A missing result, or one with no terms, shows the empty view instead. While the screen
 * is open it listens for EntranceFlagArgs events on RxEventBus and finishes on any of them, and
 * onDestroy disposes that subscription.
 */
package com.garrotec.app.module.st.result

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.base.RxEventBus
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutSearchTermResultBinding
import com.garrotec.app.module.competitor.add.AddTrackActivity
import com.garrotec.app.module.st.SearchTermCountBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader as ImageLoader
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.google.gson.Gson
import app.event.EntranceFlagArgs
import io.reactivex.disposables.Disposable
import app.marketplace2.Marketplace

class SearchTermResultActivity : BaseCoreActivity<LayoutSearchTermResultBinding>() {

    private var stResult = ""
    private var emptyView: View? = null
    override fun onPreInit() {
        super.onPreInit()
        stResult = intent.getStringExtra("st_result") ?: ""
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.app_st_title)
    }

    /**
     * Only assigned when initData gets past both empty checks, which is why onDestroy checks
     * isInitialized first.
     */
    private lateinit var disposable: Disposable
    override fun onDestroy() {
        super.onDestroy()
        if (this::disposable.isInitialized && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    override fun initData() {
        if (TextUtils.isEmpty(stResult)) {
            showEmptyView()
            return
        }
        val bean = Gson().fromJson(stResult, SearchTermCountBean::class.java)
        // Covers JSON that parses to null as well as a result whose searchTerm list is empty.
        if (bean == null || bean.searchTerm.isEmpty()) {
            showEmptyView()
            return
        }
        ImageLoader.loadRewrittenImage(this, bean.imageHighQuantity, binding.ivProduct)
        binding.tvAsin.text = String.format(getString(R.string.item_asin), bean.asin)
        val stationId = Marketplace.getRegionImageByMarketplace(bean.marketplaceId)
        Ama4sellerUtils.setDrawableSize(this, stationId, bean.titleValue, binding.tvProductName, ScreenUtils.dp2pxFloat(16).toInt())

        // Each term is followed by a newline, so ["red shoe", "blue shoe"] becomes "red shoe\nblue
        // shoe\n", including the trailing newline.
        val keyWords = StringBuilder()
        bean.searchTerm.forEach { word ->
            keyWords.append("${word}\n")
        }
        binding.tvResult.text = keyWords.toString()
        // Copies the text as it is displayed, meaning the joined terms with their newlines.
        binding.tvCopy.setOnClickListener {
            copyToClipboard(binding.tvResult.text.toString())
        }
        binding.ivBanner.setOnClickListener {
            // Opens AddTrackActivity for the same product, passing its asin under the key
            // "track_asin".
            val intent = Intent(this, AddTrackActivity::class.java)
            intent.putExtra("track_asin", bean.asin)
            intent.putExtra("marketplaceId", bean.marketplaceId)
            startActivity(intent)
        }
        // Every EntranceFlagArgs event closes this screen, whatever the event contains.
        disposable = RxEventBus.observeEvents(EntranceFlagArgs::class.java)
            .subscribe { event ->
                event.apply {
                    onCloseEvent(event)
                }
            }
    }

    private fun onCloseEvent(event: EntranceFlagArgs) {
        finish()
    }

    private fun copyToClipboard(text: String) {
        // 将文本内容放到系统剪贴板里。
        val cm: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText(null, text))
        Ama4sellerUtils.showToast(this, FilterRadioLabels.getLocalizedString(R.string.global_copy_success))
    }

    /**
     * The empty layout is inflated only on the first call and then kept in emptyView, so later
     * calls just make it visible again. The result text is hidden in both cases.
     */
    private fun showEmptyView() {
        if (emptyView == null) {
            emptyView = binding.empty.inflate()
        } else {
            emptyView?.visibility = View.VISIBLE
        }
        binding.tvResult.visibility = View.GONE
    }
}
