/*
 * One recorded signature step, made of a path command and its x, y view coordinates.
 */
package com.ui.components

internal data class SvgDataPoint(
    val svgCommand: SvgCommand,
    val point: Pair<Float, Float>
)
