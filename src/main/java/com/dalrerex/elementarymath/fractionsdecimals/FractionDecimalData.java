/*
 * Builds conversion questions in either direction from two parallel tables in which fractions[i]
 * and decimals[i] are equal values. question picks a whole number and a table index and keeps both
 * in fields; setAnswer, getAnswerArray and correctionString then read those fields, so they have
 * to follow question with the same conversion code. Code 1 asks for a decimal and code 2 for a
 * fraction.
 */
package com.dalrerex.elementarymath.fractionsdecimals;

import java.util.ArrayList;
import java.util.Random;

public class FractionDecimalData {
    /**
     * Both tables hold 11 entries at matching positions; every nextInt(11) below relies on that
     * length.
     */
    private String[] fractions =   {"1/2",   "1/4", "3/4", "1/5", "2/5", "3/5", "4/5", "1/10", "3/10", "7/10", "9/10"};
    private String[] decimals  =   {".50",   ".25", ".75", ".20", ".40", ".60", ".80", ".10", ".30", ".70", ".90"};

    private int index;
    private int wholeNumber;

    private String answer;
    private String[] choices = new String[4];

    public FractionDecimalData()
    {

    }

    public String question(int conversion) {
        String question = "";
        // nextInt(15) + 1 gives a whole number from 1 to 15.
        wholeNumber = (new Random()).nextInt(15) + 1;

        if(conversion == 1) { //fractions to decimals
            // Code 1 puts two spaces between the whole number and the fraction, e.g. "3  1/4",
            // while code 2 appends the decimal directly, e.g. "3.25".
            question = "What number means the same as " + wholeNumber + "  " + selectFraction() + "?";
        }

        if(conversion == 2) { //decimals to fractions
            question = "What fraction means the same as " + wholeNumber + selectDecimal() + "?";
        }
        return question;
    }

    public String selectFraction() {
        index = (new Random()).nextInt(11);
        return fractions[index];
    }

    public String selectDecimal() {
        index = (new Random()).nextInt(11);
        return decimals[index];
    }

    //Sets the permanent answer for the current question.
    public void setAnswer(int conversion) {

        // For code 1 the answer is e.g. "3.25"; for code 2 it is "3  1/4". Any other code leaves
        // the answer as it was.
        if(conversion == 1) { //fractions to decimals
            answer = wholeNumber + decimals[index];
        }

        if(conversion == 2) { //decimals to fractions
            answer = wholeNumber + "  " + fractions[index];
        }
    }

    //get the permanent and correct answer
    public String getAnswer() {
        return answer;
    }

    //Fill an answer array with the permanent answer for the current question and
    //with randomly generated decoys
    public String[] getAnswerArray(int conversion) {
        // Decoys share the whole number and differ only in table entry; each loop redraws until
        // its string differs from those before it, which ends because the table has 11 distinct
        // entries. With a code other than 1 or 2 the decoys stay empty.
        String c1 = answer;
        String c2 = "";
        String c3 = "";
        String c4 = "";

        if(conversion == 1) { //fractions to decimals
            c2 = wholeNumber + decimals[(new Random()).nextInt(11)];
            while (c2.equals(c1)) {
                c2 = wholeNumber + decimals[(new Random()).nextInt(11)];
            }

            c3 = wholeNumber + decimals[(new Random()).nextInt(11)];
            while (c3.equals(c1) || c3.equals(c2)) {
                c3 = wholeNumber + decimals[(new Random()).nextInt(11)];
            }

            c4 = wholeNumber + decimals[(new Random()).nextInt(11)];
            while (c4.equals(c1) || c4.equals(c2) || c4.equals(c3)) {
                c4 = wholeNumber + decimals[(new Random()).nextInt(11)];
            }
        }

        if(conversion == 2) { //decimals to fractions
            c2 = wholeNumber + "  " + fractions[(new Random()).nextInt(11)];
            while (c2.equals(c1)) {
                c2 = wholeNumber + "  " + fractions[(new Random()).nextInt(11)];
            }

            c3 = wholeNumber + "  " + fractions[(new Random()).nextInt(11)];
            while (c3.equals(c1) || c3.equals(c2)) {
                c3 = wholeNumber + "  " + fractions[(new Random()).nextInt(11)];
            }

            c4 = wholeNumber + "  " + fractions[(new Random()).nextInt(11)];
            while (c4.equals(c1) || c4.equals(c2) || c4.equals(c3)) {
                c4 = wholeNumber + "  " + fractions[(new Random()).nextInt(11)];
            }
        }

        ArrayList<String> temp = new ArrayList<String>();
        temp.add(c1);
        temp.add(c2);
        temp.add(c3);
        temp.add(c4);

        int num = 4;
        int r;
        // Shuffles by drawing a random position among the strings still left and removing it:
        // first from 4, then 3, 2, 1, so every order can occur. The same choices array is refilled
        // on each call.
        for(int i = 0; i < 4; i++) {
            r = (new Random()).nextInt(num);
            choices[i] = temp.get(r);
            temp.remove(r);
            num--;
        }

        return choices;
    }

    public String correctionString(int conversion) {
        String correction = "";

        if(conversion == 1) { //fractions to decimals
            // Uses only the table index, so the whole number is left out of the correction.
            correction = "The fraction " + fractions[index] + " is equal to " + decimals[index] + ".";
        }

        if(conversion == 2) { //decimals to fractions
            correction = "The decimal " + decimals[index] + " is equal to " + fractions[index] + ".";
        }

        return correction;
    }

    /**
     * Clears the answer; question overwrites index and wholeNumber anyway.
     */
    public void resetValues() {
        index = 0;
        wholeNumber = 0;
        answer = "";
    }
}
