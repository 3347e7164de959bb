package com.dalrerex.elementarymath.placevalue;

import java.math.BigInteger;
import java.util.Random;

/**
 * Holds the digits of the current place value problem and the score of the game. The score is
 * static, so the game-over screen reads it from its own instance.
 */
public class PlaceValueData {
    private static int numRight = 0;
    private static int numWrong = 0;
    private int h;
    private int t;
    private int o;

    /**
     * Draws a new digit for the place "h", "t" or "o" and keeps it. Choice 1 (easy) gives 1 to 3,
     * 2 (hard) 1 to 9 and 3 (advanced) 0 to 9.
     */
    public String getNumberString(int choice, String place) {
        int digit;
        if (choice == 1) {
            digit = new Random().nextInt(3) + 1;
        }
        else if (choice == 2) {
            digit = new Random().nextInt(9) + 1;
        }
        else {
            digit = new Random().nextInt(10);
        }
        if (place.equals("h")) {
            h = digit;
        }
        else if (place.equals("t")) {
            t = digit;
        }
        else {
            o = digit;
        }
        return "" + digit;
    }

    public int getH() {
        return h;
    }

    public int getT() {
        return t;
    }

    public int getO() {
        return o;
    }

    public int getTotal() {
        return h * 100 + t * 10 + o;
    }

    /**
     * The answer is the digits typed into the field, or "0" for a blank one; any number of digits
     * is compared by value.
     */
    public boolean isCorrect(String answer) {
        return new BigInteger(answer).equals(BigInteger.valueOf(getTotal()));
    }

    public void incrementNumRight() {
        numRight++;
    }

    public void incrementNumWrong() {
        numWrong++;
    }

    public int getNumRight() {
        return numRight;
    }

    public int getNumWrong() {
        return numWrong;
    }

    public void resetNumRight() {
        numRight = 0;
    }

    public void resetNumWrong() {
        numWrong = 0;
    }
}
