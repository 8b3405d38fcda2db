/*
 * Strategy whose accept always returns false, served by a factory that ignores its arguments and
 * returns one shared instance.
 */
package app.imageload.strategy;

import com.bumptech.glide.load.DataSource;

/** A trivial implementation of {@link Strategy}. */
public class NoOpStrategy implements Strategy {
    static final NoOpStrategy INSTANCE = new NoOpStrategy();

    private static final StrategyFactory FACTORY = new Factory();

    public static StrategyFactory getFactory() {
        return FACTORY;
    }

    @Override
    public boolean accept(Object model, Callback2 cb) {
        return false;
    }

    public static class Factory implements StrategyFactory {

        @Override
        public Strategy create(DataSource dataSource, boolean isFromImageView) {
            // dataSource and isFromImageView are ignored; every call returns the same INSTANCE.
            return NoOpStrategy.INSTANCE;
        }
    }
}
