/*
 * Holds a purchase price, a total fee and a list of named price components read from JSON by Gson,
 * and maps component names to display entries. checkProperlyExpanded should pass before the
 * lookups are used. It confirms that the three fields and every component are present, and that
 * each non-intermediate component name maps to a PriceName. getItemCost,
 * getNonIntermediateComponent and toString then walk the component list, matching names either
 * through PriceName.parse or against its exact server strings.
 */
package com.callevik.shared.objects;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.callevik.shared.R;
import com.callevik.shared.api.transport.HasExpansions;
import com.callevik.shared.utilities.CurrencyUtils;
import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

import java.util.Iterator;
import java.util.List;

/**
 * A price together with the list of components it is made of ({@link #mComponents}).
 * Each component has a name, a value and a flag telling whether it is an intermediate step.
 */
public class PriceBreakdown extends GsonParcelable implements HasExpansions {
    /**
     * Parcelable creator the platform reads to rebuild instances from a parcel, built over this
     * class by the Gson-based parent.
     */
    public static final Parcelable.Creator CREATOR = new Creator<>(PriceBreakdown.class);

    // Purchase Level
    @NonNull
    @SerializedName("price") // The actual purchase price
    Price mPrice;

    @NonNull
    @SerializedName("display_fee") // The total Callevik fee
    Price mDisplayFee;

    // Item Level
    @NonNull
    @SerializedName("components") // Individual adjustments to the base price.
    List<PriceComponent> mComponents;

    /**
     * Checks fields in a fixed order and throws on the first missing one, naming it; a null list
     * element is reported as "components.X". Each component then validates its own name, so an
     * unknown non-intermediate name also fails here.
     */
    @Override
    public void checkProperlyExpanded(boolean inList) throws HasExpansions.ExpansionException {
        if (mPrice == null) {
            throw new ExpansionException("price");
        }
        if (mDisplayFee == null) {
            throw new ExpansionException("display_fee");
        }
        if (mComponents == null) {
            throw new ExpansionException("components");
        }
        for (PriceComponent component : mComponents) {
            if (component == null) {
                throw new ExpansionException("components.X");
            }
            component.checkProperlyExpanded(inList);
        }
    }

    @NonNull
    public Price getPrice() {
        return mPrice;
    }

    /**
     * @return the total of the Callevik fee charged based on this ticket.
     */
    @NonNull
    public Price getDisplayFee() {
        return mDisplayFee;
    }

    /**
     * @return the base price of the item.
     */
    @NonNull
    public Price getItemCost() {
        // Compares the raw name against "item.display" without parsing, so an intermediate
        // component can match too; the first match wins.
        for (PriceComponent component : mComponents) {
            if (TextUtils.equals(component.mName, PriceName.ITEM_DISPLAY.mPricingServiceName)) {
                return component.getValue();
            }
        }
        // Reached when no component carries the item display name, including when the list is
        // empty; this is an Error rather than a checked exception.
        throw new AssertionError("no display item");
    }

    @NonNull
    public List<PriceComponent> getComponents() {
        return mComponents;
    }

    @Nullable
    public PriceComponent getNonIntermediateComponent(PriceName needle) {
        for (PriceComponent component : mComponents) {
            // Intermediate entries are skipped before getName is called, so only names already
            // confirmed by checkProperlyExpanded are parsed. For example, a component named
            // "orgshare.x" matches needle ORGANIZER_SHARE. Returns the first match, or null if
            // none matches.
            if (!component.isIntermediate() && component.getName() == needle) {
                return component;
            }
        }
        return null;
    }

    /**
     * One component of the price breakdown.
     */
    public static class PriceComponent implements HasExpansions {
        /**
         * Kept as the raw server string; getName parses it on every call rather than storing the
         * enum.
         */
        @SerializedName("name") // The price component name in string form, not exactly mappable to the enum.
        @NonNull
        String mName;
        @SerializedName("value") // The price component.
        @NonNull
        Price mValue;
        /**
         * When true, the name need not map to a PriceName, and getNonIntermediateComponent and
         * toString skip this component.
         */
        @SerializedName("intermediate")
        boolean mIntermediate;

        @Override
        public void checkProperlyExpanded(boolean inList) throws HasExpansions.ExpansionException {
            if (mName == null) {
                throw new ExpansionException("name");
            }
            // Only non-intermediate names must parse; the parse failure becomes an
            // ExpansionException carrying the name, such as "name=foo".
            if (!mIntermediate) {
                try {
                    PriceName.parse(mName);
                } catch (IllegalArgumentException e) {
                    throw new ExpansionException("name=" + mName);
                }
            }
        }

        /**
         * Parses on each call, so an unknown name throws IllegalArgumentException; for
         * non-intermediate components, checkProperlyExpanded has already shown that the name
         * parses.
         */
        @NonNull
        public PriceName getName() {
            return PriceName.parse(mName);
        }

        @NonNull
        public Price getValue() {
            return mValue;
        }

        public boolean isIntermediate() {
            return mIntermediate;
        }
    }

    // Purely used for display purposes.  Not currency specific.
    public enum PriceName {
        /**
         * Each constant pairs the exact name sent by the server with the string resource shown to
         * users; both payment fee versions share the same display strings.
         */
        SERVICE_FEE("callevik.service_fee", R.string.fee_breakdown_service_fee),
        SERVICE_FEE_TAX("callevik.service_fee.tax", R.string.fee_breakdown_service_fee_tax),
        PAYMENT_FEE("callevik.payment_fee", R.string.fee_breakdown_payment_fee),
        PAYMENT_FEE_TAX("callevik.payment_fee.tax", R.string.fee_breakdown_payment_fee_tax),
        PAYMENT_FEE_V2("callevik.payment_fee_v2", R.string.fee_breakdown_payment_fee),
        PAYMENT_FEE_V2_TAX("callevik.payment_fee_v2.tax", R.string.fee_breakdown_payment_fee_tax),
        ROYALTY("royalty", R.string.fee_breakdown_royalty),
        ITEM_SHIPPING_FEE("callevik.shipping.item", R.string.fee_breakdown_item_shipping_fee),
        TAX_EXCLUSIVE("item.tax_exclusive", R.string.fee_breakdown_tax_exclusive),
        TAX_INCLUSIVE("item.tax_inclusive", R.string.fee_breakdown_tax_inclusive),
        TRANSFER("transfer", R.string.fee_breakdown_transfer),
        ITEM_DISPLAY("item.display", R.string.fee_breakdown_price),
        // Matched by the "orgshare." prefix rather than by an exact name
        ORGANIZER_SHARE(null, R.string.fee_breakdown_organizer_share),
        ;

        /**
         * Null only for ORGANIZER_SHARE, which parse matches by prefix instead.
         */
        String mPricingServiceName;

        @StringRes
        int mDisplayName;

        PriceName(String name, int displayId) {
            mPricingServiceName = name;
            mDisplayName = displayId;
        }

        public int getDisplayName() {
            return mDisplayName;
        }

        @NonNull
        public static PriceName parse(@NonNull String serverName) throws IllegalArgumentException {
            // Exact names are tried first; TextUtils.equals against the null name of
            // ORGANIZER_SHARE is false for any non-null input, so that constant is never returned
            // from this loop.
            for (PriceName name : values()) {
                if (TextUtils.equals(serverName, name.mPricingServiceName)) {
                    return name;
                }
            }
            // Once no exact name matched, any name with this prefix, for example "orgshare.12",
            // maps to ORGANIZER_SHARE.
            if (serverName.startsWith("orgshare.")) {
                return PriceName.ORGANIZER_SHARE;
            }
            throw new IllegalArgumentException("Can't parse price name " + serverName);
        }

    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("<");
        builder.append(getClass().getSimpleName());
        builder.append(" ").append(CurrencyUtils.formatPrice(getPrice()));
        for (PriceComponent component : mComponents) {
            // Skipping intermediate components keeps getName from parsing names that
            // checkProperlyExpanded never validated.
            if (!component.mIntermediate) {
                builder.append("\n * ").append(component.getName()).append(" = ").append(CurrencyUtils.formatPrice(component.getValue()));
            }
        }
        builder.append("\n>");
        return builder.toString();
    }
}
