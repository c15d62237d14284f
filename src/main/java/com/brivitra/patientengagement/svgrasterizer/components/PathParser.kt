package com.brivitra.patientengagement.svgrasterizer.components

import android.graphics.Path

/**
 * Parses SVG path data into an android Path one command at a time; on the first malformed command
 * it returns what was drawn so far with an error.
 */
class PathParser constructor(inputPathData: String)
{

    /**
     * Only spaces, line breaks and commas are skipped later as separators, so tabs are removed here.
     */
    private val d = inputPathData.replace("\t", "")

    /**
     * Index of the last consumed character; starting at -1 makes the first nextChar() read index
     * 0.
     */
    private var currentChar = -1;

    fun parse() : PathParserResult
    {
        return parse(Path(), ArcProvider())
    }

    fun parse(path:Path, arcProvider:ArcProvider) : PathParserResult
    {
        var nextChar = nextChar()
        // Empty input (null) or any other first command is rejected before anything is drawn.
        if(nextChar != 'm' && nextChar != 'M') return PathParserResult(path, "SVG must start with m or M")

        //Last control point (the current point after moves, lines and arcs)
        var xCor = 0f
        var yCor = 0f
        //Current point
        var x2Cor = 0f
        var y2Cor = 0f
        // Start of the current subpath, which Z restores as the current point.
        var startXCor = 0f
        var startYCor = 0f;
        // Previous command, which decides whether S or T reflects a stored control point.
        var previousCommand = ' '

        while (currentChar < d.length)
        {
            when(nextChar)
            {
                'm','M'->{
                    xCor = nextFloat() ?: return PathParserResult(path, "M/m command must have an X value")
                    yCor = nextFloat() ?: return PathParserResult(path, "M/m command must have an Y value")
                    // Lowercase commands are offsets from the current point; e.g. current (10,5)
                    // and "m 2 3" moves to (12,8). The other lowercase commands follow the same
                    // rule.
                    if(nextChar == 'm')
                    {
                        xCor += x2Cor
                        yCor += y2Cor
                    }
                    path.moveTo(xCor, yCor)
                    startYCor = yCor
                    startXCor = xCor
                    x2Cor = xCor
                    y2Cor = yCor

                    //All following values are line values unless specified as strait moves
                    nextChar = if (nextChar == 'm') 'l' else 'L'
                }
                'l','L'->{
                    xCor = nextFloat() ?: return PathParserResult(path, "L/l command must have an X value")
                    yCor = nextFloat() ?: return PathParserResult(path, "L/l command must have an Y value")
                    if(nextChar == 'l')
                    {
                        xCor += x2Cor
                        yCor += y2Cor
                    }
                    path.lineTo(xCor, yCor)
                    x2Cor = xCor
                    y2Cor = yCor
                }
                'z','Z'->{
                    path.close()
                    // After Z the current point returns to the subpath start, so a following
                    // relative command is measured from there.
                    x2Cor = startXCor
                    y2Cor = startYCor
                }
                'a','A'->{
                    val rx = nextFloat() ?: return PathParserResult(path, "A/a command must have an rx value")
                    val ry = nextFloat() ?: return PathParserResult(path, "A/a command must have an ry value")
                    val xAxisRotation = nextFloat() ?: return PathParserResult(path, "A/a command must have an xAxisRotation value")
                    // Both flags are read as floats and passed to ArcProvider unconverted.
                    val largeArcFlag = nextFloat() ?: return PathParserResult(path, "A/a command must have an largeArcFlag value")
                    val sweepFlag = nextFloat() ?: return PathParserResult(path, "A/a command must have an sweepFlag value")

                    //End points
                    xCor = nextFloat() ?: return PathParserResult(path, "A/a command must have an X value")
                    yCor = nextFloat() ?: return PathParserResult(path, "A/a command must have an Y value")

                    if(nextChar == 'a')
                    {
                        xCor += x2Cor
                        yCor += y2Cor
                    }

                    arcProvider.arcTo(path,
                        x2Cor, y2Cor,
                        rx, ry,
                        xAxisRotation,
                        largeArcFlag, sweepFlag,
                        xCor, yCor)
                    x2Cor = xCor
                    y2Cor = yCor
                }
                'h','H'->{
                    xCor = nextFloat() ?: return PathParserResult(path, "H/h command must have an X value")
                    if(nextChar == 'h')
                    {
                        xCor += x2Cor
                    }

                    path.lineTo(xCor, y2Cor)
                    x2Cor = xCor
                    // Leaves xCor/yCor equal to the current point, so a following S or T reflects
                    // about the point itself.
                    yCor = y2Cor
                }
                'v','V'->{
                    yCor = nextFloat() ?: return PathParserResult(path, "V/v command must have an Y value")
                    if(nextChar == 'v')
                    {
                        yCor += y2Cor
                    }

                    path.lineTo(x2Cor, yCor)
                    y2Cor = yCor
                    // As with H, the stored control point collapses onto the current point.
                    xCor = x2Cor
                }
                'c','C'->{
                    //Control points
                    var cX1 = nextFloat() ?: return PathParserResult(path, "C/c command must have an x1 value")
                    var cY1 = nextFloat() ?: return PathParserResult(path, "C/c command must have an y1 value")
                    var cX2 = nextFloat() ?: return PathParserResult(path, "C/c command must have an x2 value")
                    var cY2 = nextFloat() ?: return PathParserResult(path, "C/c command must have an y2 value")

                    //End points
                    xCor = nextFloat() ?: return PathParserResult(path, "C/c command must have an X value")
                    yCor = nextFloat() ?: return PathParserResult(path, "C/c command must have an Y value")

                    if(nextChar == 'c')
                    {
                        cX1 += x2Cor
                        cY1 += y2Cor
                        cX2 += x2Cor
                        cY2 += y2Cor
                        xCor += x2Cor
                        yCor += y2Cor
                    }

                    path.cubicTo(cX1, cY1, cX2, cY2, xCor, yCor)

                    x2Cor = xCor
                    y2Cor = yCor
                    // xCor/yCor now hold the second control point so a following S can mirror it.
                    xCor = cX2
                    yCor = cY2
                }
                's','S'->{
                    // The first control point mirrors the previous one about the current point;
                    // e.g. current (10,10) and previous control (8,6) give (12,14). This must run
                    // before the reads below overwrite xCor/yCor. After any command other than C or S
                    // the first control point is the current point itself.
                    val isAfterCubic = "cCsS".contains(previousCommand)
                    val reflectX = if (isAfterCubic) (2 * x2Cor) - xCor else x2Cor
                    val reflectY = if (isAfterCubic) (2 * y2Cor) - yCor else y2Cor

                    //Control points
                    var cX2 = nextFloat() ?: return PathParserResult(path, "S/s command must have an x2 value")
                    var cY2 = nextFloat() ?: return PathParserResult(path, "S/s command must have an y2 value")

                    //End points
                    xCor = nextFloat() ?: return PathParserResult(path, "S/s command must have an X value")
                    yCor = nextFloat() ?: return PathParserResult(path, "S/s command must have an Y value")

                    if(nextChar == 's')
                    {
                        cX2 += x2Cor
                        cY2 += y2Cor
                        xCor += x2Cor
                        yCor += y2Cor
                    }

                    path.cubicTo(reflectX, reflectY, cX2, cY2, xCor, yCor)

                    x2Cor = xCor
                    y2Cor = yCor
                    xCor = cX2
                    yCor = cY2
                }
                'q','Q'->{
                    //Control points
                    var cX2 = nextFloat() ?: return PathParserResult(path, "Q/q command must have an x1 value")
                    var cY2 = nextFloat() ?: return PathParserResult(path, "Q/q command must have an y1 value")

                    //End points
                    xCor = nextFloat() ?: return PathParserResult(path, "Q/q command must have an X value")
                    yCor = nextFloat() ?: return PathParserResult(path, "Q/q command must have an Y value")

                    if(nextChar == 'q')
                    {
                        cX2 += x2Cor
                        cY2 += y2Cor
                        xCor += x2Cor
                        yCor += y2Cor
                    }

                    path.quadTo(cX2, cY2, xCor, yCor)

                    x2Cor = xCor
                    y2Cor = yCor
                    // A following T reflects this control point.
                    xCor = cX2
                    yCor = cY2
                }
                't','T'->{

                    //Reflected control point after Q or T, otherwise the current point; already absolute
                    val isAfterQuadratic = "qQtT".contains(previousCommand)
                    val cX2 = if (isAfterQuadratic) (2 * x2Cor) - xCor else x2Cor
                    val cY2 = if (isAfterQuadratic) (2 * y2Cor) - yCor else y2Cor

                    //End points
                    xCor = nextFloat() ?: return PathParserResult(path, "T/t command must have an X value")
                    yCor = nextFloat() ?: return PathParserResult(path, "T/t command must have an Y value")

                    if(nextChar == 't')
                    {
                        xCor += x2Cor
                        yCor += y2Cor
                    }

                    path.quadTo(cX2, cY2, xCor, yCor)

                    x2Cor = xCor
                    y2Cor = yCor
                    xCor = cX2
                    yCor = cY2
                }
                else -> return PathParserResult(path, "Encountered unknown path command: $nextChar")
            }

            previousCommand = nextChar ?: ' '

            //Move to the next primitive
            if (!isThereANextChar())
            {
                // At the end of input this moves currentChar to or past d.length, which ends the
                // loop.
                nextChar = nextChar()
            }
            //Otherwise the following values repeat the current command
            else if(nextChar == 'z' || nextChar == 'Z' || isNextCharALetter(currentChar))
            {
                // Z takes no values, so the next command is always read after it.
                // A command letter follows, so it becomes the new command; otherwise the same
                // command repeats with the next numbers, e.g. "L 1 2 3 4" draws two lines.
                nextChar = nextChar()
            }
        }

        return PathParserResult(path, null)
    }

    /**
     * Looks past spaces and line breaks, but not commas, after checkChar for a command letter;
     * reaching the end of input after them counts as well, so parsing ends there.
     */
    private fun isNextCharALetter(checkChar: Int) : Boolean
    {
        if(checkChar + 1 >= d.length) return true
        return when (d[checkChar+1])
        {
            ' ', '\n', '\r' -> isNextCharALetter(checkChar+1)
            else -> "qwertyuioplkjhgfdsazxcvbnm".contains(d[checkChar+1].lowercaseChar())
        }
    }

    private fun isThereANextChar() : Boolean {
        return currentChar + 1 < d.length
    }

    /**
     * Advances past separators; returns null once the input is exhausted.
     */
    private fun nextChar() : Char?
    {
        currentChar++
        skipWhiteSpace()
        return if(currentChar >= d.length) null else d[currentChar]
    }

    /**
     * Reads a number such as -1.5: a minus counts only as the first character and only one decimal
     * point is taken, so "1.5.5" yields 1.5 and leaves ".5" for the next read. Exponents end the
     * number.
     */
    private fun nextFloat() : Float?
    {
        currentChar++
        skipWhiteSpace()
        val startPosition = currentChar
        if(startPosition >= d.length) return null

        var canContinue = true
        var hasDecimal = false
        var pos = startPosition

        while(canContinue && pos < d.length)
        {

            when (d[pos])
            {
                '-' -> canContinue = pos == startPosition
                '.' -> if(hasDecimal) canContinue = false else hasDecimal = true
                //Do nothing for numbers
                in "0123456789" ->{}
                else -> canContinue = false
            }
            if(canContinue) pos++
        }

        // A letter or lone minus gives an empty or invalid substring and null, which callers
        // report as a missing value.
        val value = d.substring(startPosition, pos).toFloatOrNull()
        //Reposition on the last valid character
        currentChar = pos - 1

        return value
    }

    private fun skipWhiteSpace()
    {
        // Commas count as separators alongside spaces and line breaks.
        while (currentChar < d.length && (d[currentChar] == ' ' || d[currentChar] == '\n' || d[currentChar] == '\r' || d[currentChar] == ',')) currentChar++
    }
}
