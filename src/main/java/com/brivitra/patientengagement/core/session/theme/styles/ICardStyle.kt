/*
 * Sizes and colours that a card style gives for drawing a card.
 */
package com.brivitra.patientengagement.core.session.theme.styles

interface ICardStyle : IBaseStyle {
    fun elevation(): Float

    fun cornerRadius(): Float

    fun borderColor(): Int?

    fun fillColor(): Int

    fun dropShadow(): Int?
}
