/*
 * Immutable start and end longs with a chainable builder, shaped the same way as Interval but a
 * separate type.
 */
package app.config;

public final class Window2 {

    private static final Window2 EMPTY = Window2.builder().build();

    public static Window2.WindowBuilder builder() {
        return new Window2.WindowBuilder();
    }

    private final long start;

    private final long end;

    /**
     * Package-private, so callers outside the package use builder(); no ordering between start and
     * end is enforced.
     */
    Window2(
        long start,
        long end) {
        this.start = start;
        this.end = end;
    }

    public long getEnd() {
        return end;
    }

    public long getStart() {
        return start;
    }

    public static final class WindowBuilder {

        /**
         * Both bounds default to 0, so an unconfigured build() yields start 0 and end 0; every
         * build() returns a new Window2.
         */
        private long start = 0L;

        private long end = 0L;

        WindowBuilder() {
        }

        public Window2 build() {
            return new Window2(
                this.start,
                this.end);
        }

        public Window2.WindowBuilder setEnd(final long end) {
            this.end = end;
            return this;
        }

        public Window2.WindowBuilder setStart(final long start) {
            this.start = start;
            return this;
        }
    }
}
