/*
 * Extends AlertDialog.Builder with close-button and content shortcuts; the overridden setters
 * return DialogBuilder instead of AlertDialog.Builder, so chained calls keep reaching the added
 * methods.
 */
package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * The app's dialog builder: an AlertDialog.Builder with a close button.
 */
class DialogBuilder(context: Context) : AlertDialog.Builder(context) {

    /**
     * The close button is the negative button, so a later setNegativeButton call replaces it.
     */
    fun setCloseButton(text: CharSequence, listener: DialogInterface.OnClickListener): DialogBuilder {
        setNegativeButton(text, listener)
        return this
    }

    override fun setMessage(message: CharSequence?): DialogBuilder {
        super.setMessage(message)
        return this
    }

    override fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): DialogBuilder {
        super.setNegativeButton(text, listener)
        return this
    }

    override fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): DialogBuilder {
        super.setPositiveButton(text, listener)
        return this
    }

    /**
     * Needs the setView override below; the base method's AlertDialog.Builder return type would
     * not match here.
     */
    fun setContentLayout(layoutResId: Int): DialogBuilder = setView(layoutResId)

    /**
     * Delegates to the setMessage override, so it returns DialogBuilder.
     */
    fun setContentText(text: CharSequence): DialogBuilder = setMessage(text)

    override fun setView(layoutResId: Int): DialogBuilder {
        super.setView(layoutResId)
        return this
    }
}
