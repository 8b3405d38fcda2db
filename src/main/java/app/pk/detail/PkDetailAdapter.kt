/*
 * Lists package entries with a name, a start time and an end time. The secondary constructor sets
 * the context, the display type and the adapter's own copy of the list. onCreateViewHolder and
 * bindBean both depend on that context being set. The type decides whether the remaining days are
 * added to the name.
 */
package app.pk.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutPkDetailItemBinding
import com.garrotec.app.module.usercenter.packageinfo.bean.PackageRemainBean

/**
 * The no-argument constructor leaves mContext unset; reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
class PkDetailAdapter() : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * The adapter's own list, so later changes to the caller's ArrayList are not seen here.
     */
    private val items: ArrayList<PackageRemainBean> = arrayListOf()
    lateinit var mContext: Context
    /**
     * Can only be set from inside the class, which in the shown code means the secondary
     * constructor.
     */
    var type: Int = 0
        private set

    // type 0 shows only the name, any other value appends the remaining days
    constructor(context: Context, list: ArrayList<PackageRemainBean>, type: Int) : this() {
        this.mContext = context
        this.items.clear()
        this.type = type
        // The elements are copied into items; the caller's list object itself is not kept.
        this.items.addAll(list)
    }

    inner class PkDetailViewHolder(val containerView: View) :
        BaseViewHolder(containerView) {
        /**
         * Binds to a view that has already been inflated rather than inflating a new one.
         */
        private val binding = LayoutPkDetailItemBinding.bind(containerView)
        fun bindBean(bean: PackageRemainBean) {
            if (type == 0) {
                binding.pkName.text = bean.getRealName()
            } else {
                // For example, a name "Pro" with a remain text "3 days" shows as "Pro 3 days".
                binding.pkName.text = bean.getRealName() + " " + bean.getRemainDayText(mContext)
            }
            binding.pkStart.text = bean.getPkStartTime()
            binding.pkEnd.text = bean.getPkEndTime()
        }
    }

    override fun getItemCount() = items.size

    /**
     * The cast throws ClassCastException if the holder is not a PkDetailViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) =
        bindItem((holder as PkDetailViewHolder), position)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PkDetailViewHolder {
        // Inflates with mContext instead of parent.context, so the secondary constructor must have
        // run first.
        val itemView = LayoutInflater.from(mContext)
            .inflate(R.layout.layout_pk_detail_item, parent, false)
        return PkDetailViewHolder(itemView)

    }

    fun bindItem(holder: PkDetailViewHolder, position: Int) {
        holder.bindBean(items[position])
    }
}
