/*
 * Immutable holder pairing a Fragment with an IntentTimeBean, both read-only properties.
 */
package app.event

import androidx.fragment.app.Fragment
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean

class AdTimeFragmentArgs(val fragment: Fragment, val timeBean: IntentTimeBean)
