/*
 * Fills the category attribute list from the host activity's detail bean and shows an empty
 * placeholder when there are no groups. When translation is on, refresh writes the translated
 * label and type onto each feature before giving the groups to the adapter. It sets the adapter's
 * translation flag before loading the items, so the rebind uses the current flag.
 */
package app.category.analysis

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutCategoryAnalysisDetailFeatureBinding
import com.garrotec.app.module.category.detail.CategoryAnalysisDetailActivity
import com.garrotec.app.module.category.detail.CategoryAnalysisDetailBean

class CategoryFeatureFragment : BaseBindingFragment2<LayoutCategoryAnalysisDetailFeatureBinding>() {
    private var detailBean: CategoryAnalysisDetailBean = CategoryAnalysisDetailBean()
    /**
     * Stays null until initData runs; before that, refresh changes only the visibility of views.
     */
    private var adapter: CategoryFeatureAdapter? = null

    override fun initData() {
        // 初始化类目属性
        adapter = CategoryFeatureAdapter(requireContext())
        binding.tvIndex.layoutManager = LinearLayoutManager(requireContext())
        binding.tvIndex.adapter = adapter
    }

    override fun initView() {
    }

    override fun refresh() {
        if (!isAdded) return
        (activity as? CategoryAnalysisDetailActivity)?.let {
            // The translation writes below go into the feature objects held by this bean.
            detailBean = it.detailBean

            // 是否开启翻译
            val translationVisible = it.isTranslationOn()
            // 获取翻译结果
            val translations = it.translations

            val featuresList = detailBean.feature.featuresList

            // A null or empty list shows the placeholder and hides the list and its label.
            if (!featuresList.isNullOrEmpty()) {
                // 设置翻译结果
                if (translationVisible) {
                    // A label or type that is missing from the translations map gets null, which
                    // the adapter shows as an empty string.
                    detailBean.feature.featuresList?.forEach { list ->
                        list.forEach { bean ->
                            bean.translationLabel = translations[bean.label]
                            bean.translationType = translations[bean.type]
                        }
                    }

                }
                binding.tvIndex.visibility = View.VISIBLE
                binding.icEmpty.root.visibility = View.GONE
                binding.tvLabel.visibility = View.VISIBLE
                // 更新UI
                adapter?.apply {
                    // The flag is set first because updateItems rebinds every row, and each row
                    // reads the flag.
                    setTranslationVisible(translationVisible)
                    updateItems(featuresList)
                }
            } else {
                // 显示空数据占位图片
                binding.tvIndex.visibility = View.GONE
                binding.icEmpty.root.visibility = View.VISIBLE
                binding.tvLabel.visibility = View.GONE
            }
        }
    }
}
