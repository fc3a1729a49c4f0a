/*
 * Shows a list of exam titles fetched as JSON from a remote endpoint and keeps a local SQLite copy
 * of the questions for the next screen. onCreate sets up the list, the ad view and the database
 * handles, then examtitle downloads the titles into category_list and notifies the adapter. The
 * first time the adapter draws a row, it empties the Quizapp table and test_save downloads the
 * questions; the download that lands replaces the stored set, inserting each question through
 * DatabseHelperQuiz. Both downloads share one request queue, stopped when the screen is destroyed.
 * Tapping a row's card stores its chapter name in default shared preferences under "examtitle"
 * for Result_Test, closes this screen and opens QuestionStartTimer.
 */
package com.symerio.learnmechanical;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class ExamTitle extends AppCompatActivity {
    private static final String TAG = ExamTitle.class.getSimpleName();
    /**
     * Question endpoint read by test_save. Its query parameters are fixed, so every row shares the
     * same question set.
     */
    private static final String url_exam = "http://quizhost.example/api/question.php?Status=1&schoolID=1&ID=6";
    /**
     * Title endpoint read by examtitle, also with fixed query parameters.
     */
    private static final String url = "http://quizhost.example/api/exam_title.php?Status=1&schoolID=1&subjectID=5&chapterID=14&classID=1";
    String chapter_id,total_number;
    /**
     * Backing list shared by reference with the adapter. Only examtitle's response handler appends
     * to it, so notifyDataSetChanged must follow each batch.
     */
    private List<Category> category_list = new ArrayList<Category>();
    String class_id,subject_id,ques_id = "0";
    String Status_s;

    ListView listview;
    private CustomSubjectsAdapter adapter;
    Cursor mCursor;

    /**
     * Row count of mCursor, read again on every getView call.
     */
    int cusor_size;
    SQLiteDatabase db;
    DatabseHelperQuiz databaseHelper;
    GifImageView loading_gif;
    Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    RequestQueue queue;
    boolean questions_queued;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);
        // The result is ignored: with no connection a blocking dialog appears, but setup and the
        // title request still run.
        isNetworkConnectionAvailable();
        setTitle("Exam Title");

        databaseHelper=new DatabseHelperQuiz(this);
        db= databaseHelper.getReadableDatabase();
        // The cursor over all stored questions is opened here and again after examtitle; getView
        // reads its count.
        mCursor = db.rawQuery("SELECT * FROM " + databaseHelper.TABLE_NAME, null);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ExamTitle.this);
        listview = findViewById(R.id.listview);
        adapter = new CustomSubjectsAdapter(ExamTitle.this, category_list);
        listview.setAdapter(adapter);
        loading_gif = findViewById(R.id.picsss);
        // The loading animation stays visible until the title or question request answers.
        loading_gif.setVisibility(View.VISIBLE);


        MobileAds.initialize(ExamTitle.this,
                "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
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


        // Queues the title download asynchronously; Volley delivers the response on the main
        // thread after onCreate has returned.
        examtitle();
        db = databaseHelper.getReadableDatabase();
        // Replaces the earlier cursor, so from here on mCursor points at this second query.
        mCursor.close();
        mCursor = db.rawQuery("SELECT * FROM " + databaseHelper.TABLE_NAME, null);
    }

    public void onDestroy(){
        super.onDestroy();
        queue.stop();
        mCursor.close();
        databaseHelper.close();
    }

    public void onBackPressed(){
        super.onBackPressed();
    }


    /**
     * Returns true only when an active network reports itself connected; otherwise it shows the
     * no-connection dialog first and then returns false.
     */
    public boolean isNetworkConnectionAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null) {
            if (info.isConnected()) {
                Log.d("Network", "Connected");
                return true;
            }
        }
        checkNetworkConnection();
        Log.d("Network", "Not Connected");
        return false;
    }
    private void checkNetworkConnection() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ExamTitle.this);
        builder.setTitle("No internet Connection");
        builder.setCancelable(false);
        builder.setMessage("Please turn on internet connection to continue");
        // The dialog cannot be cancelled, so this button is the only way out, and it leaves the
        // screen through onBackPressed.
        builder.setNegativeButton("close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ExamTitle.this.onBackPressed();
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Adapter over category_list that also drives the question download, because the first getView
     * call clears the stored questions and starts test_save.
     */
    public class CustomSubjectsAdapter extends BaseAdapter {


        private Activity activity;
        private LayoutInflater inflater;
        private List<Category> exam_titles;


        /**
         * Keeps the given list by reference, so rows that examtitle adds appear after
         * notifyDataSetChanged.
         */
        public CustomSubjectsAdapter(Activity activity, List<Category> exam_titles) {
            this.activity = activity;
            this.exam_titles = exam_titles;
        }

        @Override
        public int getCount() {
            return exam_titles.size();
        }

        @Override
        public Object getItem(int location) {
            return exam_titles.get(location);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are list positions, not question ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The inflater is fetched on first use and reused for later rows.
            if (inflater == null) {
                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            }

            // A recycled row view is reused; only a missing one is inflated.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.activity_examtitle, null);
            }

            TextView title = convertView.findViewById(R.id.class_gridview);
            CardView cat_img = convertView.findViewById(R.id.class_img);

            // getting exam data for the row
            final Category m = exam_titles.get(position);

            // Overwritten on every drawn row, so afterwards it holds the question id of the last
            // row drawn.
            ques_id = m.getQues_id();



            // category title
            Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/play_fair_regular.otf");
            // The font is loaded from assets again on every row draw.
            title.setTypeface(custom_font);

            // Read on every draw, while the table is emptied and the questions are downloaded only
            // for the first row drawn.
            cusor_size = mCursor.getCount();

            // clear stored questions and download them again
            if (cusor_size != 0 && !questions_queued){
                // Both branches empty the table and then refetch, so the count does not change the
                // outcome. The download empties the table again before its inserts.
                db.execSQL("delete from " + databaseHelper.TABLE_NAME);
                test_save();

            }else if (!questions_queued) {
                db.execSQL("delete from " + databaseHelper.TABLE_NAME);
                test_save();
            }

            title.setText(m.getChaptername());


            cat_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped row's title, which Result_Test sends with the score.
                    preferences = PreferenceManager.getDefaultSharedPreferences(ExamTitle.this);
                    editor=preferences.edit();
                    editor.putString("examtitle",m.getChaptername());
                    editor.apply();
                    // The screen finishes before the next activity starts, so pressing back in
                    // QuestionStartTimer does not come back here.
                    ExamTitle.this.finish();
                    Intent i = new Intent(activity, QuestionStartTimer.class);
                    activity.startActivity(i);

                }
            });

            return convertView;
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The toolbar home arrow acts like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }


    //get api data
    public void examtitle(){
        // The screen's request queue, which test_save uses too.
        queue = Volley.newRequestQueue(this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d(TAG, response.toString());
                        loading_gif.setVisibility(View.INVISIBLE);
                        // The list is made visible again only in test_save's success handler.
                        listview.setVisibility(View.INVISIBLE);
                        for (int i=0; i < response.length(); i++) {

                            try {
                                // A row missing any key throws before it is added to the list, so
                                // that row is skipped and the loop moves on to the next.
                                JSONObject rowing_data = response.getJSONObject(i);

                                // Adding each row item to the list
                                Category rows = new Category();
                                rows.setStatus(rowing_data.getInt("Status"));
                                rows.setQues_id(rowing_data.getString("QuesID"));
                                rows.setClass_id(rowing_data.getString("ClassID"));
                                rows.setSubjectID(rowing_data.getString("SubjectID"));
                                rows.setChapter_id(rowing_data.getString("ChapterID"));
                                rows.setChaptername(rowing_data.getString("ExamTitle"));

                                category_list.add(rows);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Redraws the list, which calls getView and so starts the question
                        // download. With no title to list, the empty-list dialog says so.
                        adapter.notifyDataSetChanged();
                        if (category_list.isEmpty()) {
                            showerror();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Any request failure, not only an empty result, leads to the empty-list dialog
                // that closes the screen.
                loading_gif.setVisibility(View.INVISIBLE);
                showerror();
            }
        });




        queue.add(jsonArrayRequest);
    }


    //get api data
    public void test_save(){
        // Looks up the loading view again and shows it for this download.
        loading_gif = findViewById(R.id.picsss);
        loading_gif.setVisibility(View.VISIBLE);
        questions_queued = true;
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url_exam, null,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        loading_gif.setVisibility(View.INVISIBLE);
                        listview.setVisibility(View.VISIBLE);
                        // Replaces whatever an earlier download of the set stored.
                        databaseHelper.getWritableDatabase().execSQL("delete from " + databaseHelper.TABLE_NAME);

                        // Each element becomes one table row through add_record, which opens and
                        // closes the database for every insert.
                        for (int i=0; i < response.length(); i++) {

                            try {
                                JSONObject rowing_data = response.getJSONObject(i);

                                // Adding each row item to the database
                                Quiz_Model rows = new Quiz_Model();
                                // Overwritten per element, so only the last element's status
                                // remains in Status_s.
                                Status_s = rowing_data.getString("Status");
                                rows.setQuestion_id(rowing_data.getString("QurecID"));
                                rows.setQuestion(rowing_data.getString("Question"));
                                rows.setOption1(rowing_data.getString("Answer_1"));
                                rows.setOption2(rowing_data.getString("Answer_2"));
                                rows.setOption3(rowing_data.getString("Answer_3"));
                                rows.setOption4(rowing_data.getString("Answer_4"));
                                rows.setAnswer(rowing_data.getString("Right_Answer"));
                                databaseHelper.add_record(rows);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Counts every element received, including any skipped by a parse error:
                        // 10 elements with one bad row store "10" while only 9 rows are inserted.
                        total_number = String.valueOf (response.length());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the table stays empty, because getView already ran the delete, and
                // the list stays hidden, so the empty-list dialog closes the screen.
                loading_gif.setVisibility(View.INVISIBLE);
                Toast.makeText(ExamTitle.this, "Error,Try Again", Toast.LENGTH_SHORT).show();
                showerror();
            }
        });

        queue.add(jsonArrayRequest);
    }






    //dialog box

    public void showerror(){
        // The dialog cannot be cancelled, and OK closes this screen.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                ExamTitle.this);
        alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
        // set title
        alertDialogBuilder.setTitle("Find Genius...");
        // set dialog message
        alertDialogBuilder
                .setCancelable(false)
                .setMessage("Its Look like Empty..\nCheck Exam Notification for \nRegular Updates..Thank You")

                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ExamTitle.this.finish();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }





}
