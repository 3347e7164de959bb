/*
 * Tests SumCards, where six single-digit cards are split into two addends aimed at 1000. The
 * helper clears the closest-sum and addend state, runs permute over all six positions, and returns
 * the result message. Tests check the reported closest sum, that scores and rounds add up, and
 * which card strings can be drawn.
 */
package com.dalrerex.elementarymath.sum1000;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalrerex.elementarymath.sum1000.model.SumCards;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class SumCardsTest {

    /**
     * The resets run before each hand so that the previous hand's best sum cannot carry over into
     * this one.
     */
    private String closest(SumCards cards, String hand) {
        cards.resetClosest();
        cards.resetAdd1();
        cards.resetAdd2();
        StringBuilder digits = new StringBuilder(hand);
        cards.permute(digits, 0, 6);
        // permute must leave the builder in its starting order once it has finished exploring.
        assertEquals(hand, digits.toString());
        return cards.getResults(0);
    }

    @Test
    public void permuteKeepsTheSumClosestTo1000() {
        SumCards cards = new SumCards();
        String[][] hands = {{"407529", "999"}, {"123456", "993"}, {"999999", "1998"}, {"000000", "0"}};
        for (String[] hand : hands) {
            String results = closest(cards, hand[0]);
            assertTrue(results, results.startsWith("Your sum was 0. The closest sum to 1000 with these cards was "));
            assertTrue(results, results.endsWith(" = " + hand[1] + "."));
            // Pulls both addends out of the message so sumNumbers can confirm they really add up
            // to the reported sum.
            String[] addends = results.replaceAll(".* was (\\d+) \\+ (\\d+) = .*", "$1 $2").split(" ");
            assertEquals(Integer.parseInt(hand[1]), cards.sumNumbers(addends[0], addends[1]));
        }
    }

    @Test
    public void scoresAndRoundsAddUp() {
        SumCards cards = new SumCards();
        cards.setMaxRounds(2);
        closest(cards, "407529");
        // The user score adds up across calls, so 13 then 40 must give 53.
        cards.setUserScore(13);
        cards.setComputerScore();
        cards.increaseCount();
        closest(cards, "123456");
        cards.setUserScore(40);
        cards.setComputerScore();
        cards.increaseCount();
        assertEquals(53, cards.getUserScore());
        assertEquals(1 + 7, cards.getComputerScore());
        assertEquals(cards.getMaxRounds(), cards.getCount());
    }

    @Test
    public void cardsAreSingleDigits() {
        SumCards cards = new SumCards();
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 500; i++) {
            seen.add(cards.getNumberString());
        }
        // The test depends on 500 draws reaching every digit from 0 to 9, and it fails if any
        // other string appears.
        assertEquals(Set.of("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"), seen);
    }
}
