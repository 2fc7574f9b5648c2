// Stand-in for the Mapbox Android SDK's LatLng (com.mapbox.mapboxsdk:mapbox-android-sdk, native map renderer, can't run on the JVM): a latitude and longitude pair.
package com.mapbox.mapboxsdk.geometry;

public class LatLng {

    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.valueOf(latitude).hashCode() + Double.valueOf(longitude).hashCode();
    }

    @Override
    public String toString() {
        return "LatLng [latitude=" + latitude + ", longitude=" + longitude + "]";
    }
}
