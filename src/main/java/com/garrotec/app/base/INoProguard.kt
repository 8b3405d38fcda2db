package com.garrotec.app.base

/**
 * @Description 此接口隔离混淆
 */
interface INoProguard
