/*
 * Represents a user's incentive vault, read through Gson and stored by Room in
 * user_virtual_incentives with the vault ID as key. The balance and organization ID are given by
 * Flatten paths under instrument rather than by SerializedName, and the Price balance is embedded
 * as columns prefixed user_balance_. A static CREATOR lets instances cross Android parcels.
 * Equality, hashing and toString all read the three lateinit fields, so they throw until those
 * fields are set.
 */
package com.callevik.legacy.models.credits

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.callevik.legacy.models.common.Price
import com.callevik.legacy.models.network.Flatten
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.utilities.ApiContract
import com.google.gson.annotations.SerializedName

/**
 * Model for virtual incentives held by a user.
 */
@ApiContract
@Entity(tableName = "user_virtual_incentives")
@Deprecated("Deprecated model")
class UserVirtualIncentives : GsonParcelable() {

    /** The ID of the vault holding the incentives */
    @ApiContract
    @SerializedName("vault_id")
    @ColumnInfo(name = "id")
    @PrimaryKey
    lateinit var vaultId: String

    /** Amount of virtual incentives that a user currently has available in their vault */
    @ApiContract
    @Flatten("instrument::balance")
    @Embedded(prefix = "user_balance_")
    lateinit var balance: Price

    /** Organization ID associated with the virtual incentives */
    @Flatten("instrument::organization_id")
    @ApiContract
    @ColumnInfo(name = "organization_id")
    lateinit var organizationId: String

    /**
     * Kept as a raw string with no parsing; it is null when absent, and a null value adds 0 in
     * hashCode.
     */
    @SerializedName("expires_at")
    @ColumnInfo(name = "expires_at")
    var expiresAt: String? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(UserVirtualIncentives::class.java)
    }

    /**
     * Equal only when vault, balance, organization and expiry all match; the balance comparison
     * uses Price's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserVirtualIncentives) return false

        if (vaultId != other.vaultId) return false
        if (balance != other.balance) return false
        if (organizationId != other.organizationId) return false
        if (expiresAt != other.expiresAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = vaultId.hashCode()
        result = 31 * result + balance.hashCode()
        result = 31 * result + organizationId.hashCode()
        result = 31 * result + (expiresAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "UserVirtualIncentives(vaultId=$vaultId, balance=$balance, organizationId=$organizationId, expiresAt=$expiresAt)"
}
