/* Stand-in for Google Maps' CircleOptions: centre, radius in metres and stroke of a new circle. */
package com.google.android.gms.maps.model;

public final class CircleOptions {
    LatLng center;
    double radius;
    boolean visible = true;
    int strokeColor = 0xFF000000;
    float strokeWidth = 10;

    public CircleOptions center(LatLng latLng) {
        center = latLng;
        return this;
    }

    public CircleOptions radius(double metres) {
        radius = metres;
        return this;
    }

    public CircleOptions visible(boolean show) {
        visible = show;
        return this;
    }

    public CircleOptions strokeColor(int argb) {
        strokeColor = argb;
        return this;
    }

    public CircleOptions strokeWidth(float pixels) {
        strokeWidth = pixels;
        return this;
    }
}
