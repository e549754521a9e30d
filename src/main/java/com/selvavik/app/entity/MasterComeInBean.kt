/*
 * Gson fills every field here, including the nested banner, clause link, question and requirement
 * objects and the skill-tag map. The class can also cross an Android Parcel. writeToParcel writes
 * four strings and two string lists, and the Parcel constructor, which CREATOR calls, reads them
 * back in the same order. After unparcelling, the other fields are null.
 */
package com.selvavik.app.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.HashMap
import com.google.gson.annotations.SerializedName

class MasterComeInBean() : Parcelable {

    @SerializedName("ClauseUrl") var clauseUrl: ClauseUrlBean? = null

    @SerializedName("CompleteTitle") var completeTitle: String? = null
    var CompletePrompt: String? = null
    var Qrcode: String? = null
    var ExamUrl: String? = null
    var Status: String? = null
    @SerializedName("Questions") var questions: List<QuestionsBean>? = null
    @SerializedName("Requirement") var requirement: List<RequirementBean>? = null
    @SerializedName("Banner") var banner: BannerBean? = null
    var SkillTagList: MutableList<String>? = null
    var SkillTagTermList: MutableList<String>? = null
    @SerializedName("SkillTag") var skillTag: HashMap<String, String>? = null

    /**
     * Reads the values in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        CompletePrompt = parcel.readString()
        Qrcode = parcel.readString()
        ExamUrl = parcel.readString()
        Status = parcel.readString()
        SkillTagList = parcel.createStringArrayList()
        SkillTagTermList = parcel.createStringArrayList()
    }

    class BannerBean {
        @SerializedName("Image") var image: String? = null
        @SerializedName("Url") var url: String? = null
    }

    class QuestionsBean {

        @SerializedName("Title") var title: String? = null
        @SerializedName("Answer") var answer: String? = null
    }

    class RequirementBean {

        @SerializedName("Title") var title: String? = null
        @SerializedName("Content") var content: String? = null
    }

    class ClauseUrlBean {
        @SerializedName("Name") var name: String? = null
        @SerializedName("Url") var url: String? = null
    }

    /**
     * flags is unused; clauseUrl, completeTitle, questions, requirement, banner and skillTag are
     * never written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(CompletePrompt)
        parcel.writeString(Qrcode)
        parcel.writeString(ExamUrl)
        parcel.writeString(Status)
        parcel.writeStringList(SkillTagList)
        parcel.writeStringList(SkillTagTermList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MasterComeInBean> {
        override fun createFromParcel(parcel: Parcel): MasterComeInBean {
            return MasterComeInBean(parcel)
        }

        /**
         * Gives Parcel an array of size null slots for reading typed arrays of this class.
         */
        override fun newArray(size: Int): Array<MasterComeInBean?> {
            return arrayOfNulls(size)
        }
    }
}
