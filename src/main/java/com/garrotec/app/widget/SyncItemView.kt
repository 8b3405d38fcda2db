/*
 * A row showing a feature name plus either a done icon or a loading spinner. The XML constructor
 * inflates the layout first and then copies the sync_name attribute into the title. setStatus
 * toggles which of the two indicators is visible.
 */
package com.garrotec.app.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.garrotec.app.R

class SyncItemView : LinearLayout {
    private lateinit var mView: View
    private lateinit var mTitle: TextView
    private lateinit var mImage: ImageView
    private lateinit var mProgress: ProgressBar
    /**
     * This constructor inflates the layout for views created in code.
     */
    constructor(context: Context) : super(context){
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        // The TypedArray is obtained before inflation but read only after initView, because the
        // loop writes into mTitle.
        val mTypedArray : TypedArray = context.obtainStyledAttributes(attrs, R.styleable.SyncItemView)
        val indexCount = mTypedArray.indexCount
        initView(context)

        // Only attributes present in XML are visited, and only sync_name is applied.
        for (i in 0 until indexCount) mTypedArray.getIndex(i).run {
            if (this == R.styleable.SyncItemView_sync_name) {
                mTitle.text = mTypedArray.getString(this)
            }
        }
        mTypedArray.recycle()
    }
    fun initView(context: Context){
        mView = inflate(context, R.layout.layout_sync_item_view, this)
        mTitle = mView.findViewById(R.id.sync_feature_name)
        mImage = mView.findViewById(R.id.sync_icon)
        mProgress = mView.findViewById(R.id.sync_loading)
    }
    /**
     * true shows the icon and removes the spinner from layout, and false does the reverse. The two
     * indicators are never visible together.
     */
    fun setStatus(boolean: Boolean){
        if(boolean){
            mImage.visibility = View.VISIBLE
            mProgress.visibility= View.GONE
        }else{
            mImage.visibility = View.GONE
            mProgress.visibility= View.VISIBLE
        }
    }
}
