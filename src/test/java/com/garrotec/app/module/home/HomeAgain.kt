/*
 * Starts MainActivity once so the app loads its enabled marketplaces, then waits until that list
 * is filled. It can turn on the multi-shop switch, and then it starts a second MainActivity with
 * the relogin action. The caller gets the second activity and must already have stubbed the
 * marketplace answer.
 */
package com.garrotec.app.module.home

import android.content.Intent
import com.garrotec.app.ScreenSession
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.settings.SettingProvider
import org.robolectric.Robolectric

/** The app already running (marketplaces loaded), the home tab is shown again, as after the multi-shop switch. */
fun ScreenSession.openHomeAgain(multi: Boolean): MainActivity {
    // The list is emptied first, so the wait below passes only after this first MainActivity has
    // refilled it.
    UserAccountManager.refreshEnableMarketplaces(arrayListOf())
    val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // The block returns first only once the enabled marketplaces are non-empty; the activity
    // itself is just the value to return.
    waitFor { first.takeIf { UserAccountManager.getEnableMarketplaces()?.isNotEmpty() == true } }
    // The switch is set before the second start, so the relogin path sees it.
    if (multi) SettingProvider.setMultiSwitch(true)
    // The relogin intent is built from the first activity as its context.
    return Robolectric.buildActivity(MainActivity::class.java, Intent(first, MainActivity::class.java).setAction("com.garrotec.app.main.relogin")).setup().get()
}
