/*
 * Immutable wrapper around a single Interval, created through a chainable builder.
 */
package app.config;

public final class Policy {

    private static final Policy DEFAULT = Policy.builder().build();

    public static Policy.PolicyBuilder builder() {
        return new Policy.PolicyBuilder();
    }

    private final Interval interval;

    Policy(
        Interval interval) {
        this.interval = interval;
    }

    public Interval getInterval() {
        return interval;
    }

    public static final class PolicyBuilder {

        /**
         * Stays null unless setInterval is called, so getInterval on a default-built Policy
         * returns null and callers must check before reading start or end.
         */
        private Interval interval = null;

        PolicyBuilder() {
        }

        public Policy build() {
            return new Policy(this.interval);
        }

        public Policy.PolicyBuilder setInterval(final Interval interval) {
            this.interval = interval;
            return this;
        }
    }
}
