/*
 * Shows a paged, pull-to-refresh list of email reply templates that can be filtered by language
 * from a spinner and by title from a search box, and lets the user pick one to return to the
 * caller. Every filter change goes through reloadList, which resets paging and calls loadData.
 * loadData builds the request map from the current language and keyword fields and hands it to the
 * view model. Selecting a row in TemplateReplyAdapter switches the toolbar's right button from
 * Cancel to Insert, and Insert returns the chosen template's content as the activity result.
 */
package com.garrotec.app.module.notification.buyermessage.email.template

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BasePageActivity
import com.garrotec.app.databinding.LayoutReplyTemplateBinding
import app.tools.fba.SpinnerItemAdapter as SymbolsAdapter
import com.garrotec.app.module.notification.buyermessage.email.reply.EmailReplyTemplateViewModel
import com.garrotec.app.module.notification.buyermessage.email.reply.ReplyTemplate
import app.marketplace.MarketplaceUtils

class ReplyTemplateActivity : BasePageActivity<ReplyTemplate, LayoutReplyTemplateBinding>(), TemplateReplyAdapter.OnTemplateSelectListener {
    /**
     * Empty-state view, null until showEmptyView first inflates it; showList hides it only once it
     * exists.
     */
    private var emptyView : View? = null
    private lateinit var languageMap: LinkedHashMap<String, String>
    /**
     * Language code sent as the "language" filter; when empty, no language filter is sent.
     */
    private var language: String = ""
    /**
     * Trimmed search text sent as "title"; it is updated on every edit but only takes effect when
     * a reload runs.
     */
    private var keyword: String = ""

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.buyer_email_template)
        rightMenu.visibility = View.VISIBLE
        rightMenu.text = getString(R.string.common_cancel)
        // Starts in the no-selection state, so the right button finishes the activity.
        showCancelButton()
    }

    override fun initData() {
        // Keys are display labels and values are language codes; the key order fixes the spinner
        // positions, so position n maps to the nth key.
        languageMap = MarketplaceUtils.getLanguageOptions(this) as LinkedHashMap<String, String>
        val countries = languageMap.keys.toList()

        binding.searchLayout.rlInput.setBackgroundResource(R.drawable.bg_at_rank_unselect)
        binding.filterLanguage.adapter = SymbolsAdapter(this, countries, countries[0])
        binding.filterLanguage.setSelection(0)
        // initData never calls loadData directly; the list is loaded through this selection
        // callback, and each pick reloads from the first page with that language code.
        binding.filterLanguage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                language = languageMap[countries[position]] ?: ""
                var adapter = binding.filterLanguage.adapter as SymbolsAdapter
                adapter.defaultSelect = language
                triggerRefresh()
            }
        }
        // Typing never reloads; the list refreshes only on the search key, the clear icon,
        // pull-to-refresh or a language change.
        binding.searchLayout.searchContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                keyword = binding.searchLayout.searchContent.text?.trim().toString()
                // 显示、隐藏cancel图标
                if (TextUtils.isEmpty(keyword)) {
                    binding.searchLayout.cancelAction.visibility = View.GONE
                } else {
                    binding.searchLayout.cancelAction.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        binding.searchLayout.cancelAction.setOnClickListener {
            onClearSearchClick()
        }
        binding.searchLayout.searchContent.setOnEditorActionListener { textView, id, keyEvent ->
            onSearchAction(id)
        }
        binding.searchLayout.searchContent.hint = getString(R.string.buyer_email_template_hint)
        // 设置control和model的关联
        viewModel = ViewModelProvider.NewInstanceFactory().create(EmailReplyTemplateViewModel::class.java)
        mAdapter = TemplateReplyAdapter(this)
        bindList(binding.templateList)
        binding.loading.setOnRefreshListener {
            onRefreshAction()
        }
    }

    private fun onRefreshAction() {
        reloadList()
    }

    private fun onSearchAction(id: Int) : Boolean {
        if (id == EditorInfo.IME_ACTION_SEARCH) {
            val imm: InputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.searchLayout.searchContent.windowToken, 0)
            keyword = binding.searchLayout.searchContent.text?.trim().toString()
            reloadList()
        }
        // Returning false leaves the editor action to default handling even after a search.
        return false
    }

    private fun onClearSearchClick() {
        // setText fires afterTextChanged first, which empties keyword and hides the clear icon, so
        // the reload below runs without a title filter.
        binding.searchLayout.searchContent.setText("")
        reloadList()
    }

    private fun triggerRefresh() {
        reloadList()
    }

    private fun reloadList() {
        // Paging is reset before loading so that currentPage below reads the reset value rather
        // than the last page loaded.
        resetPage()
        loadData()
    }

    override fun loadData() {
        // The refresh indicator stays on until hideLoading is called.
        binding.loading.isRefreshing = true
        val params = HashMap<String, Any>()
        params["pageSize"] = 15
        params["currentPage"] = pageIndex

        if (TextUtils.isEmpty(language)) {
            params.remove("language")
        } else {
            params["language"] = language
        }

        if (TextUtils.isEmpty(keyword)) {
            params.remove("title")
        } else {
            params["title"] = keyword
        }
        (viewModel as EmailReplyTemplateViewModel).getTemplate(params)
    }

    override fun showList() {
        emptyView?.visibility = View.GONE
        binding.templateList.visibility = View.VISIBLE
    }

    override fun showEmptyView() {
        if (emptyView == null) {
            // Inflated only on the first call; later calls just make it visible again.
            emptyView = binding.empty.inflate()
            val textView = emptyView?.findViewById<TextView>(R.id.empty_tip) ?: return
            textView.text = getString(R.string.buyer_no_template)
        } else {
            emptyView?.visibility = View.VISIBLE
        }
        binding.templateList.visibility = View.GONE
    }

    override fun onError() {
        showEmptyView()
    }

    override fun hideLoading() {
        binding.loading.isRefreshing = false
    }

    override fun onTemplateSelected(position: Int) {
        // -1 is the adapter's no-selection value; any real row switches the button to Insert.
        if (position == -1) {
            showCancelButton()
        } else {
            showInsertButton()
        }
    }

    private fun showCancelButton() {
        rightMenu.text = getString(R.string.common_cancel)
        rightMenu.setOnClickListener {
            onCancelClick()
        }
    }

    private fun showInsertButton() {
        rightMenu.text = getString(R.string.buyer_email_insert)
        rightMenu.setOnClickListener {
            onInsertClick()
        }
    }

    private fun onCancelClick() {
        finish()
    }

    private fun onInsertClick() {
        if (!isAdapterInitialized()) return
        val data = Intent()
        val adapter = mAdapter as TemplateReplyAdapter
        // The value is an empty string when no row is selected.
        data.putExtra("content", adapter.getSelectedContent())
        // The caller receives result code 2021 with the template text under "content".
        setResult(2021, data)
        finish()
    }
}
