/*
 * Static helpers for postal addresses and event locations. They resolve an address's country, with
 * a fallback to the device default. They also build display strings from addresses or venue
 * fields, and measure the great-circle distance from the user's Location to event coordinates to
 * decide "far away" or to build a localized distance label. The distance and label methods share
 * the private calculateDistance, which returns statute miles; getDistanceString converts to
 * kilometres when needed and then passes the value to formatNumber for rounding and capping.
 */
package com.callevik.attendee.utils;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.attendee.database.Country;
import com.callevik.attendee.database.CountryDao;
import com.callevik.attendee.database.NewEventDetails;
import com.callevik.attendee.database.UserAddress;
import com.callevik.ngapi.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class AddressUtils {

    /**
     * Looks up the address's country code through CountryDao. If the address is null, has no
     * country, or the lookup finds nothing, it looks up ActivityUtils' default country code
     * instead.
     */
    public static Country getCountryFromAddress(Context context,UserAddress address){
        Country country = null;
        CountryDao countryDao = CountryDao.getDao(context);
        if(address !=null && !TextUtils.isEmpty(address.getCountry())){
            country = countryDao.getCountryFromCode(address.getCountry());
        }
        if(country == null){
            country = countryDao.getCountryFromCode(ActivityUtils.getDefaultCountryCode(context));
        }
        return country;
    }

    /**
     * The flag starts true and each &= keeps it true only while every checked field is empty, so
     * one filled field makes the result false.
     */
    public static boolean isBlankAddress(UserAddress address){
        boolean isBlank = true;
        isBlank &= TextUtils.isEmpty(address.getAddress1());
        isBlank &= TextUtils.isEmpty(address.getAddress2());
        isBlank &= TextUtils.isEmpty(address.getCity());
        isBlank &= TextUtils.isEmpty(address.getState());
        isBlank &= TextUtils.isEmpty(address.getZip());
        //no check for address.getCountry()
        return isBlank;
    }

    /**
     * Turn an address into a human readable string.
     * @param address
     * @param oneline set to true if you want the string to be appended with commas so that it can be one line.
     * @return human readable address string
     */
    public static String getTextFromAddress(UserAddress address, boolean oneline){
        StringBuilder sb = new StringBuilder();
        // Only the separator changes between the two modes; city and state are always joined by ",
        // " so "Springfield, IL" stays on one line in multi-line output too.
        String separator = oneline ? ", " : "\n";
        if(address !=null) {
            if (!TextUtils.isEmpty(address.getAddress1())) {
                sb.append(address.getAddress1());
                sb.append(separator);
            }
            if (!TextUtils.isEmpty(address.getAddress2())) {
                sb.append(address.getAddress2());
                sb.append(separator);
            }
            if (!TextUtils.isEmpty(address.getCity())) {
                sb.append(address.getCity());
                if(!TextUtils.isEmpty(address.getState())){
                    sb.append(", ");
                }else{
                    sb.append(separator);
                }
            }
            if (!TextUtils.isEmpty(address.getState())) {
                sb.append(address.getState());
                sb.append(separator);
            }
            if (!TextUtils.isEmpty(address.getZip())) {
                sb.append(address.getZip());
                sb.append(separator);
            }
            // Country is appended without a separator, so output that has no country ends with a
            // trailing separator, for example "1 Main, " in one-line mode.
            if (!TextUtils.isEmpty(address.getCountry())) {
                sb.append(address.getCountry());
            }
        }
        return sb.toString();
    }

    @Nullable
    public static String shortDisplayAddress ( NewEventDetails event ) {
        // Delegates to the two-string overload, so an event whose venue exists but has neither
        // name nor display address also yields null.
        return event.getVenue() == null ? null :
                shortDisplayAddress (
                        event.getVenue ().getName (),
                        event.getVenue ().getDisplayAddress ()
                );
    }

    /**
     *
     * @param event
     * @return venue name and short address if available. Else null
     */
    @Nullable
    public static String longDisplayAddress ( @NonNull NewEventDetails event ) {
        // Returns null only for a missing venue; a present name is prefixed to the display address
        // as "Name, address".
        if ( event.getVenue () == null ) {
            return null;
        } else if ( event.getVenue ().getName () != null ) {
            return String.format ( "%s, %s" , event.getVenue ().getName () , event.getVenue ().getDisplayAddress () );
        } else {
            return event.getVenue ().getDisplayAddress ();
        }
    }

    @Nullable
    public static String shortDisplayAddress ( String venueName , String venueAddress ) {

        // The name wins when non-empty. An empty name falls back to the address, and when both are
        // empty the result is null rather than an empty string.
        if ( TextUtils.isEmpty ( venueName ) ) {
            if ( !TextUtils.isEmpty ( venueAddress ) ) {
                venueName = venueAddress;
            }else {
                venueName = null;
            }
        }
        return venueName;
    }

    /** Build a location string from address part strings */
    public static String getLocationString(String _venueName,
                                           String _address1 , String _address2,
                                           String _city, String _state, String _zip) {

        String address1 = "";
        String address2 = "";
        String city = "";
        String state = "";
        String zip = "";

        // Each present part carries its own trailing delimiter, so missing parts leave no doubled
        // commas. For example, "1 Main", "", "Springfield", "IL", "" gives "1 Main, Springfield,
        // IL " before trimming.
        if (_address1 != null && _address1.length() > 0) {
            address1 = _address1 + ", ";
        }

        if (_address2 != null && _address2.length() > 0) {
            address2 = _address2 + ", ";
        }

        if (_city != null && _city.length() > 0) {
            city = _city + ", ";
        }

        if (_state != null && _state.length() > 0) {
            state = _state + " ";
        }

        if (_zip != null && _zip.length() > 0) {
            zip = _zip;
        }

        String address = address1 + address2 + city + state + zip;
        // trim() removes the space left after state and the space after a final comma. The
        // endsWith check then strips the comma left when the last present part is address1,
        // address2 or city, for example "1 Main," becomes "1 Main".
        address = address.trim();
        if (address.endsWith(",")) {
            address = address.substring(0, address.length()-1);
        }
        // The venue prefix is added only when both the venue name and the address are non-empty,
        // giving "Hall - 1 Main"; otherwise the bare address, possibly empty, is returned.
        if (_venueName.length() > 0 && address.length() > 0) {
            address = _venueName + " - " + address;
        }
        return address;
    }

    /**
     * Returns true if the user location or the event coordinates are unknown, or if they are more than 100 miles apart
     */
    public static boolean isFarAway(@Nullable Location userLocation, double eventLatitude, double eventLongitude) {
        boolean isFarAway = false;
        // Coordinates of exactly 0.0, 0.0 are treated as unknown, the same as NaN.
        if (userLocation == null || Double.isNaN(eventLongitude) || Double.isNaN(eventLatitude) ||
                (eventLatitude == 0.0 && eventLongitude == 0.0)) {
            isFarAway = true;
        }
        else {
            double distance = AddressUtils.calculateDistance(eventLatitude,
                    eventLongitude,
                    userLocation.getLatitude(),
                    userLocation.getLongitude());
            // The check is written as a negation, so a NaN distance also counts as far away.
            isFarAway = !(distance <= 100);
        }
        return  isFarAway;
    }

    public static String getDistanceString(Context context, Location userLocation,
                                           double eventLatitude, double eventLongitude, boolean abbreviate) {

        String distanceString = "";
        // The guard matches isFarAway's unknown-location cases; in any of them the result is an
        // empty string.
        if (userLocation != null && !Double.isNaN(eventLongitude)
                && !Double.isNaN(eventLatitude) &&
                (eventLatitude != 0.0 || eventLongitude != 0.0)) {

            double distance = AddressUtils.calculateDistance(eventLatitude,
                                                    eventLongitude,
                                                    userLocation.getLatitude(),
                                                    userLocation.getLongitude());

            boolean isMetric = true;
            // Only the US locale country gets miles; every other country, or an empty one, gets
            // kilometres.
            String countryCode = Locale.getDefault().getCountry();
            if (countryCode != null && "US".equalsIgnoreCase(countryCode)) {
                isMetric = false;
            }

            if (!isMetric) {
                distanceString = formatNumber(
                        context,
                        distance,
                        abbreviate,
                        isMetric) + " " + (abbreviate
                        ? context.getString(R.string.event_detail_miles)
                        : context.getString(R.string.event_detail_miles));

            } else {
                // calculated distance is in miles
                distance = distance * 1.60934;
                distanceString = formatNumber(
                        context,
                        distance,
                        abbreviate,
                        isMetric) + " " + (abbreviate
                        ? context.getString(R.string.event_detail_kilometers)
                        : context.getString(R.string.event_detail_kilometers));
            }
        }
        return distanceString;
    }

    /**
     * Rounds and caps a distance already in the display unit. Values below 0.1 are shown as 0.1
     * with a "<" or localized "less than" prefix. Values under 10 get one decimal and larger
     * values none. Values above 150 (metric) or 100 (imperial) become "150+" or "100+". For
     * example, 0.05 gives "<0.1", 12.4 gives "12", and 200 km gives "150+".
     */
    private static String formatNumber(Context context, double dist, boolean abbreviate, boolean metric) {
        String preamble = "";
        double newDist = dist;
        if (dist < 0.1) {
            newDist = 0.1;
            preamble = abbreviate ? "<" : context.getString(R.string.event_detail_less_than) + " ";
        }
        // Uses the default locale so the decimal and grouping marks match the device.
        NumberFormat format = DecimalFormat.getInstance(Locale.getDefault());
        if (newDist < 10) {
            format.setMaximumFractionDigits(1);
            format.setMinimumFractionDigits(1);
        }
        else {
            format.setMaximumFractionDigits(0);
            format.setMinimumFractionDigits(0);
        }
        format.setGroupingUsed(true);
        return preamble + ((newDist) > (metric ? 150 : 100) ? (metric ? "150+" : "100+") : format.format(newDist));
    }

    private static double calculateDistance(double lat1, double lon1, double lat2, double lon2) {

      // Uses the spherical law of cosines on degree inputs.
      double theta = lon1 - lon2;
      double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2))
            + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
      // Rounding can push the cosine slightly outside [-1, 1], where acos returns NaN, so the
      // value is clamped first.
      dist = Math.acos(Math.max(-1.0, Math.min(1.0, dist)));
      dist = rad2deg(dist);
      // Converts the central angle in degrees to statute miles: 60 nautical miles per degree,
      // times 1.1515 statute miles per nautical mile. For two points one degree of latitude apart
      // on the same meridian, theta is 0, acos gives 1 degree, and the result is 60 × 1.1515 =
      // 69.09 miles.
      dist = dist * 60 * 1.1515;
      return dist;
    }

    private static double deg2rad (double deg) {
        return deg * Math.PI / 180.0;
    }

    private static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }
}
