/*
 * Sorts one mixed list with NumericComparator.compareNames and checks the whole order in a single
 * assertion, so a change to any one rule shows up as a list mismatch.
 */
package dev.seltadex.apps.agallery.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class NumericComparatorTest {

    @Test
    public void sortsNamesInNaturalOrder() {
        List<String> names = new ArrayList<>(Arrays.asList(
                "img10", "a.txt", "7", "img2", ".b", "a~", "07", "a.jpg", "..", "."));
        // The method reference serves compareNames as a Comparator<String>, taking two names and
        // returning their order.
        names.sort(NumericComparator::compareNames);
        // Dot entries first, hidden names next, digits before letters, numbers by value with
        // code-unit order breaking "07" and "7", '~' before the end of a name, equal bases by
        // extension.
        assertEquals(Arrays.asList(".", "..", ".b", "07", "7", "a~", "a.jpg", "a.txt", "img2", "img10"), names);
    }
}
