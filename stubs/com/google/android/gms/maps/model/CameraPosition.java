/* Stand-in for Google Maps' CameraPosition: target, zoom, tilt and bearing. */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    /**
     * Only tilt can change here; the real builder also sets target, zoom and bearing.
     */
    public static final class Builder {
        private final CameraPosition from;
        private float tilt;

        public Builder(CameraPosition previous) {
            from = previous;
            tilt = previous.tilt;
        }

        public Builder tilt(float tilt) {
            this.tilt = tilt;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(from.target, from.zoom, tilt, from.bearing);
        }
    }
}
