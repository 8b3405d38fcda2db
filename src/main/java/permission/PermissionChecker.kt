package permission

import app.home.FeatureManager

/**
 * Module permissions of the signed-in account (sub-accounts only get the modules their main account
 * grants them), as FeatureManager keeps them.
 */
object PermissionChecker {

    fun hasPermission(auth: String): Boolean {
        return FeatureManager.hasPermission(auth)
    }
}
