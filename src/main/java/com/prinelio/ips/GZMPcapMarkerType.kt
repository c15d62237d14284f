/*
 * Marker kinds whose ordinals captureMarker sends to native capture.
 */
package com.prinelio.ips

enum class GZMPcapMarkerType {
    AppBackgrounded,
    AppForegrounded
}
