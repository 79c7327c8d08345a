/* Stand-in for Google Maps' PolygonOptions: the outline points and colours of a new area. */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * No visible option here, unlike Google Maps; new polygons start visible.
 */
public final class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    int fillColor = 0;
    int strokeColor = 0xFF000000;
    float strokeWidth = 10;

    public PolygonOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolygonOptions fillColor(int argb) {
        fillColor = argb;
        return this;
    }

    public PolygonOptions strokeColor(int argb) {
        strokeColor = argb;
        return this;
    }

    public PolygonOptions strokeWidth(float pixels) {
        strokeWidth = pixels;
        return this;
    }
}
