/*
 * Shows a list of devices in a RecyclerView and lets the user delete any device other than the one
 * running the app. The adapter keeps its own list, which setDevices replaces wholesale before
 * redrawing every row. Each row shows the model name and the formatted update time. It compares
 * the device id with the local aid to choose between a delete action and a current-device marker.
 * Confirming a deletion only asks the view model to delete, and the rows change only when the
 * caller later passes a fresh list to setDevices.
 */
package com.garrotec.app.module.settings.devices

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutDeviceBinding
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import dialog.DialogBuilder

class DeviceAdapter(private val context: Context, private val viewModel:DeviceManagerViewModel):
    RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder>(){

    private val devices= mutableListOf<Device>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        return DeviceViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_device,parent,false))
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.bind(devices[position])
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the passed list don't
     * reach the rows until setDevices is called again.
     */
    fun setDevices(list:ArrayList<Device>){
        devices.clear()
        devices.addAll(list)
        notifyDataSetChanged()
    }

    inner class DeviceViewHolder(containerView: View): RecyclerView.ViewHolder(containerView){
        private val binding= LayoutDeviceBinding.bind(containerView)
        fun bind(bean: Device){
            binding.name.text=bean.deviceModel
            binding.update.text=DateFormatUtils.formatShopDateTime(bean.updateTime)
            // the current device cannot be deleted from this list
            if (bean.deviceId == ScreenUtils.buildCommonInformation().aid ?: "") {
                binding.actionDel.visibility=View.GONE
                binding.currentDevice.visibility=View.VISIBLE
            } else {
                binding.actionDel.visibility=View.VISIBLE
                binding.currentDevice.visibility=View.GONE
            }
            // The listener is set again on every bind, so a recycled row deletes the device it now
            // shows and not an earlier one.
            binding.actionDel.setOnClickListener {
                onDeleteClick(bean,it)
            }
        }

        private fun onDeleteClick(bean: Device, view: View){
            context.getString(R.string.confirm_del_device).format(bean.deviceModel).let {
                DialogBuilder(context).setMessage(it).setPositiveButton(R.string.common_comfirm) { di, _ ->
                    onConfirmDelete(bean,di)
                }.setNegativeButton(R.string.common_cancel){
                    di,_-> onCancelDelete(di)
                }.show()
            }
        }

        /**
         * Only starts the delete, and the visible list is refreshed later through the activity's
         * observer of deleteResult.
         */
        private fun onConfirmDelete(bean: Device,di:DialogInterface){
            viewModel.deleteDevice(bean.deviceId)
        }

        private fun onCancelDelete(di:DialogInterface){
            di.dismiss()
        }
    }
}
