/*
 * Shows one seller account's performance rates, each in a TextView, and opens tip popups and
 * warning pages from them. bindEvents reads the AccountPerformanceBean from the fragment
 * arguments. loadData renders it through renderHealth, which runs each rate through bindRate with
 * a threshold check and a warning type, then wires the tip listeners. A click on a flagged rate
 * reaches openWarnPage, which builds an Intent carrying the bean's marketplace, seller and name;
 * policy warnings open their own page. All tip labels share one lazily built dialog held in dialog
 * and dialogView.
 */
package app.health.performance

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.base.BaseBindingFragment
import com.garrotec.app.R
import com.garrotec.app.databinding.FragmentAccountPerformanceBinding
import com.garrotec.app.databinding.LayoutAccountTipPopupBinding
import com.garrotec.app.module.health.AccountPerformanceBean
import com.garrotec.app.module.health.CRateBean
import com.garrotec.app.module.health.warn.customer.CustomerWarnActivity
import com.garrotec.app.module.health.warn.policy.PolicyWarnActivity
import com.garrotec.app.module.health.warn.shipping.ShippingWarnActivity
import com.garrotec.app.util.Ama4sellerUtils
import dialog.DialogBuilder

class AccountPerformanceFragment : BaseBindingFragment<FragmentAccountPerformanceBinding>() {

    /**
     * Set only from the "health_bean" argument, and every reader checks isInitialized first. A
     * missing argument therefore leaves the rates unrendered and warning clicks inert.
     */
    private lateinit var healthBean: AccountPerformanceBean
    /**
     * Built on the first showTip call and reused afterwards, with dialogView holding its content
     * view, so the two are either both null or both set.
     */
    private var dialog: AlertDialog? = null
    private var dialogView: View? = null

    // A rate past its threshold is highlighted and opens the matching warning page
    private fun bindRate(tv: TextView, data: CRateBean, isBad: Boolean, type: String) {
        // isBad comes from the rate's morePercentage or lessPercentage check in renderHealth.
        if (isBad) {
            tv.isEnabled = true
            Ama4sellerUtils.setRightDrawable(
                requireContext(),
                R.drawable.not_network_tip,
                data.rate,
                tv
            )
            tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.ad_status_pasued))
            // Replaces any earlier listener on this view, so each flagged rate opens only the page
            // for its own type.
            tv.setOnClickListener { openWarnPage(type) }
        } else {
            // Disabling keeps a click listener left from an earlier flagged render from firing,
            // since a disabled view does not perform clicks.
            tv.isEnabled = false
            tv.text = data.rate
            // Clears the icon that a flagged render may have placed beside the text.
            tv.setCompoundDrawables(null, null, null, null)
            tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_6))
        }
    }

    // Type "1" opens the customer warnings, any other type the shipping warnings
    private fun openWarnPage(s: String) {
        // Clicks can arrive without a bean when the arguments lacked one, and then nothing opens.
        if (!::healthBean.isInitialized) return
        val bean = healthBean
        when {
            s == "1" -> {
                val mIntent = Intent(requireContext(), CustomerWarnActivity::class.java)
                mIntent.putExtra("marketplace_id", bean.marketplaceId)
                mIntent.putExtra("seller_id", bean.sellerId)
                mIntent.putExtra("name", bean.name)
                startActivity(mIntent)
            }
            else -> {
                val mIntent = Intent(requireContext(), ShippingWarnActivity::class.java)
                mIntent.putExtra("marketplace_id", bean.marketplaceId)
                mIntent.putExtra("seller_id", bean.sellerId)
                mIntent.putExtra("name", bean.name)
                // Only the shipping page receives the type; for example, the 10-day late shipment
                // rate passes "3" and the 30-day one passes "4".
                mIntent.putExtra("type", s)
                startActivity(mIntent)
            }
        }
    }
    /**
     * Each label shows its own tip string in the shared dialog, except that both late shipment
     * labels use health_tip6.
     */
    private fun bindClickListeners() {
        binding.tvCompliance.setOnClickListener {
            val tip = getString(R.string.health_tip1)
            showTip(tip)
        }
        binding.tvOrderDefect.setOnClickListener {
            val tip = getString(R.string.health_tip2)
            showTip(tip)
        }
        binding.tvNegative.setOnClickListener {
            val tip = getString(R.string.health_tip3)
            showTip(tip)
        }
        binding.tvTransactionGuarantee.setOnClickListener {
            val tip = getString(R.string.health_tip4)
            showTip(tip)
        }
        binding.tvCreditCard.setOnClickListener {
            val tip = getString(R.string.health_tip5)
            showTip(tip)
        }
        binding.tvDelay7.setOnClickListener {
            val tip = getString(R.string.health_tip6)
            showTip(tip)
        }
        binding.tvDelay30.setOnClickListener {
            val tip = getString(R.string.health_tip6)
            showTip(tip)
        }
        binding.tvCancellationShipped.setOnClickListener {
            val tip = getString(R.string.health_tip7)
            showTip(tip)
        }
        binding.tvEffectiveTracking.setOnClickListener {
            val tip = getString(R.string.health_tip8)
            showTip(tip)
        }
        binding.tvOnTime.setOnClickListener {
            val tip = getString(R.string.health_tip9)
            showTip(tip)
        }
    }
    /**
     * Each call pairs a rate view, its bean, a threshold check and a warning type. Most rates are
     * flagged by morePercentage against 1, 2.5 or 4, while on-time delivery uses lessPercentage
     * against 97 and valid tracking uses it against 95.
     */
    private fun renderHealth(bean: AccountPerformanceBean) {
        bindRate(
            binding.tvTransactionGuaranteeRate,
            bean.azClaims,
            bean.azClaims.morePercentage(1f),
            "1"
        )
        bindRate(
            binding.tvCreditCardRate,
            bean.chargebacks,
            bean.chargebacks.morePercentage(1f),
            "1"
        )
        bindRate(
            binding.tvDelay7Rate,
            bean.lateShipment10,
            bean.lateShipment10.morePercentage(4f),
            "3"
        )
        bindRate(
            binding.tvDelay30Rate,
            bean.lateShipment30,
            bean.lateShipment30.morePercentage(4f),
            "4"
        )
        bindRate(
            binding.tvNegativeRate,
            bean.negativeFeedbacks,
            bean.negativeFeedbacks.morePercentage(1f),
            "1"
        )
        bindRate(
            binding.tvOnTimeRate,
            bean.onTimeDelivery,
            bean.onTimeDelivery.lessPercentage(97f),
            "7"
        )
        bindRate(
            binding.tvOrderDefectRate,
            bean.orderDefect,
            bean.orderDefect.morePercentage(1f),
            "1"
        )
        bindRate(
            binding.tvCancellationShippedRate,
            bean.preFulfillmentCancellation,
            bean.preFulfillmentCancellation.morePercentage(2.5f),
            "5"
        )
        bindRate(
            binding.tvEffectiveTrackingRate,
            bean.validTracking,
            bean.validTracking.lessPercentage(95f),
            "6"
        )
        // Policy compliance uses the bean's warning flag rather than a rate. Its text fills
        // R.string.warnings with illegalPolicyCount, so a count of 3 is substituted as "3".
        if (bean.warning) {
            Ama4sellerUtils.setRightDrawable(
                requireContext(),
                R.drawable.not_network_tip,
                String.format(getString(R.string.warnings), bean.illegalPolicyCount.toString()),
                binding.tvComplianceRate
            )
            binding.tvComplianceRate.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.ad_status_pasued
                )
            )
            binding.tvComplianceRate.isEnabled = true
            // Opens the policy warnings with the same three extras as openWarnPage, but with no
            // type.
            binding.tvComplianceRate.setOnClickListener {
                val mIntent = Intent(requireContext(), PolicyWarnActivity::class.java)
                mIntent.putExtra("marketplace_id", bean.marketplaceId)
                mIntent.putExtra("seller_id", bean.sellerId)
                mIntent.putExtra("name", bean.name)
                startActivity(mIntent)
            }
        } else {
            binding.tvComplianceRate.text =
                String.format(getString(R.string.warnings), bean.illegalPolicyCount.toString())
            // Disabled for the same reason as an unflagged rate in bindRate, so a listener from an
            // earlier warning render stays inert.
            binding.tvComplianceRate.isEnabled = false
            binding.tvComplianceRate.setCompoundDrawables(null, null, null, null)
            binding.tvComplianceRate.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.common_6
                )
            )
        }
    }
    private fun showTip(tip: String) {
        // The first call inflates the popup, builds the dialog with a transparent window
        // background and wires cancel to dismiss it. Later calls only replace the text and show
        // the dialog again.
        if (dialog == null) {
            dialogView = View.inflate(requireContext(), R.layout.layout_account_tip_popup, null)
            val diaBinding = LayoutAccountTipPopupBinding.bind(dialogView!!)
            dialog = DialogBuilder(requireContext())
                .setView(dialogView!!)
                .create()
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            diaBinding.statement.text = (tip)
            diaBinding.actionCancel.setOnClickListener { dialog!!.dismiss() }
            dialog?.show()
        } else {
            // Binding the kept view again reaches the same statement TextView, so the reused
            // dialog shows the new tip.
            val diaBinding = LayoutAccountTipPopupBinding.bind(dialogView!!)
            diaBinding.statement.text = (tip)
            dialog?.show()
        }
    }
    override fun loadData() {
        // Renders only when bindEvents found a bean; the tip listeners are bound either way.
        if (::healthBean.isInitialized) renderHealth(healthBean)
        bindClickListeners()
    }

    override fun bindEvents() {
        // A missing bundle or a null "health_bean" parcel leaves healthBean unset.
        this.arguments?.let { bundle ->
            val bean = bundle.getParcelable<AccountPerformanceBean>("health_bean")
            if (bean != null) {
                this.healthBean = bean
            }
        }
    }

    override fun refreshView() {
        // Nothing to do
    }
}
