package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * The app's dialog builder: an AlertDialog.Builder with a close button.
 */
class DialogBuilder(context: Context) : AlertDialog.Builder(context) {

    fun setCloseButton(text: CharSequence, listener: DialogInterface.OnClickListener): DialogBuilder {
        setNegativeButton(text, listener)
        return this
    }
}
