/* Stand-in for Google Maps' Marker: kept on the stand-in map until removed; draws nothing. */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private static int count;

    private final List<Object> map;
    private final String id = "m" + count++;
    private LatLng position;
    private BitmapDescriptor icon;
    private final String title;
    private boolean visible;
    private boolean flat;
    private float rotation;
    private float anchorU = 0.5f;
    private float anchorV = 1.0f;

    /**
     * Takes only position, icon, title and visibility from the options; a marker with no icon
     * keeps none, unlike Google Maps' default pin, so taps never hit it.
     */
    public Marker(List<Object> map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        icon = options.icon;
        title = options.title;
        visible = options.visible;
    }

    public void remove() {
        map.remove(this);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        position = latLng;
    }

    public void setIcon(BitmapDescriptor descriptor) {
        icon = descriptor;
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean show) {
        visible = show;
    }

    /** Stand-in only: whether the icon, placed by its anchor, covers (dx, dy) pixels from the position. */
    public boolean iconContains(float dx, float dy) {
        if (icon == null) return false;
        float left = -anchorU * icon.bitmap.getWidth();
        float top = -anchorV * icon.bitmap.getHeight();
        return dx >= left && dx < left + icon.bitmap.getWidth() && dy >= top && dy < top + icon.bitmap.getHeight();
    }
}
