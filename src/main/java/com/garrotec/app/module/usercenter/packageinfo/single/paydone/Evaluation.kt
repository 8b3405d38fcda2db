/*
 * Holds the order id and the user-typed service id sent as the evaluate request body.
 */
package com.garrotec.app.module.usercenter.packageinfo.single.paydone

import com.garrotec.app.base.INoProguard

class Evaluation(var orderId: String, var serviceId: String) : INoProguard
