/*
 * Text attributes a segment can add over its font ramp's style.
 */
package com.brivitra.patientengagement.core.compose

enum class MyChartTextSegmentAttribute {

    UNDERLINE,
    BOLD
}
