/*
 * Checks FractionBuilder's arithmetic on random problems, repeating each case many times. The
 * helper resets the builder and sets denominators, then numerators, for a choice code. The tests
 * read the fractions back, compute the expected common denominator and answer numerator, and
 * compare them with the builder's values. By the assertions, code 12 gives different denominators,
 * 11 and 21 equal ones, and 21 and 22 are used for subtraction.
 */
package com.dalrerex.elementarymath.fractionmath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalrerex.elementarymath.fractionmath.data.FractionBuilder;

import org.junit.Test;

public class FractionBuilderTest {

    private FractionBuilder problem(FractionBuilder fb, int choice) {
        // The reset keeps values from the previous loop round out of the new problem.
        fb.resetValues();
        fb.setDenominator(choice);
        fb.setNumerator(choice);
        return fb;
    }

    @Test
    public void differentDenominatorsUseTheLowestCommonOne() {
        FractionBuilder fb = new FractionBuilder();
        for (int i = 0; i < 300; i++) {
            problem(fb, 12);
            int d1 = fb.getDenominator(1), d2 = fb.getDenominator(2);
            // The lcd must be a common multiple, and no smaller positive number may be one. With 4
            // and 6, only 12 passes.
            int lcd = fb.getLowestCommonDenominator();
            assertTrue(lcd % d1 == 0 && lcd % d2 == 0);
            for (int smaller = 1; smaller < lcd; smaller++) {
                assertTrue(smaller % d1 != 0 || smaller % d2 != 0);
            }
            // Each numerator is scaled by lcd divided by its denominator: 1/4 + 1/6 gives 1 × 3 +
            // 1 × 2 = 5 over 12.
            assertEquals(fb.getNumerator(1) * (lcd / d1) + fb.getNumerator(2) * (lcd / d2),
                    fb.getAnswerNumerator("addition"));
        }
    }

    @Test
    public void sameDenominatorsAddAndSubtractTheNumerators() {
        FractionBuilder fb = new FractionBuilder();
        for (int i = 0; i < 100; i++) {
            problem(fb, 11);
            assertEquals(fb.getDenominator(1), fb.getDenominator(2));
            assertEquals(fb.getDenominator(1), fb.getLowestCommonDenominator());
            assertEquals(fb.getNumerator(1) + fb.getNumerator(2), fb.getAnswerNumerator("addition"));

            problem(fb, 21);
            assertEquals(fb.getDenominator(1), fb.getLowestCommonDenominator());
            int difference = fb.getAnswerNumerator("subtraction");
            assertEquals(fb.getNumerator(1) - fb.getNumerator(2), difference);
            assertTrue(difference > 0);
        }
    }

    @Test
    public void subtractionWithDifferentDenominatorsStaysPositive() {
        FractionBuilder fb = new FractionBuilder();
        for (int i = 0; i < 300; i++) {
            problem(fb, 22);
            // The common denominator is asked for before the answer numerator, in the same order
            // as the other tests.
            fb.getLowestCommonDenominator();
            assertTrue(fb.getAnswerNumerator("subtraction") > 0);
        }
    }
}
