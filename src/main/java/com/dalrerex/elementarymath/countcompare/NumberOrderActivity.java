/*
 * Runs one screen of a number-ordering game: five distinct numbers appear as options, and the
 * player moves them into five blanks that should hold them in ascending order. Tapping an option
 * selects it and turns its text white. Tapping a blank then places the selected value there, and
 * a1 to a5 record which option each blank holds so that an option and its blank can be freed
 * together. The check button scores the blanks against NumberData.getOrder once per problem, and
 * the new-problem button draws new numbers and clears all screen state.
 */
package com.dalrerex.elementarymath.countcompare;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalrerex.elementarymath.R;

public class NumberOrderActivity extends ActionBarActivity {
	/**
	 * assignedId is the option number (1 to 5) currently selected, and selectedValue is that
	 * option's text.
	 */
	private int assignedId;
	private NumberData gameData = new NumberData();
	private String name;
	private TextView title, instruction1, instruction2, results;
	private TextView option1, option2, option3, option4, option5;
	private TextView answer1, answer2, answer3, answer4,answer5;
	private Button check, newNumberOrder, toMenu;
	/**
	 * True from the moment an option is picked until it is placed in a blank.
	 */
	private boolean numberSelected = false;
	/**
	 * Set after scoring so the same problem cannot be scored twice.
	 */
	private boolean isChecked = false;
	private String selectedValue;
	/**
	 * The option number held by each blank, or 0 when the blank is empty.
	 */
	private int a1, a2, a3, a4, a5;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cc_number_order);
		
		Intent intent = getIntent();	
		// The name is shown in the messages and passed back when returning to the menu.
		name = intent.getStringExtra(getString(R.string.user_name));
		title = (TextView) findViewById(R.id.titleView);
		instruction1 = (TextView) findViewById(R.id.instructionView1);
		instruction2 = (TextView) findViewById(R.id.instructionView2);
		results = (TextView) findViewById(R.id.resultsView);
		
		// number options.
		option1 = (TextView) findViewById(R.id.numberOption1View);
		option2 = (TextView) findViewById(R.id.numberOption2View);
		option3 = (TextView) findViewById(R.id.numberOption3View);
		option4 = (TextView) findViewById(R.id.numberOption4View);
		option5 = (TextView) findViewById(R.id.numberOption5View);
		
		answer1 = (TextView) findViewById(R.id.numberBlank1View);
		answer2 = (TextView) findViewById(R.id.numberBlank2View);
		answer3 = (TextView) findViewById(R.id.numberBlank3View);
		answer4 = (TextView) findViewById(R.id.numberBlank4View);
		answer5 = (TextView) findViewById(R.id.numberBlank5View);
		check = (Button) findViewById(R.id.checkOrderButton);
		newNumberOrder = (Button) findViewById(R.id.newNumberOrderButton);
		toMenu = (Button) findViewById(R.id.toMenuButton);
		
		// setOrder sorts the current options, so it must run after setOptions; resetting the
		// counters makes the score count only this problem.
		gameData.setOptions();
		gameData.setOrder();
		gameData.resetRightWrong();
		
		// Copies the drawn numbers into the five option views.
		setOptions();
		
		results.setText("\n GOOD LUCK " + name + " !!!");
				
		check.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Once a problem is checked, further presses do nothing until resetProblem clears
				// isChecked.
				if (isChecked == false){
					if (isFull()==true){
						// isFull ensures every blank has text before checkCorrect parses it as a
						// number.
						checkCorrect();
						results.setText(Html.fromHtml(name+", you got <u><b>" + gameData.getNumRight() + "</b></u> out of 5 correct. \n\n You should try another Number Order game. :)"));
						isChecked = true;
					}
					else{
						results.setText("Please fill all the blanks first. \n");
					}
				}
			}
		});
		
		newNumberOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same order as in onCreate. resetProblem then clears the blanks, colors, selection
				// and isChecked.
				gameData.setOptions();
				gameData.setOrder();
				gameData.resetRightWrong();
				setOptions();
				resetProblem();
				results.setText("\n GOOD LUCK " + name + " !!! \n");
			}
		});
		
		toMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), NumberStartupActivity.class);
				intent.putExtra(getString(R.string.user_name), name);
				// Clearing the activities above the menu so that pressing back does not lead back here.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
	}
			
	public void click(View view){
		switch(view.getId()){
		case R.id.numberOption1View:
			// White text is the only record that an option is selected or already placed, so the
			// branch depends on the current color.
			if (option1.getCurrentTextColor() != Color.WHITE){
				if (numberSelected == true){
					// reset the previous choice.
					changeNumberOption(assignedId, Color.BLACK);
				}
				numberSelected = true;
				selectedValue = option1.getText().toString();
				assignedId = 1;
				option1.setTextColor(Color.WHITE);
			}
			else{
				// Tapping a white option releases it: if a blank holds it, that blank is emptied
				// and its record set to 0.
				resetNumberOption(1);
				option1.setTextColor(Color.BLACK);
			}
			break;
		case R.id.numberOption2View:
			if (option2.getCurrentTextColor() != Color.WHITE){
				if (numberSelected == true){
					// reset the previous choice.
					changeNumberOption(assignedId, Color.BLACK);
				}
				numberSelected = true;
				selectedValue = option2.getText().toString();
				assignedId = 2;
				option2.setTextColor(Color.WHITE);
			}
			else{
				resetNumberOption(2);
				option2.setTextColor(Color.BLACK);
			}
			break;
		case R.id.numberOption3View:
			if (option3.getCurrentTextColor() != Color.WHITE){
				if (numberSelected == true){
					// reset the previous choice.
					changeNumberOption(assignedId, Color.BLACK);
				}
				numberSelected = true;
				selectedValue = option3.getText().toString();
				assignedId = 3;
				option3.setTextColor(Color.WHITE);
			}
			else{
				resetNumberOption(3);
				option3.setTextColor(Color.BLACK);
			}
			break;
		case R.id.numberOption4View:
			if (option4.getCurrentTextColor() != Color.WHITE){
				if (numberSelected == true){
					// reset the previous choice.
					changeNumberOption(assignedId, Color.BLACK);
				}
				numberSelected = true;
				selectedValue = option4.getText().toString();
				assignedId = 4;
				option4.setTextColor(Color.WHITE);
			}
			else{
				resetNumberOption(4);
				option4.setTextColor(Color.BLACK);
			}
			break;
		case R.id.numberOption5View:
			if (option5.getCurrentTextColor() != Color.WHITE){
				if (numberSelected == true){
					// reset the previous choice.
					changeNumberOption(assignedId, Color.BLACK);
				}
				numberSelected = true;
				selectedValue = option5.getText().toString();
				assignedId = 5;
				option5.setTextColor(Color.WHITE);
			}
			else{
				resetNumberOption(5);
				option5.setTextColor(Color.BLACK); 
			}
			break;
		case R.id.numberBlank1View:
			if (numberSelected == true){
				// previously placed but now changing.
				if (isOpen(answer1)==false){
					// Resetting the previous selection.
					changeNumberOption(a1, Color.BLACK);
				}
				// storing selected and putting it in answer1.
				a1 = assignedId;
				answer1.setText(selectedValue);
				// The placed option stays white, so tapping it again goes to the release branch.
				changeNumberOption(a1, Color.WHITE);
				numberSelected = false; 
			}
			break;
		case R.id.numberBlank2View:
			if (numberSelected == true){
				// previously placed but now changing.
				if (isOpen(answer2)==false){
					// Resetting the previous selection.
					changeNumberOption(a2, Color.BLACK);
				}
				a2 = assignedId;
				answer2.setText(selectedValue);
				changeNumberOption(a2, Color.WHITE);
				numberSelected = false;
			}
			break;
		case R.id.numberBlank3View:
			if (numberSelected == true){
				// previously placed but now changing.
				if (isOpen(answer3)== false){
					// Resetting the previous selection.
					changeNumberOption(a3, Color.BLACK);
				}
				a3 = assignedId;
				answer3.setText(selectedValue);
				changeNumberOption(a3, Color.WHITE);
				numberSelected = false;
			}
			break;
		case R.id.numberBlank4View:
			if (numberSelected == true){
				// previously placed but now changing.
				if (isOpen(answer4) == false){
					// Resetting the previous selection.
					changeNumberOption(a4, Color.BLACK);
				}
				a4 = assignedId;
				answer4.setText(selectedValue);
				changeNumberOption(a4, Color.WHITE);
				numberSelected = false;
			}
			break;
		case R.id.numberBlank5View:
			if (numberSelected == true){
				// previously placed but now changing.
				if (isOpen(answer5)==false){
					// Resetting the previous selection.
					changeNumberOption(a5, Color.BLACK);
				}
				a5 = assignedId;
				answer5.setText(selectedValue);
				changeNumberOption(a5, Color.WHITE);
				numberSelected = false;
			}
			break;
		}
	}
	
	public void setOptions(){
		// Concatenating with "" turns the int into the text shown.
		option1.setText("" + gameData.getOption(1));
		option2.setText("" + gameData.getOption(2));
		option3.setText("" + gameData.getOption(3));
		option4.setText("" + gameData.getOption(4));
		option5.setText("" + gameData.getOption(5));
	}
		
	// To accommodate a new problem.
	public void resetProblem(){
		answer1.setText("");
		answer2.setText("");
		answer3.setText("");
		answer4.setText("");
		answer5.setText("");
		// 0 marks an empty blank; since options are numbered 1 to 5, resetNumberOption never
		// matches an empty blank.
		a1 = a2 = a3 = a4 = a5 = 0;
		answer1.setBackground(getResources().getDrawable(R.drawable.cc_circle_nobg));
		answer2.setBackground(getResources().getDrawable(R.drawable.cc_circle_nobg));
		answer3.setBackground(getResources().getDrawable(R.drawable.cc_circle_nobg));
		answer4.setBackground(getResources().getDrawable(R.drawable.cc_circle_nobg));
		answer5.setBackground(getResources().getDrawable(R.drawable.cc_circle_nobg));
		option1.setTextColor(Color.BLACK);
		option2.setTextColor(Color.BLACK);
		option3.setTextColor(Color.BLACK);
		option4.setTextColor(Color.BLACK);
		option5.setTextColor(Color.BLACK);
		numberSelected = false;
		isChecked = false;
	}
	
	// Sets the text color of the given number option.
	public void changeNumberOption(int current, int color){
		// Values outside 1 to 5 change nothing.
		if (current ==1){
			option1.setTextColor(color);
		}
		else if (current ==2){
			option2.setTextColor(color);
		}
		else if (current ==3){
			option3.setTextColor(color);
		}
		else if (current ==4){
			option4.setTextColor(color);
		}
		else if (current ==5){
			option5.setTextColor(color);
		}
	}
	
	// To reset the numberOption selected from the answer box.
	public void resetNumberOption(int numId){
		// if the answerBlank matches, clears that blank.
		if (numId==a1){
			answer1.setText("");
			a1 = 0;
		}
		else if (numId==a2){
			answer2.setText("");
			a2 = 0;
		}
		else if (numId==a3){
			answer3.setText("");
			a3 = 0;
		}
		else if (numId==a4){
			answer4.setText("");
			a4 = 0;
		}
		else if (numId==a5){
			answer5.setText("");
			a5 = 0;
		}
	}
	
	public boolean isOpen(TextView answerSpace){
		// Trimming makes a blank that holds only whitespace count as open.
		return (answerSpace.getText().toString()).trim().equals("");
	}
	
	public void checkCorrect(){
		// Blank k must hold the k-th smallest option. For options 12, 3, 40, 7, 25 the order is 3,
		// 7, 12, 25, 40, so blank 1 must show 3. Each blank adds one to either the right or the
		// wrong counter, so after one check the two counters sum to 5.
		if (Integer.parseInt(answer1.getText().toString()) == gameData.getOrder(1)){
			answer1.setBackground(getResources().getDrawable(R.drawable.cc_circle_greenbg));
			gameData.incrementNumRight();
		}
		else{
			answer1.setBackground(getResources().getDrawable(R.drawable.cc_circle_redbg));
			gameData.incrementNumWrong();
		}
		
		if (Integer.parseInt(answer2.getText().toString()) == gameData.getOrder(2)){
			answer2.setBackground(getResources().getDrawable(R.drawable.cc_circle_greenbg));
			gameData.incrementNumRight();
		}
		else{
			answer2.setBackground(getResources().getDrawable(R.drawable.cc_circle_redbg));
			gameData.incrementNumWrong();
		}
		
		if (Integer.parseInt(answer3.getText().toString()) == gameData.getOrder(3)){
			answer3.setBackground(getResources().getDrawable(R.drawable.cc_circle_greenbg));
			gameData.incrementNumRight();
		}
		else{
			answer3.setBackground(getResources().getDrawable(R.drawable.cc_circle_redbg));
			gameData.incrementNumWrong();
		}
		
		if (Integer.parseInt(answer4.getText().toString()) == gameData.getOrder(4)){
			answer4.setBackground(getResources().getDrawable(R.drawable.cc_circle_greenbg));
			gameData.incrementNumRight();
		}
		else{
			answer4.setBackground(getResources().getDrawable(R.drawable.cc_circle_redbg));
			gameData.incrementNumWrong();
		}
		
		if (Integer.parseInt(answer5.getText().toString()) == gameData.getOrder(5)){
			answer5.setBackground(getResources().getDrawable(R.drawable.cc_circle_greenbg));
			gameData.incrementNumRight();
		}
		else{
			answer5.setBackground(getResources().getDrawable(R.drawable.cc_circle_redbg));
			gameData.incrementNumWrong();
		}
	}
		
	public boolean isFull(){
		// returns true only if none of the blanks is empty.
		return !(answer1.getText().toString().equals("")) && !(answer2.getText().toString().equals("")) && 
				!(answer3.getText().toString().equals("")) && !(answer4.getText().toString().equals("")) && 
				!(answer5.getText().toString().equals(""));
	}
}
