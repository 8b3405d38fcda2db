/*
 * Lets the user type a coupon code, looks it up through CouponViewModel and draws the returned
 * coupon as a card. A successful lookup stores the coupon. A trial-type coupon then needs a second
 * package lookup, whose result fills pkBean before the card is drawn; other coupons are drawn at
 * once. Tapping an unused trial card either hands pkBean and coupon to MultilSellerCodeActivity
 * through PackageState, or opens a bottom sheet whose confirm button calls useCoupon. The use
 * result closes this screen and opens SitePackageInfoActivity. An event-bus subscription closes
 * the screen on CouponEvent type 0, and onDestroy posts CouponEvent(1) once a valid coupon has
 * been seen.
 */
package com.garrotec.app.module.coupon.code

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCouponCodeBinding
import com.garrotec.app.databinding.LayoutUseCouponBinding
import com.garrotec.app.module.coupon.bean.CouponBean
import com.garrotec.app.module.coupon.bean.PackageIdBean
import com.garrotec.app.module.coupon.mutil.MultilSellerCodeActivity
import com.garrotec.app.module.usercenter.packageinfo.site.SitePackageInfoActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.widget.AdjustableBottomSheetDialog
import app.base.RxEventBus
import app.coupon.CouponViewModel
import app.event.CouponEvent
import io.reactivex.disposables.Disposable
import app.auth.PackageState

class CouponCodeActivity : BaseCoreActivity<LayoutCouponCodeBinding>() {

    private lateinit var viewModel: CouponViewModel
    /**
     * Assigned only by a status 1 lookup result; refreshCouponView reads it, so it must run only
     * after that assignment.
     */
    private lateinit var coupon: CouponBean
    /**
     * Filled only by the package-info observer and read only for trial-type coupons, which reach
     * refreshCouponView solely through that observer.
     */
    private lateinit var pkBean: PackageIdBean
    /**
     * Built lazily on the first tap of a usable trial card; the use-status observer dismisses it,
     * and useCoupon is only called from the sheet's own confirm button.
     */
    private lateinit var mBottomSheet: AdjustableBottomSheetDialog
    private lateinit var customView: View
    /**
     * Set on the first status 1 result and never reset, so a later failed lookup still makes
     * onDestroy post the event.
     */
    private var hasValidCoupon = false
    private lateinit var disposables: Disposable

    override fun initData() {
        binding.title.run {
            back.setOnClickListener { finish() }
        }

        binding.done.setOnClickListener { finish() }

        // Calling the factory directly returns a fresh instance that is not held by a
        // ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(CouponViewModel::class.java)

        binding.title.codeAction.setOnClickListener {
            val code = binding.title.codeCoupon.text.toString()
            // Empty input shows the prompt and sends no query.
            if (TextUtils.isEmpty(code)) {
                binding.tip.visibility = View.VISIBLE
                binding.tip.text = getString(R.string.tip_input_code)
                return@setOnClickListener
            }
            // 查询优惠码
            viewModel.queryCouponCode(code)
        }

        // 优惠码查询
        viewModel.couponCodeLiveData.observe(this) {
            it ?: return@observe
            // Status 1 marks a valid code; coupon!! throws if such a result carries no coupon.
            if (it.status == 1) {
                // 说明为有效的优惠码
                hasValidCoupon = true
                // 展示
                coupon = it.coupon!!
                binding.tip.visibility = View.GONE
                binding.normal.visibility = View.VISIBLE
                // 根据是否为试用优惠码来进行显示
                if (coupon.isTryUseType()) {
                    // For trial coupons packageScope is read as an integer package id, and drawing
                    // waits for packageInfoLiveData.
                    viewModel.queryPackageInfo(coupon.packageScope.toInt())
                } else {
                    refreshCouponView()
                }
            } else {
                // Any other status shows the returned message and hides the card.
                binding.tip.visibility = View.VISIBLE
                binding.tip.text = it.message
                binding.normal.visibility = View.GONE
            }
        }

        viewModel.packageInfoLiveData.observe(this) {
            // A null package result leaves pkBean untouched and skips the redraw.
            pkBean = it ?: return@observe
            refreshCouponView()
        }

        // 立即使用的提示消息
        viewModel.useStatusLiveData.observe(this) {
            it ?: return@observe
            Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
            // The sheet is dismissed before finish so it does not outlive this screen.
            mBottomSheet.dismiss()
            // 关闭当前页面，跳到站点版本页面
            finish()
            val intent = Intent(this, SitePackageInfoActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }

        // 监听优惠码事件，状态为0时关闭页面
        val observable = RxEventBus.instance.observeEvents(CouponEvent::class.java)
        // Only type 0 closes the page; this screen itself posts type 1 on destroy, which does not
        // close it.
        disposables = observable.subscribe {
            if (it.type == 0) {
                finish()
            }
        }
    }

    /**
     * 刷新优惠码展示
     */
    private fun refreshCouponView() {
        // When there is no current account, the language-based backgrounds and discount text are
        // skipped and keep whatever they showed before.
        val account = UserAccountManager.findCurrentAccount()
        // 样式适配
        if (coupon.expire == 0) {
            if (coupon.status == 0) {
                binding.couponLayout.mCouponType.setTextColor(
                    ContextCompat.getColor(
                        this@CouponCodeActivity,
                        R.color.common_warn_text_color
                    )
                )
            } else {
                binding.couponLayout.mCouponType.setTextColor(
                    ContextCompat.getColor(this@CouponCodeActivity, R.color.common_6)
                )
            }
        } else {
            binding.couponLayout.mCouponType.setTextColor(
                ContextCompat.getColor(this@CouponCodeActivity, R.color.common_6)
            )
        }

        // 设置优惠券面背景
        if (coupon.status != 0) {
            account?.displayLanguage?.let {
                when (it) {
                    "zh_cn" -> binding.couponLayout.root.setBackgroundResource(R.drawable.coupon_used_bg)
                    "zh_tw" -> binding.couponLayout.root.setBackgroundResource(R.drawable.coupon_used_bg)
                    "en_us" -> binding.couponLayout.root.setBackgroundResource(R.drawable.coupon_used_en_bg)
                    "ko_kr" -> binding.couponLayout.root.setBackgroundResource(R.drawable.coupon_used_en_bg)
                    "ja_jp" -> binding.couponLayout.root.setBackgroundResource(R.drawable.coupon_used_en_bg)
                }
            }
        } else {
            if (coupon.expire == 0) {
                binding.couponLayout.root.setBackgroundResource(R.drawable.coupon_work_bg)
            } else {
                account?.displayLanguage?.let {
                    when (it) {
                        "zh_cn" -> binding.couponLayout.root.setBackgroundResource(R.drawable.coupon_expired_bg)
                        "zh_tw" -> binding.couponLayout.root.setBackgroundResource(R.drawable.coupon_expired_tw_bg)
                        "en_us" -> binding.couponLayout.root.setBackgroundResource(R.drawable.coupon_expired_en_bg)

                        "ko_kr" -> binding.couponLayout.root.setBackgroundResource(R.drawable.coupon_expired_en_bg)
                        "ja_jp" -> binding.couponLayout.root.setBackgroundResource(R.drawable.coupon_expired_en_bg)
                    }
                }
            }
        }
        // 优惠券值或者天数
        if (account != null) {
            // English, Japanese and Korean show the preformatted enOff string; all other languages
            // show the numeric off value.
            if (account.displayLanguage in setOf("en_us", "ja_jp", "ko_kr")) {
                binding.couponLayout.mDiscount.text = coupon.enOff
            } else {
                binding.couponLayout.mDiscount.text = coupon.off.toString()
            }

        }
        // 名称
        binding.couponLayout.mCouponName.text = coupon.name
        // 是否有消费限制
        if (coupon.minConsume > 0) {
            // For example, minConsume 50 formats "￥50" into coupon_limit_use.
            binding.couponLayout.mCouponType.text = String.format(
                getString(R.string.coupon_limit_use),
                "￥" + coupon.minConsume
            )
        } else {
            binding.couponLayout.mCouponType.text = getString(R.string.coupon_no_limit_use)
        }
        // 过期时间
        binding.couponLayout.mCouponDate.text =
            getString(R.string.coupon_date) + " " + coupon.expireDay
        binding.couponLayout.tipExpired.visibility = View.GONE

        // Clears any listener from an earlier redraw, so a card that is not usable stays inert.
        binding.couponLayout.root.setOnClickListener(null)
        // 对于点数试用类型的优惠券
        if (coupon.isTryUseType()) {
            // 优惠券值以及是否有消费金额限制做替换
            binding.couponLayout.mCouponName.text = pkBean.name
            // For trial coupons the discount slot shows the trial day count with a "day" unit, and
            // the minimum-spend label is hidden.
            binding.couponLayout.mDiscount.text = coupon.probationDayQuantity.toString()
            binding.couponLayout.name.text = getString(R.string.day)
            binding.couponLayout.mCouponType.visibility = View.GONE
            // 显示立即使用按钮
            if (coupon.status == 0) {
                binding.couponLayout.useNow.visibility = View.VISIBLE
                // 整条数据都可以点击
                binding.couponLayout.root.setOnClickListener {
                    // The sheet and its view are created once and reused; the binding is re-bound
                    // to the same view on every tap.
                    if (!::mBottomSheet.isInitialized) {
                        mBottomSheet = AdjustableBottomSheetDialog(this)
                        customView = View.inflate(this, R.layout.layout_use_coupon, null)
                        mBottomSheet.setContentView(customView)
                        mBottomSheet.setPeekHeight(DeviceUtils.dp2pxFloat(200).toInt())
                    }
                    val useBinding = LayoutUseCouponBinding.bind(customView)
                    // 需要判断店铺是否授权
                    val userInfo = account?.userInfo ?: return@setOnClickListener
                    val seller = userInfo.getSeller()
                    // Multi-seller accounts go to the picker before any seller-id check, and the
                    // package and coupon are passed through the shared PackageState.
                    if (userInfo.isMultiSeller()) {
                        val intent = Intent(this, MultilSellerCodeActivity::class.java)
                        PackageState.packageId = pkBean
                        PackageState.coupon = coupon
                        startActivity(intent)
                        return@setOnClickListener
                    }
                    // A single-seller account with an empty sellerId gets a toast, and no sheet is
                    // shown.
                    if (TextUtils.isEmpty(seller.sellerId)) {
                        Toast.makeText(this, getString(R.string.no_auth_shop), Toast.LENGTH_LONG).show()
                        return@setOnClickListener
                    }
                    // 显示提示弹窗
                    mBottomSheet.show()
                    // 设置提示框和点击事件
                    useBinding.tip.text = String.format(
                        getString(R.string.tip_coupn_use),
                        pkBean.name, coupon.probationDayQuantity.toString()
                    )
                    // Reassigned on every tap, so confirm uses the seller id captured at the
                    // latest tap.
                    useBinding.comfirm.setOnClickListener {
                        // 立即获取
                        viewModel.useCoupon(seller.id, coupon.id)
                    }
                    useBinding.cancle.setOnClickListener {
                        mBottomSheet.dismiss()
                    }
                }
            } else {
                binding.couponLayout.useNow.visibility = View.GONE
            }
        } else {
            // 显示优惠券
            binding.couponLayout.mCouponType.visibility = View.VISIBLE
            binding.couponLayout.useNow.visibility = View.GONE
        }
        binding.couponLayout.useCoupon.visibility = View.GONE
    }

    override fun onDestroy() {
        // Tells listeners that a valid coupon was looked up here; it is posted before
        // super.onDestroy.
        if (hasValidCoupon) {
            RxEventBus.instance.postEvent(CouponEvent(1))
        }
        super.onDestroy()
        // The isInitialized check avoids reading an unassigned lateinit, which would throw.
        if (::disposables.isInitialized && !disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
