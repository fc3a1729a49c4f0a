/*
 * Lists the fluid mechanics topics in a vertical RecyclerView and loads a banner ad below it.
 * initViews fills twenty titles in a fixed order and hands them to Fm_Adapter, whose click
 * listener opens a screen by position, so this order must match the adapter's cases. The ad is
 * initialised, requested and given a listener that only writes each ad event to the log under the
 * Ads tag.
 */
package com.symerio.learnmechanical.fluids;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.symerio.learnmechanical.R;

import java.util.ArrayList;

public class Fm_Main extends AppCompatActivity {
    private ArrayList topics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm__main2);
        setTitle("Fluid Mechanics");
        initViews();

        // Initialises the Mobile Ads SDK with the app ID before the banner's request is sent.
        MobileAds.initialize(this,  "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i("Ads", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i("Ads", "onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                Log.i("Ads", "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.i("Ads", "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.i("Ads", "onAdClosed");
            }
        });
    }
    private void initViews() {
        RecyclerView recyclerView =
                findViewById(R.id.card_recycler_view);
        // Fixed size tells the RecyclerView that adapter changes do not alter its own size, so it
        // can skip re-measuring on updates.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // Twenty entries, one per adapter case 0 to 19; a title added beyond them gives a card
        // that does nothing when tapped.
        topics = new ArrayList<>();
        topics.add("Fluids Mechanics its Properties");
        topics.add("Newtons Law of Viscosity");
        topics.add("Newtonian and Non Newtonian Fluids");
        topics.add("Forces in Static Fluids");
        topics.add("Pascals Law for Pressure At A Point");
        topics.add("Variation Of Pressure Vertically In A Fluid Under Gravity");
        topics.add("General Equation For Variation Of Pressure In A Static Fluid");
        topics.add("Pressure And Head");
        topics.add("Pressure Measurement By Manometer");
        topics.add("The U Tube Manometer");
        topics.add("Measurement Of Pressure");
        topics.add("Advances to the U tube manometer");
        topics.add("Fluid pressure on a surface");
        topics.add("Resultant Force and Centre of Pressure ");
        topics.add("Submerged vertical surface Pressure ");
        topics.add("Resultant force on a submerged curved surface.");
        topics.add("Three dimensional flow");
        topics.add("Discharge and mean velocity");
        topics.add("Continuity");
        topics.add("Pressure Head Velocity Head Potential Head and Total Head");
        Fm_Adapter fm_adapter = new Fm_Adapter(topics);
        recyclerView.setAdapter(fm_adapter);
        // The touch listener never consumes events: onInterceptTouchEvent always returns false, so
        // taps reach the card's own click listener in Fm_Adapter, which does the navigation.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // The detector reports true only for a single tap-up, which gates the child lookup
            // below.
            GestureDetector gestureDetector = new GestureDetector(Fm_Main.this.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                // child is null when the touch lands outside every row, for example in empty space
                // below the last card.
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(child);
                }
                return false;
            }
            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        }); }}
