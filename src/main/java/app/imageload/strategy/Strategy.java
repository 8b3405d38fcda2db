package app.imageload.strategy;

/**
 * Contract for deciding, per model, whether a strategy accepts it.
 */
public interface Strategy {

    boolean accept(Object model, Callback2 cb);

    /**
     * Declares no methods, so implementations need supply nothing.
     */
    public interface Callback2 {
    }
}
