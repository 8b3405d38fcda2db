/*
 * Shows a list of coupons in a RecyclerView, with the coupons whose expire and status are both 0
 * placed before all the others. The secondary constructor copies the coupons and the package list
 * and records mode and selectedId. onBindViewHolder then passes each coupon to
 * CouponViewHolder.bindCoupon, which chooses background, colours, texts and click handling from
 * the coupon's status, expire and type and from the current account's displayLanguage. For types 1
 * and 2, a click in any mode other than 0 reports the coupon to selectListener. For type 3, a
 * click on an available coupon stores the matched package and the coupon in PackageState and hands
 * them to mCouponUseListener.
 */
package app.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import app.listener.CouponSelectListener
import listener.CouponUseListener
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemCouponWorkBinding
import com.garrotec.app.module.coupon.bean.CouponBean
import com.garrotec.app.module.coupon.bean.PackageIdBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

/**
 * The no-argument constructor leaves mContext and mBeans uninitialised, so getItemCount and
 * binding throw until the secondary constructor has run.
 */
class CouponAdapter() : RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {
    /**
     * Mode 0 disables selecting type 1 and 2 coupons and is the only mode that can show the
     * expiring-soon tip; any other value lets available type 1 and 2 coupons be selected.
     */
    var mode = 0
        private set
    lateinit var mContext: Context
    lateinit var mBeans: ArrayList<CouponBean>
    var selectListener: CouponSelectListener? = null
        private set

    /**
     * Read once when the adapter is created; if it is null, the used and expired backgrounds and
     * the type 1 discount text are never set.
     */
    var account = UserAccountManager.findCurrentAccount()

    /**
     * Stays -1 unless the constructor sets it; a coupon whose id equals it gets the buy_select
     * checkmark when bound.
     */
    var selectedId: Int = -1
        private set

    /**
     * The adapter's own copy of the constructor's list, searched when a type 3 coupon is bound.
     */
    private var packageInfos = ArrayList<PackageIdBean>()

    fun attachCouponUseListener(couponUseListener: CouponUseListener) {
        this.mCouponUseListener = couponUseListener
    }

    /**
     * onUseNowClicked checks this with isInitialized, so a type 3 click before
     * attachCouponUseListener only updates PackageState.
     */
    lateinit var mCouponUseListener: CouponUseListener

    fun attachSelectListener(selectListener: CouponSelectListener) {
        this.selectListener = selectListener
    }

    constructor(
        context: Context,
        data: Array<CouponBean>,
        mode: Int,
        selectedId: Int,
        pkInfo: ArrayList<PackageIdBean>
    ) : this() {
        this.mContext = context
        mBeans = ArrayList()
        this.mode = mode
        this.selectedId = selectedId
        packageInfos.clear()
        packageInfos.addAll(pkInfo)
        // Available coupons are added first and the rest after, so an available coupon comes
        // before a used or expired one whatever the comparators return; duplicate entries in data
        // are kept.
        mBeans.apply {
            val availableCoupons = data.filter {
                it.expire == 0 && it.status == 0
            }
            addAll(availableCoupons.sortedWith(UnusedFirstComparator()))
            addAll(data.filterNot {
                it.expire == 0 && it.status == 0
            }.sortedWith(ExpiredLastComparator()))
        }
    }

    override fun getItemCount(): Int {
        return mBeans.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.layout_item_coupon_work, parent, false)
        return CouponViewHolder(view)
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val coupon = mBeans[position]
        holder.bindCoupon(coupon, mContext)
    }

    inner class CouponViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutItemCouponWorkBinding.bind(containerView)
        fun bindCoupon(coupon: CouponBean, context: Context) {

            // The colour is set on every bind, so a reused row never keeps the colour of the
            // coupon it showed before.
            if (coupon.expire == 0 && coupon.status == 0) {
                binding.mCouponType.setTextColor(
                    ContextCompat.getColor(mContext, R.color.common_warn_text_color)
                )
            } else {
                binding.mCouponType.setTextColor(
                    ContextCompat.getColor(mContext, R.color.common_6)
                )
            }

            // Used status takes precedence over expiry, so a coupon with nonzero status gets a
            // used background even if expire is also set; a displayLanguage outside the five
            // listed leaves the background unchanged.
            if (coupon.status != 0) {
                // 已使用
                account?.let {
                    when (it.displayLanguage) {
                        "en_us" -> {
                            binding.mCouponItem.setBackgroundResource(R.drawable.coupon_used_en_bg)
                        }
                        "zh_cn" -> {
                            binding.mCouponItem.setBackgroundResource(R.drawable.coupon_used_bg)
                        }
                        "zh_tw" -> {
                            binding.mCouponItem.setBackgroundResource(R.drawable.coupon_used_bg)
                        }
                        "ja_jp" -> {
                            binding.mCouponItem.setBackgroundResource(R.drawable.coupon_used_en_bg)
                        }
                        "ko_kr" -> {
                            binding.mCouponItem
                                .setBackgroundResource(R.drawable.coupon_used_en_bg)
                        }
                    }
                }

            } else {
                if (coupon.expire != 0) {
                    // 已过期
                    account?.let {
                        when (it.displayLanguage) {
                            "en_us" -> {
                                binding.mCouponItem
                                    .setBackgroundResource(R.drawable.coupon_expired_en_bg)
                            }
                            "zh_cn" -> {
                                binding.mCouponItem
                                    .setBackgroundResource(R.drawable.coupon_expired_bg)
                            }
                            "zh_tw" -> {
                                binding.mCouponItem
                                    .setBackgroundResource(R.drawable.coupon_expired_tw_bg)
                            }
                            "ja_jp" -> {
                                binding.mCouponItem
                                    .setBackgroundResource(R.drawable.coupon_expired_en_bg)
                            }
                            "ko_kr" -> {
                                binding.mCouponItem.setBackgroundResource(R.drawable.coupon_expired_en_bg)
                            }
                        }
                    }
                } else {
                    // 可用
                    binding.mCouponItem.setBackgroundResource(R.drawable.coupon_work_bg)
                }

            }

            binding.mCouponName.text = coupon.name

            // Types other than 1, 2 and 3 leave mDiscount, name and the click listener as they
            // were.
            when (coupon.type) {
                1 -> {
                    // 折扣券
                    account?.let {
                        // For en_us, ja_jp and ko_kr the prepared enOff text is shown; every other
                        // language shows off converted to a string.
                        when (it.displayLanguage) {
                            "en_us", "ja_jp", "ko_kr" ->
                                binding.mDiscount.text = coupon.enOff
                            else ->
                                binding.mDiscount.text = "${coupon.off}"
                        }
                    }
                    binding.name.text = mContext.getString(R.string.coupon_discount)
                    bindMinConsume(coupon)
                }
                2 -> {
                    // 满减券
                    binding.mDiscount.text = "${coupon.amount}"
                    binding.name.text = mContext.getString(R.string.minus)
                    bindMinConsume(coupon)
                }
                3 -> {
                    //试用券
                    binding.mDiscount.text = "${coupon.probationDayQuantity}"
                    binding.name.text = mContext.getString(R.string.day)
                    binding.mCouponType.visibility = View.GONE
                    // 适用的试用套餐
                    val useScope = coupon.packageScope.split(";")
                    val useIds = ArrayList<PackageIdBean>(
                        packageInfos.filter {
                            useScope.contains(it.id.toString())
                        }
                    )
                    val suit = useIds.firstOrNull()
                    // When no package matches, the coupon's own name stays and suit is null, so a
                    // click still stores the coupon in PackageState but does not call the use
                    // listener.
                    if (suit != null) {
                        binding.mCouponName.text = suit.name
                    }

                    // 优惠券没使用过，没过期，显示立即使用按钮
                    if (coupon.status == 0 && coupon.expire == 0) {
                        binding.useNow.visibility = View.VISIBLE

                        containerView.setOnClickListener {
                            onUseNowClicked(suit, coupon, this@CouponAdapter, it)
                        }
                    } else {
                        binding.useNow.visibility = View.GONE
                        containerView.setOnClickListener(null)
                    }
                }
            }

            binding.mCouponDate.text = context.getString(R.string.coupon_date) + " " + coupon.expireDay

            // The tip appears only in mode 0, for an available coupon whose expiredSoon() is true
            // and whose isTryUseType() is false.
            if (coupon.expiredSoon() && coupon.expire == 0 &&
                mode == 0 && coupon.status == 0) {
                // 即将过期
                if (coupon.status != 0) {
                    // 已使用，一定不显示即将过期
                    binding.tipExpired.visibility = View.GONE
                } else {
                    binding.tipExpired.visibility = if (!coupon.isTryUseType()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            } else {
                // 不显示
                binding.tipExpired.visibility = View.GONE
            }

            // There is no else branch: when the ids differ, useCoupon keeps the visibility
            // bindMinConsume gave it for types 1 and 2, or whatever it had before for other types.
            if (coupon.id == selectedId) {
                binding.useCoupon.visibility = View.VISIBLE
                binding.useCoupon.setImageResource(R.drawable.buy_select)
            }
        }

        /**
         * Used by types 1 and 2 to show the minimum-spend text and to decide whether the row can
         * be selected; for example, minConsume 100 fills coupon_limit_use with "￥100", while 0 or
         * less uses coupon_no_limit_use.
         */
        private fun bindMinConsume(coupon: CouponBean) {
            if (coupon.minConsume > 0) {
                binding.mCouponType.text = String.format(
                    mContext.getString(R.string.coupon_limit_use),
                    "￥" + coupon.minConsume.toString()
                )
            } else {
                binding.mCouponType.text = mContext.getString(R.string.coupon_no_limit_use)
            }
            binding.mCouponType.visibility = View.VISIBLE

            // When the row cannot be selected, its click listener is cleared so that a reused row
            // cannot report the coupon it showed before.
            if (coupon.expire == 0 && mode != 0 && coupon.status == 0) {
                binding.useCoupon.visibility = View.VISIBLE
                containerView.setOnClickListener {
                    onUseCouponClicked(this, this@CouponAdapter, coupon, it)
                }
            } else {
                binding.useCoupon.visibility = View.GONE
                containerView.setOnClickListener(null)
            }
        }

        /**
         * Shows buy_select on this row and notifies selectListener; it neither changes selectedId
         * nor clears other rows' checkmarks, and it throws if no select listener was attached.
         */
        private fun onUseCouponClicked(
            couponViewHolder: CouponViewHolder,
            couponAdapter: CouponAdapter,
            coupon: CouponBean,
            it: View?
        ) {
            couponViewHolder.binding.useCoupon.setImageResource(R.drawable.buy_select)
            couponAdapter.selectListener!!.onCouponSelected(coupon)
        }
    }

    /**
     * PackageState is written before the listener check, so it holds the latest clicked coupon and
     * its package, which may be null, even when no use listener is attached.
     */
    private fun onUseNowClicked(packageId: PackageIdBean?, coupon: CouponBean, couponAdapter: CouponAdapter, view: View) {
        PackageState.packageId = packageId
        PackageState.coupon = coupon
        if (couponAdapter::mCouponUseListener.isInitialized && packageId != null) {
            couponAdapter.mCouponUseListener.onCouponUse(packageId, coupon)
        }
    }
}
