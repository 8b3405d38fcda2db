/*
 * Reacts to a selection index: for index 1 it opens plan selection if the title reference holds
 * the localized pk_buy_update text, and otherwise opens customer service; other indices do
 * nothing.
 */
package com.garrotec.app.util

import android.content.Context
import com.garrotec.app.R
import app.pay.PackageNavigator
import kotlin.jvm.internal.Ref

class UpdatePromptChoiceListener(
    private val titleRef: Ref.ObjectRef<String>,
    private val context: Context
) : OnIndexChangedListener {
    override fun onIndexChanged(i: Int) {
        if (i == 1) {
            // Because the shared reference is read on each call, the current title, not the one at
            // construction, picks the target.
            if (titleRef.element == FilterRadioLabels.getLocalizedString(R.string.pk_buy_update)) {
                PackageNavigator.openPlanSelection(context)
            } else {
                Ama4sellerUtils.openCustomerService(context)
            }
        }
    }
}
