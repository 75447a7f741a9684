/*
 * Stores a host, an optional listener and a set of integer limits, which the meets* checks and
 * getValue then read back. Each check compares a given number with one stored value using an
 * inclusive at-least test. Builder creates its Config up front and writes every setter straight
 * into it, so build returns that same object and later setter calls on that Builder still change
 * it. Settings keeps the compared values, the names, the count and the runtime classes. Its equals
 * and hashCode cover all thirteen of its fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class Config {
    private Host primary;
    private Listener secondary;
    /**
     * Made together with the Config and never replaced, so Builder setters and withType all write
     * into this one object.
     */
    private Settings settings = new Settings();

    static final class Settings {
        /**
         * bound and limit start at Integer.MAX_VALUE, so meetsBound and meetsLimit fail for every
         * smaller input until a setter lowers them; meetsLimit(100) is false by default.
         */
        private int bound = Integer.MAX_VALUE;
        /**
         * cap, minimum, threshold and value start at -1, so the matching checks pass for any input
         * of -1 or more; meetsCap(0) is true by default.
         */
        private int cap = -1;
        private int count;
        private Object extra;
        private boolean flagged = true;
        private int limit = Integer.MAX_VALUE;
        private int minimum = -1;
        private List<String> names;
        private Class primaryType;
        private Class secondaryType;
        private int threshold = -1;
        private Class type;
        private int value = -1;

        Settings() {
        }

        /**
         * Returns false for null or any other class. It compares the eight primitive fields first,
         * then the classes, names and extra. Each object field is compared null-aware: two nulls
         * count as equal, but null against a value does not.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null) {
                if (Settings.class == obj.getClass()) {
                    Settings settings = (Settings) obj;
                    if (this.count != settings.count || this.minimum != settings.minimum || this.threshold != settings.threshold || this.value != settings.value || this.cap != settings.cap || this.limit != settings.limit || this.bound != settings.bound || this.flagged != settings.flagged) {
                        return false;
                    }
                    Class cls = this.type;
                    if (cls != null ? cls.equals(settings.type) : settings.type == null) {
                        cls = this.primaryType;
                        if (cls != null ? cls.equals(settings.primaryType) : settings.primaryType == null) {
                            cls = this.secondaryType;
                            if (cls != null ? cls.equals(settings.secondaryType) : settings.secondaryType == null) {
                                List list = this.names;
                                if (list != null ? list.equals(settings.names) : settings.names == null) {
                                    Object obj2 = this.extra;
                                    if (obj2 != null) {
                                        return obj2.equals(settings.extra);
                                    }
                                    if (settings.extra == null) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                    return false;
                }
            }
            return false;
        }

        /**
         * Combines the same fields as equals with the multiply-by-31 scheme, counting null as 0
         * and flagged as 1 or 0, so equal Settings also hash equal.
         */
        @Override
        public final int hashCode() {
            Class cls = this.type;
            int hashCode = (cls != null ? cls.hashCode() : 0) * 31;
            cls = this.primaryType;
            hashCode = (hashCode + (cls != null ? cls.hashCode() : 0)) * 31;
            cls = this.secondaryType;
            hashCode = (hashCode + (cls != null ? cls.hashCode() : 0)) * 31;
            List list = this.names;
            hashCode = (((((((((((((((((hashCode + (list != null ? list.hashCode() : 0)) * 31) + this.count) * 31) + this.minimum) * 31) + this.threshold) * 31) + this.value) * 31) + this.cap) * 31) + this.limit) * 31) + this.bound) * 31) + (this.flagged ? 1 : 0)) * 31;
            Object obj = this.extra;
            return hashCode + (obj != null ? obj.hashCode() : 0);
        }
    }

    /**
     * Each setter returns this so calls chain; when two setters touch the same field, such as
     * setCap and setCapEnabled, the later call wins.
     */
    public static final class Builder {
        private Config config = new Config((byte) 0);

        public final Builder setValue(int i) {
            this.config.settings.value = i;
            return this;
        }

        public final Builder setLimit(int i) {
            this.config.settings.limit = i;
            return this;
        }

        public final Builder setMinimum(int i) {
            this.config.settings.minimum = i;
            return this;
        }

        public final Builder setThreshold(int i) {
            this.config.settings.threshold = i;
            return this;
        }

        public final Builder setCap(int i) {
            this.config.settings.cap = i;
            return this;
        }

        public final Builder setBound(int i) {
            this.config.settings.bound = i;
            return this;
        }

        public final Builder setExtra(Object obj) {
            this.config.settings.extra = obj;
            return this;
        }

        public final Builder setFlagged(boolean z) {
            this.config.settings.flagged = z;
            return this;
        }

        /**
         * true stores -1, so meetsCap passes for any input of -1 or more; false stores
         * Integer.MAX_VALUE, so it passes only for MAX_VALUE itself. setLimitEnabled,
         * setBoundEnabled and setThresholdEnabled map their flag the same way.
         */
        public final Builder setCapEnabled(boolean z) {
            this.config.settings.cap = z ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setLimitEnabled(boolean z) {
            this.config.settings.limit = z ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setBoundEnabled(boolean z) {
            this.config.settings.bound = z ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setThresholdEnabled(boolean z) {
            this.config.settings.threshold = z ? -1 : Integer.MAX_VALUE;
            return this;
        }

        /**
         * host must be non-null because its class is read here, while a null listener just leaves
         * secondaryType null. Calling build again returns the same Config with host, listener,
         * names and count overwritten.
         */
        public final Config build(Host host, Listener listener, List<String> list, int i) {
            this.config.primary = host;
            this.config.secondary = listener;
            this.config.settings.names = list;
            this.config.settings.count = i;
            this.config.settings.primaryType = host.getClass();
            this.config.settings.secondaryType = listener != null ? listener.getClass() : null;
            return this.config;
        }

        public final Config build(Host host, List<String> list, int i) {
            return build(host, null, list, i);
        }
    }

    /**
     * The byte argument is ignored; it only gives Builder a constructor it can reach beside the
     * private no-argument one.
     */
    Config(byte b) {
        this();
    }

    /**
     * Inclusive: atLeast(5, 5) is true and atLeast(4, 5) is false.
     */
    private static boolean atLeast(int value, int min) {
        return value >= min;
    }

    private Config() {
    }

    public final Host getPrimary() {
        return this.primary;
    }

    public final Listener getSecondary() {
        return this.secondary;
    }

    public final int getCount() {
        return this.settings.count;
    }

    public final List<String> getNames() {
        return this.settings.names;
    }

    /**
     * Returns the live Settings object, so changes made through it show up in this Config's
     * checks.
     */
    public final Settings withType(Class cls) {
        this.settings.type = cls;
        return this.settings;
    }

    public final boolean meetsMinimum(int i) {
        return atLeast(i, this.settings.minimum);
    }

    // Returns the configured value once the threshold is reached, otherwise 0.
    public final int getValue(int i) {
        // With threshold 10 and value 3, getValue(9) gives 0 and getValue(10) gives 3; with both
        // left at -1, getValue(0) gives -1.
        if (atLeast(i, this.settings.threshold)) {
            return this.settings.value;
        }
        return 0;
    }

    public final boolean meetsCap(int i) {
        return atLeast(i, this.settings.cap);
    }

    public final boolean meetsLimit(int i) {
        return atLeast(i, this.settings.limit);
    }

    public final boolean meetsBound(int i) {
        return atLeast(i, this.settings.bound);
    }

    public final boolean isFlagged() {
        return this.settings.flagged;
    }
}
