/*
 * Shows a claims summary screen. initData creates a ClaimViewModel, asks it to load, and observes
 * claimResult, so every emitted ClaimOverView goes to bindOverview. bindOverview fills the totals
 * row and up to three seller cards. Each card is filled by bindSeller, which also wires the card
 * and shop-name clicks. Tapping a card opens ClaimDetailActivity with the seller's marketplace and
 * seller ids when the claim_detail feature is open; otherwise an update dialog is shown.
 */
package com.garrotec.app.module.claim

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutClaimBinding
import com.garrotec.app.databinding.LayoutItemClaimSellerBinding
import com.garrotec.app.module.claim.detail.ClaimDetailActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import app.claim.ClaimViewModel
import app.auth.PackageState

class ClaimActivity : BaseCoreActivity<LayoutClaimBinding>() {

    private lateinit var viewModel: ClaimViewModel

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_CLAIM)
    }

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(ClaimViewModel::class.java)
        viewModel.loadClaim()
        // The observer is tied to this activity's lifecycle, and each emitted overview rebinds the
        // whole screen.
        viewModel.claimResult.observe(this) {
            bindOverview(it)
        }
    }

    /**
     * A null overview is ignored and leaves the screen unchanged. Binding runs in layers: the
     * totals (or the calculating placeholders) come first, then the seller cards. The per-count
     * branch below therefore overrides what showCalculating set for symbolOne and the item rows.
     */
    private fun bindOverview(overView: ClaimOverView?) {
        if (overView == null) {
            return
        }
        val sellerCount = overView.getSellerCount()
        // With no sellers, all three cards are hidden, and the appeal total is not touched on this
        // path.
        if (sellerCount == 0) {
            showCalculating()
            binding.sellerThree.root.visibility = View.GONE
            binding.sellerTwo.root.visibility = View.GONE
            binding.sellerOne.root.visibility = View.GONE
            return
        }
        // If no seller has a claim price yet, the totals show the calculating text instead of
        // numbers, and the appeal total keeps its previous text.
        if (overView.isAllSellerCalculate()) {
            showCalculating()
        } else {
            binding.appeal.text = Ama4sellerUtils.formatIntString(overView.totalAppealNumber)
            binding.claimNum.text = Ama4sellerUtils.formatIntString(overView.totalClaimNumber)
            binding.reimbursement.text = overView.getReimbursement(this)
        }
        // Only counts 1, 2 and 3 have a branch; with more sellers, the cards and symbols keep
        // whatever an earlier bind left. For example, two sellers show itemTwo and sellerTwo and
        // hide itemThree and sellerThree. data is non-null here because getSellerCount returned a
        // non-zero count.
        when (sellerCount) {
            1 -> {
                val seller = overView.data!![0]
                binding.itemThree.visibility = View.GONE
                binding.itemTwo.visibility = View.GONE
                binding.symbolOne.text = seller.getClaimPrice(this)
                binding.sellerThree.root.visibility = View.GONE
                binding.sellerTwo.root.visibility = View.GONE
                binding.sellerOne.root.visibility = View.VISIBLE
                bindSeller(binding.sellerOne, seller)
            }
            2 -> {
                val sellerOne = overView.data!![0]
                val sellerTwo = overView.data!![1]
                binding.itemThree.visibility = View.GONE
                binding.itemTwo.visibility = View.VISIBLE
                binding.symbolOne.text = sellerOne.getClaimPrice(this)
                binding.symbolTwo.text = sellerTwo.getClaimPrice(this)
                binding.sellerThree.root.visibility = View.GONE
                binding.sellerTwo.root.visibility = View.VISIBLE
                binding.sellerOne.root.visibility = View.VISIBLE
                bindSeller(binding.sellerOne, sellerOne)
                bindSeller(binding.sellerTwo, sellerTwo)
            }
            3 -> {
                val sellerOne = overView.data!![0]
                val sellerTwo = overView.data!![1]
                val sellerThree = overView.data!![2]
                binding.itemThree.visibility = View.VISIBLE
                binding.itemTwo.visibility = View.VISIBLE
                binding.symbolOne.text = sellerOne.getClaimPrice(this)
                binding.symbolTwo.text = sellerTwo.getClaimPrice(this)
                binding.symbolThree.text = sellerThree.getClaimPrice(this)
                binding.sellerThree.root.visibility = View.VISIBLE
                binding.sellerTwo.root.visibility = View.VISIBLE
                binding.sellerOne.root.visibility = View.VISIBLE
                bindSeller(binding.sellerOne, sellerOne)
                bindSeller(binding.sellerTwo, sellerTwo)
                bindSeller(binding.sellerThree, sellerThree)
            }
        }
    }

    /**
     * Card bindings are reused on every rebind, so each branch below resets the click and color
     * state that the other branch may have set on an earlier bind.
     */
    private fun bindSeller(binding: LayoutItemClaimSellerBinding, seller: ClaimOverView.ClaimSeller) {
        binding.run {
            sellerIc.setImageResource(seller.getSellerIcon())
            claimTodo.text = seller.getClaimPrice(this@ClaimActivity)
            shopName.text = seller.getShopName(this@ClaimActivity)
            if (seller.isEuro()) {
                shopName.setOnClickListener { onEuroClick(it) }
                shopName.setTextColor(ContextCompat.getColor(this@ClaimActivity, R.color.common_text))
            } else {
                // Clearing the listener does not undo the clickable flag that setOnClickListener
                // turned on, so the flag is reset explicitly.
                shopName.setOnClickListener(null)
                shopName.isClickable = false
                shopName.setTextColor(ContextCompat.getColor(this@ClaimActivity, R.color.black))
            }
            claimDone.text = seller.getReimbursement(this@ClaimActivity)
            claimLast.text = seller.getLast()
            claimNext.text = seller.getNext()
            root.setOnClickListener { onSellerClick(seller, it) }
        }
    }

    private fun onEuroClick(view: View) {
        Ama4sellerUtils.showClaimDialog(this)
    }

    /**
     * Opens the detail screen only when the claim_detail feature is open, passing the marketplace
     * and seller ids as string extras.
     */
    private fun onSellerClick(seller: ClaimOverView.ClaimSeller, view: View) {
        if (PackageState.isFeatureOpen("claim_detail")) {
            val intent = Intent(this, ClaimDetailActivity::class.java)
            intent.putExtra("marketplace_id", seller.marketplaceId)
            intent.putExtra("seller_id", seller.sellerId)
            startActivity(intent)
        } else {
            Ama4sellerUtils.showUpdateDialog(this)
        }
    }

    /**
     * Puts the calculating text into the first symbol, the claim total and the reimbursement
     * total, and hides the second and third item rows. Callers that bind sellers afterwards may
     * show those rows again.
     */
    private fun showCalculating() {
        binding.symbolOne.text = getString(R.string.claim_calculate)
        binding.itemTwo.visibility = View.GONE
        binding.itemThree.visibility = View.GONE
        binding.claimNum.text = getString(R.string.claim_calculate)
        binding.reimbursement.text = getString(R.string.claim_calculate)
    }

}
