/*
 * Shows the conversation of one email thread in a RecyclerView, with one row layout for buyer
 * messages and another for all other messages. Each buyer row can expand an earlier reply, list
 * attachments, translate its text on demand and open the reply screen. Translation runs on the
 * adapter's single background executor and stores its result in the shared TranslationCache under
 * the key "<message id>-<api language code>". It then flips the message's isTranslate flag and
 * redraws only that row through a payload rebind. Per-row UI state, isTranslate and expand, lives
 * on the EmailMessage objects, so it survives view recycling and rebinding.
 */
package com.garrotec.app.module.notification.buyermessage.email.detail

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.network.StaticApiClient as ApiClientFactory
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAttachFileBinding
import com.garrotec.app.databinding.LayoutItemEmailBuyerBinding
import com.garrotec.app.databinding.LayoutItemEmailSellerBinding
import com.garrotec.app.module.notification.buyermessage.bean.EmailMessage
import com.garrotec.app.module.notification.buyermessage.email.reply.EmailReplyActivity
import com.garrotec.app.network.api.WebAPIService
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.LanguageUtil
import com.garrotec.app.util.translate.BaiduApiBody
import com.garrotec.app.util.translate.BaiduTransResultBean
import com.google.gson.Gson
import app.auth.AppConfig
import common.TranslationCache
import dialog.DialogBuilder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.ceil

/**
 * The activity hosts the loading dialog, gives the language code and runs UI updates through
 * runOnUiThread. onDownloadRequested receives an attachment's url and a name for each attachment
 * tap.
 */
class EmailDetailAdapter(val activity: Activity, private val onDownloadRequested: (String,String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter keeps its own list, filled only by replaceData; the message objects inside are
     * shared with the caller, so flag changes made here show up on the caller's objects.
     */
    private var messages = ArrayList<EmailMessage>()
    /**
     * Created lazily on the UI thread the first time a translation is fetched, then reused by
     * later fetches.
     */
    private lateinit var mLoading: AlertDialog
    /**
     * A single thread, so translation requests run one at a time in the order they were tapped.
     */
    val executor: ExecutorService =  Executors.newSingleThreadExecutor()
    /**
     * Left unset until setReplyCallback is called; the AI reply click checks isInitialized first,
     * so a tap before then does nothing.
     */
    private lateinit var back: OnReplyListener

    /**
     * Built once per adapter and used only for the translation calls.
     */
    val api:WebAPIService = ApiClientFactory.getInstance().createApi(WebAPIService::class.java)

    fun interface OnReplyListener {
        fun onReply(message: EmailMessage)
    }

    /**
     * Read by the buyer row binding to show or hide ivPoints.
     */
    private var showPoints: Boolean = false

    fun setReplyCallback(back: OnReplyListener) {
        this.back = back
    }

    /**
     * Rebinds every row because each buyer row reads showPoints only when it is bound.
     */
    fun setShowPoints(show: Boolean) {
        showPoints = show
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * 0 selects the buyer layout and holder; 1 covers every message for which isBuyer() is false.
     */
    override fun getItemViewType(position: Int): Int {

        return if(messages[position].isBuyer()) 0 else 1
    }

    /**
     * Replaces the whole list and redraws everything; an empty list clears the view.
     */
    fun replaceData(dataOrigin: java.util.ArrayList<EmailMessage>) {
        messages.clear()
        messages.addAll(dataOrigin)
        notifyDataSetChanged()
    }

    /**
     * The holder type always matches the view type, because both come from getItemViewType for the
     * same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) ==  0) (holder as BuyerViewHolder).bindItem(position)
        else (holder as SellerViewHolder).bindItem(position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) return BuyerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_email_buyer, parent, false)
        )
        else return SellerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_email_seller, parent, false)
        )
    }

    /**
     * Any payload, such as the "payload<position>" strings sent after a translation toggle,
     * triggers only the translation refresh for buyer rows. A seller row bound with a payload is
     * left unchanged. Without a payload, super falls back to the full two-argument bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            if (holder is BuyerViewHolder) holder.updateTranslation(position)
        }else
            super.onBindViewHolder(holder, position, payloads)
    }

    inner class BuyerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = LayoutItemEmailBuyerBinding.bind(itemView)
        private val context = itemView.context

        /**
         * Shows or hides the translated block from the message's isTranslate flag. If the flag is
         * set but the cache has no entry, the translation view shows empty text.
         */
        fun updateTranslation(position: Int){
            val msg = messages[position]
            val apiLanguageCode = LanguageUtil.getApiLanguageCode(activity)
            // Uses the same key format as the fetch code, so a language change looks up a
            // different entry.
            val content = TranslationCache.instance.getTranslations()[msg.id.toString() + "-" + apiLanguageCode]
            if (msg.isTranslate) {
                binding.line.visibility = View.VISIBLE
                binding.translation.visibility = View.VISIBLE
                binding.translation.text = HtmlCompat.fromHtml(content?:"", 0)
                binding.viewAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0)
                binding.viewAction.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_HIDEDATA)
            } else {
                binding.line.visibility = View.GONE
                binding.translation.visibility = View.GONE
                binding.viewAction.text = FilterRadioLabels.getLocalizedString(R.string.buyer_message_btn_trans)
                binding.viewAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_check, 0)
            }
        }

        /**
         * Full bind of a buyer row; the translation block itself is drawn only by
         * updateTranslation on a payload rebind.
         */
        fun bindItem(position: Int) {
            val msg = messages[position]
            binding.buyerTime.text = msg.getStandDate()
            // Text containing a newline is shown raw, because HTML parsing would collapse the line
            // breaks; other text is parsed as HTML.
            if(msg.content.contains("\n")) binding.buyerMessageContent.text = msg.content
            else binding.buyerMessageContent.text = HtmlCompat.fromHtml(msg.content, 0)
            binding.buyerMessageContent.visibility =
                if (msg.content.isNotEmpty()) View.VISIBLE else View.GONE
            binding.ivPoints.visibility = if (showPoints) View.VISIBLE else View.GONE
            // With no earlier reply, both the expand button and the reply history stay hidden.
            if(TextUtils.isEmpty(msg.reply)){
                binding.actionExpend.visibility = View.GONE
                binding.actionHistoryReply.visibility = View.GONE
            }else{
                // The saved expand flag restores the folded or unfolded state when a recycled view
                // is bound again.
                if (msg.expand) {
                    binding.actionHistoryReply.visibility = View.VISIBLE
                    binding.actionExpend.visibility = View.VISIBLE
                    binding.actionExpend.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_BUTTON_FOLD)
                } else {
                    binding.actionHistoryReply.visibility = View.GONE
                    binding.actionExpend.visibility = View.VISIBLE
                    binding.actionExpend.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_BUTTON_UNFOLD)
                }
                binding.replyHistoryContent.text = msg.reply
                // Toggles the flag on the message and updates the views directly, without an
                // adapter notify.
                binding.actionExpend.setOnClickListener {
                    msg.expand = !msg.expand
                    if (msg.expand){
                        binding.actionHistoryReply.visibility = View.VISIBLE
                        binding.actionExpend.visibility = View.VISIBLE
                        binding.actionExpend.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_BUTTON_FOLD)
                    }else{
                        binding.actionHistoryReply.visibility = View.GONE
                        binding.actionExpend.visibility = View.VISIBLE
                        binding.actionExpend.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_BUTTON_UNFOLD)
                    }
                }
            }

            // Clears views left by a previous message, since holders are recycled; otherwise
            // attachments would pile up.
            binding.files.removeAllViews()
            var index = 0
            for (fileItem in msg.getAttachFiles()) {
               val view = View.inflate(itemView.context, R.layout.layout_attach_file, null)
                    ?: continue
                val fileBinding = LayoutAttachFileBinding.bind(view)
                fileBinding.fileName.text = fileItem.getShowName()
                if (fileItem.isFileImage()){
                    fileBinding.fileIc.setImageResource(R.drawable.ic_attach_img)
                }else{
                    fileBinding.fileIc.setImageResource(R.drawable.ic_attach_file)
                }
                // index grows by one for each inserted view, so the attachments keep their list
                // order.
                binding.files.addView(view, index)
                fileBinding.attachLayout.setOnClickListener {
                    // The buyer row passes the raw fileName, not the display name.
                    onDownloadRequested(fileItem.url, fileItem.fileName)
                }
                index += 1
            }
            binding.files.visibility = if (msg.getAttachFiles().isNotEmpty()) View.VISIBLE else View.GONE


            // A tap on a translated row hides the translation. A tap on an untranslated row uses a
            // cached translation if one exists, and fetches one otherwise.
            binding.viewAction.setOnClickListener{
                val apiLanguageCode = LanguageUtil.getApiLanguageCode(activity)
                // The cache is read at tap time, not at bind time, so a translation fetched since
                // the last bind is found.
                val content = TranslationCache.instance.getTranslations()[msg.id.toString() + "-" + apiLanguageCode]
                if (msg.isTranslate) {
                    msg.isTranslate = !msg.isTranslate
                    activity.runOnUiThread { notifyItemChanged(position, "payload$position") }
                } else {
                    // A null or empty cached value both count as missing and start a network
                    // fetch.
                    if (TextUtils.isEmpty(content)) {
                        // The network calls below block, so they run on the executor thread; every
                        // view and dialog change is posted back with runOnUiThread.
                        executor.submit {
                            try {
                                // The dialog is built or shown on the UI thread; the check itself
                                // runs on the executor thread.
                                if (!this@EmailDetailAdapter::mLoading.isInitialized) activity.runOnUiThread {
                                    mLoading = DialogBuilder(activity).setView(R.layout.layout_common_load).setTitle(R.string.loading).show()
                                } else activity.runOnUiThread { mLoading.show() }

                                var result: String = ""
                                // The content is translated in chunks of 2000 characters
                                val num = ceil(msg.content.length / 2000.0).toInt()
                                for (i in 0 until num) {
                                    // For a 4500-character text, num = ceil(2.25) = 3, giving
                                    // chunks 0–2000, 2000–4000 and 4000–4500; the last chunk
                                    // always ends at the text length.
                                    val end = if (i == num - 1) msg.content.length else 2000 * (i + 1)
                                    var query: String = ""
                                    query = if (end > 0) {
                                        try {
                                            msg.content.subSequence(i * 2000, end).toString()
                                        } catch (e: Exception) {
                                            msg.content.subSequence(i * 2000, end - 1).toString()
                                        }
                                    } else {
                                        ""
                                    }
                                    val apiBody =
                                        BaiduApiBody()
                                    apiBody.q = query
                                    apiBody.to = LanguageUtil.getApiLanguageCode(activity)
                                    // Prepares the request fields passed below; the source
                                    // language and app id come from BaiduApiBody itself.
                                    apiBody.md5Query()
                                    // execute() makes a blocking call. A null body throws on !!,
                                    // and the catch block below handles it.
                                    val responseText = api.getTranslate(
                                        apiBody.q,
                                        apiBody.from,
                                        apiBody.to,
                                        apiBody.appid,
                                        apiBody.salt,
                                        apiBody.sign
                                    ).execute().body()!!.string()
                                    // Each chunk's response may hold several trans_result entries;
                                    // their dst texts are appended in order to the running result.
                                    val transResultBean = Gson().fromJson(responseText, BaiduTransResultBean::class.java)
                                    transResultBean.trans_result.forEach {
                                        result += it.dst
                                    }
                                    // Only after the last chunk is the joined text cached, the
                                    // flag flipped and the row redrawn, so a failure part way
                                    // leaves the message untranslated and the tap can be retried.
                                    if (i == num -1){
                                        TranslationCache.instance.getTranslations().put(msg.id.toString() + "-" + apiLanguageCode, result)
                                        msg.isTranslate = !msg.isTranslate
                                        activity.runOnUiThread {
                                            mLoading.dismiss()
                                            notifyItemChanged(position, "payload$position")
                                        }

                                    }
                                }
                                // Empty content gives num = 0, so the loop never runs and only the
                                // dialog has to be closed.
                                if (num == 0) activity.runOnUiThread { mLoading.dismiss() }
                            } catch (e: Exception) {
                                // Network, body or JSON errors close the dialog and leave
                                // isTranslate unchanged.
                                activity.runOnUiThread {
                                    mLoading.dismiss()
                                }
                                e.printStackTrace()
                            }
                        }

                    } else {
                        // A cache hit flips the flag and redraws at once, with no dialog and no
                        // network call.
                        msg.isTranslate = !msg.isTranslate
                        activity.runOnUiThread {
                            notifyItemChanged(position, "payload${position}")
                        }
                    }
                }
            }

            // Passes the bound message to the listener set through setReplyCallback.
            binding.llAiReply.setOnClickListener {
                if (this@EmailDetailAdapter::back.isInitialized) back.onReply(msg)
            }

            // Both AI entry points appear only in legacy mode.
            binding.llAiReply.visibility = if(AppConfig.isLegacyMode) View.VISIBLE else View.GONE

            // The AI status chip also needs the message's showAiMode().
            binding.clAi.visibility = if(msg.showAiMode() && AppConfig.isLegacyMode) View.VISIBLE else View.GONE
            // Any status other than "MATCH_SUCCESS", including null, gets the failed text and
            // colors.
            if (msg.hostingStatus == "MATCH_SUCCESS") {
                binding.ivAiNext.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.line7))
                binding.clAi.setBackgroundResource(R.drawable.bg_1a3cd8ea_radius4)
                binding.tvAi.text = FilterRadioLabels.getLocalizedString(R.string.buyer_message_ai_matched_short)
                binding.tvAi.setTextColor(ContextCompat.getColor(context, R.color.line7))
            }else{
                binding.ivAiNext.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.proportion_down))
                binding.clAi.setBackgroundResource(R.drawable.bg_1af43f3f_radius4)
                binding.tvAi.text = FilterRadioLabels.getLocalizedString(R.string.buyer_message_ai_matched_failed)
                binding.tvAi.setTextColor(ContextCompat.getColor(context, R.color.proportion_down))
            }

            // Opens the reply screen with the message id, buyer name and latest content.
            binding.clAi.setOnClickListener {
                val intent = Intent(activity, EmailReplyActivity::class.java)
                intent.putExtra("msgId", msg.id)
                intent.putExtra("buyer_name", msg.buyerName)
                intent.putExtra("last_content", msg.content)
                // ai_reply is added only for a reply with status "MATCH_SUCCESS", falling back to
                // an empty string. reply_time is added only for a reply where showAiMode() is
                // true.
                if (msg.isReply()) {
                    if (msg.hostingStatus == "MATCH_SUCCESS") intent.putExtra("ai_reply", msg.hostingReply ?: "")
                    if (msg.showAiMode()) intent.putExtra("reply_time", msg.remainingSecond)
                }
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Binds every message that is not a buyer message and ignores payload rebinds, so it has no
     * translation or reply controls.
     */
    inner class SellerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = LayoutItemEmailSellerBinding.bind(itemView)
        private val context = itemView.context

        fun bindItem(position: Int) {
            val msg = messages[position]
            // AI messages get a bold-italic "AI" badge, a different color and background, and
            // visible AI markers. Every other message gets the localized seller label.
            if(msg.isAi()){
                binding.ic.setTypeface(null, Typeface.BOLD_ITALIC)
                binding.ic.text = "AI"
                binding.ic.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.line7))
                binding.content.setBackgroundResource(R.drawable.bg_1a3cd8ea_radius8)
                binding.ivAi.visibility = View.VISIBLE
                binding.tvAi.visibility = View.VISIBLE
            }else{
                binding.ic.setTypeface(null, Typeface.NORMAL)
                binding.ic.text = FilterRadioLabels.getLocalizedString(R.string._BUYER_MESSAGE_LABEL_SELLER)
                binding.ic.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.frequency_high))
                binding.content.setBackgroundResource(R.drawable.bg_free_dialog)
                binding.ivAi.visibility = View.GONE
                binding.tvAi.visibility = View.GONE
            }

            binding.buyerTime.text = msg.getStandDate()
            // Same raw-text versus HTML rule as the buyer row.
            if(msg.content.contains("\n")) binding.buyerMessageContent.text = msg.content
            else binding.buyerMessageContent.text = HtmlCompat.fromHtml(msg.content, 0)
            binding.buyerMessageContent.visibility =
                if (msg.content.isNotEmpty()) View.VISIBLE else View.GONE

            // Cleared for the same recycling reason as in the buyer row; this local position only
            // counts attachment views and is not the adapter position.
            binding.files.removeAllViews()
            var position = 0
            for (fileItem in msg.getAttachFiles()) {
                val view = View.inflate(itemView.context, R.layout.layout_attach_file, null)
                    ?: continue
                val fileBinding = LayoutAttachFileBinding.bind(view)
                fileBinding.fileName.text = fileItem.getShowName()
                if (fileItem.isFileImage()){
                    fileBinding.fileIc.setImageResource(R.drawable.ic_attach_img)
                }else{
                    fileBinding.fileIc.setImageResource(R.drawable.ic_attach_file)
                }
                binding.files.addView(view, position)
                fileBinding.attachLayout.setOnClickListener {
                    // Unlike the buyer row, the seller row passes the display name as the second
                    // argument.
                    onDownloadRequested(fileItem.url, fileItem.getShowName())
                }
                position += 1
            }
            binding.files.visibility = if (msg.getAttachFiles().isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
