package com.dalrerex.elementarymath.fractionmath.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.dalrerex.elementarymath.R;

/**
 * StartFractionActivity
 *
 * This activity will display the buttons to access the learning module
 * and to start the actual game FractionMath.
 */

public class StartFractionActivity extends ActionBarActivity {

    /**
     * Shows the two titles in turn with a fade. The factory below must be set before any image is
     * set.
     */
    private ImageSwitcher banner;
    private Button learn;
    private Button start;

    private boolean isStart = true;
    private int titleLoadCheck = 0;

    private int[] titles = {
            R.mipmap.fractionmath_startertitle,
            R.mipmap.fractionmath_fulltitle
    };

    /**
     * Index of the next title to show. It is 1 after onCreate sets the first title and reaches 2
     * once both titles have been shown.
     */
    private int bannerIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fractionmath_start_fraction);

        learn = (Button) findViewById(R.id.learnButton);
        start = (Button) findViewById(R.id.startButton);

        //Callback to load the second title
        Animation.AnimationListener titleLoadListener = new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            // Runs at the end of every fade-in. The first one swaps in titles[1]; the second finds
            // bannerIndex at 2 and ends the chain, which also keeps the index inside the two-entry
            // array.
            @Override
            public void onAnimationEnd(Animation animation) {
                if (bannerIndex <= 1) {
                    banner.setImageResource(titles[bannerIndex]);
                    bannerIndex++;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        };


        //Title Banner images fade in and out
        banner = (ImageSwitcher) findViewById(R.id.bannerView);
        // The switcher builds its views from this factory, so it must be set before the first
        // setImageResource call.
        banner.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView imageView = new ImageView(getApplicationContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setLayoutParams(new
                        FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return imageView;
            }
        });

        //Use the android library to perform the fade animation
        Animation in = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_in);
        Animation out = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_out);

        banner.setInAnimation(in);
        banner.setOutAnimation(out);

        // These act on the same Animation objects already handed to the switcher, so they still
        // apply after setInAnimation: 3 seconds to fade in, 2 seconds to fade out.
        in.setDuration(3000);
        out.setDuration(2000);
        // Attached before the first title is set, so the end of the first fade-in is caught.
        in.setAnimationListener(titleLoadListener);

        banner.setImageResource(titles[bannerIndex]); //sets the first title
        bannerIndex++; // sets the index to load the second title

        learn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startHelp();
            }
        });

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFractionMath();
            }
        });
    }

    /**
     * startHelp
     *
     * This method will store a resource string and send
     * the information to access LearnActivity
     */
    public void startHelp() {
        Intent intent = new Intent(this, LearnActivity.class);
        // isStart is never changed in this class, so this extra is always true.
        intent.putExtra(getString(R.string.help_location), isStart);
        startActivity(intent);
    }

    /**
     * startFractionMath
     *
     * This method will start the actual FractionMath game.
     */
    public void startFractionMath() {
        Intent intent = new Intent(this, FractionMathActivity.class);
        startActivity(intent);
    }

}
