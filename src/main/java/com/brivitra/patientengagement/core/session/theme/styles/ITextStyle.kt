/*
 * Font settings of a text style, read through four accessor methods.
 */
package com.brivitra.patientengagement.core.session.theme.styles

interface ITextStyle : IBaseStyle {
    fun fontColor(forceUseStyleColor: Boolean): Int

    fun fontRamp(): FontRamp

    fun fontSize(): Float

    fun fontWeight(): FontWeight
}
