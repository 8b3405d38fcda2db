/*
 * Decides whether a paid action may go ahead, using the user's package quota first and their
 * credit balance second, and reports results through LiveData fields. checkPackageUsage asks the
 * package-usage endpoint about one item name. If the item is unlimited or has quota left, it posts
 * allowed. Otherwise it falls through to showCreditDialog, which may show a confirmation dialog
 * and then runs checkCredits, whose CreditSubscriber compares the balance with the cost f.
 * checkPackageQuota and fetchCredits query the same endpoints but only post packageQuota and
 * creditBalance. Every request runs on the io scheduler and delivers on the main thread.
 */
package app.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.garrotec.app.R
import app.auth.PackageState
import com.garrotec.app.databinding.LayoutCreditsInformDialogBinding
import app.event.ImageClearEvent
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import app.pay.PackageNavigator
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class CreditManager : PaymentStatusModel() {

    val api: CommonService = AuthApiClient.getInstance().createApi(CommonService::class.java)
    /**
     * mDialog and dialogView are created together on the first dialog display, and later calls
     * reuse them.
     */
    private lateinit var mDialog: AlertDialog
    private lateinit var dialogView: View

    val enoughCredit = MutableLiveData<Boolean>()
    val allowed = MutableLiveData<Boolean>()

    /**
     * Fetches the balance and hands it, with the cost f, to CreditSubscriber, which decides
     * between enoughCredit and the top-up prompt.
     */
    private fun checkCredits(context: Context, f: Float) {
        api.getUserCredits()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CreditSubscriber(f, this, context))
    }

    fun checkPackageUsage(context: Context, f: Float, z: Boolean, itemName: String) {
        // An empty item name, or a user who is not a new-package user, skips the quota lookup and
        // goes straight to the credit path.
        if (itemName.isEmpty() || !PackageState.isNewPackageUser()) {
            showCreditDialog(context, f, z)
            return
        }
        val map = HashMap<String, Any>()
        // The request is filtered to a single item name, and only the first element of the result
        // is read.
        map["includeItemNames"] = itemName
        api.getUserPackageUsages(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<NewMyPackageBean>>() {
                override fun onSuccess(list: ArrayList<NewMyPackageBean>) {
                    if (list.firstOrNull()?.usageUnlimited == true) {
                        allowed.postValue(true)
                    } else {
                        val bean = list.firstOrNull()
                        // With no returned bean, max and used both fall back to 0, so allow is
                        // false and the credit path runs.
                        val max = bean?.quota ?: 0

                        val used = list.firstOrNull()?.usage ?: 0
                        val allow = (max - used) > 0
                        if (allow) {
                            // This counts the current use. For example, quota 5 with usage 3 posts
                            // 1 here.
                            usageLeft.postValue((max - used) - 1)
                            allowed.postValue(true)
                            return
                        }
                        // Once quota is exhausted, allowed is posted false before the credit path
                        // starts.
                        allowed.postValue(false)
                        showCreditDialog(context, f, z)
                    }
                }
            })
    }

    /**
     * deductedCredits is the balance left after subtracting the cost. usageLeft is the quota left
     * after the current use.
     */
    val deductedCredits = MutableLiveData<Float>()
    val usageLeft = MutableLiveData<Int>()

    /**
     * Result handler for checkCredits. It keeps the cost and the manager so that it can post to
     * the manager's LiveData fields.
     */
    class CreditSubscriber(
        private val f: Float,
        private val creditManager: CreditManager,
        private val context: Context
    )
        : BaseObserver<Float>() {

        override fun onSuccess(creditPoint: Float) {
            // Equality counts as enough: a balance of 10 with a cost of 10 posts true and a
            // remaining 0.
            if (creditPoint - f >= 0) {
                creditManager.enoughCredit.postValue(true)
                creditManager.deductedCredits.postValue(creditPoint - f)
            } else {
                creditManager.enoughCredit.postValue(false)
                // If the balance is short, enoughCredit is posted false and a confirm dialog
                // offers a top-up.
                Ama4sellerUtils.showConfirmDialog(
                    context,
                    FilterRadioLabels.getLocalizedString(R.string.tokenpoint_topup),
                    FilterRadioLabels.getLocalizedString(R.string.global_button_cancel),
                    "", FilterRadioLabels.getLocalizedString(R.string.no_enough_points_tip), TopUpDialogCallback(context)
                )
            }
        }

        class TopUpDialogCallback(private val context: Context) : OnIndexChangedListener {
            override fun onIndexChanged(index: Int) {
                // Only index 1 opens the credit screen. Any other index does nothing.
                if (index == 1) {
                    PackageNavigator.openCredit(context)
                }
            }
        }

        override fun onError(e: Throwable) {
            // The base handling runs first, and then the message is exposed through errorMessage.
            super.onError(e)
            creditManager.errorMessage.postValue(e.message)
        }

    }

    /**
     * creditBalance and packageQuota are filled only by checkPackageQuota and fetchCredits, never
     * by the usage or dialog path.
     */
    val creditBalance = MutableLiveData<Float>()
    val packageQuota = MutableLiveData<Int>()

    fun checkPackageQuota(itemName: String) {
        if (itemName.isEmpty() || !PackageState.isNewPackageUser()) {
            fetchCredits()
            return
        }
        val map = HashMap<String, Any>()
        map["includeItemNames"] = itemName
        api.getUserPackageUsages(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<NewMyPackageBean>>() {
                override fun onSuccess(list: ArrayList<NewMyPackageBean>) {
                    // Unlimited usage is reported as a fixed large count rather than as a separate
                    // flag.
                    if (list.firstOrNull()?.usageUnlimited == true) {
                        // unlimited usage
                        packageQuota.postValue(999999)
                    } else {
                        val bean = list.firstOrNull()
                        val max = bean?.quota ?: 0

                        val used = list.firstOrNull()?.usage ?: 0
                        val allow = (max - used) > 0
                        if (allow) {
                            // Unlike checkPackageUsage, this posts the full remaining amount with
                            // no minus one. For example, quota 5 with usage 3 posts 2.
                            packageQuota.postValue(max - used)
                        } else {
                            // A zero quota also triggers a balance fetch, so observers receive
                            // both values.
                            packageQuota.postValue(0)
                            fetchCredits()
                        }
                    }
                }
            })
    }

    fun fetchCredits() {
        api.getUserCredits()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Float>() {
                override fun onSuccess(credits: Float) {
                    // setValue is allowed here because observeOn delivers onSuccess on the main
                    // thread.
                    creditBalance.value = credits
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorMessage.postValue(e.message)
                }
            })
    }

    fun showCreditDialog(context: Context, f: Float, z: Boolean) {
        // The opt-out flag is stored per account. With no current account, the template inserts
        // "null" into the key.
        val key = "credit_dialog${UserAccountManager.findCurrentAccount()?.userId}"
        // The flag defaults to true, so the dialog shows until the user opts out. Passing z as
        // false always skips the dialog.
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, true)
            && z
        ) {
            if (!::dialogView.isInitialized) {
                dialogView = View.inflate(context, R.layout.layout_credits_inform_dialog, null)
                val binding = LayoutCreditsInformDialogBinding.bind(dialogView)
                mDialog = MaterialAlertDialogBuilder(context).setView(dialogView).create()
                mDialog.setCancelable(false)
                // The window background is made transparent so only the inflated layout's own
                // background shows.
                mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val tips = Ama4sellerUtils.wrapPlaceholderWithColor(
                    FilterRadioLabels.getLocalizedString(R.string.points_spending_tips),
                    "#ff9f43"
                )
                // The tip text has its placeholder wrapped in color, is formatted with the cost,
                // and is then rendered as HTML.
                binding.statement.setText(HtmlCompat.fromHtml(String.format(tips, Ama4sellerUtils.formatFloat(f)), HtmlCompat.FROM_HTML_MODE_LEGACY))

                // Cancel posts ImageClearEvent and dismisses the dialog without checking credits.
                binding.actionCancel.setOnClickListener {
                    RxEventBus.postEvent(ImageClearEvent())
                    mDialog.dismiss()
                }

                // The checkbox text color follows its checked state.
                binding.cbNever.setOnClickListener {
                    if (binding.cbNever.isChecked) {
                        binding.cbNever.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    } else {
                        binding.cbNever.setTextColor(ContextCompat.getColor(context, R.color.common_3))
                    }
                }

                // The opt-out is saved only when the checkbox is ticked at the moment of agreeing.
                // The credit check then runs after dismissal.
                binding.actionAgree.setOnClickListener {
                    if (binding.cbNever.isChecked) {
                        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, false).apply()
                    }
                    mDialog.dismiss()
                    checkCredits(context, f)
                }
            }

            mDialog.show()
        } else {
            // With the dialog suppressed, the credit check starts at once.
            checkCredits(context, f)
        }
    }
}
