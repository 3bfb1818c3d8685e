/*
 * Models one survey question read from JSON: its text through a flattened path, its kind, its
 * selectable choices and an optional waiver text. Equality and hashing cover all four values. The
 * choices list compares element by element through Choice.equals, so two questions parsed from the
 * same JSON are equal.
 */
package com.callevik.legacy.models.sell

import android.os.Parcelable
import com.callevik.legacy.models.network.Flatten
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

class Question : GsonParcelable() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(Question::class.java)
    }

    @Flatten("question::text")
    private var questionText: String? = null

    @SerializedName("type")
    private var type: QuestionType? = null

    @SerializedName("choices")
    private var choices: List<Choice>? = null

    @SerializedName("waiver")
    private var waiver: String? = null

    enum class QuestionType {
        @SerializedName("text")
        TEXT,
        @SerializedName("paragraph")
        PARAGRAPH,
        @SerializedName("email")
        EMAIL,
        @SerializedName("url")
        URL,
        /**
         * Gson reads both "radio" and "dropdown" into RADIO but always writes "radio", so a
         * dropdown question comes back as radio after a round trip.
         */
        @SerializedName(value = "radio", alternate = ["dropdown"])
        RADIO,
        @SerializedName("checkbox")
        CHECKBOX,
        @SerializedName("date")
        DATE,
        @SerializedName("address")
        ADDRESS,
        @SerializedName("phone")
        PHONE,
        @SerializedName("number")
        NUMBER,
        @SerializedName("waiver")
        WAIVER
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Question) return false

        if (questionText != other.questionText) return false
        if (type != other.type) return false
        if (choices != other.choices) return false
        if (waiver != other.waiver) return false

        return true
    }

    override fun hashCode(): Int {
        // Null values add 0 through Any?.hashCode(). For example, with all four fields null, every
        // step gives 31*0+0, so the result is 0.
        var result = questionText.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + choices.hashCode()
        result = 31 * result + waiver.hashCode()
        return result
    }

    override fun toString(): String {
        return "Question(questionText=$questionText, type=$type, choices=$choices, waiver=$waiver)"
    }
}
