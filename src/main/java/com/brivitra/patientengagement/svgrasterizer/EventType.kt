/*
 * Kinds of events the SVG XML parser reports while walking a document.
 */
package com.brivitra.patientengagement.svgrasterizer

enum class EventType {
    Unknown,
    StartOfDocument,
    StartTag,
    EndTag,
    EndOfDocument,
}
