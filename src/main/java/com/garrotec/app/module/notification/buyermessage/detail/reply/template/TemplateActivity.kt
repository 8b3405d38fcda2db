/*
 * Shows the reply templates for buyer messages and returns the one the user picks. init sets up
 * the RecyclerView and adapter and asks the presenter to load templates. The presenter answers
 * through showTemplates, onTemplatesEmpty or showNoAuthView, and each of these stops the refresh
 * spinner. The no-template state and the no-auth state share one empty panel, and each resets its
 * image, text and click action. A selected template is stored in OrderStore, not in the result
 * Intent.
 */
package com.garrotec.app.module.notification.buyermessage.detail.reply.template

import android.content.Intent
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCommonActivity
import com.garrotec.app.module.OrderStore
import com.garrotec.app.module.notification.buyermessage.detail.reply.template.bean.TemplateBean
import com.garrotec.app.util.Ama4sellerUtils as AmazonNavigator
import com.garrotec.app.util.SiteUrlUtils as SiteDomain
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import pageview.LoadStateView
import w9.TemplatePresenter
import w9.TemplateSelectListener
import w9.TemplateView
import w9.TemplateAdapter
import w9.TemplatePresenterImpl

class TemplateActivity : BaseCommonActivity<TemplatePresenter>(), TemplateView, LoadStateView, TemplateSelectListener {
    /**
     * Each getter calls findViewById on every access and caches nothing, so these work only after
     * the layout has been set.
     */
    private val detail_no_template_content get() = findViewById<LinearLayout>(R.id.detail_no_template_content)
    private val time_no_message get() = findViewById<TextView>(R.id.time_no_message)
    private val tip_image get() = findViewById<ImageView>(R.id.tip_image)
    private val loading get() = findViewById<SwipeRefreshLayout>(R.id.loading)
    private val template_list get() = findViewById<RecyclerView>(R.id.template_list)

    /**
     * Assigned in init; an adapter call before init throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: TemplateAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_template
    }

    override fun initPresenter() {
        // init dereferences presenter, so this assignment must run before it.
        presenter = TemplatePresenterImpl(this)
    }

    override fun initTitle() {
        super.initTitle()
        mTitle.text = getString(R.string.template_title)
    }

    override fun init() {
        // Records a click event with fixed category, id and label strings.
        AmazonNavigator.logItemClick("买家消息","22002","买家消息模板")
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        template_list.setHasFixedSize(true)
        template_list.layoutManager = LinearLayoutManager(this)
        adapter = TemplateAdapter()
        // The adapter reports a tap back through onTemplateSelected and its load states through
        // the LoadStateView callbacks.
        adapter.setTemplateSelectListener(this)
        adapter.setLoadStateListener(this)
        template_list.adapter = adapter

        // The first load starts right away, and pull-to-refresh repeats the same call.
        presenter.loadTemplates()
        loading.setOnRefreshListener {
            presenter.loadTemplates()
        }
        // A programmatic load does not show the indicator on its own, so it is switched on here;
        // every result callback switches it off.
        loading.isRefreshing = true
    }

    /**
     * 显示模板界面
     */
    override fun showTemplates(templates: ArrayList<TemplateBean>) {
        loading.isRefreshing = false
        // The panel is not hidden here; hideNoTemplateView does that separately.
        adapter.setData(templates)
    }

    override fun onTemplateSelected(bean: TemplateBean) {
        val data = Intent()
        // The Intent carries no extras, so the caller must read the bean from OrderStore after
        // getting result code 1021.
        OrderStore.setTemplateBean(bean)
        setResult(1021, data)
        finish()
    }

    /**
     * 没有模板数据
     */
    override fun onTemplatesEmpty() {
        //停止加载
        loading.isRefreshing = false
        showNoTemplateView()
    }

    override fun showNoTemplateView() {
        detail_no_template_content.visibility = View.VISIBLE
        tip_image.setImageResource(R.drawable.no_template)
        time_no_message.text = getString(R.string.no_template)
        // The listener is set again each time because showNoAuthView replaces it on the same
        // shared panel.
        detail_no_template_content.setOnClickListener { onEmptyViewClick() }
    }

    /**
     * 显示没有权限
     */
    override fun showNoAuthView() {
        loading.isRefreshing = false
        // The message is built by formatting the site domain into the no-auth string resource.
        val result: String = String.format(getString(R.string.buyer_messages_no_auth), SiteDomain.getDomain())
        // Coloring happens only when "www" appears. The span starts at the first "www" and runs
        // for the domain's length. For example, a 12-character domain found at index 20 colors
        // characters 20 to 31.
        if (result.indexOf("www")!=-1){
            val style = SpannableString(result)
            style.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)),
                result.indexOf("www"),
                result.indexOf("www")+SiteDomain.getDomain().length,
                0)
            time_no_message.text=style
        }else{
            time_no_message.text = result
        }

        detail_no_template_content.visibility = View.VISIBLE
        tip_image.setImageResource(R.drawable.no_auth)
        // This replaces the empty-template click action, so tapping the panel opens the seller
        // authorization FAQ.
        detail_no_template_content.setOnClickListener {
            AmazonNavigator.openSellerAuthFaq(this)
        }
    }

    /**
     * 关闭无模板界面
     */
    override fun hideNoTemplateView() {
        // Only the visibility changes; the next show method resets the image, text and click
        // action.
        detail_no_template_content.visibility = View.GONE
    }

    /**
     * 停止刷新界面
     */
    override fun stopRefreshing() {
        loading.isRefreshing = false
    }

    private fun onEmptyViewClick() {
    }

    override fun initListeners() {

    }
}
