/*
 * Reads one stored buyer message for the current shop from the local database, rebuilds it as a
 * MessageBeanData for the view, and runs the remote ignore and buyer-orders requests. Database
 * reads run on the io scheduler and network calls are subscribed on io, and all results reach
 * mView on the main thread. The stored body column holds a JSON array of sessions that loadMessage
 * expands into messageBodyList. A successful ignore notifies the view and then writes the message
 * back through saveToHistory.
 */
package com.garrotec.app.module.notification.buyermessage.detail

import android.annotation.SuppressLint
import android.util.Log
import com.garrotec.app.GarrotecApplication
import com.garrotec.app.base.AppDatabase
import com.garrotec.app.module.notification.buyermessage.bean.MessageBeanData
import com.garrotec.app.module.notification.buyermessage.bean.MessageEntity
import com.garrotec.app.module.notification.buyermessage.detail.bean.IgnoreBeanBody
import com.garrotec.app.module.notification.buyermessage.detail.bean.MessageSessionBeanData
import com.garrotec.app.module.orders.bean.Orders
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class BuyerMessageDetailPresenter constructor(private val mView: BuyerMessageDetailView) : BuyerMessageDetailPresenterApi {

    @SuppressLint("CheckResult")
    override fun loadMessage(id: String) {
        // Stays 0 when there is no current account, because the !! throws and the empty catch
        // swallows it, so the query then runs against shop 0.
        var shopId = 0
        try {
            shopId = UserAccountManager.currentAccount!!.userInfo.defaultShopId
        } catch (e: Exception) {
        }
        // Rows are looked up by message id together with shop id. A read error is only logged and
        // the view receives nothing.
        AppDatabase.getInstance(GarrotecApplication.getInstance().context).buyerMessageDao().queryMessage(
            id,
            shopId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ messageEntity ->
                val bean = MessageBeanData()
                bean.id = messageEntity.id
                bean.senderId = messageEntity.senderId
                bean.datatime = messageEntity.datatime
                bean.buyerName = messageEntity.buyerName
                bean.subject = messageEntity.subject
                // Every message rebuilt from the database gets type 1. ReplyMessagePresenter sends
                // any type other than 0 through the reply endpoint, so these messages need
                // senderId and subject to be set.
                bean.messageType = 1
                bean.due = messageEntity.due
                bean.messageBodyList = ArrayList()
                val gson = Gson()
                // The body must be a JSON array string. For example, an array of two objects
                // yields two MessageSessionBeanData entries in the same order, and "[]" gives an
                // empty list.
                val bodies = JsonParser().parse(messageEntity.body).asJsonArray
                for (body in bodies) {
                    bean.messageBodyList!!.add(gson.fromJson(body, MessageSessionBeanData::class.java))
                }
                mView.showMessage(bean)
            }, { error ->
                Log.e("db", "Couldn't read MessageEntity from database", error)
            })
    }

    override fun ignoreMessage(body: IgnoreBeanBody, beans: MessageBeanData) {
        // The onStart override shows the loading view and the onFinish override hides it, while a
        // failure passes the message text to showError.
        AuthApiClient.getInstance().createApi(CommonService::class.java).ignore(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onStart() {
                    super.onStart()
                    mView.showLoading()
                }

                override fun onFailed(s: String?) {
                    super.onFailed(s)
                    mView.showError(s!!)
                }

                override fun onFinish() {
                    super.onFinish()
                    mView.hideLoading()
                }

                // The view is told of success before the local write, so the screen can move on
                // even if saving later fails.
                override fun onSuccess(s: String?) {
                    mView.onIgnoreSuccess()
                    saveToHistory(beans)
                }
            })
    }

    @SuppressLint("CheckResult")
    fun saveToHistory(datas: MessageBeanData) {
        var shopId = 0
        try {
            shopId = UserAccountManager.currentAccount!!.userInfo.defaultShopId
        } catch (e: Exception) {
        }
        val messageEntity = MessageEntity()
        messageEntity.shopId = shopId
        messageEntity.id = datas.id
        // datatime and due must be non-null. A null one throws here, before anything is written.
        datas.senderId?.let { messageEntity.senderId = it }
        messageEntity.datatime = datas.datatime!!
        messageEntity.due = datas.due!!
        datas.subject?.let { messageEntity.subject = it }
        messageEntity.buyerName = datas.buyerName
        messageEntity.body = datas.body
        // fromCallable defers the insert until subscription, so it runs on a new thread. There is
        // no observeOn because neither outcome touches the view; both are only logged.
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

    override fun loadBuyerOrders(buyerEmail: String) {
        // Orders are fetched by buyer email and passed to showOrders unchanged, with the same
        // loading and error handling as ignoreMessage.
        AuthApiClient.getInstance().createApi(CommonService::class.java).pullMessageOrder(buyerEmail)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<Orders>>() {
                override fun onStart() {
                    super.onStart()
                    mView.showLoading()
                }

                override fun onFailed(s: String?) {
                    super.onFailed(s)
                    mView.showError(s!!)
                }

                override fun onFinish() {
                    super.onFinish()
                    mView.hideLoading()
                }

                override fun onSuccess(result: ArrayList<Orders>) {
                    mView.showOrders(result)
                }
            })
    }
}
