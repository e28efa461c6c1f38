/*
 * A location whose four values are set once in the constructor and only read afterwards, since
 * there are no setters.
 */
package com.evsavel.partshelper.bean;

public class LocationAddressInfo {

    /**
     * Longitude and latitude are kept as strings, so no numeric range is checked.
     */
    private String lon;
    private String lat;
    private String title;
    private String content;

    public LocationAddressInfo(String lon, String lat, String title, String content) {
        this.lon = lon;
        this.lat = lat;
        this.title = title;
        this.content = content;
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
