/*
 * Pairs a list of Sum records with one further Sum, both empty by default.
 */
package com.garrotec.app.module.home.overview

import com.garrotec.app.base.INoProguard

data class Seller(var details: ArrayList<Sum> = arrayListOf(), var sum: Sum = Sum()) : INoProguard
