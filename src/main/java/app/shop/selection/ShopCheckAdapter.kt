/*
 * Shows one switch per shop and keeps a caller-owned list of checked shop ids in step with the
 * switches. The list is shared by reference, so every add or remove is visible to the caller and
 * to any other adapter holding the same list. After each toggle, the whole current list goes to
 * the callback.
 */
package app.shop.selection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.marketplace2.Marketplace
import com.garrotec.app.databinding.LayoutMultiSettingChildrenItemBinding
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.util.Ama4sellerUtils

class ShopCheckAdapter(
    private val mContext: Context,
    private val shopList: ArrayList<Shop>,
    private val checkList: ArrayList<Int>,
    private val mClickBack: ClickBackListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutMultiSettingChildrenItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ShopViewHolder(binding)
    }

    override fun getItemCount(): Int = shopList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ShopViewHolder) {
            holder.bind(position)
        }
    }

    inner class ShopViewHolder(private val binding: LayoutMultiSettingChildrenItemBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(position: Int) {
            val bean = shopList[position]
            // The old listener is removed first so that setting isChecked on a reused view cannot
            // fire onSwitchChanged with a previous row's shop.
            binding.settingSwitch.setOnCheckedChangeListener(null)
            // Starts unchecked and turns on only if the shop's id appears anywhere in checkList.
            binding.settingSwitch.isChecked = false
            checkList.forEach {
                if (it == bean.id) {
                    binding.settingSwitch.isChecked = true
                }
            }
            // The listener is attached only after the state is restored, so it fires only for user
            // changes.
            binding.settingSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                onSwitchChanged(bean, buttonView, isChecked)
            }
            // The shop name is drawn with its marketplace region image, with 30 passed as the
            // image size.
            Ama4sellerUtils.setDrawableSize(
                mContext,
                Marketplace.getRegionImageByMarketplace(bean.marketplaceId),
                bean.name,
                binding.settingName,
                30
            )
        }

        private fun onSwitchChanged(
            bean: Shop,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            // On, the id is added to the shared list. Off, the first matching id is removed. The
            // Int overload removes by value, not by position.
            if (isChecked) {
                checkList.add(bean.id)
            } else {
                checkList.remove(bean.id)
            }
            mClickBack.onCheckChanged(checkList)
        }

    }
}
