/*
 * Shows the end-of-quiz result: it counts the rows of the Quizapp table as the number of
 * questions, reads the right-answer count from default shared preferences, derives a weighted
 * score, fills the result texts and a two-slice pie chart, and sends the score to a remote
 * scoreboard. onCreate must compute the score and read the exam title before calling resultstore,
 * because the request URL is built from those fields. The right and wrong fields are overwritten
 * with weighted points, and addData reads those weighted values. Each of the three cards empties
 * the Quizapp table before leaving.
 */
package com.symerio.learnmechanical;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class Result_Test extends AppCompatActivity implements View.OnClickListener {
    DatabseHelperQuiz databaseHelper;
    PieChart mChart;
    SQLiteDatabase db;
    Cursor mCursor;
    /**
     * Starts as the raw count of right answers, then holds right answers times five once onCreate
     * has scored them.
     */
    int right_ans_count;
    String real_record,right_answer,email,wrong_answer;
    /**
     * wrong_answer_int ends as wrong answers times two; yourmarks is the final score as an int.
     */
    int wrong_answer_int, yourmarks;
    /**
     * urlss is the base of the scoreboard request and namereal the name sent in it; titless is
     * filled from preferences in onCreate.
     */
    String result,nn=String.valueOf(1),urlss="https://www.scoreboard.example/ajax/API/geniusmarks.php?name=",namereal="Guest",titless;
    CardView c_next,c_quit,c_ratings;
    String message;
    GifImageView loading_gif;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        setTitle("Result Card");
        databaseHelper = new DatabseHelperQuiz(this);
        db=databaseHelper.getReadableDatabase();
        loading_gif=findViewById(R.id.picsss);
        // The row count of Quizapp is taken as the total number of questions; the cursor is closed
        // at once since only the count is used.
        mCursor = db.rawQuery("SELECT * FROM Quizapp", null);
        int count = mCursor.getCount();
        mCursor.close();
        SharedPreferences sfp = PreferenceManager.getDefaultSharedPreferences(this);
        right_answer=sfp.getString("UserAnswer","");
        // The preference must hold an integer string; Integer.parseInt throws on anything else,
        // including the empty default.
        right_ans_count=Integer.parseInt(right_answer);
        mChart = findViewById(R.id.barchart);
        c_next=findViewById(R.id.delete_database);
        c_quit=findViewById(R.id.quit_delete_database);
        c_ratings=findViewById(R.id.rating_delete_database);


        c_next.setOnClickListener(this);
        c_quit.setOnClickListener(this);
        c_ratings.setOnClickListener(this);




            // Every row not answered right counts as wrong, and scoring is five points per right
            // answer minus two per wrong one: with 20 rows and 12 right, wrong is 8, right becomes
            // 60, wrong becomes 16 and the score is 44. The score can go negative, e.g. 2 right of
            // 20 gives 10 minus 36, or -26.
            wrong_answer=String.valueOf(count-right_ans_count);
            right_ans_count=right_ans_count*5;
            wrong_answer_int=Integer.parseInt(wrong_answer);
            wrong_answer_int=wrong_answer_int*2;
            real_record=String.valueOf(right_ans_count-wrong_answer_int);
            yourmarks=Integer.parseInt(real_record);


            TextView  r_ans=findViewById(R.id.right_answer_counts);
            TextView w_ans=findViewById(R.id.wrong_answer_counts);
            TextView t_ques=findViewById(R.id.total_question_result);
            TextView  total_score=findViewById(R.id.total_score);

            Typeface font = Typeface.createFromAsset(getAssets(),  "fonts/play_fair_regular.otf");
            t_ques.setTypeface(font);

            t_ques.setText("Total Question : "+String.valueOf(count));
            // These views show the raw counts as strings, not the weighted points.
            r_ans.setText(right_answer);
            w_ans.setText(wrong_answer);

            total_score.setText("Total Score : "+real_record);
            // The title that ExamTitle stored when the exam was tapped goes with the score.
            titless=sfp.getString("examtitle","");
            // Runs only after real_record and titless are set, because both go into the request
            // query.
            resultstore();

        // With percent values on, each slice shows its share of the summed weighted points, so 60
        // and 16 display as about 78.9% and 21.1%.
        mChart.setUsePercentValues(true);
        mChart.setDescription("Accordingly Your Answers");
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleRadius(7);
        mChart.setTransparentCircleRadius(10);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        // Both callbacks are empty, so selecting or clearing a slice has no effect.
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });
        // add data
        addData();
        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        l.setXEntrySpace(17f);
        l.setYEntrySpace(5f);
    }

    /**
     * Builds two entries at x-indexes 0 and 1, which pair with the labels Right and Wrong by
     * position, so the order of both lists must match.
     */
    private void addData() {
        ArrayList<Entry> ticks=new ArrayList<>();
        ticks.add(new Entry(right_ans_count,0));
        ticks.add(new Entry(wrong_answer_int,1));

        ArrayList<String> labels=new ArrayList<>();
        labels.add("Right");
        labels.add("Wrong");
        PieDataSet dataSet = new PieDataSet(ticks, "");
        dataSet.setSliceSpace(7);
        dataSet.setSelectionShift(10);
        //add colores
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Slices take colours from this list in order, so Right and Wrong get the first two
        // template colours; holo blue is appended after them.
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData data=new PieData(labels,dataSet);
        // for adding percentage sign data.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(18);
        data.setValueTextColor(Color.GRAY);
        mChart.setData(data);
        // Clears any highlighted slice before the three-second Y animation redraws the chart.
        mChart.highlightValues(null);
        mChart.animateY(3000);
        mChart.invalidate();
    }

    @Override
    public void onClick(View v) {
        // The submission's reply closes the handle opened in onCreate (add_record closes it), so
        // the cards take it again.
        db=databaseHelper.getReadableDatabase();
        // delete_database only closes this screen; the other two also end the whole process with
        // System.exit(0) after emptying the table.
        switch (v.getId()) {
            case R.id.delete_database:
                // Opens a new helper and database handle again before deleting.
                databaseHelper = new DatabseHelperQuiz(this);
                db=databaseHelper.getReadableDatabase();
                // Removes every row from Quizapp, the table whose row count onCreate used as the
                // question total.
                db.execSQL("delete from Quizapp");
                Toast.makeText(this,"delete",Toast.LENGTH_SHORT).show();
                finish();

                break;
            case R.id.quit_delete_database:
                db.execSQL("delete from Quizapp");
                finish();
                System.exit(0);
                break;
            case R.id.rating_delete_database:
                db.execSQL("delete from Quizapp");
                finish();
                System.exit(0);
                break;

            default:
                break;
        }
    }
        /**
         * Sends the name, the email field as the country parameter, the marks and the title as a
         * Volley GET, showing the loading GIF until either listener hides it.
         */
        public void resultstore()
    {
       loading_gif.setVisibility(View.VISIBLE);

        // Only newlines are stripped and spaces turned into %20; other characters in the values go
        // into the URL unchanged.
        String s=(namereal+"&country="+email+"&marks="+real_record+"&titles="+titless).replace("\n","").replace(" ","%20");
        RequestQueue requestQueue;
        // A new request queue is created on each call.
        requestQueue = Volley.newRequestQueue(this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, urlss+s, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                loading_gif.setVisibility(View.INVISIBLE);
                // Each object in the reply array is read for Status and Msg, a record is added
                // through the helper and Msg is shown as a toast; a JSONException on one object is
                // printed and the loop goes on to the next.
                for(int i= 0;i<response.length();i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        Quiz_Model qm=new Quiz_Model();
                        String status = jsonObject.getString("Status");
                        message = jsonObject.getString("Msg");
                        databaseHelper.add_record(qm);
                        Toast.makeText(Result_Test.this,message,Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or parse failure the GIF is hidden and a generic retry toast is
                // shown; nothing is stored.
                loading_gif.setVisibility(View.INVISIBLE);
                Toast.makeText(Result_Test.this,"Error,Try Again",Toast.LENGTH_SHORT).show();
            }
        }
        );

        requestQueue.add(jsonArrayRequest);
    }

}
