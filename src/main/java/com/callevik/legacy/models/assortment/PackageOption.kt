/*
 * Bundles the display data for one selectable package: an assortment plan, two integer picture
 * values, title, price and description texts, two feature lists and two flags. Every field is
 * private and mutable. All but the plan, price and button text start with a non-null default, so a
 * fresh instance has empty strings, empty lists, zero pictures and false flags. equals, hashCode
 * and toString each cover all fourteen fields, and the companion CREATOR exposes the type to
 * Android parceling.
 */
package com.callevik.legacy.models.assortment

import android.os.Parcelable
import com.callevik.legacy.models.common.AssortmentPlan
import com.callevik.legacy.models.network.GsonParcelable

class PackageOption : GsonParcelable() {

    private var assortmentPlan: AssortmentPlan? = null
    private var selectionPicture: Int = 0
    private var detailPicture: Int = 0
    private var title: String = ""
    private var price: String? = null
    private var priceComment: String = ""
    private var priceCommentFull: String = ""
    private var priceDescription: String = ""
    private var description: String = ""
    private var buttonText: String? = null
    private var packageFeatures: List<String> = emptyList()
    private var detailedPackageFeatures: List<Any?> = emptyList()
    private var displayPriceDisclaimer: Boolean = false
    private var isPaymentFeeIncluded: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageOption) return false

        val that = other as PackageOption?

        if (assortmentPlan != that!!.assortmentPlan) return false
        if (selectionPicture != that.selectionPicture) return false
        if (detailPicture != that.detailPicture) return false
        if (title != that.title) return false
        if (price != that.price) return false
        if (priceComment != that.priceComment) return false
        if (priceCommentFull != that.priceCommentFull) return false
        if (priceDescription != that.priceDescription) return false
        if (description != that.description) return false
        if (buttonText != that.buttonText) return false
        if (packageFeatures != that.packageFeatures) return false
        // Elements here are typed Any?, so this comparison relies on each element's own equals.
        if (detailedPackageFeatures != that.detailedPackageFeatures) return false
        if (displayPriceDisclaimer != that.displayPriceDisclaimer) return false
        return isPaymentFeeIncluded == that.isPaymentFeeIncluded
    }

    override fun hashCode(): Int {
        // assortmentPlan, price and buttonText may each be null and then add 0.
        var result = assortmentPlan?.hashCode() ?: 0
        // Each step multiplies by 31 before adding the next field, so field order is part of the
        // value. When adding a field, add it here and in equals so equal objects still hash alike.
        result = 31 * result + selectionPicture
        result = 31 * result + detailPicture
        result = 31 * result + title.hashCode()
        result = 31 * result + if (price != null) price!!.hashCode() else 0
        result = 31 * result + priceComment.hashCode()
        result = 31 * result + priceCommentFull.hashCode()
        result = 31 * result + priceDescription.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        // An empty list hashes to 1, so a default instance still adds a nonzero term for each list
        // field.
        result = 31 * result + packageFeatures.hashCode()
        result = 31 * result + detailedPackageFeatures.hashCode()
        // Boolean hash codes are 1231 for true and 1237 for false, so both flags always add a
        // nonzero term.
        result = 31 * result + java.lang.Boolean.valueOf(displayPriceDisclaimer).hashCode()
        result = 31 * result + java.lang.Boolean.valueOf(isPaymentFeeIncluded).hashCode()
        return result
    }

    override fun toString(): String {
        return "PackageOption(assortmentPlan=" + assortmentPlan +
                ", selectionPicture=" + selectionPicture +
                ", detailPicture=" + detailPicture +
                ", title=" + title +
                ", price=" + price +
                ", priceComment=" + priceComment +
                ", priceCommentFull=" + priceCommentFull +
                ", priceDescription=" + priceDescription +
                ", description=" + description +
                ", buttonText=" + buttonText +
                ", packageFeatures=" + packageFeatures +
                ", detailedPackageFeatures=" + detailedPackageFeatures +
                ", displayPriceDisclaimer=" + displayPriceDisclaimer +
                ", isPaymentFeeIncluded=" + isPaymentFeeIncluded +
                ")"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(PackageOption::class.java)
    }
}
