/*
 * An immutable value holding a view name, context, optional attributes and parent, and a fallback
 * creator for one inflation.
 */
package io.github.inflationx.viewpump

import android.content.Context
import android.util.AttributeSet
import android.view.View

public data class InflateRequest constructor(
    public val name: String,
    public val context: Context,
    public val attrs: AttributeSet? = null,
    public val parent: View? = null,
    public val fallbackViewCreator: FallbackViewCreator
) {
    public companion object {
    }
}
