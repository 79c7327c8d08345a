/* Stand-in for Google Maps' PatternItem: one element of a stroke pattern, with a length in pixels. */
package com.google.android.gms.maps.model;

public class PatternItem {
    final float length;

    PatternItem(float length) {
        this.length = length;
    }
}
