/*
 * Shows one price plan from a JSON string passed in the fragment arguments. newInstance stores the
 * string, initView parses it into a PriceBean, and initData builds a PriceParentAdapter with the
 * plan's level and feeds it the plan's groups. initView has to run before initData, since initData
 * depends on priceBean.
 */
package pricing

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutPackageListBinding
import com.garrotec.app.module.newpackage.PriceBean
import com.google.gson.Gson

internal class PriceListFragment : BaseBindingFragment2<LayoutPackageListBinding>() {
    private var priceBean: PriceBean? = null
    private lateinit var adapter: PriceParentAdapter
    private lateinit var packageInfo: String

    override fun initView() {
        val arguments = arguments
        // A missing argument becomes an empty string, which skips parsing and leaves priceBean
        // null.
        packageInfo = arguments?.getString("price_package") ?: ""
        if (!TextUtils.isEmpty(packageInfo)) {
            val gson = Gson()
            priceBean = gson.fromJson(packageInfo, PriceBean::class.java)
        }
    }

    override fun refresh() {
    }

    override fun initData() {
        // When nothing was parsed, the list stays empty and adapter stays uninitialised.
        val children = priceBean ?: return
        adapter = PriceParentAdapter(requireContext(), children.level)
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rvList?.apply {
            this.layoutManager = layoutManager
            adapter = this@PriceListFragment.adapter
        }
        adapter.updateGroups(children.groups)
    }

    /**
     * Rebinding all groups recreates their child adapters, which picks up a changed
     * PackagePlanHelper.tier. The isInitialized check covers the case where initData returned
     * early.
     */
    fun refreshAdapter() {
        if (this::adapter.isInitialized) {
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        fun newInstance(packageInfo: String): PriceListFragment {
            val fragment = PriceListFragment()
            val args = Bundle()
            args.putString("price_package", packageInfo)
            fragment.arguments = args
            return fragment
        }
    }
}
