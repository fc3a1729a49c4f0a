package com.symerio.learnmechanical.fluids;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.symerio.learnmechanical.R;

/**
 * One Fluid Mechanics topic page, titled with the topic at its position in Fm_Main's list and
 * showing that topic's explanation from strings.xml. FA to FZZ each name their position.
 */
public abstract class Fm_Topic extends AppCompatActivity {
    private final int position;

    Fm_Topic(int position) {
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_topic);
        setTitle(getResources().getStringArray(R.array.fluid_titles)[position]);
        TextView text = findViewById(R.id.topic_text);
        text.setText(getResources().getStringArray(R.array.fluid_texts)[position]);
    }
}
