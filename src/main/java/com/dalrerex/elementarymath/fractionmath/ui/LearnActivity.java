package com.dalrerex.elementarymath.fractionmath.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dalrerex.elementarymath.R;

public class LearnActivity extends ActionBarActivity {

    //whether help was opened from the start screen, so we know where to return
    private boolean isStart;

    //resource ids of our help images; we iterate through them in a single ImageView
    //instead of creating a new Activity or a new image view for each screen
    private int[] helpPages = new int[]{R.mipmap.fractionmath_help1,R.mipmap.fractionmath_help2,R.mipmap.fractionmath_help3,R.mipmap.fractionmath_help4};
    private int pageIndex = 0;
    private Button previous;
    private Button next;
    private ImageView helpView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fractionmath_learn);

        //Here we retrieve which Activity we came here from
        //we'll want to return there when the sequence is done
        Intent intent = getIntent();
        // Every caller must put this extra. startHelp() always does, and without any extras
        // getExtras() has nothing to read the flag from.
        isStart = intent.getExtras().getBoolean(getString(R.string.help_location));

        //initialize the GUI widgets
        previous = (Button) findViewById(R.id.prevHelpButton);
        next = (Button) findViewById(R.id.nextHelpButton);
        helpView = (ImageView) findViewById(R.id.helpImageView);
        //start at the very beginning
        helpView.setImageResource(helpPages[pageIndex]);
        //we can't go previous if we are at the first screen (index = 0)
        previous.setVisibility(View.INVISIBLE);

        //set listeners
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pageIndex > 0){
                    pageIndex--;
                    helpView.setImageResource(helpPages[pageIndex]);
                    //if at first page make it impossible to go back further, reset text on button to "Next"
                    if(pageIndex == 0) previous.setVisibility(View.INVISIBLE);
                    else if(pageIndex == 2) {
                        next.setText("Next");
                    }
                }
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last page, next ends help instead of advancing.
                if(pageIndex < (helpPages.length-1)){
                    pageIndex++;
                    helpView.setImageResource(helpPages[pageIndex]);
                    //if we are at the second image of our images, make previous button visible
                    if(pageIndex == 1) {
                        previous.setVisibility(View.VISIBLE);
                    }
                    //if we are at the last image of our images, make next end help button
                    else if(pageIndex == 3) next.setText("End Help");
                }else if(pageIndex == (helpPages.length -1)){
                    returnFromHelp();
                }
            }
        });

    }
    /**
     * CLEAR_TOP with SINGLE_TOP finishes this screen and brings back the target below it as it
     * was, so a FractionMathActivity keeps its problem.
     */
    public void returnFromHelp(){
        if(isStart){
            Intent intent = new Intent(this,StartFractionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }else{
            Intent intent = new Intent(this,FractionMathActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }
}
