package com.dalrerex.elementarymath.sum1000.model;

public class Cards {
	/*
	 * Class used to set the card ids and card values
	 * Also sets the assignment of the card as an addend
	 * before the sum can be calculated.
	 */
	private int cardId;
	private String cardValue;
	/**
	 * 0 means the position is open. Otherwise it holds the id (1 to 6) of the card placed there.
	 */
	private int cardPlacement = 0;
	
	public int getCardId() {
		return cardId;
	}
	public void setCardId(int cardId) {
		this.cardId = cardId;
	}
	public int getCardPlacement() {
		return cardPlacement;
	}
	public void setCardPlacement(int cardPlacement) {
		this.cardPlacement = cardPlacement;
	}
	public String getCardValue() {
		return cardValue;
	}
	public void setCardValue(String cardValue) {
		this.cardValue = cardValue;
	}

}
