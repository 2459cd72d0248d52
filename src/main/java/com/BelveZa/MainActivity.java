/*
 * Drives the app's animated home menu. A splash overlay fades out, then staggered entrance
 * animations reveal a header, two image buttons, a footer button, a settings icon and an optional
 * pair of names read from shared preferences. Touching a menu item stores its index in screen and
 * plays one shared set of exit animations, and the calculator panel's exit animation opens the
 * matching activity when it ends. Background music is held in application-wide state and is
 * restarted in onResume when allowed. Native ads delivered through nativeListen fill a looping
 * horizontal pager that scrolls itself on a Handler until touched.
 */
package com.BelveZa;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.NativeAdsAdapter;
import com.facebook.ads.NativeAd;
import com.helper.AdHelper;
import com.helper.AutoResizeTextView;
import com.helper.Fonts;
import com.lsjwzh.widget.recyclerviewpager.LoopRecyclerViewPager;

import java.util.ArrayList;

public class MainActivity extends Activity implements AdHelper.AdsListener {

    /**
     * Each animation is loaded once in onCreate and reused for every entrance and exit. Their
     * listeners carry the visibility changes: views are shown when an entrance starts and hidden
     * when the matching reverse animation ends.
     */
    Animation headerAnimation,
            calculatorFadeAnimation,
            challangeFadeAnimation,
            calculatorAnimation,
            challangeAnimation,
            footerAnimation,
            calculatorReverseAnimation,
            challangeReverseAnimation,
            footerReverseAnimation,
            homeReverseAnimation,
            nativeAnimation,
            nativeReverseAnimation;

    TextView headerT, calculatorT, challangeT, tenderWordsT;
    ImageView calculatorI, challangeI, settingsI;
    RelativeLayout headerR, callculatorR, challengeR, tenderWordsButtonR;
    Fonts font;
    /**
     * Base start offset in milliseconds for the entrance. It becomes 500 in onCreate before any
     * setStartOffset reads it, so the header and both fades start at 500, the calculator at 700,
     * the challenge at 900 and the footer group at 1100.
     */
    int headerStart = 0;
    /**
     * Destination chosen by the last ACTION_UP: 0 calculator, 1 love test, 2 love words, 3
     * settings. It is read only when calculatorReverseAnimation ends, so it must be set before
     * that animation starts.
     */
    int screen = 0;
    /**
     * Controls whether onPause stops the shared music. It is reset to true in every onResume and
     * cleared just before another screen of this app is started, so music keeps playing across
     * menu navigation but stops when the activity is paused for any other reason.
     */
    boolean isPause = true;
    /**
     * Set when the activity is recreated from saved state and on every pause. onResume then
     * replays startAnimations and clears it, so the menu entrance runs again whenever the menu
     * comes back to the front.
     */
    boolean finish = false;
    /**
     * Once set, a splash fade that ends later skips the interstitial, ad request and menu
     * entrance.
     */
    boolean backPressed = false;
    AutoResizeTextView nameOne, nameTwo;
    LinearLayout namesHeartL, nativeLayout;
    Bundle savedInstance;

    LoopRecyclerViewPager mRecyclerView;
    /**
     * Non-null only while the auto-scroll loop is scheduled. animateNative starts a loop only when
     * this is null, so every path that removes animateCallback must also reset it to null for a
     * restart to work.
     */
    Handler animateLoopHandler;

    ArrayList<NativeAd> localNativeAdsList;

    /**
     * Kept in a field so the pager's touch listener and onDestroy can remove the pending post.
     */
    Runnable animateCallback;

    /**
     * Fades the splash out over 1000 ms after a 3000 ms delay, so the menu begins about four
     * seconds after launch. When the fade ends, it shows the start interstitial, requests
     * R.integer.nativeNo native ads with this activity as the listener, removes the splash from
     * layout and starts the entrance. All of this happens only if back was not pressed first.
     */
    private void initLoading() {


        // Swallow clicks while the splash screen is shown
        findViewById(R.id.splash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        findViewById(R.id.splash).animate().alpha(0f).setDuration(1000).setStartDelay(3000).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

                if (!backPressed) {
                    AdHelper.getInstance(MainActivity.this).showStartInterstitial();
                    AdHelper.getInstance(MainActivity.this).initializeNativeAds(getResources().getInteger(R.integer.nativeNo), MainActivity.this);
                    // GONE rather than relying on alpha 0, since a transparent splash still in
                    // layout would keep consuming every click through its empty listener.
                    findViewById(R.id.splash).setVisibility(View.GONE);

                    startAnimations();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        backPressed = false;

        // Loading starts here, and initLoading shows this interstitial when the splash fade ends
        // about four seconds later.
        AdHelper.getInstance(this).loadStartInterstitial();

        savedInstance = savedInstanceState;

        // The splash fade runs only when the activity is first created. Recreated from saved state,
        // the splash is hidden and onResume replays the menu entrance.
        if (savedInstanceState == null) {
            initLoading();
        } else {
            findViewById(R.id.splash).setVisibility(View.GONE);
            // onResume always follows onCreate, so this flag makes it run the menu entrance
            // immediately instead of waiting for a splash that is hidden.
            finish = true;
        }

        font = new Fonts(this);

        // Must be assigned before the setStartOffset calls below, which read it once; changing it
        // afterwards does not move animations already configured.
        headerStart = 500;

        nameOne = (AutoResizeTextView) findViewById(R.id.nameOne);
        nameTwo = (AutoResizeTextView) findViewById(R.id.nameTwo);
        nameOne.setTypeface(font.fontNames);
        nameTwo.setTypeface(font.fontNames);

        namesHeartL = (LinearLayout) findViewById(R.id.namesHeartL);
        // Menu views start INVISIBLE and each entrance listener reveals its view at animation
        // start, so nothing appears before its start offset has elapsed.
        namesHeartL.setVisibility(View.INVISIBLE);

        tenderWordsT = (TextView) findViewById(R.id.tenderWordsT);
        tenderWordsT.setTypeface(font.fontG);

        calculatorI = (ImageView) findViewById(R.id.calculatorI);
        calculatorI.setVisibility(View.INVISIBLE);

        challangeI = (ImageView) findViewById(R.id.challangeI);
        challangeI.setVisibility(View.INVISIBLE);

        headerR = (RelativeLayout) findViewById(R.id.headerR);

        callculatorR = (RelativeLayout) findViewById(R.id.calculatorR);
        callculatorR.setVisibility(View.INVISIBLE);

        challengeR = (RelativeLayout) findViewById(R.id.chalengeR);
        challengeR.setVisibility(View.INVISIBLE);

        headerT = (TextView) findViewById(R.id.headerT);
        headerT.setVisibility(View.INVISIBLE);

        calculatorT = (TextView) findViewById(R.id.calculatorT);
        challangeT = (TextView) findViewById(R.id.challengeT);

        calculatorT.setTypeface(font.fontG);
        challangeT.setTypeface(font.fontG);
        headerT.setTypeface(font.fontG);

        settingsI = (ImageView) findViewById(R.id.settingsI);
        settingsI.setVisibility(View.INVISIBLE);

        tenderWordsButtonR = (RelativeLayout) findViewById(R.id.tenderWordsButtonR);
        tenderWordsButtonR.setVisibility(View.INVISIBLE);

        nativeLayout = (LinearLayout) findViewById(R.id.nativeLayout);


        headerAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.animation);
        headerAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                headerT.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

        });
        // Header and both panel fades share this 500 ms offset, so the panels fade in together
        // with the header.
        headerAnimation.setStartOffset(headerStart);

        calculatorFadeAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.fade);
        calculatorFadeAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                callculatorR.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

        });
        calculatorFadeAnimation.setStartOffset(headerStart);

        challangeFadeAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.fade);
        challangeFadeAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                challengeR.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

        });
        challangeFadeAnimation.setStartOffset(headerStart);


        calculatorAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.animation);
        calculatorAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // The menu sound plays when the "sound_" plus package name preference is true or
                // has never been stored, because the default passed is true.
                if (UIAplication.mPrefs.getBoolean("sound_" + getPackageName(), true)) {
                    UIAplication.snd.play(UIAplication.menuStart);
                }
                calculatorI.setVisibility(View.VISIBLE);
                callculatorR.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

        });
        // Each later group starts 200 ms after the previous one: calculator at 700, challenge at
        // 900 and the footer group at 1100 when headerStart is 500.
        calculatorAnimation.setStartOffset(headerStart + 200);

        challangeAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.animation);
        challangeAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                challangeI.setVisibility(View.VISIBLE);
                challengeR.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

        });
        challangeAnimation.setStartOffset(headerStart + 400);

        footerAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.animation);
        footerAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                tenderWordsButtonR.setVisibility(View.VISIBLE);

                // The names row is revealed only when a first name is stored, matching
                // startAnimations, which animates the row only in that case.
                if (UIAplication.mPrefs.getString("firstName1", null) != null) {
                    namesHeartL.setVisibility(View.VISIBLE);
                }

                settingsI.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

        });
        footerAnimation.setStartOffset(headerStart + 600);

        // One instance is shared by the footer button, the names row and the settings icon. It has
        // no start offset, so these views leave first, and its start plays the exit sound.
        footerReverseAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.animation_reverse);
        footerReverseAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                if (UIAplication.mPrefs.getBoolean("sound_" + getPackageName(), true)) {
                    UIAplication.snd.play(UIAplication.menuExit);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end hides all three footer views together, including the names row even when
                // it was never animated.
                tenderWordsButtonR.setVisibility(View.INVISIBLE);
                settingsI.setVisibility(View.INVISIBLE);
                namesHeartL.setVisibility(View.INVISIBLE);
            }

        });

        challangeReverseAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.animation_reverse);
        challangeReverseAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                challengeR.setVisibility(View.INVISIBLE);
            }

        });
        // Exit offsets give the order footer at 0, challenge at 150 ms, calculator at 300 ms and
        // header at 450 ms.
        challangeReverseAnimation.setStartOffset(150);

        calculatorReverseAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.animation_reverse);
        calculatorReverseAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                callculatorR.setVisibility(View.INVISIBLE);
                // Clearing isPause before startActivity keeps onPause from stopping the music
                // while the next screen covers this one.
                isPause = false;

                // Open the screen chosen by the last touched menu item
                Intent i = null;
                if (screen == 0) {
                    i = new Intent(MainActivity.this, CalculatorActivity.class);
                } else if (screen == 1) {
                    i = new Intent(MainActivity.this, LoveTestActivity.class);
                } else if (screen == 2) {
                    i = new Intent(MainActivity.this, LoveWordsActivity.class);
                } else if (screen == 3) {
                    i = new Intent(MainActivity.this, SettingsActivity.class);
                }

                startActivity(i);
                // Both hold transitions replace the default window animation, so the exit
                // animations just played are not followed by a second transition.
                overridePendingTransition(R.anim.hold, R.anim.hold);
            }

        });
        calculatorReverseAnimation.setStartOffset(300);

        homeReverseAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.animation_reverse);
        homeReverseAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                headerT.setVisibility(View.INVISIBLE);
            }

        });

        homeReverseAnimation.setStartOffset(450);

        // Press feedback animations shared by all four touch listeners; fill-after keeps the
        // pressed state visible until the up animation replaces it.
        final Animation clickDownAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.click_down);
        clickDownAnimation.setFillAfter(true);
        final Animation clickUpAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.click_up);
        clickDownAnimation.setFillAfter(true);

        // DOWN only plays the press animation. UP sets screen before starting the exits, because
        // calculatorReverseAnimation reads it when it ends.
        calculatorI.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionevent) {

                boolean flag = false;
                // Returning true on DOWN is what makes the view receive the matching UP. Move and
                // cancel return false and do nothing.
                switch (motionevent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        calculatorI.startAnimation(clickDownAnimation);
                        flag = true;
                        break;

                    case MotionEvent.ACTION_UP:

                        screen = 0;
                        calculatorI.startAnimation(clickUpAnimation);

                        tenderWordsButtonR.startAnimation(footerReverseAnimation);

                        // The names row is animated out only when it was shown; its hiding still
                        // comes from footerReverseAnimation's end listener.
                        if (UIAplication.mPrefs.getString("firstName1", null) != null) {
                            namesHeartL.startAnimation(footerReverseAnimation);
                        }

                        settingsI.startAnimation(footerReverseAnimation);

                        challengeR.startAnimation(challangeReverseAnimation);
                        callculatorR.startAnimation(calculatorReverseAnimation);
                        headerT.startAnimation(homeReverseAnimation);

                        flag = true;
                        break;

                }

                return flag;
            }

        });

        // Same exit sequence as the calculator button, with screen 1 so LoveTestActivity opens.
        challangeI.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionevent) {
                boolean flag = false;
                switch (motionevent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        challangeI.startAnimation(clickDownAnimation);
                        flag = true;
                        break;

                    case MotionEvent.ACTION_UP:
                        screen = 1;
                        challangeI.startAnimation(clickUpAnimation);

                        tenderWordsButtonR.startAnimation(footerReverseAnimation);

                        if (UIAplication.mPrefs.getString("firstName1", null) != null) {
                            namesHeartL.startAnimation(footerReverseAnimation);
                        }

                        settingsI.startAnimation(footerReverseAnimation);

                        challengeR.startAnimation(challangeReverseAnimation);
                        callculatorR.startAnimation(calculatorReverseAnimation);
                        headerT.startAnimation(homeReverseAnimation);
                        flag = true;
                        break;

                }

                return flag;
            }

        });

        // Same exit sequence with screen 2, which opens LoveWordsActivity.
        tenderWordsButtonR.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionevent) {
                boolean flag = false;
                switch (motionevent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        tenderWordsButtonR.startAnimation(clickDownAnimation);
                        flag = true;
                        break;

                    case MotionEvent.ACTION_UP:

                        screen = 2;
                        tenderWordsButtonR.startAnimation(clickUpAnimation);

                        tenderWordsButtonR.startAnimation(footerReverseAnimation);

                        if (UIAplication.mPrefs.getString("firstName1", null) != null) {
                            namesHeartL.startAnimation(footerReverseAnimation);
                        }

                        settingsI.startAnimation(footerReverseAnimation);

                        challengeR.startAnimation(challangeReverseAnimation);
                        callculatorR.startAnimation(calculatorReverseAnimation);
                        headerT.startAnimation(homeReverseAnimation);
                        flag = true;
                        break;

                }

                return flag;
            }

        });

        // Same exit sequence with screen 3, which opens SettingsActivity.
        settingsI.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionevent) {
                boolean flag = false;
                switch (motionevent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        settingsI.startAnimation(clickDownAnimation);
                        flag = true;
                        break;

                    case MotionEvent.ACTION_UP:

                        screen = 3;
                        settingsI.startAnimation(clickUpAnimation);

                        tenderWordsButtonR.startAnimation(footerReverseAnimation);

                        if (UIAplication.mPrefs.getString("firstName1", null) != null) {
                            namesHeartL.startAnimation(footerReverseAnimation);
                        }

                        settingsI.startAnimation(footerReverseAnimation);

                        challengeR.startAnimation(challangeReverseAnimation);
                        callculatorR.startAnimation(calculatorReverseAnimation);
                        headerT.startAnimation(homeReverseAnimation);
                        flag = true;
                        break;

                }

                return flag;
            }

        });

        // Unlike the menu entrance, the ad strip is made visible only at the end of the fade,
        // after its 500 ms offset.
        nativeAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.fade);
        nativeAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                nativeLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
        nativeAnimation.setStartOffset(500);

        // Fades the ad strip out after 500 ms and sets it INVISIBLE when done.
        nativeReverseAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.fade_out);
        nativeReverseAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                nativeLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
        nativeReverseAnimation.setStartOffset(500);


    }

    /**
     * Starts every entrance animation in one pass; their start offsets, not the call order, set
     * the visible sequence. The name fields are filled from preferences before their row animates,
     * and the second name may be null when only the first is stored. Called when the splash fade
     * ends and from onResume when finish is set.
     */
    public void startAnimations() {
        callculatorR.startAnimation(calculatorFadeAnimation);
        challengeR.startAnimation(challangeFadeAnimation);
        headerT.setVisibility(View.VISIBLE);
        headerT.startAnimation(headerAnimation);
        calculatorI.startAnimation(calculatorAnimation);
        challangeI.startAnimation(challangeAnimation);
        tenderWordsButtonR.startAnimation(footerAnimation);

        if (UIAplication.mPrefs.getString("firstName1", null) != null) {
            nameOne.setText(UIAplication.mPrefs.getString("firstName1", null));
            nameTwo.setText(UIAplication.mPrefs.getString("firstName2", null));
            namesHeartL.startAnimation(footerAnimation);
        }

        settingsI.startAnimation(footerAnimation);
    }

    /**
     * The first delivery, when the pager has no adapter, sets up the horizontal layout and pager
     * behaviour, adds the touch listener and fades the strip in. Later deliveries only replace the
     * adapter with the latest list. Both paths then ask animateNative to run the auto-scroll loop,
     * which starts only if none is already scheduled.
     */
    private void nativeAdsSetup() {


        mRecyclerView = (LoopRecyclerViewPager) findViewById(R.id.native_view);

        // The list is taken fresh from AdHelper on each delivery, so the adapter always shows the
        // most recent set.
        localNativeAdsList = AdHelper.getInstance(this).getNativeAds();


        if (mRecyclerView != null && mRecyclerView.getAdapter() == null) {
            LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

            mRecyclerView.setTriggerOffset(0.15f);
            mRecyclerView.setFlingFactor(0.25f);

            mRecyclerView.setLayoutManager(layout);

            mRecyclerView.setAdapter(new NativeAdsAdapter(this, localNativeAdsList, 3));

            mRecyclerView.setSinglePageFling(false);
            // Stop the automatic scrolling once the user touches the pager
            mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (animateLoopHandler != null)
                        animateLoopHandler.removeCallbacks(animateCallback);

                    // Nulling the handler lets a later nativeAdsSetup call restart scrolling
                    // through animateNative.
                    animateLoopHandler = null;
                    return false;
                }
            });

            // The strip fades in only on first setup; later adapter swaps keep its current
            // visibility.
            nativeLayout.startAnimation(nativeAnimation);

        } else {
            mRecyclerView.setAdapter(new NativeAdsAdapter(this, localNativeAdsList, 3));
        }

        animateNative(getResources().getInteger(R.integer.nativeScrollTime));


    }

    /**
     * Schedules one self-reposting tick every scrollItemTimeInMillisec while no loop exists. Each
     * tick jumps back to 0 without animation when on the last item and otherwise smooth-scrolls
     * one item forward. With 4 items the positions go 0, 1, 2, 3, then jump to 0, so the modulo in
     * the forward branch never wraps.
     */
    public void animateNative(final long scrollItemTimeInMillisec) {

        if (animateLoopHandler == null) {
            animateCallback = new Runnable() {
                @Override
                public void run() {

                    if (mRecyclerView.getCurrentPosition() == mRecyclerView.getAdapter().getItemCount() - 1) {
                        mRecyclerView.scrollToPosition(0);
                    } else {
                        mRecyclerView.smoothScrollToPosition((mRecyclerView.getCurrentPosition() + 1) % mRecyclerView.getAdapter().getItemCount());
                    }
                    // Reposts through the field, so the touch listener, which removes the callback
                    // before nulling the field, stops the chain cleanly.
                    animateLoopHandler.postDelayed(this, scrollItemTimeInMillisec);
                }
            };

            animateLoopHandler = new Handler();
            animateLoopHandler.postDelayed(animateCallback, scrollItemTimeInMillisec);
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Music stops only when the pause was not caused by this menu opening one of its screens.
        if (isPause) {
            UIAplication.mediaPlayer.stop();
        }
        // Setting finish on every pause makes the next onResume replay the menu entrance.
        finish = true;
    }

    @Override
    protected void onResume() {
        super.onResume();


        AdHelper.getInstance(this).onReload(AdHelper.EXIT_AD_ONLY);

        isPause = true;

        // Playback restarts only when nothing is playing and the "music_" plus package name
        // preference is true or unset.
        if (!UIAplication.mediaPlayer.isPlaying()
                && UIAplication.mPrefs.getBoolean("music_" + getPackageName(), true)) {

            // A stopped MediaPlayer cannot be started again without preparing, so the old one is
            // released and a new looping player is created from R.raw.love_calc.
            UIAplication.mediaPlayer.release();
            UIAplication.mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.love_calc);
            UIAplication.mediaPlayer.setLooping(true);
            UIAplication.mediaPlayer.setVolume(100, 100);
            UIAplication.mediaPlayer.start();
        }

        // On a first launch with the splash, finish is false here and the splash's end listener
        // starts the entrance instead.
        if (finish) {
            startAnimations();

            finish = false;
        }


    }

    /**
     * Does not call super, so back does not finish the activity directly; it only marks
     * backPressed and asks AdHelper to show the exit interstitial.
     */
    @Override
    public void onBackPressed() {
        backPressed = true;
        AdHelper.getInstance(this).showAppExitInterstitial();
    }

    @Override
    protected void onStop() {
        // AdHelper is notified before the framework's onStop runs.
        AdHelper.getInstance(this).onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Ends the ad pager's auto-scroll loop, which would otherwise keep reposting itself.
        if (animateLoopHandler != null)
            animateLoopHandler.removeCallbacks(animateCallback);
        super.onDestroy();
    }


    /**
     * AdHelper.AdsListener callback; each delivery rebuilds the pager's adapter through
     * nativeAdsSetup.
     */
    @Override
    public void nativeListen() {
        nativeAdsSetup();
    }
}
