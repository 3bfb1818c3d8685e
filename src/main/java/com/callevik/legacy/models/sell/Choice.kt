/*
 * Holds one selectable answer read from JSON: an id, a remaining quantity, and a text taken
 * through a flattened path. Equality, hashing and printing are all built from those three values.
 */
package com.callevik.legacy.models.sell

import android.os.Parcelable
import com.callevik.legacy.models.network.Flatten
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

class Choice : GsonParcelable() {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(Choice::class.java)
  }

  @SerializedName("id")
  private var id: String? = null

  @SerializedName("quantity_available")
  private var quantityAvailable: Int? = null

  /**
   * Filled through the Flatten path string, not through a SerializedName key.
   */
  @Flatten("answer::text")
  private var answerText: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Choice) return false

        if (answerText != other.answerText) return false
        if (id != other.id) return false
        if (quantityAvailable != other.quantityAvailable) return false

        return true
    }

    override fun hashCode(): Int {
        // Nullable fields hash through Kotlin's Any?.hashCode(), which gives 0 for null, so a
        // Choice with all three fields null hashes to 0.
        var result = answerText.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + quantityAvailable.hashCode()
        return result
    }

    override fun toString(): String {
        return "Choice(answerText=$answerText, id=$id, quantityAvailable=$quantityAvailable)"
    }
}
