/*
 * Shows one marketplace site row: initView inflates the site item layout into this LinearLayout
 * and finds its name text, switch and error text. setContentValue fills them and reports taps
 * through the given OnIndexChangedListener: 4 for the name, and 5 or 6 for the switch.
 */
package com.garrotec.app.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.garrotec.app.R
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener

import app.marketplace2.Marketplace

class SiteItem:LinearLayout{
    lateinit var mView: View
    private lateinit var mContext: Context
    lateinit var tvSiteName: TextView
    lateinit var stSite: SwitchCompat
    lateinit var tvError: TextView
    constructor(context: Context) : super(context){
        this.mContext = context
        initView()
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ){
        this.mContext = context
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        this.mContext = context
        initView()
    }
    fun initView(){
        mView = View.inflate(context, R.layout.layout_site_pic_item, this)
        tvError = mView.findViewById(R.id.tv_error)
        tvSiteName = mView.findViewById(R.id.tv_site_name)
        stSite = mView.findViewById(R.id.st_site)

    }

    fun setContentValue(siteName: String, marketplaceId: String, status: Boolean, marketFlag: Int, call: OnIndexChangedListener){
        // An empty siteName falls back to the name that Marketplace.getMarketplaceName returns for
        // marketplaceId.
        if(TextUtils.isEmpty(siteName)){
            Ama4sellerUtils.setLeftRightDrawable(mContext,Marketplace.getRegionImageByMarketplace(marketplaceId),
                R.drawable.ic_edit,
                Marketplace.getMarketplaceName(marketplaceId, mContext) ,
                tvSiteName,
                30)
        }else{
            Ama4sellerUtils.setLeftRightDrawable(mContext,Marketplace.getRegionImageByMarketplace(marketplaceId),
                R.drawable.ic_edit,siteName ,
                tvSiteName,
                30)
        }
        stSite.isChecked = status
        // setOnClickListener replaces any earlier listener, so rebinding a row does not stack
        // callbacks.
        tvSiteName.setOnClickListener { call.onIndexChanged(4) }
        // CompoundButton toggles before the click listener runs, so isChecked here is the new
        // state: tapping an unchecked switch reports 5 and tapping a checked one reports 6. The
        // switch is then forced back to status, so it only changes when setContentValue is called
        // again.
        stSite.setOnClickListener {
            if(stSite.isChecked){
                call.onIndexChanged(5)
            }else {
                call.onIndexChanged(6)
            }
            stSite.isChecked = status
        }
        // Only marketFlag -9 shows the error text.
        tvError.visibility = if(marketFlag ==-9) View.VISIBLE else View.GONE
    }

}
