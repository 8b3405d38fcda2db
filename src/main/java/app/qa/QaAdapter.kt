/*
 * Shows question-and-answer entries in a RecyclerView, binding each QaBean into an inflated
 * layout_qa_item row through view binding. For each entry the shop is looked up by shopId. Its
 * marketplace drives the time text and region image, and its name fills the site label. The
 * account read when the adapter is created supplies the URL opened by each row's action button.
 */
package app.qa

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutQaItemBinding
import com.garrotec.app.module.notification.qa.bean.QaBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.GlideImageLoader

class QaAdapter : BaseRecyclerAdapter<QaBean> {

  lateinit var mContext: Context
  /**
   * Read once at construction, so if the current account changes later, rows of this adapter still
   * use the old one.
   */
  val account: AccountBean? = UserAccountManager.findCurrentAccount()

  /**
   * Rows can only be built after the Context constructor has run, because this one leaves the
   * lateinit mContext unset and every holder method reads it.
   */
  constructor() {}
  constructor(context: Context) {
    this.mContext = context
    this.items = ArrayList<QaBean>()
  }

  override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val itemView = LayoutInflater.from(mContext)
      .inflate(R.layout.layout_qa_item, parent, false)
    return QaViewHolder(itemView)
  }

  override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val qaBean = items!!.get(position)
    (holder as QaViewHolder).bind(qaBean)
  }

  override fun onItemClick(position: Int) {
    // Returns early when no listener is set, so the !! on the next line cannot fail.
    itemListener ?: return
    itemListener!!.onItemClick(position)
  }

  inner class QaViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
    private val binding = LayoutQaItemBinding.bind(containerView)
    /**
     * Does nothing when there is no current account. mContext is cast to Activity for openUrl, and
     * any exception thrown while building or opening the URL is caught and ignored.
     */
    private fun openAmazonQa(adapter: QaAdapter, bean: QaBean, view: View) {
      try {
        adapter.account?.let {
          Ama4sellerUtils.openUrl(adapter.mContext as Activity, it.getAmazonQAUrl(bean.amazonQuestionId, bean.shopId))
        }
      } catch (ex: Exception) {
      }
    }
    fun bind(bean: QaBean) {
      val shop = UserAccountManager.findShopById(bean.shopId)
      // When no shop matches shopId, the same fixed marketplace id is used here and for the region
      // image below, and the site label falls back to "-".
      binding.time.text = bean.getUpdateTimeValue(shop?.marketplaceId ?: "ATVPDKIKX0DER", mContext)
      Ama4sellerUtils.setDrawableSize(
        mContext,
        Marketplace.getRegionImageByMarketplace(shop?.marketplaceId ?: "ATVPDKIKX0DER"),
        shop?.name ?: "-",
        binding.tvSite,
        30
      )
      GlideImageLoader.loadRewrittenImage(
        mContext,
        bean.getImageHighQuatity(),
        binding.img)
      binding.title.text = bean.title
      binding.question.text = bean.question
      binding.nameTwo.text = "${mContext.getString(R.string.at_parent_asin_name)}:${bean.asin}"
      binding.action.setOnClickListener {
        openAmazonQa(this@QaAdapter, bean, it)
      }
    }
  }

}
