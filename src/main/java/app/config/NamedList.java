/*
 * Immutable name plus read-only item list, assembled through a chainable builder whose build()
 * wraps the collected list before handing it to the instance.
 */
package app.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedList {

    private static final NamedList EMPTY = NamedList.builder().build();

    public static NamedList.ListBuilder builder() {
        return new NamedList.ListBuilder();
    }

    private final String name;

    private final List items;

    NamedList(
        String name,
        List items) {
        this.name = name;
        this.items = items;
    }

    public List getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public static final class ListBuilder {

        /**
         * Defaults give an empty name and a fresh empty list, so an unconfigured build never
         * yields null fields.
         */
        private String name = "";

        private List items = new ArrayList<>();

        ListBuilder() {
        }

        public NamedList build() {
            // Collections.unmodifiableList is a read-only view, not a copy: later changes to the
            // list passed to setItems show through getItems, and a null list from setItems makes
            // this call throw NullPointerException.
            return new NamedList(this.name, Collections.unmodifiableList(this.items));
        }

        public NamedList.ListBuilder setItems(final List items) {
            this.items = items;
            return this;
        }

        public NamedList.ListBuilder setName(final String name) {
            this.name = name;
            return this;
        }
    }
}
