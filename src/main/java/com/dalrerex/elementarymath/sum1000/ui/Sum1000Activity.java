package com.dalrerex.elementarymath.sum1000.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalrerex.elementarymath.R;
import com.dalrerex.elementarymath.sum1000.model.Cards;
import com.dalrerex.elementarymath.sum1000.model.SumCards;

/**
 * Runs the rounds of the game. Six dealt cards are placed onto six addend views that form two
 * three-digit numbers, and their sum is shown digit by digit in four answer views.
 */
public class Sum1000Activity extends ActionBarActivity {

    private Button newCards;
    private Button check;
    private TextView card1;
    private TextView card2;
    private TextView card3;
    private TextView card4;
    private TextView card5;
    private TextView card6;
    private TextView add1;
    private TextView add2;
    private TextView add3;
    private TextView add4;
    private TextView add5;
    private TextView add6;
    private TextView results;
    private TextView ans1;
    private TextView ans2;
    private TextView ans3;
    private TextView ans4;
    private TextView blank;
    private TextView playerLabel;
    private TextView bestLabel;
    private TextView playerScore;
    private TextView bestScore;
    private String one;
    private String two;
    private String three;
    private String four;
    private String five;
    private String six;
    private Cards c1 = new Cards();
    private Cards c2 = new Cards();
    private Cards c3 = new Cards();
    private Cards c4 = new Cards();
    private Cards c5 = new Cards();
    private Cards c6 = new Cards();
    private Cards a1 = new Cards();
    private Cards a2 = new Cards();
    private Cards a3 = new Cards();
    private Cards a4 = new Cards();
    private Cards a5 = new Cards();
    private Cards a6 = new Cards();
    /**
     * True while a card has been tapped but not yet dropped on an addend view. assignedId and
     * selectedValue hold that card until it is placed or replaced.
     */
    private boolean cardSelected = false;
    private String selectedValue;
    private int assignedId;
    private SumCards sc = new SumCards();
    private int sum;
    private String addend1;
    private String addend2;
    private String sumString;
    private String firstAdd, secondAdd, thirdAdd, fourthAdd, fifthAdd, sixthAdd;

    // bundle variables
    private String name;
    private int rounds;

    /**
     * A card's text color is its state: aqua means available, Color.LTGRAY means selected or
     * placed. click and isAllUsed read the color back, so the two colors must stay distinct.
     */
    private int aqua = 0xFF28C194;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sum1000);

        // Both extras are put by the setup screen's startGame under the same string-resource keys.
        // Changing a key on one side only loses the value.
        Bundle extras = getIntent().getExtras();
        name = extras.getString(getString(R.string.user_name));
        rounds = extras.getInt(getString(R.string.num_rounds));

        // control settings
        newCards = (Button)findViewById(R.id.newCardsButton); // new cards button
        check = (Button)findViewById(R.id.checkButton); // check button
        card1 = (TextView)findViewById(R.id.cardView1); // cards controls
        card2 = (TextView)findViewById(R.id.cardView2);
        card3 = (TextView)findViewById(R.id.cardView3);
        card4 = (TextView)findViewById(R.id.cardView4);
        card5 = (TextView)findViewById(R.id.cardView5);
        card6 = (TextView)findViewById(R.id.cardView6);
        add1 = (TextView)findViewById(R.id.add1View); // add card controls
        add2 = (TextView)findViewById(R.id.add2View);
        add3 = (TextView)findViewById(R.id.add3View);
        add4 = (TextView)findViewById(R.id.add4View);
        add5 = (TextView)findViewById(R.id.add5View);
        add6 = (TextView)findViewById(R.id.add6View);
        c1.setCardId(1); // assign card id values
        c2.setCardId(2);
        c3.setCardId(3);
        c4.setCardId(4);
        c5.setCardId(5);
        c6.setCardId(6);
        ans1 = (TextView)findViewById(R.id.ans1View); // assigned answer controls
        ans2 = (TextView)findViewById(R.id.ans2View);
        ans3 = (TextView)findViewById(R.id.ans3View);
        ans4 = (TextView)findViewById(R.id.ans4View);
        blank = (TextView)findViewById(R.id.blankView); // blank control
        playerLabel = (TextView)findViewById(R.id.playerLabelView);
        bestLabel = (TextView)findViewById(R.id.bestLabelView);
        playerScore = (TextView)findViewById(R.id.playerScoreView);
        bestScore = (TextView)findViewById(R.id.bestScoreView);
        results = (TextView)findViewById(R.id.resultsView); // in game results text view

        // set maximum number of rounds
        sc.setMaxRounds(rounds);

        blank.setVisibility(View.INVISIBLE); // set visibiliity for blank view


        // Before the first deal only the new cards button is shown, so check cannot be pressed
        // with no cards on screen.
        resetValues(); // set all values to original settings
        hideCards(); // hide card views
        check.setVisibility(View.INVISIBLE); // hide check button

        // new cards button listener
        newCards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resetValues must run before dealCards so every addend and answer view is blank
                // and every position is open when the new cards appear.
                resetValues(); // reset values to original
                showCards(); // show newly dealt cards
                dealCards(); // get card values and place them into card views
                results.setText(""); // reset in game results text view
                newCards.setVisibility(View.INVISIBLE); // hide new card button
                check.setVisibility(View.VISIBLE); // show check button
                // get all permutations of this set of cards
                String one2Six = one + two + three + four + five + six;
                // The six dealt values joined in card order. For example, "4","0","7","5","2","9"
                // gives "407529".
                StringBuilder sb = new StringBuilder(one2Six);
                sc.permute(sb, 0, 6); // pass string value to permute method
            }
        });

        // check button listener
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A round counts only when all six cards are gray. Pressing check earlier changes
                // no count and no score.
                if (isAllUsed()){
                    sc.increaseCount(); // increase round count
                    results.setText(sc.getResults(sum)); // get run results text from SumCards
                    // The score is the distance from 1000. For example, a sum of 987 or of 1013
                    // both give 13.
                    sc.setUserScore(Math.abs(1000-sum)); // set current user score
                    playerScore.setText(sc.getUserScore()+""); // set player score value
                    sc.setComputerScore(); // set computer score
                    bestScore.setText(sc.getComputerScore()+""); // set computer score value
                    check.setVisibility(View.INVISIBLE); // hide check button until new cards are shown
                    // After the last round neither button is visible. Tapping the results view
                    // then leads to gameOver.
                    if (sc.getCount() != sc.getMaxRounds()){
                        newCards.setVisibility(View.VISIBLE); // show new cards after last run unless it is the last round
                    }
                }
            }
        });

    }

    // used to get the card values and place them into card views
    public void dealCards(){
        // doMath joins three of these strings into a three-digit addend, so each value is expected
        // to be a single digit.
        one = sc.getNumberString();
        two = sc.getNumberString();
        three = sc.getNumberString();
        four = sc.getNumberString();
        five = sc.getNumberString();
        six = sc.getNumberString();
        // place string values into text views
        card1.setText(one);
        card2.setText(two);
        card3.setText(three);
        card4.setText(four);
        card5.setText(five);
        card6.setText(six);
        // Resetting to aqua also clears the gray left on the cards from the previous round.
        card1.setTextColor(aqua);
        card2.setTextColor(aqua);
        card3.setTextColor(aqua);
        card4.setTextColor(aqua);
        card5.setTextColor(aqua);
        card6.setTextColor(aqua);
    }

    // reset values for text views and values used throughout methods
    public void resetValues(){
        // reset add text views
        add1.setText(" ");
        // " " is the blank marker that getValues tests for. An empty string would not be read as
        // zero.
        add2.setText(" ");
        add3.setText(" ");
        add4.setText(" ");
        add5.setText(" ");
        add6.setText(" ");
        // reset ans text views
        ans1.setText(" ");
        ans2.setText(" ");
        ans3.setText(" ");
        ans4.setText(" ");
        // reset values in SumCards
        sc.resetClosest();
        sc.resetAdd1();
        sc.resetAdd2();
        // reset assigned answer section values
        a1.setCardPlacement(0); // first position
        // 0 marks every position as open for isOpen and removeCard.
        a2.setCardPlacement(0);
        a3.setCardPlacement(0);
        a4.setCardPlacement(0);
        a5.setCardPlacement(0);
        a6.setCardPlacement(0); // sixth position
    }

    // check whether the given addend position has no card placed on it
    public boolean isOpen(Cards addend){
        boolean found = false;
        if (addend.getCardPlacement() == 0){
            found = true;
        }
        return found;
    }

    public void hideCards(){
        card1.setVisibility(View.INVISIBLE); // hide card views
        card2.setVisibility(View.INVISIBLE);
        card3.setVisibility(View.INVISIBLE);
        card4.setVisibility(View.INVISIBLE);
        card5.setVisibility(View.INVISIBLE);
        card6.setVisibility(View.INVISIBLE);
    }

    public void showCards(){
        card1.setVisibility(View.VISIBLE);
        card2.setVisibility(View.VISIBLE);
        card3.setVisibility(View.VISIBLE);
        card4.setVisibility(View.VISIBLE);
        card5.setVisibility(View.VISIBLE);
        card6.setVisibility(View.VISIBLE);
    }

    // look for the selected card id if another card was used before it
    // and remove it from the selected position (addends section)
    public void removeCard(int id){
        // A card id sits in at most one position. Only aqua cards can be selected, and placing one
        // leaves it gray, so stopping at the first match is enough. A card taken back before it
        // was placed is no longer selected.
        if (cardSelected && assignedId == id) cardSelected = false;
        if (a1.getCardPlacement() == id){ // check first position
            a1.setCardPlacement(0); // set cardPlacement to 0 to indicate open for placement
            add1.setText(" "); // set text view to blank
        }
        else if (a2.getCardPlacement() == id){
            a2.setCardPlacement(0);
            add2.setText(" ");
        }
        else if (a3.getCardPlacement() == id){
            a3.setCardPlacement(0);
            add3.setText(" ");
        }
        else if (a4.getCardPlacement() == id){
            a4.setCardPlacement(0);
            add4.setText(" ");
        }
        else if (a5.getCardPlacement() == id){
            a5.setCardPlacement(0);
            add5.setText(" ");
        }
        else if (a6.getCardPlacement() == id){ // check sixth position
            a6.setCardPlacement(0);
            add6.setText(" ");
        }
    }

    // mark the card with the given id as available again
    public void moveCard(int current){
        // Ids outside 1 to 6 change nothing. Only the color changes here; the caller updates the
        // position itself.
        if (current == 1){
            card1.setTextColor(aqua); // change color to available color
        }
        else if (current == 2){
            card2.setTextColor(aqua);
        }
        else if (current == 3){
            card3.setTextColor(aqua);
        }
        else if (current == 4){
            card4.setTextColor(aqua);
        }
        else if (current == 5){
            card5.setTextColor(aqua);
        }
        else if (current == 6){
            card6.setTextColor(aqua);
        }
    }

    // when a user selects a card in the avilable positions display,
    // the positions value, text view id and card object value are set
    public void click(View view) {
        // Handles taps on the six cards, the six addend views and the results view.
        switch(view.getId()){

            // card 1 view selection
            case R.id.cardView1:
                // An aqua card becomes the selection. If another card was selected but not yet
                // placed, it first turns back to aqua.
                if (card1.getCurrentTextColor() != Color.LTGRAY){
                    // discard selected card and place next card selected
                    if (cardSelected) moveCard(assignedId);
                    // set discard to new card click values
                    cardSelected = true; // set card status to selected
                    selectedValue = card1.getText().toString(); // retrieve selected card value
                    assignedId = 1; // assign card view index
                    card1.setTextColor(Color.LTGRAY); // change color to mark the card as used
                }
                else{
                    // A gray card is taken back: its position is cleared, it turns aqua and the
                    // sum is recomputed without it.
                    removeCard(1);
                    card1.setTextColor(aqua);
                    doMath();
                }
                break;

            // cardView2 selection
            case R.id.cardView2:
                if (card2.getCurrentTextColor() != Color.LTGRAY){
                    if (cardSelected) moveCard(assignedId);
                    cardSelected = true;
                    selectedValue = card2.getText().toString();
                    assignedId = 2;
                    card2.setTextColor(Color.LTGRAY);
                }
                else{
                    removeCard(2);
                    card2.setTextColor(aqua);
                    doMath();
                }
                break;

            // cardView3 selection
            case R.id.cardView3:
                if (card3.getCurrentTextColor() != Color.LTGRAY){
                    if (cardSelected) moveCard(assignedId);
                    cardSelected = true;
                    selectedValue = card3.getText().toString();
                    assignedId = 3;
                    card3.setTextColor(Color.LTGRAY);
                }
                else{
                    removeCard(3);
                    card3.setTextColor(aqua);
                    doMath();
                }
                break;

            // cardView4 selection
            case R.id.cardView4:
                if (card4.getCurrentTextColor() != Color.LTGRAY){
                    if (cardSelected) moveCard(assignedId);
                    cardSelected = true;
                    selectedValue = card4.getText().toString();
                    assignedId = 4;
                    card4.setTextColor(Color.LTGRAY);
                }
                else{
                    removeCard(4);
                    card4.setTextColor(aqua);
                    doMath();
                }
                break;
            // cardView5 selection
            case R.id.cardView5:
                if (card5.getCurrentTextColor() != Color.LTGRAY){
                    if (cardSelected) moveCard(assignedId);
                    cardSelected = true;
                    selectedValue = card5.getText().toString();
                    assignedId = 5;
                    card5.setTextColor(Color.LTGRAY);
                }
                else{
                    removeCard(5);
                    card5.setTextColor(aqua);
                    doMath();
                }
                break;
            // cardView6 selection
            case R.id.cardView6:
                if (card6.getCurrentTextColor() != Color.LTGRAY){
                    if (cardSelected) moveCard(assignedId);
                    cardSelected = true;
                    selectedValue = card6.getText().toString();
                    assignedId = 6;
                    card6.setTextColor(Color.LTGRAY);
                }
                else{
                    removeCard(6);
                    card6.setTextColor(aqua);
                    doMath();
                }
                break;


            // add1View selection
            case R.id.add1View:
                // Addend taps do nothing unless a card is selected.
                if (cardSelected){
                    // if the position is taken, release the card placed there
                    if (!isOpen(a1)){
                        // A card already on this position is only recolored aqua. The position is
                        // then overwritten with the new card's id.
                        moveCard(a1.getCardPlacement());
                    }
                    add1.setText(selectedValue);
                    a1.setCardPlacement(assignedId);
                    cardSelected = false;
                    doMath();
                }
                break;
            // add2View selection
            case R.id.add2View:
                if (cardSelected){
                    if (!isOpen(a2)){
                        moveCard(a2.getCardPlacement());
                    }
                    add2.setText(selectedValue);
                    a2.setCardPlacement(assignedId);
                    cardSelected = false;
                    doMath();
                }
                break;
            // add3View selection
            case R.id.add3View:
                if (cardSelected){
                    if (!isOpen(a3)){
                        moveCard(a3.getCardPlacement());
                    }
                    add3.setText(selectedValue);
                    a3.setCardPlacement(assignedId);
                    cardSelected = false;
                    doMath();
                }
                break;
            // add4View selection
            case R.id.add4View:
                if (cardSelected){
                    if (!isOpen(a4)){
                        moveCard(a4.getCardPlacement());
                    }
                    add4.setText(selectedValue);
                    a4.setCardPlacement(assignedId);
                    cardSelected = false;
                    doMath();
                }
                break;
            // add5View selection
            case R.id.add5View:
                if (cardSelected){
                    if (!isOpen(a5)){
                        moveCard(a5.getCardPlacement());
                    }
                    add5.setText(selectedValue);
                    a5.setCardPlacement(assignedId);
                    cardSelected = false;
                    doMath();
                }
                break;
            // add6View selection
            case R.id.add6View:
                if (cardSelected){
                    if (!isOpen(a6)){
                        moveCard(a6.getCardPlacement());
                    }
                    add6.setText(selectedValue);
                    a6.setCardPlacement(assignedId);
                    cardSelected = false;
                    doMath();
                }
                break;
            // resultsView selection to proceed to end of game
            case R.id.resultsView:
                // The game ends only when this view is tapped after the final check. Earlier taps
                // are ignored.
                if (sc.getCount() == sc.getMaxRounds()) gameOver();
                break;
            default:
                break;
        }
    }

    // get all values from the text views and call the sumNumbers method
    // in SumCards to get the sum of the two addends
    public void doMath(){
        // Empty positions count as 0. For example, add views "4"," ","7" and "5","2","9" give the
        // addend strings "407" and "529".
        getValues();
        addend1 = firstAdd+secondAdd+thirdAdd; // get 3-digit number string
        addend2 = fourthAdd+fifthAdd+sixthAdd; // get 3-digit number string
        sum = sc.sumNumbers(addend1, addend2); // get the sum of the two addends
        sumString = sum+""; // get string value of sum
        // place answer digits into text views
        if (sumString.length() == 4){
            // The sum is right-aligned in the four answer views: 936 shows blank, "9", "3", "6".
            // Lengths outside 1 to 4 leave the answer views as they were.
            ans1.setText(sumString.substring(0, 1));
            ans2.setText(sumString.substring(1, 2));
            ans3.setText(sumString.substring(2, 3));
            ans4.setText(sumString.substring(3));
        }
        else if (sumString.length() == 3){
            ans1.setText(" ");
            ans2.setText(sumString.substring(0, 1));
            ans3.setText(sumString.substring(1, 2));
            ans4.setText(sumString.substring(2));
        }
        else if (sumString.length() == 2){
            ans1.setText(" ");
            ans2.setText(" ");
            ans3.setText(sumString.substring(0, 1));
            ans4.setText(sumString.substring(1));
        }
        else if (sumString.length() == 1){
            // A sum of 0 shows all four views blank, as at the start of a round.
            if (sum == 0){
                ans1.setText(" ");
                ans2.setText(" ");
                ans3.setText(" ");
                ans4.setText(" ");
            }
            else{
                ans1.setText(" ");
                ans2.setText(" ");
                ans3.setText(" ");
                ans4.setText(sumString.substring(0));
            }
        }
    }

    // get values from text views and set to String before calling math methods
    // replace blank text view values to "0" because it is not calculated without third digit
    public void getValues(){
        // for the first number of the three digit addend number
        if (add1.getText().toString().equals(" ")){
            // Blanks become "0" rather than being dropped, so the other digits keep their place
            // value. Blank, "3", "8" gives "038", not "38".
            firstAdd = "0";
        }
        else{
            firstAdd = add1.getText().toString();
        }
        if (add2.getText().toString().equals(" ")){
            secondAdd = "0";
        }
        else{
            secondAdd = add2.getText().toString();
        }
        if (add3.getText().toString().equals(" ")){
            thirdAdd = "0";
        }
        else{
            thirdAdd = add3.getText().toString();
        }

        // for the second number of the three digit addend number
        if (add4.getText().toString().equals(" ")){
            fourthAdd = "0";
        }
        else{
            fourthAdd = add4.getText().toString();
        }
        if (add5.getText().toString().equals(" ")){
            fifthAdd = "0";
        }
        else{
            fifthAdd = add5.getText().toString();
        }
        if (add6.getText().toString().equals(" ")){
            sixthAdd = "0";
        }
        else{
            sixthAdd = add6.getText().toString();
        }
    }

    // check to make sure each card has been placed on an addend section
    public boolean isAllUsed(){
        // A selected card is gray but not yet placed, so it does not count. On failure the
        // results view shows a prompt and the caller counts no round.
        boolean ok = false;
        // if all cards have been labeled as used (color = gray)
        if (!cardSelected && (card1.getCurrentTextColor() == Color.LTGRAY) && (card2.getCurrentTextColor() == Color.LTGRAY)
                && (card3.getCurrentTextColor() == Color.LTGRAY) && (card4.getCurrentTextColor() == Color.LTGRAY)
                && (card5.getCurrentTextColor() == Color.LTGRAY) && (card6.getCurrentTextColor() == Color.LTGRAY)){
            ok = true;
        }
        else{
            results.setText("You have not yet used all of your numbers.");
        }
        return ok;
    }



    // user has used all available rounds and game play is over
    // call the user results layout
    public void gameOver(){
        // Passes the name and both scores to the results screen under the keys it reads back.
        Bundle user = new Bundle();
        Intent goToEnd = new Intent(this, Sum1000ResultsActivity.class);
        // add name, userScore and bestScore to the bundle
        user.putString(getString(R.string.user_name), name);
        user.putInt(getString(R.string.user_score), sc.getUserScore());
        user.putInt(getString(R.string.best_score), sc.getComputerScore());
        goToEnd.putExtras(user);
        startActivity(goToEnd); // call the results layout
        // finish removes this screen, so back from the results does not return to a finished game.
        finish();
    }
}
