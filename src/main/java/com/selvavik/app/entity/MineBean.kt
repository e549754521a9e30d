/*
 * Holds a user-profile record as nullable string fields plus four nested holder types, and lets it
 * pass between Android components as a Parcelable. Writing goes through writeToParcel, which
 * appends twenty-five strings in a fixed order. The CREATOR companion rebuilds an object through
 * the secondary constructor, which reads them back in that same order. Fields outside that
 * sequence, including every nested bean, come back null after a round trip. Nothing here parses or
 * validates values, so numeric-looking fields such as Balance stay strings.
 */
package com.selvavik.app.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The no-argument primary constructor leaves every field null, which is also the state the parcel
 * constructor starts from.
 */
class MineBean(): Parcelable {
    var UID: String? = null
    var UserRank: String? = null
    var Balance: String? = null
    var Credit: String? = null
    var Sex: String? = null
    var Birthday: String? = null
    var Area: String? = null
    var City: String? = null
    var County: String? = null
    var CellPhone: String? = null
    var Utype: String? = null
    var Country: String? = null
    var NickName: String? = null
    var PhotoURL: String? = null
    var RankName: String? = null
    var ZaCoin: String? = null
    var ZaCoinAlert: String? = null
    var IsNewUser: String? = null
    var BonusNum: String? = null
    var MasterIsLegal: String? = null
    var CollectNum: String? = null
    var OrderNum: String? = null
    var ResellerBalance: String? = null
    var MenuList: MenuListBean? = null
    var ResellerCaseList: List<ResellerCaseBean>? = null
    var ShareData: ShareDataBean? = null
    var Service: String? = null
    var openid: String? = null
    var LunarBirthday: String? = null
    var MemberRemind:MemberRemindBean? = null

    /**
     * Android looks up a static CREATOR to rebuild parcelled objects, and naming the companion
     * CREATOR exposes it that way to Java.
     */
    companion object CREATOR : Parcelable.Creator<MineBean> {
        override fun createFromParcel(parcel: Parcel): MineBean {
            return MineBean(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, so size 3 gives [null,
         * null, null].
         */
        override fun newArray(size: Int): Array<MineBean?> {
            return arrayOfNulls(size)
        }
    }

    // Only the plain string fields are parcelled; nested beans are not.
    constructor(parcel: Parcel) : this() {
        // Reads must follow writeToParcel's order exactly, since a parcel carries no field names;
        // swapping two lines would silently put Balance into Credit, for example.
        UID = parcel.readString()
        UserRank = parcel.readString()
        Balance = parcel.readString()
        Credit = parcel.readString()
        Sex = parcel.readString()
        Birthday = parcel.readString()
        Area = parcel.readString()
        City = parcel.readString()
        County = parcel.readString()
        CellPhone = parcel.readString()
        Utype = parcel.readString()
        Country = parcel.readString()
        NickName = parcel.readString()
        PhotoURL = parcel.readString()
        RankName = parcel.readString()
        ZaCoin = parcel.readString()
        ZaCoinAlert = parcel.readString()
        IsNewUser = parcel.readString()
        BonusNum = parcel.readString()
        MasterIsLegal = parcel.readString()
        CollectNum = parcel.readString()
        OrderNum = parcel.readString()
        ResellerBalance = parcel.readString()
        openid = parcel.readString()
        LunarBirthday = parcel.readString()
    }

    /**
     * Groups five optional menu entries, Menu1, Menu3, Menu4, Menu6 and Menu7, each a name and url
     * pair.
     */
    class MenuListBean{
        var Menu1: Menu1Bean?=null
        var Menu3: Menu3Bean? = null
        var Menu4:Menu4Bean? = null
        var Menu6: Menu6Bean?= null
        var Menu7:Menu7Bean? = null

        class Menu1Bean{
            var name: String? = null
            var url: String? = null
        }
        class Menu3Bean{
            var name: String? = null
            var url: String? = null
        }
        class Menu4Bean{
            var name: String? = null
            var url: String? = null
        }
        class Menu6Bean{
            var name: String? = null
            var url: String? = null
        }
        class Menu7Bean{
            var name: String? = null
            var url: String? = null
        }
    }

    /**
     * One entry of ResellerCaseList, with its amount and time kept as strings.
     */
    class ResellerCaseBean{
        var NickName: String? = null
        var Amount: String? = null
        var time: String? = null
    }
    class ShareDataBean{
        var url: String? = null
        var id: String? = null
        var banner: String? = null
    }
    class MemberRemindBean{
        var Title: String? = null
        var Url: String? = null
    }

    /**
     * Appends the strings in the order the parcel constructor reads them; writeString accepts
     * null, so unset fields come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(UID)
        parcel.writeString(UserRank)
        parcel.writeString(Balance)
        parcel.writeString(Credit)
        parcel.writeString(Sex)
        parcel.writeString(Birthday)
        parcel.writeString(Area)
        parcel.writeString(City)
        parcel.writeString(County)
        parcel.writeString(CellPhone)
        parcel.writeString(Utype)
        parcel.writeString(Country)
        parcel.writeString(NickName)
        parcel.writeString(PhotoURL)
        parcel.writeString(RankName)
        parcel.writeString(ZaCoin)
        parcel.writeString(ZaCoinAlert)
        parcel.writeString(IsNewUser)
        parcel.writeString(BonusNum)
        parcel.writeString(MasterIsLegal)
        parcel.writeString(CollectNum)
        parcel.writeString(OrderNum)
        parcel.writeString(ResellerBalance)
        parcel.writeString(openid)
        parcel.writeString(LunarBirthday)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
