/*
 * Lets the user type and send a reply to the buyer message held in BuyerMessageHolder. init takes
 * that message and wires the send button, which checks for text and a message id before passing a
 * ResponseMessageBody to the presenter. The template button opens TemplateActivity with request
 * 1010, and a returned result code 1021 fills the text field from OrderStore. The presenter
 * answers through onReplySuccess or onReplyFailed, and both dismiss the loading dialog. Success
 * returns result 1200 with REPLY set to true and closes the screen.
 */
package com.garrotec.app.module.notification.buyermessage.detail.reply

import com.garrotec.app.util.Ama4sellerUtils as AmazonNavigator
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.garrotec.app.R
import com.garrotec.app.base.BaseCommonActivity
import com.garrotec.app.module.OrderStore
import com.garrotec.app.module.notification.buyermessage.BuyerMessageHolder
import com.garrotec.app.module.notification.buyermessage.bean.MessageBeanData
import com.garrotec.app.module.notification.buyermessage.detail.bean.ResponseMessageBody
import com.garrotec.app.module.notification.buyermessage.detail.reply.template.TemplateActivity
import com.garrotec.app.widget.ShadowButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ReplyMessageActivity : BaseCommonActivity<ReplyMessagePresenterApi>(), ReplyMessageView {

    /**
     * Built on the first showLoading call and reused afterwards, so the reply callbacks check
     * isInitialized before dismissing it.
     */
    lateinit var mDialog: AlertDialog
    /**
     * Assigned only when the holder has a message; otherwise the send listener is never attached,
     * so nothing reads it.
     */
    lateinit var datas: MessageBeanData

    override fun getLayoutId(): Int {
        return R.layout.activity_message_reply
    }

    override fun initPresenter() {
        setPresenter(ReplyMessagePresenter(this))
    }

    override fun initViews() {
        super.initViews()
        titleView.text = getString(R.string.buyer_message_reply)
        rightView.text = getString(R.string.buyer_message_template)
        rightView.visibility = View.VISIBLE
        rightView.setOnClickListener {
            startActivityForResult(Intent(this, TemplateActivity::class.java), 1010)
        }
    }

    override fun init() {
        // With no held message the screen stays open, but the send button does nothing.
        val data = BuyerMessageHolder.getMessage() ?: return

        datas = data
        setPresenter(ReplyMessagePresenter(this))
        findViewById<ShadowButton>(R.id.send).setOnClickListener {
            // 发送报文
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.content).text.toString())) {
                showLoading(R.string.replying)
                // A message without an id is stopped here, so no request is sent.
                if (TextUtils.isEmpty(datas.id)) {
                    Toast.makeText(this, getString(R.string.id_info_missing), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    val body = ResponseMessageBody(
                        datas.id,
                        findViewById<EditText>(R.id.content).text.toString()
                    )
                    getPresenter().sendReply(body, datas)
                }
            } else {
                // 请填写回复内容
                Toast.makeText(this, getString(R.string.none_reply_content), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun initListeners() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is compared, not request 1010, and the template comes from
        // OrderStore rather than the returned Intent. A null template leaves the field untouched.
        if (resultCode == 1021) {
            try {
                val template = OrderStore.getTemplateBean() ?: return
                findViewById<EditText>(R.id.content).setText(template.text)
                // Moves the cursor to the end of the inserted template text so typing continues
                // after it.
                findViewById<EditText>(R.id.content).setSelection(findViewById<EditText>(R.id.content).text.length)
            } catch (e: Exception) {
                // 获取模板失败
            }
        }
    }

    // region 回复信息
    override fun onReplyFailed() {
        if (this::mDialog.isInitialized) {
            if (mDialog.isShowing)
                mDialog.dismiss()
        }
        Toast.makeText(this, getString(R.string.reply_message_fail), Toast.LENGTH_SHORT).show()
    }

    override fun onReplySuccess() {
        AmazonNavigator.logItemClick("买家消息", "22001", "回复买家消息成功")
        Toast.makeText(this, getString(R.string.reply_message_success), Toast.LENGTH_SHORT).show()
        if (this::mDialog.isInitialized) {
            if (mDialog.isShowing)
                mDialog.dismiss()
        }
        val data = Intent()
        data.putExtra("REPLY", true)
        // The caller can tell a finished reply by result code 1200 together with the REPLY extra
        // set to true.
        setResult(1200, data)
        finish()
    }

    fun showLoading(resId: Int) {
        if (!this::mDialog.isInitialized) {
            // The title is fixed from the first resId, and later calls show the same dialog with
            // that first title.
            mDialog = MaterialAlertDialogBuilder(this).setView(R.layout.layout_common_load)
                .setTitle(resId).create()
        }
        mDialog.show()
    }
    // endregion
}
