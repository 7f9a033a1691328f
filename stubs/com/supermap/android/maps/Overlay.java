package com.supermap.android.maps;

/** Stand-in for SuperMap iClient's overlay base: something MapView keeps on the map. */
public abstract class Overlay {
}
