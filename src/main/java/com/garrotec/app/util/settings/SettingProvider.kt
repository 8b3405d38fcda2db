/*
 * Stores per-account settings in the app's default SharedPreferences, so each main account and
 * each sub-account keeps its own values. Every method first looks up the current account. When
 * there is none, a getter returns its default (null, an empty list, false or "") and a setter does
 * nothing. Lists are stored as Gson JSON strings, so a value must be read back with the same type
 * string it was saved under.
 */
package com.garrotec.app.util.settings

import android.text.TextUtils

import androidx.preference.PreferenceManager

import com.garrotec.app.GarrotecApplication
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.LinkedList

/**
 * Keys are built as hostUserId, a dash, userId, then the type or key with no separator. A
 * hostUserId of -1 marks a main account, which puts its own userId in both places. For example,
 * main account 42 with type "x" gives "42-42x", while sub-account 7 under host 42 gives "42-7x".
 * One type string must hold only one kind of value, because SharedPreferences throws when a string
 * key is read as a boolean.
 */
object SettingProvider {

    /**
     * 未保存过返回 null，保存的内容为空或为 "null" 时返回空列表
     */
    fun getStringItems(type: String): LinkedList<String>? {
        val account = UserAccountManager.findCurrentAccount() ?: return null
        val preference = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.instance.appContext) ?: return null
        val gson = Gson()
        val str: String? = if (account.hostUserId==-1){//主账号
            preference.getString("${account.userId}-${account.userId}$type", null)
        }else{//子账号
            preference.getString("${account.hostUserId}-${account.userId}$type", null)
        }
        // A missing key returns null rather than an empty list, so callers can tell a list that
        // was never saved from one that was cleared.
        if (str == null) {
            return null
        }
        // Both a stored "" and the literal "null" map to an empty list. JSON that Gson reads as
        // null also falls back to an empty list.
        return if (TextUtils.isEmpty(str) || str == "null") {
            LinkedList()
        } else gson.fromJson<LinkedList<String>>(str, object : TypeToken<LinkedList<String>?>() {}.type) ?: LinkedList()
    }
    /**
     * Reads the Int list written by saveShowItems. Unlike getStringItems, a missing or empty value
     * gives an empty list, not null.
     */
    fun getSettingShowItems(type: String): LinkedList<Int> {
        val account = UserAccountManager.findCurrentAccount() ?: return LinkedList()
        val preference = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.instance.appContext) ?: return LinkedList()
        val gson = Gson()
        if (account.hostUserId==-1){//主账号
            val str=preference.getString("${account.userId}-${account.userId}$type", "")
            return if (TextUtils.isEmpty(str)) {
                LinkedList()
            } else gson.fromJson(str, object : TypeToken<LinkedList<Int>?>() {}.type)
        }else{//子账号
            val str=preference.getString("${account.hostUserId}-${account.userId}$type", "")
            return if (TextUtils.isEmpty(str)) {
                LinkedList()
            } else gson.fromJson(str, object : TypeToken<LinkedList<Int>?>() {}.type)
        }
    }

    /**
     * type 固定类型
     */
    fun saveShowItems(setItems: LinkedList<Int>,type: String) {
        val account = UserAccountManager.findCurrentAccount() ?: return
        val preference = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.instance.appContext) ?: return
        // The whole list is serialized to a JSON array and replaces the stored one. apply writes
        // to disk asynchronously, but reads later in this process see the new value at once.
        val newData = Gson().toJson(setItems)
        if (account.hostUserId==-1){//主账号
            preference.edit().putString("${account.userId}-${account.userId}$type", newData).apply()
        }else{//子账号
            preference.edit().putString("${account.hostUserId}-${account.userId}$type", newData).apply()
        }
    }

    /**
     * type 固定类型
     */
    fun saveStringItems(setItems: LinkedList<String>,type: String) {
        val account = UserAccountManager.findCurrentAccount() ?: return
        val preference = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.instance.appContext) ?: return
        // Pairs with getStringItems. An empty list is stored as "[]", which reads back as an empty
        // list rather than null.
        val newData = Gson().toJson(setItems)
        if (account.hostUserId==-1){//主账号
            preference.edit().putString("${account.userId}-${account.userId}$type", newData).apply()
        }else{//子账号
            preference.edit().putString("${account.hostUserId}-${account.userId}$type", newData).apply()
        }
    }


    /**
     * 是否是多店围观
     */
    fun isMultiSwitchOn(): Boolean {
        val currentAccount = UserAccountManager.findCurrentAccount() ?: return false
        val currentUserId = currentAccount.userId
        // If the switch was never set, the default is the account's isOpenNewDashboard flag, or
        // false when userInfo is absent.
        val isOpenNewDashboard=currentAccount.userInfo?.isOpenNewDashboard?:false
        val preference = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.instance.appContext) ?: return false
        if (currentAccount.hostUserId==-1){
            return  preference.getBoolean("$currentUserId-${currentUserId}is_multi_switch", isOpenNewDashboard)
        }else{
            return  preference.getBoolean("${currentAccount.hostUserId}-${currentUserId}is_multi_switch", isOpenNewDashboard)
        }
    }
    fun setMultiSwitch(isOn:Boolean) {
        val account = UserAccountManager.findCurrentAccount() ?: return
        val preference = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.instance.appContext) ?: return
        if (account.hostUserId==-1){
            preference.edit().putBoolean("${account.userId}-${account.userId}is_multi_switch",isOn).apply()
        }else{
            preference.edit().putBoolean("${account.hostUserId}-${account.userId}is_multi_switch",isOn).apply()
        }
    }


    /**
     * Only ever writes true, and nothing in this object sets the flag back to false.
     * getSettingBoolean reads an unset flag as false.
     */
    fun enableSetting(type: String){
        val account = UserAccountManager.findCurrentAccount() ?: return
        val preference = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.instance.appContext) ?: return
        if (account.hostUserId==-1){
            preference.edit().putBoolean("${account.userId}-${account.userId}$type",true).apply()
        }else{
            preference.edit().putBoolean("${account.hostUserId}-${account.userId}$type",true).apply()
        }
    }

    /**
     * type 固定类型
     */
    fun getSettingBoolean(type: String): Boolean {
        val account = UserAccountManager.findCurrentAccount() ?: return false
        val preference = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.instance.appContext) ?: return false
        if (account.hostUserId==-1){
            return preference.getBoolean("${account.userId}-${account.userId}$type",false)
        }else{
            return preference.getBoolean("${account.hostUserId}-${account.userId}$type",false)
        }
    }


    fun putSettingString(key: String,value: String) {
        val account = UserAccountManager.findCurrentAccount() ?: return
        val preference = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.instance.appContext) ?: return
        if (account.hostUserId==-1){
            preference.edit().putString("${account.userId}-${account.userId}$key",value).apply()
        }else{
            preference.edit().putString("${account.hostUserId}-${account.userId}$key",value).apply()
        }
    }

    /**
     * Returns "" both when there is no account and when the key is missing, so those cases can't
     * be told apart from a stored empty string.
     */
    fun getSettingString(key: String): String {
        val account = UserAccountManager.findCurrentAccount() ?: return ""
        val currentUserId = account.userId
        val preference = PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.instance.appContext) ?: return ""
        if (account.hostUserId==-1){
            return preference.getString( "$currentUserId-$currentUserId$key", "") ?: ""
        }else{
            return preference.getString( "${account.hostUserId}-$currentUserId$key", "") ?: ""
        }
    }


}
