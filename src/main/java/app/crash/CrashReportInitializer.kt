/*
 * Sets up Bugly crash reporting with a user strategy that carries the device model, then marks
 * this device as not a development device.
 */
package app.crash

import android.content.Context
import com.garrotec.app.util.DeviceUtils
import com.tencent.bugly.crashreport.CrashReport

object CrashReportInitializer {
  fun init(context: Context) {
    val strategy = CrashReport.UserStrategy(context)
    strategy.setDeviceModel(DeviceUtils.getDeviceModel())
    CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy)
    CrashReport.setIsDevelopmentDevice(context, false)
  }
}
