/*
 * Plain mutable holder: each field is stored by its setter and read back unchanged by its getter,
 * with nothing validated or derived on the way.
 */
package com.callevik.attendee.objects;

/**
 * The venue of an {@link Order}, as the order JSON's "venue" object gives it
 * (NgapiTicketsApi / EventFetchingNetworkTask parse it).
 */
public class OrderVenue {

    /**
     * String fields stay null until their setter runs, and every setter also accepts null.
     */
    private String id;
    private String organizerId;
    private String venueName;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String postalCode;
    private String country;
    /**
     * Coordinates are primitive doubles, so a venue whose coordinates were never set reads 0.0,
     * 0.0 rather than null, which a caller cannot tell apart from a real position there.
     */
    private double latitude;
    private double longitude;

    public void setId(String id) {
        this.id = id;
    }

    public void setOrganizerId(String organizerId) {
        this.organizerId = organizerId;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Latitude and longitude are stored as given, with no range check on either.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
