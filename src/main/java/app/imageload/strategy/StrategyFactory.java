package app.imageload.strategy;

import com.bumptech.glide.load.DataSource;

/** Creates a {@link Strategy} for a given ({@link DataSource}). */
public interface StrategyFactory {
    /** Returns a {@link Strategy} for the given dataSource. */
    Strategy create(DataSource dataSource, boolean isFromImageView);
}
