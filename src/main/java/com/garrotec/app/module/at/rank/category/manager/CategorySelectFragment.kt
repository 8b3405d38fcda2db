/*
 * Browses the marketplace category tree for the default site one level at a time. path holds the
 * categories opened so far; a row tap pushes onto it, the up-level button pops it, and each change
 * calls load, which rebuilds the breadcrumb and requests the children of the last path entry.
 * Results and errors come back through a view model scoped to this fragment.
 */
package com.garrotec.app.module.at.rank.category.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.databinding.LayoutSelectCategoryBinding
import com.garrotec.app.module.at.rank.bean.CategoryBean
import com.garrotec.app.module.at.rank.category.ATCategoryRankViewModel
import com.garrotec.app.module.usercenter.register.RegionSiteUtil
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

/**
 * Browse tab of SelectCategoryActivity: Amazon's category tree of the default site
 * (amazon-categories); a tap opens the category's children, "up level" goes back.
 */
class CategorySelectFragment : Fragment() {

    private lateinit var binding: LayoutSelectCategoryBinding
    private lateinit var viewModel: ATCategoryRankViewModel
    /**
     * Stack of opened categories, root side first; empty means the top level is shown.
     */
    private val path = ArrayList<CategoryBean>()
    private val marketplaceId = UserAccountManager.getDefaultMarketplaceId()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutSelectCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A row tap always opens one level deeper; a category with no children comes back as an
        // empty list.
        val adapter = CategoryListAdapter(requireContext()) { bean ->
            path.add(bean)
            load()
        }
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        binding.siteName.text = RegionSiteUtil.getRegionSite(requireContext()).entries.firstOrNull { it.value == marketplaceId }?.key ?: ""
        binding.upLevel.setOnClickListener {
            // Guarded so a tap at the top level changes nothing and sends no request.
            if (path.isNotEmpty()) {
                path.removeAt(path.size - 1)
                load()
            }
        }
        viewModel = ViewModelProvider(this).get(ATCategoryRankViewModel::class.java)
        viewModel.categoriesLiveData.observe(viewLifecycleOwner) {
            binding.loading.visibility = View.GONE
            adapter.setData(it)
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { binding.loading.visibility = View.GONE }
        // The first request, sent while path is still empty.
        load()
    }

    private fun load() {
        // Breadcrumb from the names along the path; for example [Home, Kitchen] shows "Home >
        // Kitchen", and an empty path shows nothing.
        binding.header.text = path.joinToString(" > ") { it.name }
        binding.upLevel.visibility = if (path.isEmpty()) View.GONE else View.VISIBLE
        binding.loading.visibility = View.VISIBLE
        // With no path, an empty string is sent as the parent id; otherwise it is the id of the
        // deepest opened category.
        viewModel.loadCategories(path.lastOrNull()?.id ?: "", marketplaceId)
    }
}
