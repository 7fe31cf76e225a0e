/*
 * Turns an SVG document into a BlockLayout: the root's width and height and the title text go onto
 * the layout, and every path that is a direct child of a g element becomes a filled block when it
 * has an id, or a line when it has none. parseStream sets up a pull parser on the stream and hands
 * it, positioned on the root tag, to parseSvg, which walks the tree by hand. Each path's d text is
 * split into PathCommand letters with their numbers, drawn into an android Path by
 * PathCommand.applyCommands, and coloured from its style attribute. Elements it does not handle
 * are passed over whole by skipElement.
 */
package app.svg.parser

import android.graphics.Color
import android.graphics.Path
import android.text.TextUtils
import android.util.Xml
import app.block.BlockLayout
import app.block.BlockPath
import app.block.ColoredBlockEntity
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser

class PaletteParser {
    /**
     * The use block closes the stream whether parsing returns or throws; a null encoding lets the
     * parser detect it, and nextTag leaves the parser on the first start tag, which parseSvg
     * requires to be svg.
     */
    fun parseStream(stream: InputStream) : BlockLayout {
        return stream.use { _stream ->
            var parser = Xml.newPullParser()
            parser.setFeature(
                XmlPullParser.FEATURE_PROCESS_NAMESPACES, false
            )
            parser.setInput(_stream, null)
            parser.nextTag()
            parseSvg(parser)
        }
    }

    /**
     * Expects the parser on the svg start tag and returns at its matching end tag; only title and
     * g children are read, so a path directly under svg, or under a g nested in another g, is
     * skipped.
     */
    fun parseSvg(parser: XmlPullParser): BlockLayout {
        // Commands of the path being read; reset after each path so a later path without d cannot
        // reuse them.
        var commands: Array<PathCommand>? = null
        parser.require(XmlPullParser.START_TAG, null, "svg")
        var svg: BlockLayout = BlockLayout()
        // A missing width or height attribute gives null, and the toInt calls below then fail.
        var widthStr = parser.getAttributeValue(null, "width")
        var heightStr = parser.getAttributeValue(null, "height")
        // width and height must be plain integers; "100px" or "100.5" throw NumberFormatException.
        svg.height = heightStr.toInt()
        svg.width = widthStr.toInt()
        // Each handled child is consumed through its own end tag, so the first END_TAG met at this
        // level is the svg one; text and whitespace events are passed over.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "title" -> {
                    parser.require(XmlPullParser.START_TAG, null, "title")
                    var title = ""
                    // An empty title goes straight to its end tag and leaves the name empty;
                    // otherwise the text is read and nextTag moves to the end tag, which fails if
                    // the title holds child elements.
                    if (parser.next() == XmlPullParser.TEXT) {
                        title = parser.text
                        parser.nextTag()
                    }
                    parser.require(XmlPullParser.END_TAG, null, "title")
                    svg.name = title
                }
                "g" -> {
                    parser.require(XmlPullParser.START_TAG, null, "g")
                    while (parser.next() != XmlPullParser.END_TAG) {
                        if (parser.eventType != XmlPullParser.START_TAG) {
                            continue
                        }
                        when (parser.name) {
                            "path" -> {
                                parser.require(XmlPullParser.START_TAG, null, "path")
                                val id = parser.getAttributeValue(null, "id")
                                val input = parser.getAttributeValue(null, "d")
                                // Starts empty and is set to null below when there are no
                                // commands, which makes this path be dropped.
                                var path: Path? = Path()
                                if (input != null) {
                                    val list = ArrayList<PathCommand>()
                                    // startPosition marks where the current command begins and
                                    // endPosition where the search for the next letter starts, one
                                    // past the letter so that letter is not found again. For "M10
                                    // 20L30 40z" the rounds give "M10 20", then "L30 40", and stop
                                    // with startPosition on the z.
                                    var i = 1;
                                    var startPosition = 0;
                                    var endPosition = 1
                                    while (endPosition < input.length) {
                                        i = endPosition
                                        // a command starts at the next letter other than an exponent
                                        while (i < input.length) {
                                            val c = input.get(i)
                                            if (((c <= 'Z' && c >= 'A') ||
                                                (c <= 'z' && c >= 'a')) &&
                                                c != 'e' && c != 'E'
                                            ) {
                                                break
                                            }
                                            i++
                                        }
                                        endPosition = i
                                        val cmd = input
                                            .substring(startPosition, endPosition)
                                            .trim { it <= ' ' }
                                        if (cmd.length > 0) {
                                            var values: FloatArray
                                            try {
                                                values = if (cmd.get(0) == 'z' || cmd.get(0) == 'Z') {
                                                    // edge case of 'z'
                                                    FloatArray(0);
                                                } else {
                                                    // Sized to the command's length as an upper bound,
                                                    // since each number takes at least one character; it
                                                    // is cut to the real count afterwards.
                                                    values = FloatArray(cmd.length)
                                                    // Starts at 1 to skip the command letter; each pass
                                                    // of this loop reads one number from endp up to pos.
                                                    var endp = 1
                                                    var count = 0
                                                    while (endp < cmd.length) {
                                                        var foundSeparator = false
                                                        var endWithNegOrDot = false
                                                        var hasDecimal = false
                                                        var lastCharWasExp = false
                                                        var pos = endp
                                                        // A space or comma ends the number; a minus not at
                                                        // the number's start and not right after an exponent
                                                        // letter, or a second dot, also ends it. For
                                                        // "L10-5.5.2" this gives 10, -5.5 and 0.2.
                                                        while (pos < cmd.length) {
                                                            val c = cmd.get(pos)
                                                            when (c) {
                                                                ' ', ',' -> {
                                                                    foundSeparator = true
                                                                    lastCharWasExp = false
                                                                }
                                                                /**
                                                                 * hyphen case: "1-2" -> ["1", "-2"]
                                                                 */
                                                                '-' -> {
                                                                    if (pos != endp
                                                                        && !lastCharWasExp
                                                                    ) {
                                                                        endWithNegOrDot = true
                                                                        foundSeparator = true
                                                                    }
                                                                    lastCharWasExp = false
                                                                }
                                                                '.' -> {
                                                                    if (!hasDecimal) {
                                                                        hasDecimal = true
                                                                    } else {
                                                                        endWithNegOrDot = true
                                                                        foundSeparator = true
                                                                    }
                                                                    lastCharWasExp = false
                                                                }
                                                                'e', 'E' -> lastCharWasExp = true
                                                                else -> lastCharWasExp = false
                                                            }
                                                            if (foundSeparator) {
                                                                break
                                                            }
                                                            pos++
                                                        }
                                                        // Repeated separators, as in "1, 2", leave an empty
                                                        // span here, which adds no value.
                                                        if (endp < pos) {
                                                            values[count++] = cmd.substring(endp, pos).toFloat()
                                                        }
                                                        // A split on minus or dot keeps pos on that
                                                        // character so the next number begins with it; a
                                                        // space or comma is stepped over.
                                                        if (!endWithNegOrDot) {
                                                            pos++
                                                        }
                                                        endp = pos
                                                    }
                                                    if (count < 0) throw IllegalArgumentException()
                                                    val newLen = values.size
                                                    if (newLen < 0) throw ArrayIndexOutOfBoundsException()
                                                    val copy = Math.min(count, newLen)
                                                    // Copies just the count numbers parsed into an array
                                                    // of that exact length.
                                                    val result = FloatArray(count)
                                                    System.arraycopy(values, 0, result, 0, copy)
                                                    result
                                                }
                                            } catch (e: NumberFormatException) {
                                                // A number that toFloat cannot read, such as one
                                                // holding a stray symbol, is reported with the whole
                                                // command text.
                                                throw RuntimeException(
                                                    "error in parsing \"$cmd\"", e
                                                )
                                            }
                                            // The letter is kept as written, case included, with
                                            // the numbers that follow it.
                                            list.add(
                                                PathCommand(cmd.get(0), values)
                                            )
                                        }
                                        startPosition = endPosition
                                        endPosition = i + 1
                                    } // end while
                                    // The loop stops once endPosition reaches the end, so a lone
                                    // final letter such as the z above never gets its own round;
                                    // this adds it with no numbers. A final command with numbers
                                    // was already added and leaves startPosition at the length, so
                                    // it is not added twice.
                                    if (endPosition - startPosition == 1
                                        && startPosition < input.length
                                    ) {
                                        list.add(
                                            PathCommand(
                                                input.get(startPosition),
                                                FloatArray(0)
                                            )
                                        )
                                    }
                                    commands = list.toTypedArray()
                                } // end if
                                val pathData = commands
                                if (pathData != null) {
                                    try {
                                        // Any RuntimeException from applying the commands is
                                        // rethrown with the whole d text; path is not null here
                                        // because only the else branch clears it.
                                        PathCommand.applyCommands(pathData, path!!)
                                    } catch (e: RuntimeException) {
                                        throw RuntimeException(
                                            "Error in parsing $input", e
                                        )
                                    }
                                } else {
                                    path = null
                                }
                                // A missing or empty style leaves style null. Otherwise the text
                                // after the first colon is taken, so a style with no colon makes
                                // the [1] index fail.
                                var style = parser.getAttributeValue(null, "style")
                                if (TextUtils.isEmpty(style)) {
                                    style = null
                                } else {
                                    style = style!!.split(":")[1].trim()
                                    // Later declarations are dropped, so "fill:#ff0000;stroke:#000" gives "#ff0000" too.
                                    style = style.substringBefore(';').trim()
                                }
                                val color: Int?
                                if (style != null) {
                                    // Color.parseColor accepts hex forms such as #RRGGBB and a set
                                    // of colour names; any value it rejects leaves color null, so
                                    // the defaults below apply.
                                    color = try {
                                        Color.parseColor(style)
                                    } catch (e: Exception) {
                                        null
                                    }
                                } else {
                                    color = null
                                }

                                // The path element must be empty: nextTag moves to its end tag,
                                // and a child element or non-whitespace text makes this step or
                                // the require fail.
                                parser.nextTag()
                                parser.require(XmlPullParser.END_TAG, null, "path")
                                // A path without d draws nothing, so it makes no block or line.
                                if (path == null) continue

                                // A path without id becomes a LINE drawn black by default; with an
                                // id it becomes a FILL block, grey by default. The raw colour text
                                // is passed along either way.
                                val item: BlockPath = if (TextUtils.isEmpty(id)) {
                                    BlockPath(
                                        path,
                                        app.block.DrawStyle.LINE,
                                        color ?: Color.BLACK,
                                        style
                                    )
                                } else ColoredBlockEntity(
                                    id!!,
                                    path,
                                    app.block.DrawStyle.FILL,
                                    color ?: Color.GRAY,
                                    style
                                )
                                // FILL is given only to the ColoredBlockEntity built above, so the
                                // cast below holds for the items made here.
                                when (item.style) {
                                    app.block.DrawStyle.FILL -> {
                                        val block = item as ColoredBlockEntity
                                        svg.blocks.add(block)
                                        val colorGroup = block.group
                                        // Blocks are also indexed by their group; the contains
                                        // check keeps a group's list from holding an equal block
                                        // twice, while svg.blocks.add runs for every one.
                                        val blocks = svg.blocksByGroup.getOrPut(
                                            colorGroup
                                        ) { ArrayList() }
                                        if (!blocks.contains(block)) {
                                            blocks.add(block)
                                        }
                                    }
                                    app.block.DrawStyle.LINE -> {
                                        svg.paths.add(item)
                                        // Each line is kept on its own and also appended to
                                        // svg.path, one Path holding every line of the layout.
                                        svg.path.addPath(item.path)
                                    }

                                    else -> {
                                    }
                                }
                                commands = null
                            }
                            else -> skipElement(parser)
                        }
                    }
                }
                else -> {
                    skipElement(parser)
                }
            }
        }
        return svg
    }

    /**
     * Expects the parser on a start tag and reads on, counting nesting depth, until the matching
     * end tag; for <a><b/></a> depth goes 1, 2, 1, 0. The caller's next call then continues after
     * the skipped element.
     */
    fun skipElement(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> {
                    depth--
                }
                XmlPullParser.START_TAG -> {
                    depth++
                }
                else -> {}
            }
        }
    }
}
