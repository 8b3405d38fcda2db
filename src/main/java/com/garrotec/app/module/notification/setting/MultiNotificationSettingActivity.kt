/*
 * Screen that lists notification settings and saves edits to them. initData hands the shared shops
 * list to the adapter, asks the view model to load, and observers refill that list and keep the
 * latest PushSettingContent. Each NotifySettingArgs event from RxEventBus edits that content and
 * saves it. A successful save triggers a reload, and a failed one shows a toast. The event
 * subscription is disposed in onDestroy.
 */
package com.garrotec.app.module.notification.setting

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutMultiNotificationSettingBinding
import com.garrotec.app.module.notification.setting.bean.PushSettingContent
import com.garrotec.app.util.DeviceUtils
import app.event.NotifySettingArgs
import app.base.RxEventBus
import io.reactivex.disposables.Disposable
import notifysetting.NotifySettingAdapter
import notifysetting.NotifySettingViewModel

class MultiNotificationSettingActivity : BaseCoreActivity<LayoutMultiNotificationSettingBinding>() {


    private lateinit var viewModel: NotifySettingViewModel
    private lateinit var mAdapter: NotifySettingAdapter
    /**
     * Event-bus subscription; disposed in onDestroy so the handler stops running once the activity
     * is destroyed.
     */
    private var disposables: Disposable? = null
    /**
     * Replaced on every content emission; an event that arrives before the first emission edits
     * this freshly constructed instance instead.
     */
    private var pushContent = PushSettingContent()
    /**
     * The same list instance the adapter holds, so it is updated in place with clear and addAll
     * rather than reassigned.
     */
    private var shops = ArrayList<NotifySettingBean>()


    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.setting_notification)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    //初始化、绑定事件
    override fun initData() {
        if (DeviceUtils.getCachedInformation() == null) {
            DeviceUtils.buildCommonInformation()
        }
        //初始化ViewModel
        viewModel = ViewModelProvider.NewInstanceFactory().create(NotifySettingViewModel::class.java)
        mAdapter = NotifySettingAdapter(this, shops)
        binding.mList.adapter = mAdapter
        binding.mList.layoutManager = LinearLayoutManager(this)
        //加载通知设置值
        viewModel.loadNotifySetting(this)
        //监听列表
        viewModel.getNotifyItemsLiveData().observe(this, Observer { it ->
            shops.clear()
            shops.addAll(it)
            mAdapter.notifyDataSetChanged()
        })
        //监听内容
        viewModel.getContentLiveData().observe(this, Observer { content ->
            pushContent = content
        })
        //订阅通知设置事件
        disposables = RxEventBus.instance.observeEvents(NotifySettingArgs::class.java).subscribe { args ->
            with(pushContent.notify_setting) {
                // The event's bean goes to notify_setting before the shop type is set below.
                setShopList(args.bean)
            }
            if (args.enabled) {
                // When enabled, the type is 1 if muted and 0 otherwise.
                pushContent.notify.setShopType(if (args.muted) 1 else 0, args.bean.key)
            } else {
                // When disabled, the type depends on the bean's list, e.g. an empty list gives 0
                // and [3, 7] gives 1.
                pushContent.notify.setShopType(if (args.bean.shopList.isEmpty()) 0 else 1, args.bean.key)
            }
            viewModel.saveNotifySetting(pushContent)
        }
        //监听设置结果
        viewModel.getSaveResultLiveData().observe(this, Observer {
            if (it) {
                // Reloading after a save refreshes both the list and pushContent from the view
                // model.
                viewModel.loadNotifySetting(this)
            } else {
                showSettingFailToast()
            }
        })
    }

    private fun showSettingFailToast() {
        Toast.makeText(this, getString(R.string.setting_notification_fail), Toast.LENGTH_SHORT).show()
    }
}
