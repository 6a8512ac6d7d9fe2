// Stand-in for Google Analytics (not served by any registry here): builds an event hit as a map.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class HitBuilders {
    static final String CATEGORY = "category";
    static final String ACTION = "action";

    private HitBuilders() {
    }

    /**
     * Unlike the real builder, this sets no hit type and uses different keys.
     */
    public static final class EventBuilder {
        private final Map<String, String> hit = new HashMap<>();

        public EventBuilder setCategory(String category) {
            hit.put(CATEGORY, category);
            return this;
        }

        public EventBuilder setAction(String action) {
            hit.put(ACTION, action);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }
}
