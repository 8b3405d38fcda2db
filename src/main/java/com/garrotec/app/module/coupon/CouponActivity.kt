/*
 * Lists the user's coupons, either to browse and redeem them (type 0) or to pick one for a
 * purchase (any other type). On start it requests package infos. Once they arrive it stores them
 * and loads coupons, and the coupon result builds the adapter, filtered in selection mode.
 * Redeeming opens a bottom sheet that confirms the package and trial days, and the use result
 * closes the page, broadcasts a close event and opens the package info page. A bus subscription
 * lets other screens close this page or reload its coupons.
 */
package com.garrotec.app.module.coupon

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCouponBinding
import com.garrotec.app.databinding.LayoutUseCouponBinding
import com.garrotec.app.module.coupon.bean.CodeUseStatus
import com.garrotec.app.module.coupon.bean.CouponBean
import com.garrotec.app.module.coupon.bean.PackageIdBean
import com.garrotec.app.module.coupon.code.CouponCodeActivity
import com.garrotec.app.module.coupon.mutil.MultilSellerCodeActivity
import com.garrotec.app.module.usercenter.packageinfo.site.SitePackageInfoActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.widget.AdjustableBottomSheetDialog
import app.auth.PackageState
import app.base.RxEventBus
import app.coupon.CouponAdapter
import app.listener.CouponSelectListener
import app.coupon.CouponViewModel
import app.event.CouponEvent
import listener.CouponUseListener
import io.reactivex.disposables.Disposable

class CouponActivity : BaseCoreActivity<LayoutCouponBinding>(), CouponUseListener, CouponSelectListener {
    private var mAdapter: CouponAdapter? = null
    private var mEmpty: View? = null
    private var mEmptyImage: ImageView? = null
    private var mEmptyTip: TextView? = null

    /**
     * 0 means browse mode with every coupon; any other value filters for selection, and only 1
     * hides the code-coupon entry.
     */
    private var mCouponType: Int = 0
    private var mCouponId: Int = -1

    /**
     * Order amount from the caller; in selection mode coupons whose positive minimum exceeds it
     * are left out.
     */
    private var mMinConsume: Float = 0f
    /**
     * Refilled on each package load, then handed to the adapter and searched in onCouponUse for
     * the coupon's package.
     */
    private var mPackageList = ArrayList<PackageIdBean>()
    private lateinit var mBottomSheet: AdjustableBottomSheetDialog
    private lateinit var customView: View
    private lateinit var viewModel: CouponViewModel

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.item_coupon)
    }

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(CouponViewModel::class.java)

        Ama4sellerUtils.logItemClick("优惠券", "33001", "查看优惠券")
        mCouponType = intent.getIntExtra("pk_coupon_type", 0)
        mCouponId = intent.getIntExtra("pk_coupon_id", -1)
        mMinConsume = intent.getFloatExtra("pk_coupon_min", 0f)
        if (mCouponType == 1) {
            binding.codeCoupon.visibility = View.GONE
        } else {
            binding.codeCoupon.visibility = View.VISIBLE
        }
        // Coupons are loaded only after the packages arrive (see onPackagesLoaded), so the package
        // list is filled before any adapter is built.
        viewModel.queryPackageInfos()

        viewModel.packageInfosLiveData.observe(this) {
            onPackagesLoaded(it ?: return@observe)
        }

        viewModel.couponsLiveData.observe(this) {
            showCoupons(it ?: return@observe)
        }

        viewModel.useStatusLiveData.observe(this) {
            onCodeUseResult(it ?: return@observe)
        }

        binding.codeCoupon.setOnClickListener {
            openCouponCodePage()
        }

        // Kept in a field so onDestroy can dispose the subscription.
        disposables = RxEventBus.observeEvents(CouponEvent::class.java)
            .subscribe { event ->
                onRefreshEvent(event)
            }
    }

    private fun openCouponCodePage() {
        startActivity(Intent(this, CouponCodeActivity::class.java))
    }

    /**
     * Type 0 closes the page and type 1 reloads coupons; other types are ignored.
     */
    private fun onRefreshEvent(event: CouponEvent) {
        when (event.type) {
            // 关闭当前页面
            0 -> finish()

            // 刷新优惠券列表
            1 -> viewModel.loadCoupons()
        }
    }

    private fun onPackagesLoaded(list: ArrayList<PackageIdBean>) {
        mPackageList.clear()
        mPackageList.addAll(list)
        viewModel.loadCoupons()
    }

    private fun showCoupons(beans: Array<CouponBean>) {
        if (beans.isNotEmpty()) {
            mEmpty?.visibility = View.GONE
        } else {
            // Clears the adapter so rows from an earlier result do not stay visible.
            binding.mList.adapter = null
            // 如果没有记录，显示提示数据
            if (mEmpty == null) {
                mEmpty = binding.mCommonEmpty.inflate()
                mEmptyImage = mEmpty!!.findViewById(R.id.empty_image)
                mEmptyImage!!.setImageResource(R.drawable.coupon_empty)
                mEmptyTip = mEmpty!!.findViewById(R.id.empty_tip)
                mEmptyTip!!.text = getString(R.string.empty_coupon)
            } else {
                mEmpty!!.visibility = View.VISIBLE
            }
            return
        }


        if (mCouponType == 0) {
            mAdapter = CouponAdapter(this, beans, mCouponType, mCouponId, mPackageList)
        } else {
            val selectCoupons = arrayListOf<CouponBean>()
            for (bean in beans) {
                // Skips trial-type and expired coupons, then keeps a coupon when its minimum is 0
                // or lies in (0, mMinConsume]; with mMinConsume 50, minimums 30 and 50 are kept,
                // 80 and negative ones are dropped.
                if (bean.isTryUseType() || bean.expire != 0) {
                    continue
                }
                if (bean.minConsume == 0f) {
                    selectCoupons.add(bean)
                    continue
                }
                if (bean.minConsume > 0 && bean.minConsume <= mMinConsume) {
                    selectCoupons.add(bean)
                    continue
                }
            }
            mAdapter = CouponAdapter(this, selectCoupons.toTypedArray(), mCouponType, mCouponId, mPackageList)
        }
        // A new adapter is built for every result, so both listeners are attached each time.
        mAdapter!!.attachSelectListener(this)
        mAdapter!!.attachCouponUseListener(this)
        binding.mList.layoutManager = LinearLayoutManager(this)
        binding.mList.adapter = mAdapter
    }


    private fun onCodeUseResult(status: CodeUseStatus) {
        // Posting CouponEvent(0) after finish also makes other subscribed coupon pages close, and
        // then the package info page opens.
        Toast.makeText(this, status.message, Toast.LENGTH_LONG).show()
        mBottomSheet.dismiss()
        finish()
        RxEventBus.postEvent(CouponEvent(0))
        startActivity(Intent(this, SitePackageInfoActivity::class.java))
    }

    override fun onDestroy() {
        super.onDestroy()
        // disposables is lateinit, so it is checked before disposing.
        if (::disposables.isInitialized && !disposables.isDisposed) {
            disposables.dispose()
        }
    }

    private lateinit var disposables: Disposable

    /**
     * The chosen coupon, possibly null, is returned through PackageState.couponAlt with result
     * code 3003; the intent carries no extras.
     */
    override fun onCouponSelected(bean: CouponBean?) {
        val intent = Intent()
        PackageState.couponAlt = bean
        setResult(3003, intent)
        finish()
    }

    override fun onCouponUse(mPkBean: PackageIdBean, mCoupon: CouponBean) {
        // Returns silently when there is no current account or no user info.
        val activteAccount = UserAccountManager.findCurrentAccount() ?: return
        val userInfo = activteAccount.userInfo ?: return
        val seller = userInfo.getSeller()
        if (TextUtils.isEmpty(seller.sellerId)) {
            Toast.makeText(this, getString(R.string.no_auth_shop), Toast.LENGTH_LONG).show()
            return
        }
        // Multi-seller accounts go to a separate page and skip the bottom sheet.
        if (userInfo.isMultiSeller()) {
            startActivity(Intent(this, MultilSellerCodeActivity::class.java))
            return
        }
        // The sheet and its view are created once and reused; the binding is bound again on every
        // call.
        if (!::mBottomSheet.isInitialized) {
            // 创建BottomSheet
            mBottomSheet = AdjustableBottomSheetDialog(this)
            customView = View.inflate(this, R.layout.layout_use_coupon, null)
            mBottomSheet.setContentView(customView)
            mBottomSheet.setPeekHeight(DeviceUtils.dp2pxFloat(200).toInt())
        }
        val couponBinding = LayoutUseCouponBinding.bind(customView)
        // Nothing is shown when no package is loaded or none matches the coupon's packageScope.
        if (mPackageList.size == 0) return

        val name = arrayListOf<PackageIdBean>()
        for (pk in mPackageList) {
            if (pk.id == mCoupon.packageScope.toInt()) {
                name.add(pk)
            }
        }
        if (name.isEmpty()) return
        mBottomSheet.show()
        // The first matching package supplies the name, shown with the coupon's trial day count.
        couponBinding.tip.text = String.format(getString(R.string.tip_coupn_use), name[0].name, mCoupon.probationDayQuantity.toString())
        couponBinding.comfirm.setOnClickListener {
            // The result comes back through useStatusLiveData to onCodeUseResult.
            viewModel.useCoupon(seller.id, mCoupon.id)
        }
        couponBinding.cancle.setOnClickListener {
            mBottomSheet.dismiss()
        }
    }

}
