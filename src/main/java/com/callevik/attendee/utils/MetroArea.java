package com.callevik.attendee.utils;

import android.location.Location;
import android.support.annotation.DrawableRes;

import com.callevik.attendee.R;

/**
 * An enum containing the relevant info for a metro area,
 * note that it's lat/lon and not lon/lat
 */
public enum MetroArea {
    SAN_FRANCISCO(37.7749, -122.4194, "http://www.callevik.com/rally/san-francisco/"),
    LOS_ANGELES(34.0522, -118.2437, "http://www.callevik.com/rally/los-angeles/"),
    NEW_YORK_CITY(40.7128, -74.0059, "http://www.callevik.com/rally/new-york-city/");

    public double lat;
    public double lon;
    public String rallyUrl;

    MetroArea(double lat, double lon, String rallyUrl) {
        this.lat = lat;
        this.lon = lon;
        this.rallyUrl = rallyUrl;
    }

    /**
     * Measures the distance between the metro area and the passed in location.
     *
     * @return the distance in meters, can assume this number is under Integer.MAX_VALUE
     */
    public int distanceTo(double lat, double lon) {
        Location a = new Location("");
        a.setLatitude(this.lat);
        a.setLongitude(this.lon);

        Location b = new Location("");
        b.setLatitude(lat);
        b.setLongitude(lon);

        // Location.distanceTo returns metres as a float; the cast drops the fraction.
        return (int) a.distanceTo(b);
    }

    /**
     * @return The icon for a metro area
     */
    @DrawableRes
    public int drawableIcon() {
        @DrawableRes int icon = 0;

        // Any constant added without a case here gets 0, meaning no icon.
        switch(this){
            case LOS_ANGELES:
                icon = R.drawable.img_rally_la;
                break;
            case SAN_FRANCISCO:
                icon = R.drawable.img_rally_sf;
                break;
            case NEW_YORK_CITY:
                icon = R.drawable.img_rally_nyc;
                break;
        }

        return icon;
    }

    /**
     * @return Some nice human friendly nicknames for certain areas
     */
    public String nickname(){
        String nickname = null;

        // A constant without a case gets a null nickname.
        switch(this){
            case LOS_ANGELES:
                nickname = "LA";
                break;
            case SAN_FRANCISCO:
                nickname = "SF";
                break;
            case NEW_YORK_CITY:
                nickname = "NYC";
                break;
        }

        return nickname;
    }
}
