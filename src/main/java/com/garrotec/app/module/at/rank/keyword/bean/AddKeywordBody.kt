/*
 * Pairs a mutable keyword with a marketplace id, both set at construction.
 */
package com.garrotec.app.module.at.rank.keyword.bean

import com.garrotec.app.base.INoProguard

class AddKeywordBody(var keyword: String, var marketplaceId: String) : INoProguard
