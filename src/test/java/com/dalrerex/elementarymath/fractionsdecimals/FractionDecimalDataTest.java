/*
 * Draws 200 problems for each of the two conversion kinds from one FractionDecimalData, calling
 * resetValues, question, setAnswer and getAnswerArray in that order for each problem. It checks
 * the answer's value against the number the question names, and that the answer is among four
 * distinct choices sharing its whole part.
 */
package com.dalrerex.elementarymath.fractionsdecimals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class FractionDecimalDataTest {

    @Test
    public void answerMatchesTheQuestionAmongFourDistinctChoices() {
        FractionDecimalData data = new FractionDecimalData();
        for (int conversion = 1; conversion <= 2; conversion++) {
            for (int i = 0; i < 200; i++) {
                data.resetValues();
                String question = data.question(conversion);
                data.setAnswer(conversion);
                List<String> choices = Arrays.asList(data.getAnswerArray(conversion).clone());
                // Keeps only the number after the question wording, which may use any single word
                // after What; value then parses it.
                String asked = question.replaceAll("^What \\w+ means the same as (.*)\\?$", "$1");
                assertEquals(FractionsDecimalsTest.value(asked), FractionsDecimalsTest.value(data.getAnswer()), 1e-9);
                assertTrue(choices.contains(data.getAnswer()));
                assertEquals(4, choices.stream().distinct().count());
                // Takes the leading digits of the answer, e.g. "7" from "7.25" or "7  1/4", so
                // every distractor must share the whole part.
                String whole = data.getAnswer().replaceAll("^(\\d+).*", "$1");
                for (String choice : choices) {
                    assertTrue(choice.startsWith(whole));
                }
            }
        }
    }
}
