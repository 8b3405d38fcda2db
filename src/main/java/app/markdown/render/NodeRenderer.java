package app.markdown.render;

import app.markdown.core.RenderStage;
import app.markdown.html.HtmlOutput;

/**
 * Contract for writing one node's HTML output during a given render stage.
 */
public interface NodeRenderer {
    void render(com.vladsch.flexmark.util.ast.Node node, RenderStage context, HtmlOutput html);
}
