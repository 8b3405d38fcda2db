/*
 * Maps numeric package ids to their icon, colour and "go" icon resources, and answers plan checks
 * against the package stored in PackageState. The three resource mappers use the same id groups,
 * so an id added to one of them must also be added to the other two.
 */
package packageplan

import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.module.newpackage.PriceBean

/**
 * Package resources and checks by package id.
 *
 * Package ids:
 *  - 210 / 209 = premium
 *  - 208 / 207 = professional
 *  - 206 / 205 = standard
 *  - 204, 203, 200, 199 = start-up
 *  - any other id = free
 */
object PackagePlanHelper {

    /**
     * Process-wide mutable state held on the singleton; tier starts at 1.
     */
    var price: PriceBean? = null
    var tier: Int = 1
    var list: List<PriceBean> = ArrayList()

    fun iconRes(id: Int): Int = when (id) {
        210, 209 -> R.drawable.icon_premium
        208, 207 -> R.drawable.icon_professional
        206, 205 -> R.drawable.icon_standard
        204, 203, 200, 199 -> R.drawable.icon_start_up
        else -> R.drawable.icon_free
    }

    fun colorRes(id: Int): Int = when (id) {
        210, 209 -> R.color.pk_premium
        208, 207 -> R.color.pk_professional
        206, 205 -> R.color.pk_standard
        204, 203, 200, 199 -> R.color.pk_start_up
        else -> R.color.pk_free
    }

    fun goIconRes(id: Int): Int = when (id) {
        210, 209 -> R.drawable.icon_premium_go
        208, 207 -> R.drawable.icon_professional_go
        206, 205 -> R.drawable.icon_standard_go
        204, 203, 200, 199 -> R.drawable.icon_start_up_go
        else -> R.drawable.icon_free_go
    }

    /**
     * Returns true for anyone who is not a new-package user. Otherwise it is true only when the
     * current package id is 205 to 210. Ids 199, 200, 203 and 204, any other id, or no current
     * package give false.
     */
    fun needsUpgrade(): Boolean {
        if (!PackageState.isNewPackageUser()) return true
        val pkg = PackageState.currentPackage?.myPackage?.id
        return pkg == 210 || pkg == 209 || pkg == 206 || pkg == 205 || pkg == 208 || pkg == 207
    }

    /** Whether the id is a premium package. */
    fun isTopTier(id: Int): Boolean = id == 210 || id == 209
}
