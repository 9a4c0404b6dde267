/*
 * Counts the different strings produced from the accepted values. Strings come from the
 * extractor's formatter when it has one, and otherwise from toString.
 */
package app.stats;

import java.util.HashSet;
import java.util.Set;

import app.table.ValueExtractor;

/** Counts distinct non-empty string values. */
public class DistinctCount<T> implements Aggregator<T, Integer> {
    /**
     * Always equals seen.size(), because accept and reset change both together.
     */
    public int count;

    public ValueExtractor<T> extractor;
    public Set<String> seen;

    public DistinctCount(ValueExtractor<T> extractor) {
        this.extractor = extractor;
        this.seen = new HashSet<>();
    }

    @Override
    public void reset() {
        seen.clear();
        count = 0;
    }

    @Override
    public void accept(final T value) {
        final String deriveValue;
        // Without a formatter, null becomes the empty string; null and empty strings are never
        // counted, so values a, a, "", b give 2.
        if(this.extractor.getFormatter() != null) {
            deriveValue = extractor.getFormatter().format(value);
        } else {
            deriveValue = value == null ? "" : value.toString();
        }
        if(deriveValue != null) {
            if (!seen.contains(deriveValue) && !"".equals(deriveValue)) {
                count++;
                seen.add(deriveValue);
            }
        }
    }

    @Override
    public String result() {
        return String.valueOf(count);
    }
}
