/*
 * Contract for objects that release their resources through dispose().
 */
package app.markdown.render;

public interface Disposable {
    void dispose();
}
