/* Stand-in for Google Maps' MarkerOptions: what a new marker starts with. */
package com.google.android.gms.maps.model;

/**
 * Unlike Google Maps, no anchor, rotation or flat settings here.
 */
public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    String title;
    boolean visible = true;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor descriptor) {
        icon = descriptor;
        return this;
    }

    public MarkerOptions title(String text) {
        title = text;
        return this;
    }

    public MarkerOptions visible(boolean show) {
        visible = show;
        return this;
    }
}
