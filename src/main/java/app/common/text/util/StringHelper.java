package app.common.text.util;

/**
 * String building helpers.
 */
public class StringHelper {
    /**
     * A builder that starts with the given text.
     */
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
