/*
 * Labels the two path commands that SignatureView records with their SVG letters.
 */
package com.ui.components

internal sealed class SvgCommand(private val command: String) {
    object LineTo : SvgCommand("L")
    object MoveTo : SvgCommand("M")
}
