/*
 * Node renderer that acts only in the BODY stage, plus a shared provider that builds new instances
 * of it.
 */
package app.markdown.render;

import app.markdown.core.RenderOptions;
import app.markdown.core.RenderStage;
import app.markdown.html.HtmlOutput;

public class DefaultNodeRenderer implements NodeRenderer {
    public static final NodeRendererProvider FACTORY = new NodeRendererProvider() {
        @Override
        public Object apply(Object o) {
            // Casts its argument to RenderOptions, so any other input throws ClassCastException.
            return create((RenderOptions) o);
        }

        @Override
        public NodeRenderer create(RenderOptions options) {
            // The options are ignored; each call returns a new renderer.
            return new DefaultNodeRenderer();
        }
    };

    DefaultNodeRenderer() {
    }

    @Override
    public void render(com.vladsch.flexmark.util.ast.Node node, RenderStage context, HtmlOutput html) {
        // Every other stage falls through without doing anything.
        if (context == RenderStage.BODY) {
            node.s(BlockNode.class);
        }

    }

    public abstract static class BlockNode extends com.vladsch.flexmark.util.ast.Node {
    }
}
