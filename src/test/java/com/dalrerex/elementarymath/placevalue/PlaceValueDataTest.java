/*
 * Checks PlaceValueData's digit draws and answer checking. getNumberString draws a digit for a
 * place letter h, t or o at a difficulty, and stores it for getH, getT or getO; getTotal combines
 * the stored digits.
 */
package com.dalrerex.elementarymath.placevalue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class PlaceValueDataTest {

    /** The digits that 300 draws of a difficulty give for a place. */
    private Set<Integer> digits(int choice, String place) {
        PlaceValueData data = new PlaceValueData();
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 300; i++) {
            int digit = Integer.parseInt(data.getNumberString(choice, place));
            int kept = place.equals("h") ? data.getH() : place.equals("t") ? data.getT() : data.getO();
            assertEquals(digit, kept);
            seen.add(digit);
        }
        return seen;
    }

    @Test
    public void eachDifficultyDrawsItsDigitRange() {
        // 300 draws make each allowed digit very likely to appear, so the sets show full ranges: 1
        // to 3 for difficulty 1, 1 to 9 for 2, 0 to 9 for 3.
        assertEquals(Set.of(1, 2, 3), digits(1, "h"));
        assertEquals(Set.of(1, 2, 3, 4, 5, 6, 7, 8, 9), digits(2, "t"));
        assertEquals(Set.of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), digits(3, "o"));
    }

    @Test
    public void totalAndAnswerUseThePlaceValues() {
        PlaceValueData data = new PlaceValueData();
        do {
            data.getNumberString(2, "h");
            data.getNumberString(2, "t");
            data.getNumberString(2, "o");
        } while (data.getH() == data.getO());
        assertEquals(100 * data.getH() + 10 * data.getT() + data.getO(), data.getTotal());
        int total = data.getTotal();
        assertTrue(data.isCorrect("" + total));
        // A leading zero must still be accepted, so the answer is checked as a number, not as
        // text.
        assertTrue(data.isCorrect("0" + total));
        assertFalse(data.isCorrect("" + (100 * data.getO() + 10 * data.getT() + data.getH())));
        assertFalse(data.isCorrect("0"));
        assertFalse(data.isCorrect("99999999999999"));
    }
}
