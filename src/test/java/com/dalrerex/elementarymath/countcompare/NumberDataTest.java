/*
 * Unit tests of NumberData's sorting and option setup, run without Android. quickSort is compared
 * against Arrays.sort. The option methods are checked for distinct values and for sorted order,
 * and the stored lowest and highest values and their indexes must match the options.
 */
package com.dalrerex.elementarymath.countcompare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Random;

public class NumberDataTest {

    @Test
    public void quickSortSortsWithDuplicatesAndEdges() {
        // The fixed seed makes every run use the same arrays. Values 0 to 4 over lengths 0 to 11
        // force repeats and include the empty and one-element cases.
        Random random = new Random(7);
        for (int n = 0; n < 12; n++) {
            int[] array = new int[n];
            for (int i = 0; i < n; i++) {
                array[i] = random.nextInt(5);
            }
            int[] expected = array.clone();
            Arrays.sort(expected);
            NumberData.quickSort(array);
            assertArrayEquals(expected, array);
        }
        int[] descending = {9, 7, 5, 3, 1};
        NumberData.quickSort(descending);
        assertArrayEquals(new int[]{1, 3, 5, 7, 9}, descending);
    }

    @Test
    public void setOrderGivesTheOptionsAscendingAndKeepsTheirDisplayOrder() {
        NumberData data = new NumberData();
        data.setOptions();
        int[] shown = new int[5];
        // Option and order positions are 1-based, hence i + 1.
        for (int i = 0; i < 5; i++) {
            shown[i] = data.getOption(i + 1);
        }
        // setOrder must leave the options in their shown order, which the second assertion in the
        // loop checks.
        data.setOrder();
        int[] sorted = shown.clone();
        Arrays.sort(sorted);
        for (int i = 0; i < 5; i++) {
            assertEquals(sorted[i], data.getOrder(i + 1));
            assertEquals(shown[i], data.getOption(i + 1));
        }
        assertEquals(5, Arrays.stream(shown).distinct().count());
    }

    @Test
    public void setGLOrderIndexesPointAtTheLowestAndHighestOption() {
        NumberData data = new NumberData();
        // Fifty random rounds give more chances to hit cases such as the extreme value sitting at
        // the first or last index.
        for (int round = 0; round < 50; round++) {
            data.setGLOptions();
            data.setGLOrder();
            int[] options = new int[9];
            for (int i = 0; i < 9; i++) {
                options[i] = data.getGLOption(i + 1);
            }
            assertEquals(9, Arrays.stream(options).distinct().count());
            assertEquals(Arrays.stream(options).min().getAsInt(), data.getGLLowest());
            assertEquals(Arrays.stream(options).max().getAsInt(), data.getGLHighest());
            assertEquals(data.getGLLowest(), data.getGLOption(data.getGLLowestIndex()));
            assertEquals(data.getGLHighest(), data.getGLOption(data.getGLHighestIndex()));
        }
    }
}
