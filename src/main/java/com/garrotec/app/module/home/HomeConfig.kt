package com.garrotec.app.module.home

import app.home.FeatureManager

/**
 * Home settings: whether multi-shop permissions (permission mode) are on.
 */
object HomeConfig {
    val isMultiPermissionOpen: Boolean get() = FeatureManager.permissionMode
}
