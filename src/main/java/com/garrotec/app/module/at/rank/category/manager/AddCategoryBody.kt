/*
 * Mutable pair of a category id and a marketplace id, typed as INoProguard.
 */
package com.garrotec.app.module.at.rank.category.manager

import com.garrotec.app.base.INoProguard

class AddCategoryBody(var id: String, var marketplaceId: String) : INoProguard
