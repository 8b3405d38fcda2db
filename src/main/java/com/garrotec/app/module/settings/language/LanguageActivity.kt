/*
 * Lets the user pick the app's display language from a list of rows, each with a check mark, and
 * save it with a toolbar button. initEvents reads the current language from the signed-in account,
 * or from the device locale when there is no account. It seeds selectedLanguage with that value
 * and wires the row listeners. Each tap moves the check mark, records a code such as "fr_fr", and
 * enables save only when that code differs from the current one. The save handler in bindViews
 * compares again, then either stores a Korean choice in shared preferences and opens MainActivity,
 * or clears that preference and hands the code to the presenter.
 */
package com.garrotec.app.module.settings.language

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCommonActivity
import com.garrotec.app.databinding.LayoutLanguageBinding
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import language.LanguageContract
import language.LanguagePresenter
import language.SettingsView
import java.util.Locale

/**
 * 设置多语言
 */
class LanguageActivity : BaseCommonActivity<LanguageContract, LayoutLanguageBinding>(), SettingsView {
    /**
     * Baseline that the switch in initPresenter is compared against. It is only ever set to false,
     * so save is enabled whenever the switch is turned on.
     */
    private var localChecked: Boolean = false
    /**
     * Code of the row last tapped. initEvents overwrites the empty start value with the current
     * language, so an untouched screen compares equal and pressing save does nothing.
     */
    private var selectedLanguage: String = ""

    override fun initData() {
        // The presenter is created with this activity as its view and must exist before save is
        // pressed, because the non-Korean branch calls presenter.updateLanguage.
        presenter = LanguagePresenter(this)
    }

    override fun bindViews() {
        super.bindViews()
        titleView.text = getString(R.string.item_language)
        // The save item starts in the grey common_6 colour that the row listeners use for the
        // disabled state, but isEnabled is not changed here.
        rightMenu.visibility = View.VISIBLE
        rightMenu.text = getString(R.string.setting_save)
        rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_6))
        rightMenu.setOnClickListener {
            // The current language is recomputed at click time rather than stored. The account's
            // languageName wins when present; otherwise the device locale's bare code is used. For
            // example, an English device gives "en", which never equals a row code like "en_us".
            var localLanguage = Locale.getDefault().language
            var languageName: String? = null
            UserAccountManager.findCurrentAccount()?.apply {
                languageName = this.languageName
            }
            if (languageName != null) {
                localLanguage = languageName!!
            }
            // Pressing save does nothing when the picked code equals the current one, e.g. an
            // account on "ja_jp" with the Japanese row tapped.
            if (isLanguageDifferent(localLanguage)) {
                // 只有韩语不更新接口，所以单独处理
                if (selectedLanguage == "ko_kr") {
                    Ama4sellerUtils.logItemClick("设置语言", "50001", "设置韩语")
                    // Korean is kept only on the device under "local_language", and MainActivity
                    // is opened directly without going through the presenter.
                    PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putString("local_language", selectedLanguage)
                        .apply()
                    startMainActivity()
                } else {
                    // Any other choice removes the stored Korean value first, so that key holds
                    // "ko_kr" only while Korean is the saved choice. The presenter then sends the
                    // new code.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().remove("local_language").apply()
                    presenter.updateLanguage(selectedLanguage)
                }
            }
        }
    }

    override fun initPresenter() {
        // Hides the lokalise row and resets the switch to unchecked. Its click listener enables
        // save, using the common_text colour, when the switch state differs from localChecked
        // (that is, when it is on), and greys save out again when it is off.
        localChecked = false
        binding.rlLokalise.visibility = View.GONE
        binding.localSwitch.isChecked = localChecked
        binding.localSwitch.setOnClickListener {
            if (binding.localSwitch.isChecked == localChecked) {
                rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_6))
                rightMenu.isEnabled = false
            } else {
                rightMenu.isEnabled = true
                rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_text))
            }
        }
    }

    override fun updateLanguageFailed() {
    }

    /**
     * Fulfils the SettingsView callback and is also called directly from the Korean branch. It
     * launches MainActivity with a custom action string and no extras.
     */
    override fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.action = "com.garrotec.app.main.switch.language"
        startActivity(intent)
    }

    private fun isLanguageDifferent(localLanguage: String): Boolean {
        // TextUtils.equals compares content and treats two nulls as equal. Codes of different
        // forms therefore count as different: "en_us" against "en" returns true here.
        return !TextUtils.equals(selectedLanguage, localLanguage)
    }

    override fun initEvents() {
        // Uses the same fallback as the save handler. Every row listener below captures this
        // localLanguage as the baseline for enabling save.
        var localLanguage = Locale.getDefault().language
        UserAccountManager.findCurrentAccount()?.apply {
            localLanguage = this.languageName
        }
        // Seeding the selection with the current language keeps save a no-op until a different row
        // is tapped.
        selectedLanguage = localLanguage
        // Without a signed-in account the method returns here, so no row gets a listener or a
        // check mark.
        val account = UserAccountManager.findCurrentAccount() ?: return
        // Accounts that are not dotCom users see only the Simplified Chinese, Traditional Chinese,
        // English and Korean rows. The other five rows are hidden.
        if (!account.userInfo.isDotComUser()) {
            binding.langJp.visibility = View.GONE
            binding.langEs.visibility = View.GONE
            binding.langIt.visibility = View.GONE
            binding.langDe.visibility = View.GONE
            binding.langFr.visibility = View.GONE
        }
        // Every row listener follows this pattern. It shows its own check mark, hides the other
        // eight, and sets selectedLanguage. It then enables save only when the code differs from
        // localLanguage; otherwise save is disabled and greyed out. For example, with a current
        // language of "zh_cn", tapping this row leaves save disabled.
        binding.langCn.setOnClickListener {
            binding.langCnCheck.visibility = View.VISIBLE
            binding.langEnCheck.visibility = View.GONE
            binding.langZhTraditionCheck.visibility = View.GONE
            binding.langJpCheck.visibility = View.GONE
            binding.langKoCheck.visibility = View.GONE
            binding.langFrCheck.visibility = View.GONE
            binding.langDeCheck.visibility = View.GONE
            binding.langItCheck.visibility = View.GONE
            binding.langEsCheck.visibility = View.GONE
            selectedLanguage = "zh_cn"
            if (!isLanguageDifferent(localLanguage)) {
                rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_6))
                rightMenu.isEnabled = false
            } else {
                rightMenu.isEnabled = true
                rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_text))
            }
        }
        // Marks the current language when the screen opens. There is no branch for "zh_tw" or
        // "ko_kr", so those languages, and bare device codes like "en", start with no check mark
        // shown.
        when (localLanguage) {
            "de_de" -> binding.langDeCheck.visibility = View.VISIBLE
            "en_us" -> binding.langEnCheck.visibility = View.VISIBLE
            "es_es" -> binding.langEsCheck.visibility = View.VISIBLE
            "fr_fr" -> binding.langFrCheck.visibility = View.VISIBLE
            "it_it" -> binding.langItCheck.visibility = View.VISIBLE
            "ja_jp" -> binding.langJpCheck.visibility = View.VISIBLE
            "zh_cn" -> binding.langCnCheck.visibility = View.VISIBLE
        }
        // English row: with a current language of "de_de", tapping it sets "en_us" and enables
        // save.
        binding.langEn.setOnClickListener {
            binding.langCnCheck.visibility = View.GONE
            binding.langZhTraditionCheck.visibility = View.GONE
            binding.langEnCheck.visibility = View.VISIBLE
            binding.langJpCheck.visibility = View.GONE
            binding.langKoCheck.visibility = View.GONE
            binding.langFrCheck.visibility = View.GONE
            binding.langDeCheck.visibility = View.GONE
            binding.langItCheck.visibility = View.GONE
            binding.langEsCheck.visibility = View.GONE
            selectedLanguage = "en_us"
            if (!isLanguageDifferent(localLanguage)) {
                rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_6))
                rightMenu.isEnabled = false
            } else {
                rightMenu.isEnabled = true
                rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_text))
            }
        }
        // Traditional Chinese row: since the initial when has no "zh_tw" branch, this check mark
        // appears only after a tap.
        binding.langZhTradition.setOnClickListener {
            binding.langCnCheck.visibility = View.GONE
            binding.langZhTraditionCheck.visibility = View.VISIBLE
            binding.langEnCheck.visibility = View.GONE
            binding.langJpCheck.visibility = View.GONE
            binding.langKoCheck.visibility = View.GONE
            binding.langFrCheck.visibility = View.GONE
            binding.langDeCheck.visibility = View.GONE
            binding.langItCheck.visibility = View.GONE
            binding.langEsCheck.visibility = View.GONE
            selectedLanguage = "zh_tw"
            if (!isLanguageDifferent(localLanguage)) {
                rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_6))
                rightMenu.isEnabled = false
            } else {
                rightMenu.isEnabled = true
                rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_text))
            }
        }
        binding.langJp.setOnClickListener {
            binding.langCnCheck.visibility = View.GONE
            binding.langZhTraditionCheck.visibility = View.GONE
            binding.langEnCheck.visibility = View.GONE
            binding.langJpCheck.visibility = View.VISIBLE
            binding.langKoCheck.visibility = View.GONE
            binding.langFrCheck.visibility = View.GONE
            binding.langDeCheck.visibility = View.GONE
            binding.langItCheck.visibility = View.GONE
            binding.langEsCheck.visibility = View.GONE
            selectedLanguage = "ja_jp"
            if (!isLanguageDifferent(localLanguage)) {
                rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_6))
                rightMenu.isEnabled = false
            } else {
                rightMenu.isEnabled = true
                rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_text))
            }
        }
        // Korean row: picking "ko_kr" sends save through the local preference branch instead of
        // the presenter. For a user already on Korean, the comparison uses the account or device
        // value, not the stored preference.
        binding.langKo.setOnClickListener {
            binding.langCnCheck.visibility = View.GONE
            binding.langZhTraditionCheck.visibility = View.GONE
            binding.langEnCheck.visibility = View.GONE
            binding.langJpCheck.visibility = View.GONE
            binding.langKoCheck.visibility = View.VISIBLE
            binding.langFrCheck.visibility = View.GONE
            binding.langDeCheck.visibility = View.GONE
            binding.langItCheck.visibility = View.GONE
            binding.langEsCheck.visibility = View.GONE
            selectedLanguage = "ko_kr"
            if (!isLanguageDifferent(localLanguage)) {
                rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_6))
                rightMenu.isEnabled = false
            } else {
                rightMenu.isEnabled = true
                rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_text))
            }
        }
        // French row, hidden for accounts that are not dotCom users, so its listener can only fire
        // when the row is visible.
        binding.langFr.setOnClickListener {
            binding.langCnCheck.visibility = View.GONE
            binding.langZhTraditionCheck.visibility = View.GONE
            binding.langEnCheck.visibility = View.GONE
            binding.langJpCheck.visibility = View.GONE
            binding.langKoCheck.visibility = View.GONE
            binding.langFrCheck.visibility = View.VISIBLE
            binding.langDeCheck.visibility = View.GONE
            binding.langItCheck.visibility = View.GONE
            binding.langEsCheck.visibility = View.GONE
            selectedLanguage = "fr_fr"
            if (!isLanguageDifferent(localLanguage)) {
                rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_6))
                rightMenu.isEnabled = false
            } else {
                rightMenu.isEnabled = true
                rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_text))

            }
        }
        binding.langDe.setOnClickListener {
            binding.langCnCheck.visibility = View.GONE
            binding.langZhTraditionCheck.visibility = View.GONE
            binding.langEnCheck.visibility = View.GONE
            binding.langJpCheck.visibility = View.GONE
            binding.langKoCheck.visibility = View.GONE
            binding.langFrCheck.visibility = View.GONE
            binding.langDeCheck.visibility = View.VISIBLE
            binding.langItCheck.visibility = View.GONE
            binding.langEsCheck.visibility = View.GONE
            selectedLanguage = "de_de"
            if (!isLanguageDifferent(localLanguage)) {
                rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_6))
                rightMenu.isEnabled = false
            } else {
                rightMenu.isEnabled = true
                rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_text))
            }
        }
        binding.langIt.setOnClickListener {
            binding.langCnCheck.visibility = View.GONE
            binding.langZhTraditionCheck.visibility = View.GONE
            binding.langEnCheck.visibility = View.GONE
            binding.langJpCheck.visibility = View.GONE
            binding.langKoCheck.visibility = View.GONE
            binding.langFrCheck.visibility = View.GONE
            binding.langDeCheck.visibility = View.GONE
            binding.langItCheck.visibility = View.VISIBLE
            binding.langEsCheck.visibility = View.GONE
            selectedLanguage = "it_it"
            if (!isLanguageDifferent(localLanguage)) {
                rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_6))
                rightMenu.isEnabled = false
            } else {
                rightMenu.isEnabled = true
                rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_text))
            }
        }
        // Spanish row: with a current language of "it_it", tapping it sets "es_es", moves the
        // check mark from Italian to Spanish, and enables save.
        binding.langEs.setOnClickListener {
            binding.langCnCheck.visibility = View.GONE
            binding.langZhTraditionCheck.visibility = View.GONE
            binding.langEnCheck.visibility = View.GONE
            binding.langJpCheck.visibility = View.GONE
            binding.langKoCheck.visibility = View.GONE
            binding.langFrCheck.visibility = View.GONE
            binding.langDeCheck.visibility = View.GONE
            binding.langItCheck.visibility = View.GONE
            binding.langEsCheck.visibility = View.VISIBLE
            selectedLanguage = "es_es"
            if (!isLanguageDifferent(localLanguage)) {
                rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_6))
                rightMenu.isEnabled = false
            } else {
                rightMenu.isEnabled = true
                rightMenu.setTextColor(ContextCompat.getColor(this, R.color.common_text))
            }
        }
    }

}
