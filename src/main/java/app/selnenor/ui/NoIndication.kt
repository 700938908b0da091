/*
 * Indication factory that hands each interaction source a node which only draws the content, so no
 * press or focus feedback appears.
 */
package app.selnenor.ui

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.DelegatableNode

internal object NoIndication : IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatableNode {
        return DrawContentModifier()
    }

    override fun equals(other: Any?) = other === this
    override fun hashCode() = -1
}
