/*
 * Shows one tracked product's keyword ranks, identified by the "KEYWORD_ASIN" extra together with
 * "keyword_type" and "type". KeywordRankViewModel loads the list; each rankList result fills the
 * product header, the menu title and the adapter, and is kept in keyWordBean, which the pin, unpin
 * and delete actions read when they run. A status of 0 or 1 flips the pin state locally, while 3
 * (delete done) posts ShowKeywordListEvent and closes the screen. KeywordItemEvent and
 * KeywordRefreshEvent on the bus reload the list with the same arguments. When KEYWORD_ASIN is
 * absent, initData stops before creating the view model.
 */
package com.garrotec.app.module.analysis.keywordrank.detail

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutKeywordRankDetailBinding
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWordBean
import com.garrotec.app.module.analysis.keywordrank.detail.manager.ManagerKeywordActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

import dialog.DialogBuilder

import app.event.KeywordRefreshEvent
import app.event.KeywordItemEvent
import app.event.ShowKeywordListEvent

import keywordrank.KeyWordListener

import app.base.RxEventBus
import io.reactivex.disposables.Disposable

import trackedkeyword.KeywordRankAdapter
import trackedkeyword.KeywordRankViewModel

class KeywordRankDetailActivity : BaseCoreActivity<LayoutKeywordRankDetailBinding>(),
  KeyWordListener {
  private lateinit var keyAdapter: KeywordRankAdapter
  /**
   * Latest rankList result; null until the first load, and while null the delete and pin actions
   * do nothing.
   */
  private var keyWordBean: KeyWordBean? = null
  /**
   * Built on the first pin and reused afterwards.
   */
  private lateinit var topSuccessDialog: AlertDialog
  /**
   * Subscriptions for KeywordItemEvent and KeywordRefreshEvent, disposed in onDestroy.
   */
  private lateinit var disposables: Disposable
  private lateinit var disposables1: Disposable
  private lateinit var deleteDialog: AlertDialog
  private lateinit var topDialog: AlertDialog
  private lateinit var unTopDialog: AlertDialog
  /**
   * The stub is inflated on the first empty result only; after that it is just shown or hidden.
   */
  private var emptyView: View? = null
  private var keywordType: Int = 0
  private var searchType: String = "parentAsin"
  /**
   * Set in onCreateOptionsMenu; rankList may deliver before that, hence the isInitialized check
   * there.
   */
  private lateinit var menu: Menu
  private var keywordAsin: String = ""
  /**
   * Main looper handler for the delayed dismissal of the pin success dialog.
   */
  private val handler = Handler(Looper.getMainLooper())

  private lateinit var viewModel: KeywordRankViewModel

  override fun initToolbar() {
    super.initToolbar()
    titleView.text =
      FilterRadioLabels.getLocalizedString(R.string.kr_title_keywords_details)
  }

  override fun onKeyWordClick() {
  }

  /**
   * Item 0 of this menu is the pin/unpin action whose title is switched elsewhere.
   */
  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_type_keyword, menu)
    this.menu = menu
    return true
  }

  /**
   * The isInitialized checks cover initData returning early before subscribing. The handler's
   * pending dismissal is not removed here; it checks isDestroyed itself.
   */
  override fun onDestroy() {
    super.onDestroy()
    if (this::disposables.isInitialized) {
      if (!disposables.isDisposed) {
        disposables.dispose()
      }
    }
    if (this::disposables1.isInitialized) {
      if (!disposables1.isDisposed) {
        disposables1.dispose()
      }
    }
  }

  /**
   * The delete dialog is built anew on each tap, while the pin and unpin dialogs are built once
   * and cached.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.menu_delete) {
      deleteDialog = DialogBuilder(this).setPositiveButton(getString(R.string.delete)){
        di, i ->
        keyWordBean?.let {
          Ama4sellerUtils.logItemClick(
            "关键词排名",
            "18010",
            "确定删除商品关键词追踪"
          )
          // The first keyword's id is sent when the list is non-empty, otherwise the bean's own
          // id; e.g. an empty keywords list sends keyWordBean.id.
          val id = if (keyWordBean!!.keywords.size == 0) {
            keyWordBean!!.id
          } else {
            keyWordBean!!.keywords[0].id
          }
          // Completion comes back as status 3, which posts ShowKeywordListEvent and finishes.
          viewModel.deleteKeywordRank(id, keywordType)
        }
      }.setMessage(
          FilterRadioLabels.getLocalizedString(R.string._KEYWORD_RANK_CONFIRM_UNTRACK)
        ).setNegativeButton(getString(R.string.common_cancel)){
          di,i ->
        Ama4sellerUtils.logItemClick(
            "关键词排名",
            "18011",
            "取消删除商品关键词追踪"
          )
          di.dismiss()
      }.show()
      return true
    } else if (item.itemId == R.id.menu_top) {
      keyWordBean?.let {
        // top 1 means pinned, so unpin is offered.
        if (it.top == 1) {
          if (!this::unTopDialog.isInitialized) {
            // The cached dialog's button reads keyWordBean when tapped, so it acts on the latest
            // result, not the one current at creation.
            unTopDialog = DialogBuilder(this).setPositiveButton(
                FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_UNTOP)
              ){
              di,i ->
            Ama4sellerUtils.logItemClick(
                "关键词排名",
                "18024",
                "关键词取消置顶"
              )
              val id = if (keyWordBean!!.keywords.size == 0) {
                keyWordBean!!.id
              } else {
                keyWordBean!!.keywords[0].id
              }
              // Completion comes back through status and toggleTop.
              viewModel.unpinKeyword(id)
            }.setMessage(getString(R.string.confirm_untop_asin))
              .setNegativeButton(getString(R.string.common_cancel)){ di,i ->di.dismiss()
              }.show()
          }
          unTopDialog.show()
        } else {
          if (!this::topDialog.isInitialized) {
            topDialog = DialogBuilder(this).setPositiveButton(
                FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_TOP)
              ){
              di,i ->
            Ama4sellerUtils.logItemClick(
                "关键词排名",
                "18023",
                "关键词置顶"
              )
              val id = if (keyWordBean!!.keywords.size == 0) {
                keyWordBean!!.id
              } else {
                keyWordBean!!.keywords[0].id
              }
              // Completion comes back through status and toggleTop.
              viewModel.pinKeyword(id)
            }.setMessage(getString(R.string.confirm_top_asin))
              .setNegativeButton(getString(R.string.common_cancel)){
              di,i ->
            di.dismiss()
            }.show()
          }
          topDialog.show()
        }
      }
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Before the first load the menu keeps its inflated title; afterwards item 0 reads unpin or pin
   * from top. toggleTop's invalidateOptionsMenu leads here.
   */
  override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
    if (keyWordBean == null) {
      return super.onPrepareOptionsMenu(menu)
    }
    if (keyWordBean!!.top == 1) {
      menu?.getItem(0)?.title =
        FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_UNTOP)
    } else {
      menu?.getItem(0)?.title =
        FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_TOP)
    }

    return super.onPrepareOptionsMenu(menu)
  }

  override fun initData() {
    keywordType = intent.getIntExtra("keyword_type", 0)
    searchType = intent.getStringExtra("type") ?: "parentAsin"
    // Without this extra there is nothing to load, so the rest of the setup is skipped.
    keywordAsin = intent.getStringExtra("KEYWORD_ASIN") ?: return
    // Built directly by the factory, so it is not kept in this activity's ViewModelStore and is
    // rebuilt when the activity is recreated.
    viewModel = ViewModelProvider.NewInstanceFactory().create(KeywordRankViewModel::class.java)

    keyAdapter = KeywordRankAdapter(this, keywordType, keywordAsin, searchType)
    keyAdapter.setKeyWordListener(this)
    binding.keywordList.layoutManager = LinearLayoutManager(this)
    binding.keywordList.adapter = keyAdapter
    binding.keywordList.isNestedScrollingEnabled = false
    viewModel.loadKeywordList(keywordAsin, keywordType, searchType)

    // Both bus events reload with the same asin, keyword type and search type as the first load.
    disposables = RxEventBus.observeEvents(KeywordItemEvent::class.java).subscribe {
      viewModel.loadKeywordList(keywordAsin, keywordType, searchType)
    }
    disposables1 = RxEventBus.observeEvents(KeywordRefreshEvent::class.java).subscribe {
      viewModel.loadKeywordList(keywordAsin, keywordType, searchType)
    }
    viewModel.rankList.observe(this, Observer {
      it.let {
        // A shopId of -1 hides both the product header and the add-keyword button.
        binding.productHeader.productHeader.visibility =
          if (it.shopId != -1) View.VISIBLE else View.GONE
        binding.addContinue.visibility = if (it.shopId != -1) View.VISIBLE else View.GONE
        if (it.top == 1) {
          binding.productHeader.top.visibility = View.VISIBLE
        } else {
          binding.productHeader.top.visibility = View.GONE
        }
        it.setImage(this, binding.productHeader.img)
        binding.productHeader.tvSku.visibility =
          if (it.skuAsString.isNotEmpty()) View.VISIBLE else View.GONE
        // The ASIN line is shown only for the "asin" search type and a non-empty asin.
        binding.productHeader.tvAsin.visibility =
          if (it.asin.isNotEmpty() && searchType == "asin") View.VISIBLE else View.GONE
        binding.productHeader.tvFasin.visibility =
          if (it.parentAsin.isNotEmpty()) View.VISIBLE else View.GONE
        binding.productHeader.tvSku.text = it.getSkusName(this)
        binding.productHeader.tvAsin.text = it.getAsinsName(this)
        binding.productHeader.tvFasin.text = it.getFasinName(this)
        binding.productHeader.name.text = it.title
        // The Amazon link uses subAsin and does nothing when it is empty.
        binding.productHeader.action.setOnClickListener { _ ->
          if (!TextUtils.isEmpty(it.subAsin)) {
            Ama4sellerUtils.logItemClick(
                "关键词排名",
                "18022",
                "打开amazon查看详情"
              )
            val bean = UserAccountManager.getCurrentAccount()!!
            val url =
              bean.getAmazonUrl(it.subAsin)
            Ama4sellerUtils.openUrl(this, url)
          }
        }
        binding.addContinue.setOnClickListener {
          Ama4sellerUtils.logItemClick(
              "关键词排名",
              "18004",
              "添加关键词"
            )
          startManagerActivity()
        }
        // Stored after the header is filled, so menu actions and toggleTop use this latest result.
        keyWordBean = it
        // If the menu does not exist yet, onPrepareOptionsMenu sets the title later from
        // keyWordBean.
        if (this::menu.isInitialized) {
          if (it.top == 1) {
            menu.getItem(0).title =
              FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_UNTOP)
          } else {
            menu.getItem(0).title =
              FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_TOP)
          }
        }
        // An empty keyword list swaps the list for the empty view; the adapter still gets the
        // empty list.
        if (it.keywords.size == 0) {
          if (emptyView == null) {
            emptyView = binding.empty.inflate()
          } else {
            emptyView?.visibility = View.VISIBLE
          }
          binding.keywordList.visibility = View.GONE
        } else {
          emptyView?.visibility = View.GONE
          binding.keywordList.visibility = View.VISIBLE
        }
        keyAdapter.setSortedKeyWords(it.keywords)
      }
    })
    // 1 and 0 both flip the local pin state instead of reloading; 3 ends the screen; other values
    // are ignored.
    viewModel.status.observe(this, Observer {
      when (it) {
        1 -> {
          toggleTop()
        }
        0 -> {
          toggleTop()
        }
        3 -> {
          RxEventBus.postEvent(ShowKeywordListEvent())
          finish()
        }
      }
    })
    // Emits the position to remove; the posted KeywordItemEvent is also a type this activity
    // subscribes to in initData.
    viewModel.keywordList.observe(this, Observer {
      RxEventBus.postEvent(KeywordItemEvent())
      keyAdapter.removeKeyWordAt(it!!)
    })
  }

  /**
   * Flips top on the stored bean: 1 becomes 0 silently, and anything else becomes 1, with the
   * success dialog shown and dismissed 1000 ms later if the activity is still alive and the dialog
   * still showing. The badge then follows the new value, and ShowKeywordListEvent lets the rank
   * list page reload.
   */
  private fun toggleTop() {
    invalidateOptionsMenu()
    val dialog = keyWordBean ?: return
    if (dialog.top == 1) {
      dialog.top = 0
    } else {
      dialog.top = 1
      if (!this::topSuccessDialog.isInitialized) {
        topSuccessDialog =
          DialogBuilder(this).setView(R.layout.layout_top_success)
            .show()
        topSuccessDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      }
      topSuccessDialog.show()
      handler.postDelayed({
        if (!this@KeywordRankDetailActivity.isDestroyed && topSuccessDialog.isShowing) {
          topSuccessDialog.dismiss()
        }
      }, 1000)
    }
    if (keyWordBean!!.top == 1) {
      binding.productHeader.top.visibility = View.VISIBLE
    } else {
      binding.productHeader.top.visibility = View.GONE
    }
    RxEventBus.postEvent(ShowKeywordListEvent())
  }

  /**
   * Passes the same three extras, under the same keys, that initData reads here.
   */
  private fun startManagerActivity() {
    val intent = Intent(this, ManagerKeywordActivity::class.java)
    intent.putExtra("keyword_type", keywordType)
    intent.putExtra("type", searchType)
    intent.putExtra("KEYWORD_ASIN", keywordAsin)
    startActivity(intent)
  }
}
