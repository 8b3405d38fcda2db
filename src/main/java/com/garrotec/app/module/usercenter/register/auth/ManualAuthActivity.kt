/*
 * Handles manual token authorization. It prefills a ReBindShopBody from the StateBean passed as
 * "shopInfo", shows the developer id and a help image scaled to the screen width, and sends the
 * body to UserService.reBindShop once both seller id and token are entered. The request is
 * subscribed on the IO scheduler and observed on the main thread. Success shows the returned
 * message, then opens either the new or the old result screen depending on
 * UserAccountManager.useNewAuthResult(). shopBody is the single object shared by the prefill, the
 * click and the navigation, so the result screen receives exactly the seller id, token,
 * marketplace and region that were sent.
 */
package com.garrotec.app.module.usercenter.register.auth

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.ActivityManualAuthBinding
import com.garrotec.app.module.home.regionswitch.bean.ReBindShopBody
import com.garrotec.app.module.usercenter.register.auth.result.NewManualAuthResultActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.UserService
import com.garrotec.app.util.GlideImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ManualAuthActivity : BaseCoreActivity<ActivityManualAuthBinding>() {
    /**
     * Filled in two stages: marketplace and region in initData, then seller id and token on each
     * valid tap. The object is never replaced, so a second submit overwrites the fields of the
     * same instance.
     */
    val shopBody: ReBindShopBody = ReBindShopBody()

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = "MWS令牌授权"
    }

    override fun initData() {

        (intent.getSerializableExtra("shopInfo") as? StateBean)?.let {
            shopBody.apply {
                // Only the state's first marketplace is sent: a bean with two marketplaces sends
                // just marketplaces[0]. If the extra is missing or is not a StateBean, the safe
                // cast yields null, the prefill is skipped and the developer id label is left as
                // it is.
                marketplaces = it.marketplaces[0]
                region = it.nationValue
            }
            binding.developerId.text = it.developerId
        }

        // 获取手机宽度
        val width: Int
        // On API 30 and above the width comes from the current window bounds; older versions fall
        // back to the display width. Both values are in pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width().also { width = it }
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.width.also { width = it }
        }

        //根据图片大小比例调整宽高
        val height =  width * 3.40625
        binding.helpImg.layoutParams.apply {
            this.width = width
            this.height = height.toInt()
        }.also {
            // Assigning layoutParams again makes the view request a new layout at the changed
            // size.
            binding.helpImg.layoutParams =  it
        }
        GlideImageLoader.loadRewrittenImage(
            this,
            "https://static.vendor.example/upload/images/app/authflow.png",
            binding.helpImg
        )
        // authed 点击
        binding.authButton.setOnClickListener {
            onAuthButtonClick(this,it)
        }
    }

    private fun onAuthButtonClick(activity: ManualAuthActivity, view: View) {
        val sellerId = activity.binding.inputSellerId.text.toString()
        val authToken = activity.binding.inputToken.text.toString()
        // Both fields must be non-empty. Otherwise the tap does nothing and shows no message.
        if (sellerId.isNotEmpty() && authToken.isNotEmpty()) {
            shopBody.sellerId = sellerId
            shopBody.authToken = authToken
            activity.submitReBind(shopBody)
        }
    }


    // 提交授权结果,然后跳转到结果界面
    private fun submitReBind(body: ReBindShopBody) {
        val service = AuthApiClient.getInstance().createService(UserService::class.java)
        service.reBindShop(body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {

                override fun onSuccess(t: Any) {
                    // The success payload is expected to be the message string to show.
                    val msg = t as String
                    // toast
                    showSuccess(msg)
                }

                // A failure reported as a string is shown as a short toast, and the screen stays
                // open.
                override fun showError(s: String) {
                    Toast.makeText(this@ManualAuthActivity, s, Toast.LENGTH_SHORT).show()

                }

                fun showSuccess(msg: String) {
                    Toast.makeText(this@ManualAuthActivity, msg, Toast.LENGTH_SHORT).show()
                    // 跳到结果
                    navigateToResult(this@ManualAuthActivity,  shopBody)
                }

                // A thrown error is shown through its toString(), and the screen stays open.
                override fun onError(e: Throwable) {
                    // show error
                    Toast.makeText(this@ManualAuthActivity, e.toString(), Toast.LENGTH_SHORT).show()
                }
            })
    }


    private fun navigateToResult(activity: ManualAuthActivity, shopRequest: ReBindShopBody) {
        activity.openResultPage(shopRequest)
    }

    private fun openResultPage(
                               shopRequest: ReBindShopBody
    ) {
        // The same extras go to either result screen. Only the target class depends on the flag.
        val intent = if (UserAccountManager.useNewAuthResult()) {
            Intent(this, NewManualAuthResultActivity::class.java)
        } else {
            Intent(this, ManualAuthResultActivity::class.java)
        }
        // Forwards the original StateBean untouched, with every marketplace, while
        // "bindShopRequest" carries the body that was sent. ManualAuthResultActivity reads both.
        intent.putExtra("shopInfo",getIntent().getSerializableExtra("shopInfo"))
        intent.putExtra("bindShopRequest", shopRequest)
        intent.putExtra("seller_id", shopRequest.sellerId)
        startActivity(intent)
    }
}
