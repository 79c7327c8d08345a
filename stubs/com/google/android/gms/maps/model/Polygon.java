/* Stand-in for Google Maps' Polygon: kept on the stand-in map until removed; draws nothing. */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final List<Object> map;
    private final List<LatLng> points;
    private int fillColor;
    /**
     * Stroke colour and width can't change after creation here; Google Maps' Polygon has setters
     * for both.
     */
    private final int strokeColor;
    private final float strokeWidth;
    private boolean visible = true;

    public Polygon(List<Object> map, PolygonOptions options) {
        this.map = map;
        points = new ArrayList<>(options.points);
        fillColor = options.fillColor;
        strokeColor = options.strokeColor;
        strokeWidth = options.strokeWidth;
    }

    public void remove() {
        map.remove(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int argb) {
        fillColor = argb;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean show) {
        visible = show;
    }
}
