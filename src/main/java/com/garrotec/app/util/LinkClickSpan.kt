/*
 * Makes a span of text clickable and forwards each click to the listener's onComplete, ignoring
 * which view was clicked.
 */
package com.garrotec.app.util

import android.text.style.ClickableSpan
import android.view.View

class LinkClickSpan(private val listener: OnCompleteListener) : ClickableSpan()  {

    override fun onClick(widget: View) {
        listener.onComplete()
    }

}
