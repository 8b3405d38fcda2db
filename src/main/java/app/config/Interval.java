/*
 * Immutable pair of long values, start and end, built through a fluent builder whose setters
 * return the builder itself so calls can be chained before build().
 */
package app.config;

public final class Interval {

    private static final Interval EMPTY = Interval.builder().build();

    public static Interval.IntervalBuilder builder() {
        return new Interval.IntervalBuilder();
    }

    private final long start;

    private final long end;

    /**
     * Package-private, so code outside the package must go through builder(); any pair of longs is
     * accepted, including start greater than end.
     */
    Interval(
        long start,
        long end) {
        this.start = start;
        this.end = end;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public static final class IntervalBuilder {

        /**
         * Both bounds default to 0, so builder().build() with no setters yields start 0 and end 0;
         * each build() call returns a new Interval holding the current values.
         */
        private long start = 0L;

        private long end = 0L;

        IntervalBuilder() {
        }

        public Interval build() {
            return new Interval(this.start, this.end);
        }

        public Interval.IntervalBuilder setStart(final long start) {
            this.start = start;
            return this;
        }

        public Interval.IntervalBuilder setEnd(final long end) {
            this.end = end;
            return this;
        }
    }
}
