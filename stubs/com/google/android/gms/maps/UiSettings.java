/* Stand-in for Google Maps' UiSettings: a plain holder, as the stand-in map shows no controls. */
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControls;
    private boolean compass;
    private boolean mapToolbar;

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }

    public void setCompassEnabled(boolean enabled) { compass = enabled; }

    public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }
}
