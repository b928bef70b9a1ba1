package com.fenrenix.golf.util.widget.swipe.mapping;

/**
 * Marker interface without members.
 */
public interface SwipeMarker { }
