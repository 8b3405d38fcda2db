/*
 * Shows one row per keyword bean and deletes a keyword after the user confirms in a dialog. Each
 * row shows the keyword text and match type, and its delete button opens a shared confirm dialog.
 * Confirming sends that row's keyword id, scoped by profileId, to the sales service. The
 * AdManagerListener gets cancel() before the request and done() after it succeeds or fails. Build
 * the adapter with the two-argument constructor and call setUpdateListener before any delete is
 * confirmed, because both mContext and updateListener are lateinit and throw if read while unset.
 */
package negativekeyword

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdNeKeywordItemBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerListener
import com.garrotec.app.module.analysis.ad.manager.AdNeKeyWordBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import dialog.DialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdNeKeywordAdapter() : BaseRecyclerAdapter<AdNeKeyWordBean>() {
    /**
     * Each adapter instance creates its own service proxy from the shared AuthApiClient instance.
     */
    val salesService: SalesService = AuthApiClient.getInstance().createApi(SalesService::class.java)
    private lateinit var mContext: Context
    /**
     * Holds "0" only until the two-argument constructor replaces it with the caller's value.
     */
    private var profileId: String = "0"
    /**
     * Created on the first delete tap, not here, so adapters that never delete build no dialog.
     */
    private lateinit var mDialog: DialogBuilder
    private lateinit var updateListener: AdManagerListener

    constructor(context: Context, profileId: String) : this() {
        this.mContext = context
        this.profileId = profileId
    }

    fun setUpdateListener(listener: AdManagerListener) {
        updateListener = listener
    }

    override fun onBindItemViewHolder(holder: BaseViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_ad_ne_keyword_item, parent, false))
    }

    inner class ViewHolder(val containerView: View) : BaseViewHolder(containerView) {
        private val binding: LayoutAdNeKeywordItemBinding = LayoutAdNeKeywordItemBinding.bind(containerView)
        fun bind(position: Int) {
            // The click lambda below captures this bean, so confirming deletes the row as it was
            // when last bound.
            val bean = items[position] as AdNeKeyWordBean
            binding.keyName.text = bean.keywordText
            binding.matchType.text = bean.getType(mContext)
            binding.actionDel.setOnClickListener {
                // The confirm dialog is built once and reused for every item.
                if (!this@AdNeKeywordAdapter::mDialog.isInitialized) {
                    mDialog = DialogBuilder(mContext)
                    mDialog.setMessage(mContext.getString(R.string.confirm_del_keyword))
                        .setNegativeButton(mContext.getString(R.string.common_cancel)) { di, _ -> di.dismiss() }
                }
                // The positive button is set again on every tap so the shared dialog acts on the
                // bean of the row that was just tapped; the message and cancel button are set only
                // once.
                mDialog.setPositiveButton(mContext.getString(R.string.common_comfirm)) { di, _ ->
                    val ids = ArrayList<Long>()
                    di.dismiss()
                    // In the fragment, cancel() shows the loading overlay while the request runs.
                    updateListener.cancel()
                    // The service takes a list of ids, but a tap only ever deletes one keyword.
                    ids.add(bean.keywordId)
                    salesService.delAdNeKeyword(profileId, ids)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseObserver<String>() {
                            override fun onSuccess(msg: String) {
                                // In the fragment, done() hides the overlay and reloads the list,
                                // so the deleted row disappears.
                                updateListener.done()
                                Toast.makeText(mContext, mContext.getString(R.string.tip_message_done), Toast.LENGTH_SHORT)
                                    .show()
                            }

                            override fun onError(e: Throwable) {
                                // Runs the base observer's error handling first, then clears the
                                // overlay just as the success path does.
                                super.onError(e)
                                updateListener.done()
                                Toast.makeText(mContext, mContext.getString(R.string.tip_request_fail), Toast.LENGTH_SHORT)
                                    .show()
                            }
                        })
                }
                    .show()
            }
        }
    }
}
