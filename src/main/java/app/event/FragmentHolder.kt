/*
 * Immutable holder wrapping a single Fragment as one read-only property for passing around.
 */
package app.event

import androidx.fragment.app.Fragment

class FragmentHolder(val fragment: Fragment)
