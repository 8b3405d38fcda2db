/*
 * Immutable holder carrying a NotifySettingBean plus its enabled and muted flags together.
 */
package app.event

import com.garrotec.app.module.notification.setting.NotifySettingBean

class NotifySettingArgs(val bean: NotifySettingBean, val enabled: Boolean, val muted: Boolean)
