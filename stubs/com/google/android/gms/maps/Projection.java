/*
 * Stand-in for Google Maps' Projection: Web Mercator (256 dp per world width at zoom 0) around the
 * camera target, over the size of the map fragment's view. Tilt and bearing are not applied.
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final double worldSize;     // pixels around the world at this zoom
    private final double centerX;
    private final double centerY;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.worldSize = 256.0 * density * Math.pow(2.0, camera.zoom);
        this.centerX = worldX(camera.target.longitude);
        this.centerY = worldY(camera.target.latitude);
        this.width = width;
        this.height = height;
    }

    private double worldX(double longitude) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI)) * worldSize;
    }

    public Point toScreenLocation(LatLng location) {
        return new Point((int) Math.round(width / 2.0 + worldX(location.longitude) - centerX),
                         (int) Math.round(height / 2.0 + worldY(location.latitude) - centerY));
    }

    private LatLng fromScreen(double x, double y) {
        double wx = centerX + x - width / 2.0;
        double wy = centerY + y - height / 2.0;
        double n = Math.PI * (1.0 - 2.0 * wy / worldSize);
        // Longitude is not wrapped here, so points past the antimeridian give values beyond 180,
        // which Google Maps' LatLng would wrap.
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), wx / worldSize * 360.0 - 180.0);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreen(0, height);
        LatLng farRight = fromScreen(width, 0);
        return new VisibleRegion(nearLeft, fromScreen(width, height), fromScreen(0, 0), farRight,
                                 new LatLngBounds(nearLeft, farRight));
    }
}
