/*
 * Shows a list of category names as selectable rows, tinting the chosen row and showing an
 * optional translation under each name. Callers fill the list with setCategories or
 * updateCategories and may add translations with setTranslations. Each of these replaces adapter
 * state and then redraws every row. A tap on a row stores that row as both the selected position
 * and the current category, redraws, and then notifies the listener if one has been set.
 */
package app.category3

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCategoryTypeItemBinding

/**
 * @ClassName: CategoryAdapter
 */
class CategoryAdapter(val mContext: Context) :
        RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Backing list for the rows; it is cleared and refilled in place by both setters, so the
     * adapter always holds its own list.
     */
    private val categories = arrayListOf<String>()
    var currentCategory = ""
    var selectedPosition = -1
    /**
     * Becomes true in setCategories and is never set back to false here, so once set,
     * selectedPosition also counts toward highlighting.
     */
    var categorySelected = false
        private set
    /**
     * Optional listener; the click handler checks isInitialized first, so taps before setListener
     * do not throw.
     */
    private lateinit var mListener: CategoryChangeListener
    /**
     * Maps a category name to its translation; names missing from the map show no translation
     * line.
     */
    private var translations = HashMap<String, String>()

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_category_type_item,
                parent, false))
    }

    fun setListener(listener: CategoryChangeListener) {
        mListener = listener
    }

    fun setTranslations(hashMap: HashMap<String, String>) {
        this.translations = hashMap
        notifyDataSetChanged()
    }

    /**
     * Changes the selected index but leaves currentCategory as it was, so a row can also stay
     * highlighted by name.
     */
    fun setCategories(categories: List<String>, selectedPosition: Int) {
        this.categories.clear()
        this.categories.addAll(categories)
        this.selectedPosition = selectedPosition
        categorySelected = true
        notifyDataSetChanged()
    }

    /**
     * Changes the current name but leaves selectedPosition and categorySelected as they were.
     */
    fun updateCategories(categories: List<String>, currentCategory: String) {
        this.categories.clear()
        this.categories.addAll(categories)
        this.currentCategory = currentCategory
        notifyDataSetChanged()
    }

    inner class CategoryViewHolder(val containerView: View)
        : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutCategoryTypeItemBinding.bind(containerView)

        fun bind(position: Int) {
            if (TextUtils.equals(categories[position], currentCategory)) {
                binding.categoryType.setTextColor(ContextCompat.getColor(mContext, R.color.common_text))
            } else {
                binding.categoryType.setTextColor(ContextCompat.getColor(mContext, R.color.common_3))
            }
            // This check sets the colour the row keeps. A row is highlighted if it is at the
            // selected index after setCategories, or if its name equals currentCategory. For
            // example, with ["A","B"], selectedPosition 0 and currentCategory "B", both rows are
            // highlighted.
            if ((categorySelected && selectedPosition == position) || TextUtils.equals(categories[position], currentCategory)) {
                binding.categoryType.setTextColor(ContextCompat.getColor(mContext, R.color.common_text))
            } else {
                binding.categoryType.setTextColor(ContextCompat.getColor(mContext, R.color.common_3))
            }

            // A missing or empty translation collapses the view with GONE, so the row takes no
            // space for it.
            val translation = translations[categories[position]] ?: ""
            binding.tvTranslation.setVisibility(if (translation.isNotEmpty()) View.VISIBLE else View.GONE)
            binding.tvTranslation.setText(translation)

            binding.categoryType.setText(categories[position])
            // The lambda captures the bound position. Both state fields are updated before the
            // full redraw, so the previously highlighted row no longer matches and loses its tint.
            // The listener then runs and can read the new currentCategory.
            binding.categoryType.setOnClickListener {
                selectedPosition = position
                currentCategory = categories[position]
                notifyDataSetChanged()
                if (this@CategoryAdapter::mListener.isInitialized) {
                    mListener.onCategoryChanged()
                }
            }
        }
    }

}
