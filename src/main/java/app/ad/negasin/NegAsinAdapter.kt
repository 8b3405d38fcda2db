/*
 * Shows negative ASIN rows and deletes one after the user confirms in a dialog. Each row shows its
 * item's name and wires a delete button. Confirming tells updateListener to cancel, then sends a
 * delete request carrying only that row's id. On both success and failure it calls done(true) and
 * shows a toast. mContext and updateListener are lateinit and read without checks, so the
 * one-argument constructor and setUpdateListener must both be used before any delete is confirmed.
 */
package app.ad.negasin

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import dialog.DialogBuilder
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdNeAsinItemBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerCallback
import com.garrotec.app.module.analysis.ad.manager.sp.neg.NegAsin
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 否定asin列表的适配器
 */
class NegAsinAdapter : BaseRecyclerAdapter<Any> {

    // 主页面上传递过来的视图更新监听
    private lateinit var updateListener: AdManagerCallback

    /**
     * Created once per adapter and shared by every row's delete request.
     */
    val salesService: SalesService =
        AuthApiClient.getInstance().createApi(SalesService::class.java)

    private var statusFilter: String = "0"

    /**
     * Built on the first delete tap and then reused by all rows, so its message and cancel button
     * are set only once.
     */
    private lateinit var mDialog: DialogBuilder
    /**
     * Set only by the Context constructor; after the no-argument constructor, inflating a row or
     * building the dialog throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    constructor() : super()

    /**
     * 带上下文参数的构造函数
     */
    constructor(context: Context) : this() {
        mContext = context
    }

    fun setUpdateListener(listener: AdManagerCallback) {
        updateListener = listener
    }

    /**
     * Inflates from mContext rather than parent.context, so that field must be set by this point.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val containerView = inflater.inflate(R.layout.layout_ad_ne_asin_item, parent, false)
        return NegAsinViewHolder(containerView)
    }

    /**
     * The cast assumes every holder passed in was made by onCreateItemViewHolder.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NegAsinViewHolder).bind(position)
    }

    inner class NegAsinViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {
        private val binding: LayoutAdNeAsinItemBinding = LayoutAdNeAsinItemBinding.bind(containerView)

        /**
         * items[position] is cast to NegAsin, so the list must hold only NegAsin entries despite
         * the Any type parameter.
         */
        fun bind(position: Int) {
            // 获取数据
            val keywordBean = items[position] as NegAsin

            binding.negAsin.text = keywordBean.name

            // 删除按钮
            binding.actionDel.setOnClickListener { v: View? ->
                if (!this@NegAsinAdapter::mDialog.isInitialized) {
                    mDialog = DialogBuilder(mContext)
                            .setMessage(mContext.getString(R.string.confirm_del_asin))
                            .setNegativeButton(mContext.getString(R.string.common_cancel)) { di: DialogInterface, which: Int -> di.dismiss() }
                }
                // The positive button is set again on every tap so that its closure captures this
                // row's keywordBean; otherwise the shared dialog would keep deleting whichever row
                // set it first.
                mDialog.setPositiveButton(
                        mContext.getString(R.string.common_comfirm)
                ) { di: DialogInterface, which: Int ->
                    val ids = ArrayList<Long>()
                    // 取消弹框
                    di.dismiss()

                    // cancel() is signalled before the request is sent, and done(true) follows on
                    // both the success and error paths.
                    updateListener.cancel()
                    // The API takes a list, but only this single id is ever added.
                    ids.add(keywordBean.id)

                    salesService.delAdAsin(ids).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : BaseObserver<String>() {
                                override fun onSuccess(t: String) {
                                    onDeleteSuccess(t)
                                }
                                private fun onDeleteSuccess(msg: String) {
                                    updateListener.done(true)
                                    Toast.makeText(mContext, mContext.getString(R.string.tip_message_done), Toast.LENGTH_SHORT).show()
                                }

                                override fun onError(e: Throwable) {
                                    // done receives true on failure too, so the listener cannot
                                    // tell from it whether the deletion succeeded.
                                    super.onError(e)
                                    // 请求出错
                                    updateListener.done(true)
                                    Toast.makeText(
                                            mContext,
                                            mContext.getString(R.string.tip_request_fail),
                                            Toast.LENGTH_SHORT
                                    ).show()
                                }
                            })
                }.show()
            }

        }

    }

}
