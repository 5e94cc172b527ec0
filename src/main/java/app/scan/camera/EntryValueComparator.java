/*
 * Orders Map.Entry objects that hold Integer values by their value, ascending or descending as
 * chosen at construction; keys are ignored.
 */
package app.scan.camera;

import java.util.Comparator;
import java.util.Map;

public class EntryValueComparator implements Comparator {
    public final boolean ascending;

    public EntryValueComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(Object o1, Object o2) {
        Map.Entry<Integer, Integer> entry1 = (Map.Entry) o1;
        Map.Entry<Integer, Integer> entry2 = (Map.Entry) o2;
        // Descending swaps the operands: values 3 and 5 compare negative when ascending and
        // positive when descending.
        return ascending
                ? entry1.getValue().compareTo(entry2.getValue())
                : entry2.getValue().compareTo(entry1.getValue());
    }

}
