package app.auth

import com.garrotec.app.module.UserSession

/** Whether the current account must authorise its shop before a feature opens (the home cards ask this). */
object AccountAuthChecker {
    fun needsAuth(): Boolean = UserSession.needAccountAuth()
}
