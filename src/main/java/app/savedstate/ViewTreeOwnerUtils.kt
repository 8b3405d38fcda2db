/*
 * View extension that stores a saved-state registry owner, or null, under the view tree tag.
 */
package app.savedstate

import android.view.View
import androidx.savedstate.R
import androidx.savedstate.SavedStateRegistryOwner as SavedStateOwner

object ViewTreeOwnerUtils {

    @JvmStatic
    fun View.set(viewModelStoreOwner: SavedStateOwner?) {
        setTag(R.id.view_tree_saved_state_registry_owner, viewModelStoreOwner)
    }
}
