/*
 * Immutable request holding a tag, a Policy, an ordered list of NamedList interceptors and a
 * Window2, assembled through a chainable builder. toByteArray hands the whole object to
 * MessageEncoder for serialization, so every getter here feeds the encoded form.
 */
package app.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.encoding.MessageEncoder;

public final class Request2 {

    private static final Request2 EMPTY = Request2.builder().build();

    public static Request2.RequestBuilder builder() {
        return new Request2.RequestBuilder();
    }

    private final String tag;

    private final Policy policy;

    private final List<NamedList> interceptors;

    private final Window2 window;

    /**
     * Parameters run window, interceptors, policy, tag, the reverse of the field declarations;
     * build() passes them in this order.
     */
    Request2(
        Window2 window,
        List<NamedList> interceptors,
        Policy policy,
        String tag) {
        this.window = window;
        this.interceptors = interceptors;
        this.policy = policy;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public Policy getPolicy() {
        return policy;
    }

    public List<NamedList> getInterceptors() {
        return interceptors;
    }

    public Window2 getWindow() {
        return window;
    }

    /**
     * Encoding is recomputed on every call rather than cached.
     */
    public byte[] toByteArray() {
        return MessageEncoder.encode(this);
    }

    public static final class RequestBuilder {

        private Window2 window = null;

        /**
         * Starts as a fresh empty list, so a request built with no addInterceptor calls has an
         * empty, not null, interceptor list.
         */
        private List<NamedList> interceptors = new ArrayList<>();

        private Policy policy = null;

        private String tag = "";

        RequestBuilder() {
        }

        /**
         * Appends in call order; duplicates and nulls are kept as given.
         */
        public Request2.RequestBuilder addInterceptor(final NamedList interceptor) {
            this.interceptors.add(interceptor);
            return this;
        }

        public Request2 build() {
            // The wrapped list is a read-only view of this builder's own list, so calling
            // addInterceptor after build() also changes the interceptors seen by requests already
            // built from this builder; window and policy default to null and tag to an empty
            // string.
            return new Request2(
                this.window,
                Collections.unmodifiableList(this.interceptors),
                this.policy,
                this.tag);
        }

        public Request2.RequestBuilder setTag(final String tag) {
            this.tag = tag;
            return this;
        }

        public Request2.RequestBuilder setPolicy(final Policy policy) {
            this.policy = policy;
            return this;
        }

        public Request2.RequestBuilder setWindow(final Window2 window) {
            this.window = window;
            return this;
        }
    }
}
