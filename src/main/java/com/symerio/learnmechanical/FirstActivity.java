/*
 * Inflates activity_first and gives each of its two buttons a listener that starts one activity
 * with an explicit intent. Neither listener finishes this screen, so it stays below the screen it
 * opens, and back returns to it.
 */
package com.symerio.learnmechanical;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.symerio.learnmechanical.fluids.Fm_Main;

/**
 * Home screen opened by Splash_Scr: one button opens the exam list, the other the Fluid
 * Mechanics topics.
 */
public class FirstActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        // Both ids must exist in activity_first. Otherwise findViewById returns null and
        // setOnClickListener throws.
        Button exams = findViewById(R.id.open_exams);
        Button fluids = findViewById(R.id.open_fluids);
        exams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FirstActivity.this, ExamTitle.class));
            }
        });
        fluids.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FirstActivity.this, Fm_Main.class));
            }
        });
    }
}
