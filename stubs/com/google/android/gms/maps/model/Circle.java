/* Stand-in for Google Maps' Circle: kept on the stand-in map until removed; draws nothing. */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {
    private final List<Object> map;
    private LatLng center;
    /**
     * Radius and stroke width can't change after creation here; Google Maps' Circle has setters
     * for both.
     */
    private final double radius;
    private int strokeColor;
    private final float strokeWidth;
    private boolean visible;

    public Circle(List<Object> map, CircleOptions options) {
        this.map = map;
        center = options.center;
        radius = options.radius;
        visible = options.visible;
        strokeColor = options.strokeColor;
        strokeWidth = options.strokeWidth;
    }

    public void remove() {
        map.remove(this);
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng latLng) {
        center = latLng;
    }

    public double getRadius() {
        return radius;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int argb) {
        strokeColor = argb;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean show) {
        visible = show;
    }
}
