/*
 * Lets the user pick a currency and a time zone for the current account, using two spinners
 * prefilled from the account's userInfo. Spinner selections update currencyCode and timeZone. The
 * toolbar Save button copies both into saveParams and passes them to viewModel.save. A save result
 * posts AccountChangeEvent2 and closes the screen. A message shows a toast and triggers
 * viewModel.reload. viewModel is lateinit and assigned in initData, so the Save listener depends
 * on initData having run.
 */
package com.garrotec.app.module.settings.system

import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.RxEventBus
import app.event.AccountChangeEvent2
import app.tools.fba.SpinnerItemAdapter
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutSystemSettingBinding
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import settings.SystemSettingViewModel
import settings.ZoneTimeAdapter

class SystemSettingActivity : BaseCoreActivity<LayoutSystemSettingBinding>() {
    /**
     * Currency code mapped to its localized display string. Spinner rows show the values, and
     * codes are recovered by reverse lookup.
     */
    private lateinit var currencyMap: HashMap<String, String>
    /**
     * Zone id mapped to a list of [display name, label]. Index 0 is what the spinner shows and
     * what reverse lookup compares.
     */
    private lateinit var zoneMap: HashMap<String, List<String>>
    private lateinit var viewModel: SystemSettingViewModel
    private var currencyCode: String=""
    private var currencySymbol:String=""
    private var timeZone: String=""
    /**
     * The zoneMap entry for the account's zone, or empty when no key matches.
     */
    private var zoneDefault: List<String> = listOf()
    /**
     * Reused on every Save tap, and both keys are overwritten each time.
     */
    private val saveParams = HashMap<String, String>()

    /**
     * 设置时区
     */
    private fun setTimeZone() {
        zoneMap = hashMapOf(
            Pair("America/Los_Angeles", listOf(this.getString(R.string.america_zone), this.getString(R.string.america_zone_label))),
            Pair("Europe/London", listOf(this.getString(R.string.london_zone), this.getString(R.string.london_zone_label))),
            Pair("Europe/Paris", listOf(this.getString(R.string.paris_zone), this.getString(R.string.paris_zone_label))),
            Pair("Asia/Tokyo", listOf(this.getString(R.string.tokyo_zone), this.getString(R.string.tokyo_zone_label))),
            Pair("PRC", listOf(this.getString(R.string.prc_zone), this.getString(R.string.prc_zone_label))),
            Pair("Australia/Sydney", listOf(this.getString(R.string.australia_zone), this.getString(R.string.australia_zone_label))),
            Pair("Asia/Dubai", listOf(this.getString(R.string.dubai_zone), this.getString(R.string.dubai_zone_label))),
            Pair("Asia/Riyadh", listOf(this.getString(R.string.riyadh_zone), this.getString(R.string.riyadh_zone_label))),
            Pair("Asia/Kolkata", listOf(this.getString(R.string._TIMEZOOMLIST_TIMEZONE_IN), this.getString(R.string._TIMEZOOMLIST_TIMEZONE_IN_TIP))),
            Pair("Europe/Dublin", listOf(this.getString(R.string._TIMEZOOMLIST_TIMEZONE_IE), this.getString(R.string._TIMEZOOMLIST_TIMEZONE_IE_TIP)))
        )
        val user = UserAccountManager.findCurrentAccount()
        // A null account or timezone turns into the string "null" through toString, so no key
        // matches it.
        timeZone = user?.userInfo?.timezone.toString()
        timeZone = normalizeZone(timeZone)
        for ((key, value) in zoneMap) {
            if (TextUtils.equals(key,timeZone)) {
                zoneDefault = value
                break
            }
        }
        // Order follows HashMap iteration, not declaration order. Spinner positions match indices
        // here because the adapter is built from this same list.
        val times= zoneMap.values.toMutableList()
        val timesLabel= mutableListOf<String>()
        times.forEach {
            timesLabel.add(it[0])
        }
        // The adapter gets the display names and the default display name, or an empty string when
        // the account zone was not found.
        binding.timeSpinner.adapter=ZoneTimeAdapter(this,times,timesLabel,zoneDefault.firstOrNull() ?: "")
        binding.timeSpinner.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            // p2 indexes times. The zone id is recovered by matching display name value[0] against
            // zoneMap, and the first match in iteration order wins.
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                val selectZone=times[p2]
                for ((key, value) in zoneMap) {
                    if (TextUtils.equals(value[0],selectZone[0])){
                        timeZone = key
                        break
                    }
                }
                (binding.timeSpinner.adapter as ZoneTimeAdapter).defaultSelect = selectZone[0]

            }

        }
        // zoneMap[timeZone] is the same list instance stored in times, so indexOf finds its
        // position. Example: account zone "Indian/Kerguelen" normalizes to "Asia/Kolkata", that
        // entry's list is found, and the spinner is set to it. An unknown zone gives -1, and no
        // selection is made.
        val index = zoneMap[timeZone]?.let {
            times.indexOf(it)
        } ?: -1
        if (index != -1) {
            binding.timeSpinner.setSelection(index)
        }
    }

    // "Indian/Kerguelen" is shown as the India zone
    private fun normalizeZone(zone: String): String {
        return if (TextUtils.equals(zone, "Indian/Kerguelen")) "Asia/Kolkata" else zone
    }

    private fun setCurrency(){
        currencyMap= hashMapOf(
            Pair("USD", getString(R.string.usd)),
            Pair("CAD", getString(R.string.cad)),
            Pair("MXN", getString(R.string.mxn)),
            Pair("GBP", getString(R.string.gbp)),
            Pair("EUR", getString(R.string.eur)),
            Pair("JPY", getString(R.string.jpy)),
            Pair("INR", getString(R.string.inr)),
            Pair("AUD", getString(R.string.aud)),
            Pair("AED", getString(R.string.aed)),
            Pair("SAR", getString(R.string.sar)),
            Pair("PLN", getString(R.string.pln)),
            Pair("SEK", getString(R.string.sek)),
            Pair("SGD", getString(R.string.sgd)),
            Pair("CNY", getString(R.string.cny))
        )

        val user = UserAccountManager.findCurrentAccount()
        // A null code becomes "null" after toString. It matches no key, so currencySymbol stays
        // unset and no row is preselected.
        currencyCode = user?.userInfo?.currencyCode.toString().trim()
        for ((key,value) in currencyMap) {
            if (TextUtils.equals(key,currencyCode)) {
                currencySymbol = value
                break
            }
        }

        val list= currencyMap.values.toMutableList()
        binding.symbolSpinner.adapter=SpinnerItemAdapter(this,list,currencySymbol)
        binding.symbolSpinner.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            // Maps the chosen display string back to its code. Example: picking
            // getString(R.string.jpy) sets currencyCode to "JPY".
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                val selectCurrency=list[p2]
                for ((key, value) in currencyMap) {
                    if (TextUtils.equals(value,selectCurrency)){
                        currencyCode = key
                        break
                    }
                }
                (binding.symbolSpinner.adapter as SpinnerItemAdapter).defaultSelect = selectCurrency
            }

        }
        // An unknown code looks up an empty string, which normally gives -1 and skips
        // setSelection.
        val index = list.indexOf(currencyMap[currencyCode] ?: "")
        if (index != -1) {
            binding.symbolSpinner.setSelection(index)
        }
    }


    override fun initToolbar() {
        super.initToolbar()
        titleView.setText(R.string.item_system)
        rightMenu.visibility=View.VISIBLE
        rightMenu.text=this.getString(R.string.setting_save)
        rightMenu.setTextColor(ContextCompat.getColor(this,R.color.common_text))
        // Sends whatever codes the spinners last set. If the user changed nothing, these are the
        // values loaded from the account.
        rightMenu.setOnClickListener {
            saveParams["currencyCode"]=currencyCode
            saveParams["timeZone"]=timeZone
            viewModel.save(saveParams)
        }
    }

    override fun initData() {
        // Calling the factory directly creates a new ViewModel each time. It bypasses the
        // ViewModelStore, so it is not kept across configuration changes.
        viewModel= ViewModelProvider.NewInstanceFactory().create(SystemSettingViewModel::class.java)
        setCurrency()
        setTimeZone()
        // Null messages are ignored. Each non-null message shows a toast and then reloads through
        // the view model.
        viewModel.messageData().observe(this){
            if(it!=null){
                Toast.makeText(this,it, Toast.LENGTH_SHORT).show()
                viewModel.reload()
            }
        }
        // Any emitted save result, whatever its value, notifies listeners of the account change
        // and closes the screen.
        viewModel.saveResult().observe(this){
            RxEventBus.postEvent(AccountChangeEvent2())
            finish()
        }
    }

    companion object
}
