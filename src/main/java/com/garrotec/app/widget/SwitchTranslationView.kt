/*
 * A labelled switch whose checked state is stored in BooleanPrefs under a key the caller supplies.
 * When the view is built from XML, initView inflates the label and switch, then setValue applies
 * the XML attributes. After that, init(key) restores the stored state and wires the switch and the
 * label to one shared path: recolor the label, persist the state, notify the
 * OnSwitchChangeListener, then log a click event. setBack must be called before the first tap,
 * because both click handlers call back unconditionally.
 */
package com.garrotec.app.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.BooleanPrefs

class SwitchTranslationView : LinearLayout {
    private var openColor = ContextCompat.getColor(context, R.color.colorPrimary)
    private var closeColor = ContextCompat.getColor(context, R.color.bg_color_switch)
    lateinit var mName:TextView
    lateinit var mSwitch:SwitchCompat
    lateinit var mView:View
    private lateinit var back:OnSwitchChangeListener
    private lateinit var mContext: Context
    /**
     * This constructor does not inflate, so mSwitch and mName stay uninitialized and the guarded
     * methods below return early or return false.
     */
    constructor(context: Context) : super(context){
        this.mContext = context
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        this.mContext = context
        initView()
        // A null AttributeSet throws NullPointerException here.
        setValue(context, attrs!!)
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle){
        this.mContext = context
        initView()
        setValue(context, attrs)
    }

    /**
     * Maps the preference key to a fixed analytics event and sends the post-toggle state as on or
     * off. Keys not listed log nothing.
     */
    private fun setUpdateClickEvent(position : String){
        if(::mSwitch.isInitialized){
            var status = if(mSwitch.isChecked) "翻译-on" else "翻译-off"
            when (position){
                "asin_keyword_activity" -> Ama4sellerUtils.logItemClick(status,"72102","ASIN反查流量词1")
                "asin_keyword_detail_activity" -> Ama4sellerUtils.logItemClick(status,"72103","ASIN反查流量词2")
                "aba_activity" -> Ama4sellerUtils.logItemClick(status,"72100","ABA关键词报告1")
                "aba_detail_activity" -> Ama4sellerUtils.logItemClick(status,"72101","ABA关键词报告2")
                "category_analysis_activity" -> Ama4sellerUtils.logItemClick(status,"72105","类目分析1")
                "category_analysis_detail_activity" -> Ama4sellerUtils.logItemClick(status,"72106","类目分析2")
                "category_rank_activity" -> Ama4sellerUtils.logItemClick(status,"72104","类目排名")
            }
        }
    }

    /**
     * The label takes colorPrimary while checked and common_3 otherwise, so its color always
     * mirrors the switch state.
     */
    private fun setView(){
        if(mSwitch.isChecked) {
            mName.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
        } else {
            mName.setTextColor(ContextCompat.getColor(mContext, R.color.common_3))
        }
    }

    fun getSwitchStatus() : Boolean{
        if (!::mSwitch.isInitialized)
            return false
        return mSwitch.isChecked
    }

    /**
     * Reads the stored value, with false as the default, before wiring listeners. Calling init
     * again replaces the previous listeners.
     */
    fun init(key :String){
        if (!::mSwitch.isInitialized || !::mName.isInitialized)
            return
        mSwitch.isChecked = BooleanPrefs.getBoolean2(false,key)
        setView()

        // By the time this listener runs, SwitchCompat has already toggled itself, so only the
        // color, the stored value and the callbacks need updating.
        mSwitch.setOnClickListener {
            setView()
            BooleanPrefs.putBoolean2(mSwitch.isChecked,key)
            back.onSwitchChange()
            setUpdateClickEvent(key)
        }
        // The label flips the switch by hand, so tapping the text behaves the same as tapping the
        // switch.
        mName.setOnClickListener {
            mSwitch.isChecked = !mSwitch.isChecked
            setView()
            BooleanPrefs.putBoolean2(mSwitch.isChecked,key)
            back.onSwitchChange()
            setUpdateClickEvent(key)
        }
    }
    fun initView(){
        mView = inflate(context, R.layout.layout_switch_translation, this)
        mName = mView.findViewById(R.id.tv_translation_label)
        mSwitch = mView.findViewById(R.id.sc_translation)
    }
    fun setBack(back:OnSwitchChangeListener){
        this.back = back
    }
    /**
     * Re-syncs the switch with the stored value without touching listeners or notifying back, for
     * example after the key was changed elsewhere.
     */
    fun setSwitchStatus(key :String){
        if(!::mSwitch.isInitialized)
            return
        mSwitch.isChecked = BooleanPrefs.getBoolean2(false,key)
        setView()
    }
    /**
     * Must run after initView, because switch_name writes into mName. getIndex visits only the
     * attributes actually set in XML, and recycle returns the TypedArray to the framework's pool.
     */
    fun setValue(context: Context, attrs: AttributeSet){
        val mTypedArray : TypedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchTranslationView)
        val indexCount = mTypedArray.indexCount
        for (index2 in 0 until indexCount) {
            val index = mTypedArray.getIndex(index2)
            if(index == R.styleable.SwitchTranslationView_open_color){
                openColor = mTypedArray.getColor(index,ContextCompat.getColor(context, R.color.colorPrimary))
            }
            if(index == R.styleable.SwitchTranslationView_close_color){
                closeColor = mTypedArray.getColor(index,ContextCompat.getColor(context, R.color.bg_color_switch))
            }
            if(index == R.styleable.SwitchTranslationView_switch_name){
                mName.text = mTypedArray.getString(index)
            }
        }
        mTypedArray.recycle()
    }

    interface OnSwitchChangeListener{
        fun onSwitchChange()
    }
}
