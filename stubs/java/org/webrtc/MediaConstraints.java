/* Stand-in for org.webrtc.MediaConstraints: key/value constraints, e.g. OfferToReceiveVideo=true for createOffer. */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MediaConstraints {
    public static class KeyValuePair {
        private final String key;
        private final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return key + ": " + value;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof KeyValuePair)) return false;
            KeyValuePair that = (KeyValuePair) other;
            return key.equals(that.key) && value.equals(that.value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, value);
        }
    }

    public final List<KeyValuePair> mandatory = new ArrayList<>();
    public final List<KeyValuePair> optional = new ArrayList<>();

    @Override
    public String toString() {
        return "mandatory: " + mandatory + ", optional: " + optional;
    }

    /** The value of key among the mandatory then the optional constraints, or null. */
    String find(String key) {
        for (KeyValuePair pair : mandatory) if (pair.getKey().equals(key)) return pair.getValue();
        for (KeyValuePair pair : optional) if (pair.getKey().equals(key)) return pair.getValue();
        return null;
    }
}
