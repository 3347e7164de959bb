/*
 * Holds the random numbers and the score counters for several counting and comparing games,
 * together with the code that derives answers from them. Each game follows a draw-then-read order:
 * a method such as setOptions, setGLOptions, newNumberPattern or newEvenOdd fills fields with
 * fresh random values, and indexed getters numbered from 1 read them back. Derived values depend
 * on the latest draw, so setOrder must follow setOptions, setGLOrder must follow setGLOptions, and
 * getBlank must follow newNumberPattern before getPatternAnswer is read. One pair of right and
 * wrong counters serves every game type in an instance, and resetRightWrong sets both to zero.
 */
package com.dalrerex.elementarymath.countcompare;

import java.util.Random;

public class NumberData {
	private int num1;
	private int num2;
	private int num3;
	private int num4;
	private int num5;
	private String question;
	/**
	 * Index 0 or 1 is picked at random by newEvenOdd to set the question word.
	 */
	private String[] evenOddQuestionChoice = {"ODD", "EVEN"};
	
	private int numEven;
	private int numOdd;
	/**
	 * Changed one step at a time by the increment and decrement methods; resetRightWrong sets both
	 * back to zero.
	 */
	private int numRight = 0;
	private int numWrong = 0;
	/**
	 * blank is the position 1 to 5 hidden by getBlank, and answer is the pattern value at that
	 * position.
	 */
	private int blank;
	private int answer;
	private int one, two, three, four, five;
	private int numPressed;
	/**
	 * Five distinct values drawn by setOptions, kept in the order they were drawn.
	 */
	private int oneNO, twoNO, threeNO, fourNO, fiveNO;
	/**
	 * The same five values as oneNO to fiveNO, in ascending order after setOrder.
	 */
	private int low, midLow, mid, midHigh, high;
	/**
	 * Each array is a sequence from which newNumberPattern takes a window of five consecutive
	 * entries.
	 */
	private int[] ones = {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15};
	private int[] evens = {2,4,6,8,10,12,14,16,18,20};
	private int[] odds = {1,3,5,7,9,11,13,15,17,19};
	private int[] threes = {3,6,9,12,15,18,21,24,27,30};
	private int[] fives = {5,10,15,20,25,30,35,40,45,50};
	private int[] tens = {10,20,30,40,50,60,70,80,90,100};
	private int oneGL, twoGL, threeGL, fourGL, fiveGL;
	private int sixGL, sevenGL, eightGL, nineGL;
	private int lowest, highest;
	private int lowestIndex, highestIndex;
	/**
	 * 0 when setLowHigh chose LOWEST, 1 when it chose HIGHEST.
	 */
	private int lowHigh;
	private int problemType;
	
	public void resetRightWrong(){
		numRight = 0;
		numWrong = 0;
	}
	
	public int getNumRight() {
		return numRight;
	}

	public int getNumWrong() {
		return numWrong;
	}

	public void incrementNumRight() {
		numRight++;
	}
	
	public void incrementNumWrong() {
		numWrong++;
	}
	
	public void decrementNumRight() {
		numRight--;
	}
	
	public void decrementNumWrong() {
		numWrong--;
	}

	// Implements quicksort
	public static void quickSort(int[] array) {
		// For an empty array last is -1, so the range check below does nothing.
		quickSort(array, 0, array.length - 1);
	}

	// Quicksort algorithm
	public static void quickSort(int[] array, int first, int last) {
		// A range of zero or one element is already sorted, which ends the recursion.
		if (first < last) {
			int pivotIndex = partition(array, first, last);
			quickSort(array, first, pivotIndex - 1);
			quickSort(array, pivotIndex + 1, last);
		}
	}

	private static int partition(int[] array, int first, int last) {

		// The first element is the pivot; it is boxed to an Integer so that compareTo can be used
		// on it.
		Comparable pivot = array[first];
		int up = first;
		int down = last;

		do {
			// up stops at the first value greater than the pivot, and it never moves past last.
			while (up < last && pivot.compareTo(array[up]) >= 0) {
				up++;
			}

			// down stops at the first value not greater than the pivot, and it cannot pass first
			// because the pivot compares equal to itself.
			while (pivot.compareTo(array[down]) < 0) {
				down--;
			}

			if (up < down) {
				swap(array, up, down);
			}

		} while (up < down);

		// Moves the pivot to its final place. For example, [3,1,4] with pivot 3: up stops at index
		// 2 (4 > 3), down stops at index 1 (value 1), so nothing is swapped inside the loop;
		// swapping first with down gives [1,3,4] and returns 1.
		swap(array, first, down);
		return down;
	}

	public static void swap(int array[], int i, int j) {
		int temp = array[i];
		array[i] = array[j];
		array[j] = temp;
	}
	
	public void newEvenOdd(){
		// Each of the five values is from 0 to 19.
		num1 = new Random().nextInt(20);
		num2 = new Random().nextInt(20);
		num3 = new Random().nextInt(20);
		num4 = new Random().nextInt(20);
		num5 = new Random().nextInt(20);
		int r = new Random().nextInt(2);
		question = evenOddQuestionChoice[r];
	}
	
	public String getQuestion(){
		return question;
	}
	
	/**
	 * Any choice other than 1 to 4, including 0 or 6, returns num5.
	 */
	public int getNum(int choice){
		int num;
		if (choice ==1){
			num = num1;
		}
		else if (choice ==2){
			num = num2;
		}
		else if (choice ==3){
			num = num3;
		}
		else if (choice ==4){
			num = num4;
		}
		// choice is 5
		else {
			num = num5;
		}
		return num;
	}
	
	public boolean isEven(int number){
		boolean even = false;
		// For a negative odd number, % gives -1 (for example -3 % 2), so testing against 0 still
		// tells even from odd.
		if (number%2 == 0){
			even = true;
		}
		return even;
	}
	
	public boolean isOdd(int number){
		boolean odd = false;
		if (number%2 != 0){
			odd = true;
		}
		return odd;
	}
	
	public int getNumEven(){
		return numEven;
	}
	
	public void setNumEven(int even){
		numEven = even;
	}
	
	public int getNumOdd(){
		return numOdd;
	}
	
	public void setNumOdd(int odd){
		numOdd = odd;
	}
	
	public void incrementNumEven(){
		numEven++;
	}
	
	public void incrementNumOdd(){
		numOdd++;
	}
	
	public int getNumPressed(){
		return numPressed;
	}
	
	public void incrementNumPressed(){
		numPressed++;
	}
	
	public void decrementNumPressed(){
		numPressed--;
	}
	
	public void resetNumPressed(){
		numPressed = 0;
	}
	
	public void newNumberPattern(){
		// pick one of the number sequences and take five consecutive values from it.
		int r = new Random().nextInt(6);
		if (r==0){
			// ones has 15 entries, so the start is 0 to 10 and the last index read is at most 14;
			// a start of 10 gives 11, 12, 13, 14, 15.
			int arrayRandom = new Random().nextInt(11);
			one = ones[arrayRandom];
			two = ones[arrayRandom+1];
			three = ones[arrayRandom+2];
			four = ones[arrayRandom+3];
			five = ones[arrayRandom+4];
		}
		else if (r==1){
			// The other arrays have 10 entries, so the start is 0 to 5; a start of 5 in evens
			// gives 12, 14, 16, 18, 20.
			int arrayRandom = new Random().nextInt(6);
			one = evens[arrayRandom];
			two = evens[arrayRandom+1];
			three = evens[arrayRandom+2];
			four = evens[arrayRandom+3];
			five = evens[arrayRandom+4];
		}
		else if (r==2){
			int arrayRandom = new Random().nextInt(6);
			one = odds[arrayRandom];
			two = odds[arrayRandom+1];
			three = odds[arrayRandom+2];
			four = odds[arrayRandom+3];
			five = odds[arrayRandom+4];
		}
		else if (r==3){
			int arrayRandom = new Random().nextInt(6);
			one = threes[arrayRandom];
			two = threes[arrayRandom+1];
			three = threes[arrayRandom+2];
			four = threes[arrayRandom+3];
			five = threes[arrayRandom+4];
		}
		else if (r==4){
			int arrayRandom = new Random().nextInt(6);
			one = fives[arrayRandom];
			two = fives[arrayRandom+1];
			three = fives[arrayRandom+2];
			four = fives[arrayRandom+3];
			five = fives[arrayRandom+4];
		}
		else if (r==5){
			int arrayRandom = new Random().nextInt(6);
			one = tens[arrayRandom];
			two = tens[arrayRandom+1];
			three = tens[arrayRandom+2];
			four = tens[arrayRandom+3];
			five = tens[arrayRandom+4];
		}
		// never reached
		else {
			one = 100;
			two = 200;
			three = 300;
			four = 400;
			five = 500;
		}
	}
	
	/**
	 * Reads the values set by the last newNumberPattern; any numOption outside 1 to 4 returns
	 * five.
	 */
	public int getPatternNumber(int numOption){
		int number;
		if (numOption ==1){
			number = one;
		}
		else if (numOption ==2){
			number = two;
		}
		else if (numOption ==3){
			number = three;
		}
		else if (numOption ==4){
			number = four;
		}
		else {
			number = five;
		}
		return number;
	}
	
	public int getBlank(){
		// Each call draws a new position and also sets answer as a side effect, so
		// getPatternAnswer is only meaningful after this call.
		int r = new Random().nextInt(5);
		blank = r+1;
		if (blank==1){
			answer = one;
		}
		else if (blank==2){
			answer = two;
		}
		else if (blank==3){
			answer = three;
		}
		else if (blank==4){
			answer = four;
		}
		else {
			answer = five;
		}
		return blank;
	}
	
	public int getPatternAnswer(){
		return answer;
	}
	
	public void setOptions(){
		// five distinct numbers from 0 to 49
		oneNO = new Random().nextInt(50);
		twoNO = new Random().nextInt(50);
		while (oneNO == twoNO){
			twoNO = new Random().nextInt(50);
		}
		threeNO = new Random().nextInt(50);
		while (threeNO == oneNO || threeNO == twoNO){
			threeNO = new Random().nextInt(50);
		}
		fourNO = new Random().nextInt(50);
		while (fourNO == oneNO || fourNO == twoNO || fourNO == threeNO){
			fourNO = new Random().nextInt(50);
		}
		fiveNO = new Random().nextInt(50);
		while (fiveNO == oneNO || fiveNO == twoNO || fiveNO == threeNO || fiveNO == fourNO){
			fiveNO = new Random().nextInt(50);
		}
	}
	
	public int getOption(int optionNumber){
		int option;
		if (optionNumber==1){
			option = oneNO;
		}
		else if (optionNumber==2){
			option = twoNO;
		}
		else if (optionNumber==3){
			option = threeNO;
		}
		else if (optionNumber==4){
			option = fourNO;
		}
		else{
			option = fiveNO;
		}
		return option;
	}
	
	public void setOrder(){
		// Sorts a copy, so getOption keeps the order in which the values were drawn while getOrder
		// returns them ascending.
		int[] orderNumbers = {oneNO, twoNO, threeNO, fourNO, fiveNO};
		quickSort(orderNumbers);
		low = orderNumbers[0];
		midLow = orderNumbers[1];
		mid = orderNumbers[2];
		midHigh = orderNumbers[3];
		high = orderNumbers[4];
	}

	public int getOrder(int optionNumber){
		int option;
		if (optionNumber==1){
			option = low;
		}
		else if (optionNumber==2){
			option = midLow;
		}
		else if (optionNumber==3){
			option = mid;
		}
		else if (optionNumber==4){
			option = midHigh;
		}
		else{
			option = high;
		}
		return option;
	}
	
	public void setGLOptions(){
		// nine distinct numbers from 0 to 49
		oneGL = new Random().nextInt(50);
		twoGL = new Random().nextInt(50);
		while (oneGL == twoGL){
			twoGL = new Random().nextInt(50);
		}
		threeGL = new Random().nextInt(50);
		while (threeGL == oneGL || threeGL == twoGL){
			threeGL = new Random().nextInt(50);
		}
		fourGL = new Random().nextInt(50);
		while (fourGL == oneGL || fourGL == twoGL || fourGL == threeGL){
			fourGL = new Random().nextInt(50);
		}
		fiveGL = new Random().nextInt(50);
		while (fiveGL == oneGL || fiveGL == twoGL || fiveGL == threeGL || fiveGL == fourGL){
			fiveGL = new Random().nextInt(50);
		}
		sixGL = new Random().nextInt(50);
		while (sixGL == oneGL || sixGL == twoGL || sixGL == threeGL || sixGL == fourGL || sixGL == fiveGL){
			sixGL = new Random().nextInt(50);
		}
		sevenGL = new Random().nextInt(50);
		while (sevenGL == oneGL || sevenGL == twoGL || sevenGL == threeGL || sevenGL == fourGL || sevenGL == fiveGL || sevenGL == sixGL){
			sevenGL = new Random().nextInt(50);
		}
		eightGL = new Random().nextInt(50);
		while (eightGL == oneGL || eightGL == twoGL || eightGL == threeGL || eightGL == fourGL || eightGL == fiveGL || eightGL == sixGL || eightGL == sevenGL){
			eightGL = new Random().nextInt(50);
		}
		nineGL = new Random().nextInt(50);
		while (nineGL == oneGL || nineGL == twoGL || nineGL == threeGL || nineGL == fourGL || nineGL == fiveGL || nineGL == sixGL || nineGL == sevenGL || nineGL == eightGL){
			nineGL = new Random().nextInt(50);
		}
	}
	
	public int getGLOption(int optionNumber){
		int glOption;
		if (optionNumber==1){
			glOption = oneGL;
		}
		else if (optionNumber==2){
			glOption = twoGL;
		}
		else if (optionNumber==3){
			glOption = threeGL;
		}
		else if (optionNumber==4){
			glOption = fourGL;
		}
		else if (optionNumber==5){
			glOption = fiveGL;
		}
		else if (optionNumber==6){
			glOption = sixGL;
		}
		else if (optionNumber==7){
			glOption = sevenGL;
		}
		else if (optionNumber==8){
			glOption = eightGL;
		}
		else{
			glOption = nineGL;
		}
		return glOption;
	}
	
	public void setGLOrder(){
		// Getting index of the lowest and highest values. Since quickSort messes up the original indices.
		int[] orderGLNumbers = {oneGL, twoGL, threeGL, fourGL, fiveGL,
				sixGL, sevenGL, eightGL, nineGL};
		// The positions must be found before sorting, because quickSort reorders this array.
		highestIndex =0;
		lowestIndex=0;
		for (int i=1; i< orderGLNumbers.length; i++){
			if (orderGLNumbers[i] > orderGLNumbers[highestIndex]){
				highestIndex = i;
			}
			if (orderGLNumbers[i] < orderGLNumbers[lowestIndex]){
				lowestIndex = i;
			}
		}
		// adding one to each index since array indices start at zero but the options start at 1.
		highestIndex++;
		lowestIndex++;
		// continuing on with quickSort.
		quickSort(orderGLNumbers);
		lowest = orderGLNumbers[0];
		// Index 8 is the last of the nine sorted values.
		highest = orderGLNumbers[8];
	}
	
	public int getGLLowest(){
		return lowest;
	}

	public int getGLHighest(){
		return highest;
	}
	
	public int getGLLowestIndex(){
		return lowestIndex;
	}
	
	public int getGLHighestIndex(){
		return highestIndex;
	}
	
	public String setLowHigh(){
		// r from 0 to 4 gives LOWEST and r from 5 to 8 gives HIGHEST, so LOWEST comes up on 5 of
		// the 9 possible draws.
		int r = new Random().nextInt(9);
		String lowHighPhrase;
		if (r < 5){
			lowHigh = 0;
			lowHighPhrase = "LOWEST";
		}
		else {
			lowHigh = 1;
			lowHighPhrase = "HIGHEST";
		}
		return lowHighPhrase;
	}
	
	public int getLowHigh(){
		return lowHigh;
	}
	
}
