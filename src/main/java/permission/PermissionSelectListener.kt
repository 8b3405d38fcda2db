package permission

/**
 * Told which seller was picked in the sub-account permission list.
 */
interface PermissionSelectListener {
    fun updatePermissions(sellerId: String)
}
