/*
 * Holds one ad notification: its shop, text, read flag, campaign, group and keyword ids, targeting
 * type, module code and unread count. It can be passed between components through Parcelable.
 * enableJump and enableJumpNew split notices by module into two separate sets of codes.
 * writeToParcel and CREATOR must keep the same field order and types.
 */
package com.garrotec.app.module.notification.ad

import android.os.Parcel
import android.os.Parcelable
import com.garrotec.app.base.INoProguard

class AdNoticeBean : Parcelable,INoProguard{
    /**
     * 消息id
     */
    var id = 0
    /**
     * 店铺id
     */
    var shopId = 0
    /**
     * 主体内容
     */
    var content = ""
    /**
     * 标题
     */
    var title = ""
    /**
     * 阅读标识
     */
    var isRead = 0
    /**
     * 创建时间
     */
    var createTime = ""
    /**
     * 广告内容的活动Id
     */
    var campaignId = ""
    /**
     * 广告内容的分组Id
     */
    var groupId = ""
    /**
     * 广告内容的关键词Id
     */

    var keywordId: Long = 0L
    /**
     * 定向类型
     */
    var targetType = 0

    /**
     * Read only by enableJump and enableJumpNew; any value outside both sets, such as the default
     * 0, makes both return false.
     */
    var module = 0
    /**
     * 消息未读数量
     */
    var unreadCount = 0

    /**
     * True for module 1, 3, 4, 5, 6 or 9; this set shares no value with the one in enableJumpNew,
     * so a notice never passes both.
     */
    fun enableJump(): Boolean {
        return module == 1 || module == 9 || module == 3 || module == 4 || module == 5 || module == 6
    }

    /**
     * True only for module 10, 11 or 12.
     */
    fun enableJumpNew(): Boolean {
        return module == 10 || module == 11 || module == 12
    }

    /**
     * Delegates to the full constructor with every number at zero and every string empty, so a
     * blank bean never holds null.
     */
    constructor() : this(0, 0, "", "", 0, "", "", "", 0L, 0, 0, 0)

    constructor(id: Int = 0, shopId: Int = 0, content: String = "", title: String = "", isRead: Int = 0, createTime: String = "", campaignId: String = "", groupId: String = "", keywordId: Long = 0L, targetType: Int = 0, module: Int = 0, unreadCount: Int = 0) {
        this.id = id
        this.shopId = shopId
        this.content = content
        this.title = title
        this.isRead = isRead
        this.createTime = createTime
        this.campaignId = campaignId
        this.groupId = groupId
        this.keywordId = keywordId
        this.targetType = targetType
        this.module = module
        this.unreadCount = unreadCount
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes twelve values in a fixed order, and createFromParcel reads them back in that same
     * order. Adding, removing or reordering a field here needs the same change there, or later
     * values are read into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeInt(this.shopId)
        dest.writeString(this.content)
        dest.writeString(this.title)
        dest.writeInt(this.isRead)
        dest.writeString(this.createTime)
        dest.writeString(this.campaignId)
        dest.writeString(this.groupId)
        dest.writeLong(this.keywordId)
        dest.writeInt(this.targetType)
        dest.writeInt(this.module)
        dest.writeInt(this.unreadCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdNoticeBean> = object : Parcelable.Creator<AdNoticeBean> {
            // Each !! on readString expects a non-null string from writeToParcel, which the
            // non-nullable String fields provide.
            override fun createFromParcel(source: Parcel): AdNoticeBean {
                return AdNoticeBean(
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readLong(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt()
                )
            }

            // Returns an array of nulls with the requested length, to be filled by the caller.
            override fun newArray(size: Int): Array<AdNoticeBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
