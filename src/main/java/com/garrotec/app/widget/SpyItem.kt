/*
 * A card that shows a name and value pair inflated from layout_spy_piece, optionally with a "view
 * more" icon, and passes taps on the inner card to an OnSpyClickListener. The XML constructors
 * inflate the layout and then apply the SpyItem styleable attributes. The context-only constructor
 * does neither, so initView must be called before any setter. setOnSpyClickListener must be called
 * before the card is tapped, because the listener is lateinit and reading it while unset throws.
 */
package com.garrotec.app.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.cardview.widget.CardView
import com.garrotec.app.R
import androidx.core.text.HtmlCompat
import android.widget.ImageView
import android.widget.TextView

class SpyItem : CardView {
    private val card get() = findViewById<CardView>(R.id.card)
    private val name get() = findViewById<TextView>(R.id.name)
    private val value get() = findViewById<TextView>(R.id.value)
    private val view_more get() = findViewById<ImageView>(R.id.view_more)

    constructor(context: Context) : super(context)

    lateinit var mView : View

    interface OnSpyClickListener {
        fun onSpyClick()
    }
    lateinit var mClickListener : OnSpyClickListener

    fun initView() {
        mView = View.inflate(context, R.layout.layout_spy_piece, this)
        card.setOnClickListener {
            mClickListener.onSpyClick()
        }
    }

    fun setInfo(key: String, keyValue : String) {
        name.text = key
        value.text = keyValue
    }

    fun setValue(keyValue: String) {
        value.text = keyValue
    }

    fun setTrendSize() {
        value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
    }

    fun setHtmlValue(keyValue : String) {
        // Flags of 0 select the legacy HTML mode, so the view shows the parsed spans rather than
        // the raw tags.
        value.text = HtmlCompat.fromHtml(keyValue, 0)
    }

    fun setOnSpyClickListener(listener : OnSpyClickListener) {
        this.mClickListener = listener
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
        setValue(context, attrs!!)
    }

    private fun setValue(context: Context, attrs:AttributeSet){
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpyItem)
        val indexCount = typedArray.indexCount

        // Only attributes actually set in the XML are visited. Index 0 sets the name, 1 sets the
        // value and 2 switches the icon.
        if (indexCount>0) {
            for (i in 0 until indexCount) {
                val attr =typedArray.getIndex(i)
                if (attr==0) {//name
                    name.text = typedArray.getString(attr)
                }
                if (attr==1) {//value
                    value.text = typedArray.getString(attr)
                }
                if (attr==2) {
                    // When the icon attribute is present, its boolean chooses visible or gone;
                    // when it is absent, the icon keeps the visibility from the layout.
                    if (typedArray.getBoolean(attr,true)) {
                        view_more.visibility = View.VISIBLE
                    } else {
                        view_more.visibility = View.GONE
                    }
                }
            }
        }
        // recycle returns the array to the shared pool, so it must come after the last read.
        typedArray.recycle()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
        setValue(context, attrs)
    }
}
