/*
 * Keeps up to ten search keywords as a JSON string array in the default shared preferences under
 * one key, oldest first. Every method reads and parses the whole array into a LinkedHashSet, which
 * drops duplicates and keeps order, changes it, and writes it back with apply().
 */
package app.analysis.search

import android.text.TextUtils
import androidx.preference.PreferenceManager
import com.garrotec.app.GarrotecApplication
import com.google.gson.Gson
import com.google.gson.JsonParser

object SearchHistoryStore {

    private const val KEY_KEYWORDS = "p_s_keys"

    /**
     * Empty keys are ignored; an existing key moves to the end as the newest, so saving "a" to [a,
     * b, c] stores [b, c, a].
     */
    fun saveKeyword(key: String) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        val keywords = LinkedHashSet<String>()
        val app = GarrotecApplication.instance
        val sp = PreferenceManager.getDefaultSharedPreferences(app.appContext)
        // The "" default means no history has been stored yet, so parsing is skipped.
        val s = sp.getString(KEY_KEYWORDS, "")
        val gson = Gson()
        if (!TextUtils.isEmpty(s)) {
            val arr = JsonParser().parse(s).asJsonArray
            for (element in arr) {
                keywords.add(gson.fromJson(element, String::class.java))
            }
        }
        // Returns early, so re-saving a known key never triggers the ten-item cap.
        if (keywords.contains(key)) {
            keywords.remove(key)
            keywords.add(key)
            val newStr = gson.toJson(keywords)
            sp.edit().putString(KEY_KEYWORDS, newStr).apply()
            return
        }
        // At the cap the first, oldest entry drops: saving "k" to [a…j] stores [b…j, k].
        if (keywords.size == 10) {
            val element = keywords.elementAt(0)
            keywords.remove(element)
        }
        keywords.add(key)
        val newStr = gson.toJson(keywords)
        sp.edit().putString(KEY_KEYWORDS, newStr).apply()
    }

    /**
     * A key that is not stored still causes the unchanged list to be rewritten.
     */
    fun removeKeyword(key: String) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        val keywords = LinkedHashSet<String>()
        val app = GarrotecApplication.instance
        val sp = PreferenceManager.getDefaultSharedPreferences(app.appContext)
        val s = sp.getString(KEY_KEYWORDS, "")
        val gson = Gson()
        if (!TextUtils.isEmpty(s)) {
            val arr = JsonParser().parse(s).asJsonArray
            for (element in arr) {
                keywords.add(gson.fromJson(element, String::class.java))
            }
        }
        keywords.remove(key)
        val newStr = gson.toJson(keywords)
        sp.edit().putString(KEY_KEYWORDS, newStr).apply()
    }

    /**
     * Returns a fresh set on every call, so callers may change it without touching storage.
     */
    fun getKeywords(): LinkedHashSet<String> {
        val keywords = LinkedHashSet<String>()
        val app = GarrotecApplication.instance
        val sp = PreferenceManager.getDefaultSharedPreferences(app.appContext)
        val s = sp.getString(KEY_KEYWORDS, "")
        val gson = Gson()
        if (!TextUtils.isEmpty(s)) {
            val arr = JsonParser().parse(s).asJsonArray
            for (element in arr) {
                keywords.add(gson.fromJson(element, String::class.java))
            }
        }
        return keywords
    }

    fun clearKeywords() {
        val app = GarrotecApplication.instance
        val sp = PreferenceManager.getDefaultSharedPreferences(app.appContext)
        // Stores "", which every reader treats as no history.
        sp.edit().putString(KEY_KEYWORDS, "").apply()
    }
}
