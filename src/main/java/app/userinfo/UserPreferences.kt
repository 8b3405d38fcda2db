/*
 * Keeps login-related values in the default shared preferences: the set of user names that have
 * logged in, the last used user name, and a timestamp per seller and marketplace. Each call
 * fetches the preferences from the application context again.
 */
package app.userinfo

import androidx.preference.PreferenceManager
import com.garrotec.app.GarrotecApplication
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import java.util.HashSet
import java.util.regex.Pattern

object UserPreferences {

    fun addUser(userName: String) {
        val sp = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.getInstance().getAppContext())
        // copy, since the set returned by getStringSet must not be modified
        var set = HashSet(sp.getStringSet("USER_LIST", HashSet<String>()) as HashSet<String>)
        // The set ignores duplicates, so adding the same name twice stores it once.
        set.add(userName)
        val editor = sp.edit()
        editor.putStringSet("USER_LIST", set).apply()
        editor.commit()
    }

    fun setLastUsedUser(userName: String) {
        val sp = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.getInstance().getAppContext())
        val editor = sp.edit()
        editor.putString("last_used_user", userName).apply()
        editor.commit()
    }
    fun clearLastUsedUser() {
        val sp = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.getInstance().getAppContext())
        val editor = sp.edit()
        editor.remove("last_used_user").apply()
        editor.commit()
    }
    fun getLastUsedTime(): Long {
        val sp = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.getInstance().getAppContext())
        // The key is sellerId-marketPlaceId. With no current account, string concatenation of the
        // nulls yields "null-null". The result is 0 if no time was saved.
        return sp.getLong(UserAccountManager.findCurrentAccount()?.sellerId + "-"+ UserAccountManager.findCurrentAccount()?.marketPlaceId, 0L)

    }


    fun saveLastUsedTime() {
        val sp = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.getInstance().getAppContext())
        val editor = sp.edit()
        // Writes the current epoch milliseconds under the same key that getLastUsedTime reads.
        editor.putLong(UserAccountManager.findCurrentAccount()?.sellerId + "-"+ UserAccountManager.findCurrentAccount()?.marketPlaceId, System.currentTimeMillis()).apply()
        editor.commit()
    }

    fun getPhoneUsers(): HashSet<String> {
        val sp = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.getInstance().getAppContext())
        var set = sp.getStringSet("USER_LIST", HashSet<String>()) as HashSet<String>
        // Keeps only entries that are 1 followed by exactly ten digits, collecting them into a new
        // set.
        val pattern = Pattern.compile("^(1)\\d{10}\$")
        val phoneSet = HashSet<String>()
        for (user in set) {
            if (pattern.matcher(user).matches()) {
                phoneSet.add(user)
            }
        }
        return phoneSet
    }



    fun getUserList(): HashSet<String> {
        val sp = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.getInstance().getAppContext())
        return sp.getStringSet("USER_LIST", HashSet<String>()) as HashSet<String>
    }
}
