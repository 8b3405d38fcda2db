package app.openscreen

import com.garrotec.app.network.BaseObserver

internal class OpenScreenClickSubscriber : BaseObserver() {

    override fun showError(msg: String) {

    }

    /**
     * The success payload is cast to String and passed to onContent, which does nothing here.
     */
    override fun onSuccess(data: Any?) {
        onContent(data as String)
    }

    protected open fun onContent(content: String) {

    }
}
