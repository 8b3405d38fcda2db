/*
 * Sends a reply to a buyer message and then records it in the local database. sendReply chooses
 * the endpoint by messageType: type 0 posts the ResponseMessageBody as is, and any other type
 * posts a ReplyBody built from the id, senderId, subject and text. Both success paths notify the
 * view before calling saveToHistory, and failures reach onReplyFailed through onError.
 * saveToHistory appends a "sent" session to the message and inserts a MessageEntity for the
 * current shop on a new thread.
 */
package com.garrotec.app.module.notification.buyermessage.detail.reply

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import com.garrotec.app.GarrotecApplication
import com.garrotec.app.base.AppDatabase
import com.garrotec.app.module.notification.buyermessage.bean.MessageBeanData
import com.garrotec.app.module.notification.buyermessage.bean.MessageEntity
import com.garrotec.app.module.notification.buyermessage.detail.bean.MessageSessionBeanData
import com.garrotec.app.module.notification.buyermessage.detail.bean.ReplyBody
import com.garrotec.app.module.notification.buyermessage.detail.bean.ResponseMessageBody
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.text.DateFormat
import java.util.Date

class ReplyMessagePresenter constructor(private val mView: ReplyMessageView) : ReplyMessagePresenterApi {

    override fun sendReply(message: ResponseMessageBody, datas: MessageBeanData) {
        val api = AuthApiClient.getInstance().createApi(CommonService::class.java)
        // Type 0 uses response; messages rebuilt by BuyerMessageDetailPresenter carry type 1 and
        // go through reply.
        if (datas.messageType == 0) {
            api.response(message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(s: String?) {
                        mView.onReplySuccess()
                        saveToHistory(message.replyContent, datas)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView.onReplyFailed()
                    }
                })
        } else {
            // senderId and subject must be non-null here; a null one throws before any request is
            // made.
            api.reply(ReplyBody(message.id, datas.senderId!!, datas.subject!!, message.replyContent))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(s: String?) {
                        mView.onReplySuccess()
                        saveToHistory(message.replyContent, datas)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView.onReplyFailed()
                    }
                })
        }
    }

    @SuppressLint("CheckResult")
    fun saveToHistory(newMessage: String, datas: MessageBeanData) {
        // Starts as the device's formatted current date and is replaced by the shop's realTime
        // when the account and shop exist. Example: with an account but a null shop, shopId
        // becomes defaultShopId while dateTime keeps the device date.
        var dateTime = DateFormat.getDateInstance().format(Date())
        var shopId = 0
        try {
            shopId = UserAccountManager.currentAccount!!.userInfo.defaultShopId
            dateTime = UserAccountManager.currentAccount!!.shop!!.realTime
        } catch (e: Exception) {
        }

        val messageEntity = MessageEntity()
        messageEntity.shopId = shopId
        messageEntity.id = datas.id
        datas.senderId?.let { messageEntity.senderId = it }
        messageEntity.datatime = datas.datatime!!
        messageEntity.due = datas.due!!
        datas.subject?.let { messageEntity.subject = it }
        messageEntity.buyerName = datas.buyerName
        // An empty reply adds no session, so only the existing fields are saved.
        if (!TextUtils.isEmpty(newMessage)) {
            val session = MessageSessionBeanData()
            session.datetime = dateTime
            session.body = newMessage
            session.id = datas.id
            session.direction = "sent"
            // Changes the caller's MessageBeanData in place, and messageBodyList must already be
            // non-null.
            datas.messageBodyList!!.add(session)
        }
        // datas.body is read only after the new session has been appended.
        messageEntity.body = datas.body
        // The insert is deferred to subscription on a new thread, and its outcome is only logged.
        Single.fromCallable {
            AppDatabase.getInstance(GarrotecApplication.getInstance().context).buyerMessageDao().insertMessage(messageEntity)
        }.subscribeOn(Schedulers.newThread())
            .subscribeBy(
                onError = { error ->
                    Log.e("db", "Couldn't write User to database", error)
                },
                onSuccess = {
                    Log.e("db", "write MessageEntity to database")
                }
            )
    }

}
