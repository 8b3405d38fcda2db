/*
 * Observes a string response: errors are dropped and successful data goes to onContent, whose body
 * is empty.
 */
package app.openscreen

import com.garrotec.app.network.BaseObserver

internal class OpenScreenClickSubscriber : BaseObserver<String>() {

    override fun showError(msg: String) {

    }

    override fun onSuccess(data: String) {
        onContent(data)
    }

    protected open fun onContent(content: String) {

    }
}
