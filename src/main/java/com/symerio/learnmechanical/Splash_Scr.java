/*
 * Shows a full-screen splash layout without a title bar, then after three seconds opens
 * FirstActivity and finishes itself so Back does not return here.
 */
package com.symerio.learnmechanical;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

public class Splash_Scr extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the window feature cannot be
        // applied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash__scr);
        Thread thread=new Thread(){
            public void run(){
                try {
                    sleep(3000);          // wait 3 sec, then open the first screen
                    Intent i = new Intent(Splash_Scr.this, FirstActivity.class);
                    startActivity(i);

                    finish();
                } catch (InterruptedException e){
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }
}
