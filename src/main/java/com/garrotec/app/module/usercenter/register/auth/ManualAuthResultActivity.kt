/*
 * Final step of manual authorization. It lists the marketplaces and the default marketplace of the
 * forwarded StateBean through a MarketplaceAdapter. On confirm, it either resends the bind request
 * with the current selection or goes straight to MainActivity. The resent request is the
 * ReBindShopBody forwarded as "bindShopRequest", with its marketplaces field replaced by a
 * comma-joined selection. Success shows a toast, opens MainActivity with the auth action and
 * finishes this screen. Errors only show a toast and leave the screen open for another try.
 */
package com.garrotec.app.module.usercenter.register.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.ActivityManualAuthResultBinding
import com.garrotec.app.module.home.regionswitch.bean.ReBindShopBody
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ManualAuthResultActivity : BaseCoreActivity<ActivityManualAuthResultBinding>() {
    /**
     * Assigned only when a shopInfo extra exists. The button listener is attached only in that
     * same case, so a click never reaches this field before it is set.
     */
    lateinit var adapter : MarketplaceAdapter
    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a shopInfo extra, onCreate returns early: no list is built and the button gets
        // no handler.
        val shopInfo = intent.getSerializableExtra("shopInfo") ?: return
        (shopInfo as StateBean).let {
            binding.nations.adapter = MarketplaceAdapter(
                this,it.marketplaces,it.defaultMarketplace
            ).also {
                adapter = it
            }
        }
        binding.authButton.setOnClickListener {
            onAuthButtonClick(this,it)
        }
    }

    private fun onAuthButtonClick(activity: ManualAuthResultActivity, view: View) {
        // If more than one marketplace is selected (the preset one and those ticked), the bind
        // request is resent with the comma-joined list. One goes straight to main with no request.
        if (activity.adapter.selectedMarketplaces.size > 1) {
            // For example, a selection of A and B becomes "A,B", which replaces the single
            // marketplace sent on the earlier screen.
            val marketplaces = activity.adapter.selectedMarketplaces.joinToString(",")
            activity.submitMarketplaces(marketplaces)
        } else {
            activity.openMainWithAuth()
        }
    }


    fun submitMarketplaces(marketplaces: String) {
        // Relies on the "bindShopRequest" extra holding the ReBindShopBody that ManualAuthActivity
        // put there. Seller id, token and region are resent unchanged; only marketplaces changes.
        var request = intent.getSerializableExtra("bindShopRequest") as ReBindShopBody
        request.marketplaces = marketplaces
        val service = AuthApiClient.getInstance().createService(UserService::class.java)
        service.reBindShop(request).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {

                override fun onSuccess(t: Any) {
                    val msg = t as String
                    // toast
                    showSuccess(msg)
                }

                private fun showSuccess(msg: String) {
                    Toast.makeText(this@ManualAuthResultActivity, msg, Toast.LENGTH_SHORT).show()
                    // Leaving to main happens only after a successful resend. Either error
                    // callback keeps the user on this screen.
                    returnToMain(this@ManualAuthResultActivity)
                }

                override fun showError(error: String) {
                    // show error
                    Toast.makeText(this@ManualAuthResultActivity, error, Toast.LENGTH_SHORT).show()
                }

                override fun onError(e: Throwable) {
                    // show error
                    Toast.makeText(this@ManualAuthResultActivity, e.toString(), Toast.LENGTH_SHORT)
                        .show()
                }
            })
    }


    fun returnToMain(activity: ManualAuthResultActivity) {
        activity.openMainWithAuth()
    }

    /**
     * Both confirm paths end here: the one-marketplace path directly, the multi-marketplace path
     * after a successful resend.
     */
    private fun openMainWithAuth() {
        Intent(this, MainActivity::class.java).apply {
            setAction("com.garrotec.app.main.auth")
        }.let {
            startActivity(it)
        }
        finish()
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = "授权成功"
    }
}
