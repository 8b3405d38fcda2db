package app.base

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.base.BaseViewModel

/**
 * Base of the view models behind paid actions (CreditManager and its subclasses). On top of the
 * load and error holders of BaseViewModel, errorResult carries the text a paid request ends with.
 */
open class PaymentStatusModel : BaseViewModel() {
    val errorResult = MutableLiveData<String>()
}
