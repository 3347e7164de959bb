package com.dalrerex.elementarymath.fractionmath.data;

import java.util.Random;

/**
 * Builds two fractions that share a denominator set, plus the common denominator and the numerator
 * of their sum or difference. The result is not reduced.
 */
public class FractionBuilder {

    private int denominator1;
    private int denominator2;
    private int denominatorSet;
    private int numerator1;
    private int numerator2;
    private int answerNumerator;
    private int answerDenominator;
    /**
     * In each set, every pair has a common multiple of at most 18, for example 6 and 9 give 18.
     */
    private int[] denominatorSet1 = {2, 3, 6};
    private int[] denominatorSet2 = {2, 4, 8};
    private int[] denominatorSet3 = {3, 6, 9};
    private boolean sameDenominator;

    //Constructor
    public FractionBuilder() {
    }


    //Set denominators
    public void setDenominator(int choice) {

        //Create random generator
        Random random = new Random();

        //Choose random set of denominator numbers
        int denominatorSetChoice = random.nextInt(3);
        // The two indices are drawn independently, so the denominators can be equal even when the
        // problem does not require it.
        int denominator1Index = random.nextInt(3);
        int denominator2Index = random.nextInt(3);

        //Choose random denominator numbers from random set
        if (denominatorSetChoice == 0) {
            denominator1 = denominatorSet1[denominator1Index];
            denominator2 = denominatorSet1[denominator2Index];

            //If choice is same denominator problem then set the second denominator to the first
            if ((choice == 11) || (choice == 21)) {
                // Choices 11 and 21 are same-denominator problems.
                denominator2 = denominator1;
            }
            denominatorSet = 1;
        }
        else if (denominatorSetChoice == 1) {
            denominator1 = denominatorSet2[denominator1Index];
            denominator2 = denominatorSet2[denominator2Index];

            //If choice is same denominator problem then set the second denominator to the first
            if ((choice == 11) || (choice == 21)) {
                denominator2 = denominator1;
            }
            denominatorSet = 2;
        }
        else{
            denominator1 = denominatorSet3[denominator1Index];
            denominator2 = denominatorSet3[denominator2Index];

            //If choice is same denominator problem then set the second denominator to the first
            if ((choice == 11) || (choice == 21)) {
                denominator2 = denominator1;
            }
            denominatorSet = 3;
        }

        // Outside choices 11 and 12 numerator1 is the larger, so the smaller denominator goes
        // first and the first fraction is never the smaller one.
        if ((choice != 11) && (choice != 12) && (denominator1 > denominator2)) {
            int larger = denominator1;
            denominator1 = denominator2;
            denominator2 = larger;
        }
    }


    //Getter for denominators
    public int getDenominator(int numberSelect) {
        if (numberSelect == 1) {
            return denominator1;
        }
        else {
            return denominator2;
        }
    }


    //Set numerators
    public void setNumerator(int choice) {

        //For choices 11 and 12 choose smaller numerators
        if ((choice == 11) || (choice == 12)) {
            // Choices 11 and 12 give both numerators in the range 1 to 3. Otherwise numerator1 is
            // 4 to 7 and numerator2 is 1 to 3, so numerator1 is always the larger.
            numerator1 = new Random().nextInt(3) + 1;
            numerator2 = new Random().nextInt(3) + 1;
        }
        else {
            numerator1 = new Random().nextInt(4) + 4;
            numerator2 = new Random().nextInt(3) + 1;
        }
    }


    //Getter for numerators
    public int getNumerator(int numberSelect) {
        if (numberSelect == 1) {
            return numerator1;
        }
        else {
            return numerator2;
        }
    }


    //Find lowest common denominator
    public int getLowestCommonDenominator() {

        //Start the lowest common denominator search from the greater denominator
        int startingNumber = denominator1;
        // The search starts at the larger denominator, because no common multiple can be smaller.
        if (denominator2 > denominator1) {
            startingNumber = denominator2;
        }

        //If the two denominators are not the same then set the lowest common denominator
        if (denominator1 != denominator2) {

            //Search for the lowest number divisible by both denominators
            for (int x = startingNumber; x <= (denominator1 * denominator2); x++) {
                // Example: for 6 and 9, x counts 9, 10, and so on, and returns 18.
                if (((x % denominator1) == 0) && ((x % denominator2) == 0)) {
                    answerDenominator = x;
                    return answerDenominator;
                }
            }

            //If no common multiple found, then use the product of the two denominators
            answerDenominator = denominator1 * denominator2;
            return answerDenominator;
        }

        //Else if the two denominators are the same then set the lowest common denominator to this number and set boolean
        else {
            // This is the only place that sets sameDenominator to true, and only resetValues
            // clears it. Call resetValues between problems, or a later problem with different
            // denominators is treated as having the same ones.
            sameDenominator = true;
            answerDenominator = denominator1;
            return answerDenominator;
        }
    }


    //Find numerator answer
    public int getAnswerNumerator(String problemType) {

        int temp1 = 0;
        int temp2 = 0;

        //If fractions have different denominators then find new temporary numerators
        if (!sameDenominator) {

            // Relies on answerDenominator from getLowestCommonDenominator, so that method must be
            // called first. Example: 2/6 + 1/9 with denominator 18 gives 2*3 + 1*2 = 8, which is
            // 8/18.
            temp1 = numerator1 * (answerDenominator / denominator1);
            temp2 = numerator2 * (answerDenominator / denominator2);
        }

        //If fractions have same denominators then just use the numerators
        else {
            temp1 = numerator1;
            temp2 = numerator2;
        }

        //If addition problem then add numerators
        if (problemType.equals("addition")) {
            answerNumerator = temp1 + temp2;
        }

        //Else if subtraction problem then subtract numerators
        else {
            // Any problemType other than "addition" subtracts. Outside choices 11 and 12,
            // setDenominator puts the smaller denominator first, so 4/6 - 3/9 gives 12 - 6 = 6 over 18.
            answerNumerator = temp1 - temp2;
        }

        //Return answer numerator
        return answerNumerator;
    }


    //Method to reset answer values
    public void resetValues() {
        sameDenominator = false;
        answerNumerator = 0;
        answerDenominator = 0;
    }

}
