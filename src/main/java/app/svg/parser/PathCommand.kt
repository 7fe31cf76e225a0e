package app.svg.parser

import android.graphics.Path

/**
 * One SVG path command: its letter and its numbers. A lower-case letter takes its coordinates
 * relative to the current point.
 */
class PathCommand(val type: Char, val params: FloatArray) {

    /**
     * Where the pen is while commands are replayed: the current point, the last control point
     * and the start of the current sub-path.
     */
    private class Pen {
        /**
         * Every value starts at zero, so a relative command at the very start is measured from the
         * origin.
         */
        var x = 0f
        var y = 0f
        var controlX = 0f
        var controlY = 0f
        var startX = 0f
        var startY = 0f
    }

    /**
     * Adds this command to the path. The numbers are read in groups of the command's size, and
     * every group after the first repeats the command (after a move, the repeats are lines).
     */
    private fun addTo(path: Path, pen: Pen, previousType: Char) {
        var previous = previousType
        val size = when (type) {
            'z', 'Z' -> {
                // Closing moves the pen back to the sub-path start, so a relative command after Z
                // measures from there.
                path.close()
                pen.x = pen.startX
                pen.y = pen.startY
                pen.controlX = pen.x
                pen.controlY = pen.y
                return
            }
            'h', 'H', 'v', 'V' -> 1
            'm', 'M', 'l', 'L', 't', 'T' -> 2
            's', 'S', 'q', 'Q' -> 4
            'c', 'C' -> 6
            'a', 'A' -> 7
            else -> throw IllegalArgumentException("unknown path command '$type'")
        }
        val relative = type.isLowerCase()
        var k = 0
        // Numbers left over after the last full group are ignored. For example, an L with 5
        // numbers draws two lines and drops the fifth. A command with no numbers adds nothing.
        while (k + size <= params.size) {
            val p = params
            // The offset is read again for each group, so each repeat of a relative command is
            // relative to where the previous group ended.
            val ox = if (relative) pen.x else 0f
            val oy = if (relative) pen.y else 0f
            when (type.uppercaseChar()) {
                'M' -> {
                    val x = ox + p[k]
                    val y = oy + p[k + 1]
                    // Only the first pair starts a sub-path, and Z returns to that point.
                    if (k == 0) {
                        path.moveTo(x, y)
                        pen.startX = x
                        pen.startY = y
                    } else {
                        path.lineTo(x, y)
                    }
                    pen.x = x
                    pen.y = y
                }
                'L' -> {
                    pen.x = ox + p[k]
                    pen.y = oy + p[k + 1]
                    path.lineTo(pen.x, pen.y)
                }
                'H' -> {
                    pen.x = ox + p[k]
                    path.lineTo(pen.x, pen.y)
                }
                'V' -> {
                    pen.y = oy + p[k]
                    path.lineTo(pen.x, pen.y)
                }
                'C' -> {
                    val x2 = ox + p[k + 2]
                    val y2 = oy + p[k + 3]
                    val x = ox + p[k + 4]
                    val y = oy + p[k + 5]
                    path.cubicTo(ox + p[k], oy + p[k + 1], x2, y2, x, y)
                    pen.controlX = x2
                    pen.controlY = y2
                    pen.x = x
                    pen.y = y
                }
                'S' -> {
                    // The first control point mirrors the previous curve's second one through the
                    // current point; without a previous cubic it is the current point itself.
                    var x1 = pen.x
                    var y1 = pen.y
                    // After the first group, previous is this command's own type, so repeated S
                    // groups mirror one another.
                    if (previous in "CcSs") {
                        x1 = 2 * pen.x - pen.controlX
                        y1 = 2 * pen.y - pen.controlY
                    }
                    val x2 = ox + p[k]
                    val y2 = oy + p[k + 1]
                    val x = ox + p[k + 2]
                    val y = oy + p[k + 3]
                    path.cubicTo(x1, y1, x2, y2, x, y)
                    pen.controlX = x2
                    pen.controlY = y2
                    pen.x = x
                    pen.y = y
                }
                'Q' -> {
                    val x1 = ox + p[k]
                    val y1 = oy + p[k + 1]
                    val x = ox + p[k + 2]
                    val y = oy + p[k + 3]
                    path.quadTo(x1, y1, x, y)
                    pen.controlX = x1
                    pen.controlY = y1
                    pen.x = x
                    pen.y = y
                }
                'T' -> {
                    // As for S, mirroring the previous quadratic's control point.
                    var x1 = pen.x
                    var y1 = pen.y
                    if (previous in "QqTt") {
                        x1 = 2 * pen.x - pen.controlX
                        y1 = 2 * pen.y - pen.controlY
                    }
                    val x = ox + p[k]
                    val y = oy + p[k + 1]
                    path.quadTo(x1, y1, x, y)
                    pen.controlX = x1
                    pen.controlY = y1
                    pen.x = x
                    pen.y = y
                }
                'A' -> {
                    val x = ox + p[k + 5]
                    val y = oy + p[k + 6]
                    // A flag counts as set when it is nonzero, e.g. 1 or 0.5.
                    arcTo(path, pen.x, pen.y, x, y, p[k], p[k + 1], p[k + 2], p[k + 3] != 0f, p[k + 4] != 0f)
                    pen.controlX = x
                    pen.controlY = y
                    pen.x = x
                    pen.y = y
                }
            }
            previous = type
            k += size
        }
    }

    companion object {
        /**
         * Replays the commands, in order, onto the path.
         */
        @JvmStatic
        fun applyCommands(commands: Array<PathCommand>, path: Path) {
            val pen = Pen()
            // Starts as M, so an S or T that comes first gets no mirrored control point.
            var previous = 'M'
            for (command in commands) {
                command.addTo(path, pen, previous)
                previous = command.type
            }
        }

        /**
         * Adds an SVG elliptical arc from (x0, y0) to (x1, y1) as cubic Béziers of at most 90
         * degrees each, following the endpoint-to-centre conversion of the SVG specification.
         */
        private fun arcTo(
            path: Path, x0: Float, y0: Float, x1: Float, y1: Float, radiusX: Float, radiusY: Float,
            rotation: Float, largeArc: Boolean, sweep: Boolean
        ) {
            // An arc that ends where it starts is left out.
            if (x0 == x1 && y0 == y1) {
                return
            }
            // The signs of the radii are dropped.
            var rx = Math.abs(radiusX.toDouble())
            var ry = Math.abs(radiusY.toDouble())
            // A zero radius makes the arc a straight line.
            if (rx == 0.0 || ry == 0.0) {
                path.lineTo(x1, y1)
                return
            }
            val phi = Math.toRadians(rotation.toDouble())
            val cosPhi = Math.cos(phi)
            val sinPhi = Math.sin(phi)
            // The midpoint of the chord in the ellipse's own axes.
            val halfDx = (x0 - x1) / 2.0
            val halfDy = (y0 - y1) / 2.0
            val xp = cosPhi * halfDx + sinPhi * halfDy
            val yp = -sinPhi * halfDx + cosPhi * halfDy
            // Radii too small to reach the end point are scaled up just enough.
            val lambda = (xp * xp) / (rx * rx) + (yp * yp) / (ry * ry)
            // Example: rx = ry = 1 with a horizontal chord of length 4 gives xp = 2 and lambda =
            // 4, so both radii become 2 and the arc is a half circle.
            if (lambda > 1) {
                rx *= Math.sqrt(lambda)
                ry *= Math.sqrt(lambda)
            }
            val numerator = rx * rx * ry * ry - rx * rx * yp * yp - ry * ry * xp * xp
            val denominator = rx * rx * yp * yp + ry * ry * xp * xp
            // Rounding can make this ratio slightly negative when lambda is about 1. Clamping it
            // to 0 puts the centre on the chord's midpoint.
            var factor = Math.sqrt(Math.max(0.0, numerator / denominator))
            // Of the two possible centres, this picks the one that gives the requested arc size
            // and direction.
            if (largeArc == sweep) {
                factor = -factor
            }
            val cxp = factor * rx * yp / ry
            val cyp = -factor * ry * xp / rx
            // Rotated back from the ellipse's axes into path coordinates, around the chord's
            // midpoint.
            val cx = cosPhi * cxp - sinPhi * cyp + (x0 + x1) / 2.0
            val cy = sinPhi * cxp + cosPhi * cyp + (y0 + y1) / 2.0
            // Start angle and signed extent, on the unit circle of the ellipse.
            val ux = (xp - cxp) / rx
            val uy = (yp - cyp) / ry
            val vx = (-xp - cxp) / rx
            val vy = (-yp - cyp) / ry
            val startAngle = Math.atan2(uy, ux)
            // atan2 of the cross product over the dot product gives the signed angle from u to v,
            // in (-pi, pi].
            var extent = Math.atan2(ux * vy - uy * vx, ux * vx + uy * vy)
            // The sweep flag fixes the sign: set, the extent is positive; unset, it is negative.
            if (sweep && extent < 0) {
                extent += 2 * Math.PI
            } else if (!sweep && extent > 0) {
                extent -= 2 * Math.PI
            }
            // The arc is cut into pieces of at most a quarter turn: an extent of pi gives 2
            // segments and 1.5 pi gives 3. The 1e-9 keeps an extent of exactly pi/2 at one segment
            // despite rounding.
            val segments = Math.max(1, Math.ceil(Math.abs(extent) / (Math.PI / 2) - 1e-9).toInt())
            val step = extent / segments
            // Length of the tangent handles for one segment of the given angle.
            val handle = 4.0 / 3.0 * Math.tan(step / 4)
            var angle = startAngle
            // Starts from the exact given point, so the first segment joins the path without a
            // gap.
            var fromX = x0.toDouble()
            var fromY = y0.toDouble()
            for (i in 1..segments) {
                val next = angle + step
                val cosA = Math.cos(angle)
                val sinA = Math.sin(angle)
                val cosB = Math.cos(next)
                val sinB = Math.sin(next)
                // Derivatives of the ellipse at both ends of the segment.
                val dxA = -rx * cosPhi * sinA - ry * sinPhi * cosA
                val dyA = -rx * sinPhi * sinA + ry * cosPhi * cosA
                val dxB = -rx * cosPhi * sinB - ry * sinPhi * cosB
                val dyB = -rx * sinPhi * sinB + ry * cosPhi * cosB
                // The last segment ends exactly on the given end point.
                val toX = if (i == segments) x1.toDouble() else cx + rx * cosPhi * cosB - ry * sinPhi * sinB
                val toY = if (i == segments) y1.toDouble() else cy + rx * sinPhi * cosB + ry * cosPhi * sinB
                path.cubicTo(
                    (fromX + handle * dxA).toFloat(), (fromY + handle * dyA).toFloat(),
                    (toX - handle * dxB).toFloat(), (toY - handle * dyB).toFloat(),
                    toX.toFloat(), toY.toFloat()
                )
                fromX = toX
                fromY = toY
                angle = next
            }
        }
    }
}
