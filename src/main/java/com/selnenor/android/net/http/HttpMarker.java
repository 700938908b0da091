package com.selnenor.android.net.http;

/**
 * Marker interface for http requests.
 */
public interface HttpMarker {
}
