package app.markdown.render;

import java.util.function.Function;

import app.markdown.core.RenderOptions;
import app.markdown.dependency.Dependent;

/**
 * Factory contract that builds a NodeRenderer from RenderOptions and also acts as a Function and a
 * Dependent.
 */
public interface NodeRendererFactory extends Function, Dependent {
    NodeRenderer create(RenderOptions options);
}
