/*
 * Resolver that forwards each resolve call to a wrapped RendererResolver and works out, once,
 * which required types appear among a list of sibling NodeDependencies. The required types come
 * from the delegate only when it is itself a DelegatingResolver.
 */
package app.markdown.render;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import app.markdown.core.DelegatingResolver;
import app.markdown.core.RendererResolver;
import app.markdown.core.ResolvedRenderer;
import app.markdown.data.ResolveKey;
import app.markdown.dependency.Dependent;

class NodeDependencies implements Function, Dependent, DelegatingResolver {
    private final RendererResolver delegate;
    private Set cachedTypes = null;
    private List nodes;

    public NodeDependencies(List nodes, RendererResolver delegate) {
        this.delegate = delegate;
        this.nodes = nodes;
    }

    @Override
    public ResolvedRenderer resolve(ResolveKey type) {
        return this.delegate.resolve(type);
    }

    @Override
    public Object apply(Object o) {
        return resolve((ResolveKey) o);
    }

    @Override
    public final Set getDependents() {
        return null;
    }

    @Override
    public Set getDependentTypes() {
        // Computed lazily on the first call; afterwards nodes is null, so the guard skips and the
        // stored result is returned.
        if (this.cachedTypes == null && this.nodes != null) {
            Set requiredTypes = this.getRequiredTypes();
            if (requiredTypes != null) {
                this.cachedTypes = new HashSet();
                Iterator iterator = this.nodes.iterator();

                while(iterator.hasNext()) {
                    // Every element of nodes must be a NodeDependencies, or this cast throws
                    // ClassCastException.
                    NodeDependencies dependency = (NodeDependencies)iterator.next();
                    // Matches on the runtime class of each sibling's delegate; for example
                    // required types {A} and delegates of classes A, B, A give {A}.
                    if (requiredTypes.contains(dependency.getDelegate().getClass())) {
                        this.cachedTypes.add(dependency.getDelegate().getClass());
                    }
                }
            }

            // Cleared even when requiredTypes is null, so in that case cachedTypes stays null and
            // every later call returns null.
            this.nodes = null;
        }

        return this.cachedTypes;
    }

    @Override
    public final boolean isSingleton() {
        return false;
    }

    @Override
    public Set getRequiredTypes() {
        // Returns null when the delegate is not a DelegatingResolver, which leaves
        // getDependentTypes with no types.
        return this.delegate instanceof DelegatingResolver ? ((DelegatingResolver)this.delegate).getRequiredTypes() : null;
    }

    public RendererResolver getDelegate() {
        return this.delegate;
    }
}
