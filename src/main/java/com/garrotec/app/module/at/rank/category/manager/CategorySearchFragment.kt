/*
 * Runs a category keyword search for the account's default marketplace and lists the hits. The
 * editor's search action sends the text to the view model; categoriesLiveData then refills the
 * list, while errorLiveData only hides the spinner. The view model is scoped to this fragment, so
 * its results are not shared with the browse tab.
 */
package com.garrotec.app.module.at.rank.category.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.databinding.LayoutSearchCategoryBinding
import com.garrotec.app.module.at.rank.category.ATCategoryRankViewModel
import com.garrotec.app.module.usercenter.register.RegionSiteUtil
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

/** Search tab of SelectCategoryActivity: Amazon categories of the default site matching the text. */
class CategorySearchFragment : Fragment() {

    private lateinit var binding: LayoutSearchCategoryBinding
    private lateinit var viewModel: ATCategoryRankViewModel
    /**
     * Read once, when the fragment object is created; a later change of default site does not
     * reach an existing fragment.
     */
    private val marketplaceId = UserAccountManager.getDefaultMarketplaceId()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutSearchCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = CategoryListAdapter(requireContext()) { }
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        // Hidden at start, since no search has been sent yet.
        binding.loading.visibility = View.GONE
        // The site label is the key whose value equals the marketplace id; with no match it stays
        // blank.
        binding.inputText.siteName.text = RegionSiteUtil.getRegionSite(requireContext()).entries.firstOrNull { it.value == marketplaceId }?.key ?: ""
        binding.inputText.close.setOnClickListener { binding.inputText.input.text.clear() }
        viewModel = ViewModelProvider(this).get(ATCategoryRankViewModel::class.java)
        viewModel.categoriesLiveData.observe(viewLifecycleOwner) {
            binding.loading.visibility = View.GONE
            adapter.setData(it)
        }
        // An error only stops the spinner, so the previous results stay in the list.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { binding.loading.visibility = View.GONE }
        // Only the search action with non-blank text sends a request; returning false for anything
        // else leaves the action to the editor's default handling. Each search shows the spinner
        // until a result or an error arrives.
        binding.inputText.input.setOnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH || v.text.isNullOrBlank()) return@setOnEditorActionListener false
            binding.loading.visibility = View.VISIBLE
            viewModel.searchCategories(v.text.toString(), marketplaceId)
            true
        }
    }
}
