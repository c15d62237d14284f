package org.galmero.physicianfinder.infrastructure.util

/**
 * @suppress
 */
class KeyBuilder(val key: String = "") {

    /** @suppress */
    fun withLowerB(): KeyBuilder = KeyBuilder(key + "b")
    /** @suppress */
    fun withLowerD(): KeyBuilder = KeyBuilder(key + "d")
    /** @suppress */
    fun withLowerE(): KeyBuilder = KeyBuilder(key + "e")
    /** @suppress */
    fun withLowerF(): KeyBuilder = KeyBuilder(key + "f")
    /** @suppress */
    fun withLowerG(): KeyBuilder = KeyBuilder(key + "g")
    /** @suppress */
    fun withLowerH(): KeyBuilder = KeyBuilder(key + "h")
    /** @suppress */
    fun withLowerK(): KeyBuilder = KeyBuilder(key + "k")
    /** @suppress */
    fun withLowerL(): KeyBuilder = KeyBuilder(key + "l")
    /** @suppress */
    fun withLowerN(): KeyBuilder = KeyBuilder(key + "n")
    /** @suppress */
    fun withLowerO(): KeyBuilder = KeyBuilder(key + "o")
    /** @suppress */
    fun withLowerP(): KeyBuilder = KeyBuilder(key + "p")
    /** @suppress */
    fun withLowerQ(): KeyBuilder = KeyBuilder(key + "q")
    /** @suppress */
    fun withLowerR(): KeyBuilder = KeyBuilder(key + "r")
    /** @suppress */
    fun withLowerS(): KeyBuilder = KeyBuilder(key + "s")
    /** @suppress */
    fun withLowerT(): KeyBuilder = KeyBuilder(key + "t")
    /** @suppress */
    fun withLowerV(): KeyBuilder = KeyBuilder(key + "v")
    /** @suppress */
    fun withLowerW(): KeyBuilder = KeyBuilder(key + "w")
    /** @suppress */
    fun withLowerX(): KeyBuilder = KeyBuilder(key + "x")

    /** @suppress */
    fun withChar(c: Char): KeyBuilder = KeyBuilder(key + c)

    /** @suppress */
    fun withUpperA(): KeyBuilder = KeyBuilder(key + "A")
    /** @suppress */
    fun withUpperB(): KeyBuilder = KeyBuilder(key + "B")
    /** @suppress */
    fun withUpperD(): KeyBuilder = KeyBuilder(key + "D")
    /** @suppress */
    fun withUpperE(): KeyBuilder = KeyBuilder(key + "E")
    /** @suppress */
    fun withUpperG(): KeyBuilder = KeyBuilder(key + "G")
    /** @suppress */
    fun withUpperH(): KeyBuilder = KeyBuilder(key + "H")
    /** @suppress */
    fun withUpperI(): KeyBuilder = KeyBuilder(key + "I")
    /** @suppress */
    fun withUpperK(): KeyBuilder = KeyBuilder(key + "K")
    /** @suppress */
    fun withUpperM(): KeyBuilder = KeyBuilder(key + "M")
    /** @suppress */
    fun withUpperN(): KeyBuilder = KeyBuilder(key + "N")
    /** @suppress */
    fun withUpperO(): KeyBuilder = KeyBuilder(key + "O")
    /** @suppress */
    fun withUpperP(): KeyBuilder = KeyBuilder(key + "P")
    /** @suppress */
    fun withUpperQ(): KeyBuilder = KeyBuilder(key + "Q")
    /** @suppress */
    fun withUpperS(): KeyBuilder = KeyBuilder(key + "S")
    /** @suppress */
    fun withUpperT(): KeyBuilder = KeyBuilder(key + "T")
    /** @suppress */
    fun withUpperU(): KeyBuilder = KeyBuilder(key + "U")
    /** @suppress */
    fun withUpperV(): KeyBuilder = KeyBuilder(key + "V")

    /** @suppress */
    fun withUpperY(): KeyBuilder = KeyBuilder(key + "Y")
    /** @suppress */
    fun withUpperZ(): KeyBuilder = KeyBuilder(key + "Z")

    /** @suppress */
    fun withDigit0(): KeyBuilder = KeyBuilder(key + "0")
    /** @suppress */
    fun withDigit2(): KeyBuilder = KeyBuilder(key + "2")
    /** @suppress */
    fun withDigit5(): KeyBuilder = KeyBuilder(key + "5")
    /** @suppress */
    fun withDigit6(): KeyBuilder = KeyBuilder(key + "6")
    /** @suppress */
    fun withDigit7(): KeyBuilder = KeyBuilder(key + "7")
    /** @suppress */
    fun withDigit9(): KeyBuilder = KeyBuilder(key + "9")
}
