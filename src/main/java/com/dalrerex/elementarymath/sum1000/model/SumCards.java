package com.dalrerex.elementarymath.sum1000.model;

import java.util.Random;

public class SumCards {
	/*
	 * Class used to deal the card values, add the two addends,
	 * find the sum closest to 1000 that the dealt cards allow
	 * and keep the scores and rounds of the game.
	 */
	private int closest = Integer.MAX_VALUE;
	private int add1;
	private int add2;
	private int userScore = 0;
	private int computerScore = 0;
	private int maxRounds;
	private int count = 0;

	// one random digit for a card
	public String getNumberString() {
		return "" + new Random().nextInt(10);
	}

	// the two digit strings as numbers, added
	public int sumNumbers(String addend1, String addend2) {
		return Integer.parseInt(addend1) + Integer.parseInt(addend2);
	}

	/**
	 * Goes through every ordering of the digits from start up to (not including) end. In each, the
	 * first three digits make one addend and the last three the other, and the sum closest to 1000
	 * is kept with its two addends.
	 */
	public void permute(StringBuilder digits, int start, int end) {
		if (start == end) {
			int first = Integer.parseInt(digits.substring(0, 3));
			int second = Integer.parseInt(digits.substring(3, 6));
			if (Math.abs(1000 - (first + second)) < Math.abs(1000 - closest)) {
				closest = first + second;
				add1 = first;
				add2 = second;
			}
			return;
		}
		for (int i = start; i < end; i++) {
			swap(digits, start, i);
			permute(digits, start + 1, end);
			swap(digits, start, i);
		}
	}

	private void swap(StringBuilder digits, int i, int j) {
		char temp = digits.charAt(i);
		digits.setCharAt(i, digits.charAt(j));
		digits.setCharAt(j, temp);
	}

	// no sum kept yet
	public void resetClosest() {
		closest = Integer.MAX_VALUE;
	}

	public void resetAdd1() {
		add1 = 0;
	}

	public void resetAdd2() {
		add2 = 0;
	}

	// the round's message
	public String getResults(int sum) {
		return "Your sum was " + sum + ". The closest sum to 1000 with these cards was "
				+ add1 + " + " + add2 + " = " + closest + ".";
	}

	// adds the round's distance from 1000 to the player's total
	public void setUserScore(int distance) {
		userScore += distance;
	}

	public int getUserScore() {
		return userScore;
	}

	// adds the best distance these cards allow to the best total
	public void setComputerScore() {
		computerScore += Math.abs(1000 - closest);
	}

	public int getComputerScore() {
		return computerScore;
	}

	public void setMaxRounds(int maxRounds) {
		this.maxRounds = maxRounds;
	}

	public int getMaxRounds() {
		return maxRounds;
	}

	public void increaseCount() {
		count++;
	}

	public int getCount() {
		return count;
	}
}
