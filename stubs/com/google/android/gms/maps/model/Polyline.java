/* Stand-in for Google Maps' Polyline: kept on the stand-in map until removed; draws nothing. */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Object> map;
    private final List<LatLng> points;
    private int color;
    private float width;
    private boolean visible = true;
    private List<PatternItem> pattern;

    /**
     * Only points, colour and width come from the options; Google Maps' options also set pattern
     * and visibility.
     */
    public Polyline(List<Object> map, PolylineOptions options) {
        this.map = map;
        points = new ArrayList<>(options.points);
        color = options.color;
        width = options.width;
    }

    public void remove() {
        map.remove(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int argb) {
        color = argb;
    }

    public void setWidth(float pixels) {
        width = pixels;
    }

    public List<PatternItem> getPattern() {
        return pattern;
    }

    public void setPattern(List<PatternItem> items) {
        pattern = items;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean show) {
        visible = show;
    }
}
