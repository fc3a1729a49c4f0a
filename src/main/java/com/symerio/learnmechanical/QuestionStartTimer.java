/*
 * Runs a timed multiple-choice test over the rows of the Quizapp table, one row per screen.
 * onCreate wires the views, starts a 25-second countdown and loads row 0 through datacall. The
 * first tap on an option is scored, every option is coloured right or wrong, and Next appears.
 * Next, or the countdown running out, moves clickcount on by one, reloads that row and restarts
 * the countdown. When clickcount reaches cusor_size, the last row index, Submit replaces Next.
 * Submit saves user_answer under "UserAnswer" in the default shared preferences and opens
 * Result_Test. Back asks for confirmation and, on Yes, deletes every Quizapp row and closes.
 */
package com.symerio.learnmechanical;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

/**
 * The activity is the single click listener for the four option rows, Next and Submit, and onClick
 * tells them apart by view id.
 */
public class QuestionStartTimer extends AppCompatActivity implements View.OnClickListener {
    /**
     * Realans starts as "" rather than null, so the equals checks in onClick cannot throw when an
     * option is tapped before any row has loaded.
     */
    String exam_title_str, opt1_str, opt2_str, opt3_str, opt4_str,Realans="",total_quest_no;
    DatabseHelperQuiz databaseHelper;
    Button next_ques, submit_test;
    LinearLayout c1, c2, c3, c4;
    /**
     * clickcount is the zero-based index of the row on screen, and cusor_size is the index of the
     * last row, set by datacall. btn_count counts option taps since the current question loaded,
     * and user_answer counts correct first taps.
     */
    int clickcount = 0, btn_count = 0, user_answer = 0, cusor_size;
    String question_id = "1";
    private ProgressBar progressBarCircle;
    TextView exam_title, opt1, opt2, opt3, opt4, numbers,totalnumbers,textViewTime;
    private CountDownTimer countDownTimer;
    /**
     * The one-minute starting value is never used, because startStop calls setTimerValues and sets
     * 25000 before the first countdown is built.
     */
    private long timeCountInMilliSeconds=1*60000;
    GifImageView loading_gif;
    /**
     * startStop uses this status to choose between starting and stopping, and onFinish sets it
     * back to STOPPED.
     */
    private enum TimerStatus {
        STARTED,
        STOPPED
    }
    private TimerStatus timerStatus = TimerStatus.STOPPED;
    SQLiteDatabase db;
    /**
     * datacall closes this cursor and replaces it on every call, so the cursor must already be
     * open before the first datacall.
     */
    Cursor mCursor;
    Boolean rowExists;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * quest_no is the 1-based number shown to the user and stays one ahead of clickcount as both
     * are advanced together.
     */
    int Click_Count=0,quest_no=1;
    Quiz_Model user;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_start);
        databaseHelper = new DatabseHelperQuiz(this);
        db = databaseHelper.getReadableDatabase();
        // The cursor opened here exists so that the close at the start of the first datacall has
        // something to close.
        mCursor = db.rawQuery("SELECT * FROM " + "Quizapp", null);
        progressBarCircle = findViewById(R.id.progressBarCircle);
        exam_title = findViewById(R.id.exam_title);
        opt1 = findViewById(R.id.exam_ans_1);
        opt2 = findViewById(R.id.exam_ans_2);
        opt3 = findViewById(R.id.exam_ans_3);
        opt4 = findViewById(R.id.exam_ans_4);
        numbers = findViewById(R.id.number_exam);
        totalnumbers = findViewById(R.id.total_no_bar);
        textViewTime = findViewById(R.id.textViewTimes);
        next_ques = findViewById(R.id.next_page);
        next_ques.setPressed(false);
        submit_test = findViewById(R.id.test_submit);
        c1 = findViewById(R.id.a);
        c2 = findViewById(R.id.b);
        c3 = findViewById(R.id.c);
        c4 = findViewById(R.id.d);
        c1.setOnClickListener(this);
        c2.setOnClickListener(this);
        c3.setOnClickListener(this);
        c4.setOnClickListener(this);
        next_ques.setOnClickListener(this);
        submit_test.setOnClickListener(this);
        // The countdown starts before the first row is shown. Because the status starts as
        // STOPPED, the countdown starts at 25 seconds, and countDownTimer is non-null from here
        // on, which stopCountDownTimer relies on.
        startStop();
        // The editor must be set before Submit can be tapped, because the submit case writes the
        // score through it.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();
        datacall(0);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // Ad loading runs apart from the quiz, and its listener only logs each ad event under the
        // tag "Ads".
        final AdView mAdView = findViewById(R.id.adView);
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
    }

    /**
     * Loads the row at position into the question and option views. With 10 rows, cusor_size
     * becomes 9, the index of the last row. With 0 or 1 rows, cusor_size ends at 0, and only an
     * empty table leaves the question text unfilled.
     */
    public void datacall(int position) {
            // The whole table is queried again on every call, so the count and the row read always
            // reflect the table's current contents.
            db = databaseHelper.getReadableDatabase();
            mCursor.close();
            mCursor = db.rawQuery("SELECT * FROM " + "Quizapp", null);
            cusor_size = mCursor.getCount();

            // The total shown is the row count, for example 10, while cusor_size below becomes the
            // last index, 9.
            total_quest_no = String.valueOf(mCursor.getCount());
            totalnumbers.setText(total_quest_no);
            if (cusor_size!=0) {
                cusor_size = cusor_size-1;
            }
            if (mCursor.getCount() != 0) {
                // A position past the end makes moveToPosition return false, and every view then
                // keeps the previous question's text.
                if (mCursor.moveToPosition(position)) {
                    rowExists = true;
                    databaseHelper.getAllQuestionsRaw();
                    exam_title_str = mCursor.getString(mCursor.getColumnIndex("question"));
                    opt1_str = mCursor.getString(mCursor.getColumnIndex("option1"));
                    opt2_str = mCursor.getString(mCursor.getColumnIndex("option2"));
                    opt3_str = mCursor.getString(mCursor.getColumnIndex("option3"));
                    opt4_str = mCursor.getString(mCursor.getColumnIndex("option4"));
                    Realans = mCursor.getString(mCursor.getColumnIndex("answer"));
                    // Trimming the stored answer lets it match the options, which are also trimmed
                    // further down.
                    Realans = Realans.trim();
                    // Capitalises the first letter of every space-separated word, e.g. "steam
                    // engine" becomes "Steam Engine". An empty piece, from an empty option or two
                    // spaces in a row, stays empty. Because of this, the answer column has to
                    // match the capitalised form to be recognised.
                    String[] split_title_str = opt1_str.split(" ");
                    StringBuilder sb_title_str = new StringBuilder();
                    for (String s1 : split_title_str) {
                        String firstLetter = s1.substring(0, Math.min(1, s1.length())).toUpperCase();
                        String restLetters = s1.substring(Math.min(1, s1.length()));
                        s1 = firstLetter + restLetters;
                        sb_title_str.append(s1).append(" ");

                    }
                    // Each piece is followed by a space, so the built string ends with one extra
                    // space until the trims below remove it.
                    opt1_str = sb_title_str.toString();
                    ///////////////////opt2
                    String[] split_title_str1 = opt2_str.split(" ");
                    StringBuilder sb_title_str1 = new StringBuilder();
                    for (String s1 : split_title_str1) {
                        String firstLetter = s1.substring(0, Math.min(1, s1.length())).toUpperCase();
                        String restLetters = s1.substring(Math.min(1, s1.length()));
                        s1 = firstLetter + restLetters;
                        sb_title_str1.append(s1).append(" ");
                    }
                    opt2_str = sb_title_str1.toString();
                    ///////////////////opt3
                    String[] split_title_str2 = opt3_str.split(" ");
                    StringBuilder sb_title_str2 = new StringBuilder();
                    for (String s1 : split_title_str2) {
                        String firstLetter = s1.substring(0, Math.min(1, s1.length())).toUpperCase();
                        String restLetters = s1.substring(Math.min(1, s1.length()));
                        s1 = firstLetter + restLetters;
                        sb_title_str2.append(s1).append(" ");
                    }
                    opt3_str = sb_title_str2.toString();
                    ///////////////////opt4
                    String[] split_title_str3 = opt4_str.split(" ");
                    StringBuilder sb_title_str3 = new StringBuilder();
                    for (String s1 : split_title_str3) {
                        String firstLetter = s1.substring(0, Math.min(1, s1.length())).toUpperCase();
                        String restLetters = s1.substring(Math.min(1, s1.length()));
                        s1 = firstLetter + restLetters;
                        sb_title_str3.append(s1).append(" ");
                    }
                    opt4_str = sb_title_str3.toString();
                    // The trims strip that trailing space, turning "Steam Engine " into "Steam
                    // Engine", so an exact equals against the trimmed answer can succeed.
                    opt4_str = opt4_str.trim();
                    opt3_str = opt3_str.trim();
                    opt2_str = opt2_str.trim();
                    opt1_str = opt1_str.trim();
                    exam_title.setText(exam_title_str);
                    // The font is loaded from assets again on each call and then applied to the
                    // question and all four options.
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/play_fair_regular.otf");
                    opt1.setText(opt1_str);
                    opt2.setText(opt2_str);
                    opt3.setText(opt3_str);
                    opt4.setText(opt4_str);
                    opt1.setTypeface(font);
                    opt2.setTypeface(font);
                    opt3.setTypeface(font);
                    opt4.setTypeface(font);
                    exam_title.setTypeface(font);
                }
            }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.a:
                btn_count++;
                // On the last row, cusor_size equals clickcount, so Next stays hidden after an
                // answer and Submit is the way forward.
                if (cusor_size != clickcount) {
                    next_ques.setVisibility(View.VISIBLE);

                }
                // Realans must equal the whole option text. Only a match on the tapped option adds
                // to user_answer. The other branches only colour whichever option matches as the
                // right one. The final else assumes the remaining option is correct.
                if (Realans.equals(opt1_str)) {
                    user_answer++;
                    c1.setBackgroundColor(getResources().getColor(R.color.greens));
                    c2.setBackgroundColor(getResources().getColor(R.color.reds));
                    c3.setBackgroundColor(getResources().getColor(R.color.reds));
                    c4.setBackgroundColor(getResources().getColor(R.color.reds));
                } else if (Realans.equals(opt2_str)) {
                    c1.setBackgroundColor(getResources().getColor(R.color.reds));
                    c2.setBackgroundColor(getResources().getColor(R.color.greens));
                    c3.setBackgroundColor(getResources().getColor(R.color.reds));
                    c4.setBackgroundColor(getResources().getColor(R.color.reds));
                } else if (Realans.equals(opt3_str)) {
                    c1.setBackgroundColor(getResources().getColor(R.color.reds));
                    c2.setBackgroundColor(getResources().getColor(R.color.reds));
                    c3.setBackgroundColor(getResources().getColor(R.color.greens));
                    c4.setBackgroundColor(getResources().getColor(R.color.reds));
                } else {
                    c1.setBackgroundColor(getResources().getColor(R.color.reds));
                    c2.setBackgroundColor(getResources().getColor(R.color.reds));
                    c3.setBackgroundColor(getResources().getColor(R.color.reds));
                    c4.setBackgroundColor(getResources().getColor(R.color.greens));
                }
                break;
            case R.id.b:
                btn_count++;
                if (cusor_size != clickcount) {
                    next_ques.setVisibility(View.VISIBLE);

                }
                // Scoring for the second option follows the same pattern. If no option matches,
                // the first option is coloured green.
                if (Realans.equals(opt2_str)) {
                    user_answer++;
                    c1.setBackgroundColor(getResources().getColor(R.color.reds));
                    c2.setBackgroundColor(getResources().getColor(R.color.greens));
                    c3.setBackgroundColor(getResources().getColor(R.color.reds));
                    c4.setBackgroundColor(getResources().getColor(R.color.reds));
                } else if (Realans.equals(opt3_str)) {
                    c3.setBackgroundColor(getResources().getColor(R.color.greens));
                    c2.setBackgroundColor(getResources().getColor(R.color.reds));
                    c1.setBackgroundColor(getResources().getColor(R.color.reds));
                    c4.setBackgroundColor(getResources().getColor(R.color.reds));
                } else if (Realans.equals(opt4_str)) {
                    c1.setBackgroundColor(getResources().getColor(R.color.reds));
                    c2.setBackgroundColor(getResources().getColor(R.color.reds));
                    c3.setBackgroundColor(getResources().getColor(R.color.reds));
                    c4.setBackgroundColor(getResources().getColor(R.color.greens));
                } else {
                    c4.setBackgroundColor(getResources().getColor(R.color.reds));
                    c2.setBackgroundColor(getResources().getColor(R.color.reds));
                    c3.setBackgroundColor(getResources().getColor(R.color.reds));
                    c1.setBackgroundColor(getResources().getColor(R.color.greens));
                }
                break;
            case R.id.c:
                btn_count++;
                if (cusor_size != clickcount) {
                    next_ques.setVisibility(View.VISIBLE);

                }
                // Scoring for the third option follows the same pattern. If no option matches, the
                // second option is coloured green.
                if (Realans.equals(opt3_str)) {
                    user_answer++;
                    c3.setBackgroundColor(getResources().getColor(R.color.greens));
                    c2.setBackgroundColor(getResources().getColor(R.color.reds));
                    c1.setBackgroundColor(getResources().getColor(R.color.reds));
                    c4.setBackgroundColor(getResources().getColor(R.color.reds));
                } else if (Realans.equals(opt4_str)) {
                    c2.setBackgroundColor(getResources().getColor(R.color.reds));
                    c1.setBackgroundColor(getResources().getColor(R.color.reds));
                    c3.setBackgroundColor(getResources().getColor(R.color.reds));
                    c4.setBackgroundColor(getResources().getColor(R.color.greens));
                } else if (Realans.equals(opt1_str)) {
                    c1.setBackgroundColor(getResources().getColor(R.color.greens));
                    c2.setBackgroundColor(getResources().getColor(R.color.reds));
                    c3.setBackgroundColor(getResources().getColor(R.color.reds));
                    c4.setBackgroundColor(getResources().getColor(R.color.reds));
                } else {
                    c4.setBackgroundColor(getResources().getColor(R.color.reds));
                    c2.setBackgroundColor(getResources().getColor(R.color.greens));
                    c3.setBackgroundColor(getResources().getColor(R.color.reds));
                    c1.setBackgroundColor(getResources().getColor(R.color.reds));
                }
                break;
            case R.id.d:
                btn_count++;
                if (cusor_size != clickcount) {
                    next_ques.setVisibility(View.VISIBLE);

                }
                // Same scoring for the fourth option. If no option matches, the third option is
                // coloured green.
                if (Realans.equals(opt4_str)) {
                    user_answer++;
                    c3.setBackgroundColor(getResources().getColor(R.color.reds));
                    c2.setBackgroundColor(getResources().getColor(R.color.reds));
                    c1.setBackgroundColor(getResources().getColor(R.color.reds));
                    c4.setBackgroundColor(getResources().getColor(R.color.greens));
                } else if (Realans.equals(opt2_str)) {
                    c2.setBackgroundColor(getResources().getColor(R.color.greens));
                    c1.setBackgroundColor(getResources().getColor(R.color.reds));
                    c3.setBackgroundColor(getResources().getColor(R.color.reds));
                    c4.setBackgroundColor(getResources().getColor(R.color.reds));
                } else if (Realans.equals(opt1_str)) {
                    c1.setBackgroundColor(getResources().getColor(R.color.greens));
                    c2.setBackgroundColor(getResources().getColor(R.color.reds));
                    c3.setBackgroundColor(getResources().getColor(R.color.reds));
                    c4.setBackgroundColor(getResources().getColor(R.color.reds));
                } else {
                    c4.setBackgroundColor(getResources().getColor(R.color.reds));
                    c2.setBackgroundColor(getResources().getColor(R.color.reds));
                    c3.setBackgroundColor(getResources().getColor(R.color.greens));
                    c1.setBackgroundColor(getResources().getColor(R.color.reds));
                }
                break;
            case R.id.next_page:
                // The countdown restarts at the full 25 seconds for the new question.
                reset();
                Click_Count++;
                btn_count = 0;
                c1.setEnabled(true);
                c2.setEnabled(true);
                c3.setEnabled(true);
                c4.setEnabled(true);
                // clickcount is advanced before datacall so the next row loads. With 10 rows, nine
                // Next taps bring clickcount to 9, which equals cusor_size, and Submit then shows.
                clickcount++;
                quest_no++;
                numbers.setText(String.valueOf(quest_no));
                datacall(clickcount);
                if (cusor_size == clickcount) {
                    c1.setBackgroundColor(Color.parseColor("#ffffff"));
                    c2.setBackgroundColor(Color.parseColor("#ffffff"));
                    c3.setBackgroundColor(Color.parseColor("#ffffff"));
                    c4.setBackgroundColor(Color.parseColor("#ffffff"));
                    next_ques.setVisibility(View.INVISIBLE);
                    submit_test.setVisibility(View.VISIBLE);
                } else {
                    // Next is removed until an option is tapped, so the user cannot move on
                    // without answering; only the timeout advances an unanswered question.
                    next_ques.setVisibility(View.GONE);
                    c1.setBackgroundColor(Color.parseColor("#ffffff"));
                    c2.setBackgroundColor(Color.parseColor("#ffffff"));
                    c3.setBackgroundColor(Color.parseColor("#ffffff"));
                    c4.setBackgroundColor(Color.parseColor("#ffffff"));

                }
                break;
            case R.id.test_submit:
                stopCountDownTimer();
                db = databaseHelper.getReadableDatabase();
                // The score is stored as a string, for example "7". apply updates the in-memory
                // preferences at once, so the next screen reads the new value.
                editor.putString("UserAnswer",String.valueOf(user_answer));
                editor.apply();
                // This screen is closed before the result screen opens, so leaving the results
                // does not return to the quiz.
                finish();
                Intent intent = new Intent(QuestionStartTimer.this, Result_Test.class);
                startActivity(intent);
                break;
        }
        // This reads btn_count after the tap is counted, so the first tap on an option disables
        // the options and is the only one scored; Next and the countdown enable them again.
        if (btn_count==0) {
            c1.setEnabled(true);
            c2.setEnabled(true);
            c3.setEnabled(true);
            c4.setEnabled(true);
        } else {
            c1.setEnabled(false);
            c2.setEnabled(false);
            c3.setEnabled(false);
            c4.setEnabled(false);
        }
    }

    /**
     * startStop is called only from onCreate, where the status is STOPPED, so only the start
     * branch runs there.
     */
    private void startStop() {
        if (timerStatus == TimerStatus.STOPPED) {
            setTimerValues();
            setProgressBarValues();
            timerStatus = TimerStatus.STARTED;
            startCountDownTimer();
        } else {
            timerStatus = TimerStatus.STOPPED;
            stopCountDownTimer();
        }

    }
    /**
     * 25000 ms gives the progress bar a range of 25 whole seconds.
     */
    private void setTimerValues() {
            timeCountInMilliSeconds = 25000;
    }

    private void setProgressBarValues() {
        // The cast applies to the long before the division, so 25000 becomes 25.
        progressBarCircle.setMax((int) timeCountInMilliSeconds /1000);
        progressBarCircle.setProgress((int) timeCountInMilliSeconds / 1000);
    }

    private void startCountDownTimer() {
        // The timer ticks once a second over the full time.
        countDownTimer = new CountDownTimer(timeCountInMilliSeconds, 1000) {
            @Override
            public void onTick(long l) {
                textViewTime.setText(hmsTimeFormatter(l));
                // The progress is set in whole seconds, so 24,600 ms left shows as 24.
                progressBarCircle.setProgress((int) (l / 1000));
            }
            @Override
            public void onFinish() {
                // The label shows the full time, "00:00:25", rather than zero, because the next
                // question starts from the full time.
                textViewTime.setText(hmsTimeFormatter(timeCountInMilliSeconds));
                setProgressBarValues();
                timerStatus = TimerStatus.STOPPED;
                // reset starts a new countdown at once. timer_next_question then either restarts
                // it again or, on the last row, submits, which cancels it.
                reset();
                timer_next_question();
            }
        };
        countDownTimer.start();
    }
    private void stopCountDownTimer() {
        // This needs a timer built by startCountDownTimer, which startStop in onCreate guarantees
        // before any stop.
        countDownTimer.cancel();
    }
    private void reset() {
        // Cancelling first stops the old timer from also reaching onFinish and advancing a second
        // question.
        stopCountDownTimer();
        startCountDownTimer();
}
    private String hmsTimeFormatter(long milliSeconds) {
        // Each field is the remainder after the larger unit. For example, 3,725,000 ms gives 1
        // hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, shown as "01:02:05".
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(milliSeconds),
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds)),
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds)));
    }
    /**
     * Advances to the next question when time runs out. It keeps the same counters and the same
     * last-question rule as the Next button, with no tap required. On the last question, where
     * submit replaces Next, it submits the test.
     */
    public void timer_next_question() {
        // performClick runs the test_submit case of onClick, which saves the score and opens the
        // results. Returning here skips restarting the countdown and loading a row.
        if (cusor_size == clickcount) {
            submit_test.performClick();
            return;
        }
        reset();
        Click_Count++;
        quest_no++;
        numbers.setText(String.valueOf(quest_no));
        // A question left unanswered adds nothing to user_answer, and the counter is cleared so
        // the options can be tapped again.
        btn_count = 0;
        c1.setEnabled(true);
        c2.setEnabled(true);
        c3.setEnabled(true);
        c4.setEnabled(true);
        clickcount++;
        datacall(clickcount);
        if (cusor_size == clickcount) {
            c1.setBackgroundColor(Color.parseColor("#ffffff"));
            c2.setBackgroundColor(Color.parseColor("#ffffff"));
            c3.setBackgroundColor(Color.parseColor("#ffffff"));
            c4.setBackgroundColor(Color.parseColor("#ffffff"));
            next_ques.setVisibility(View.INVISIBLE);
            submit_test.setVisibility(View.VISIBLE);
        } else {
            next_ques.setVisibility(View.GONE);
            c1.setBackgroundColor(Color.parseColor("#ffffff"));
            c2.setBackgroundColor(Color.parseColor("#ffffff"));
            c3.setBackgroundColor(Color.parseColor("#ffffff"));
            c4.setBackgroundColor(Color.parseColor("#ffffff"));

        }
    }
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder;
        // From API 21 the confirmation uses the platform Material alert dialog theme, and older
        // versions get the default dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        // super.onBackPressed is not called, so Back only leaves the test through the Yes button.
        builder.setTitle(R.string.app_name)
                .setMessage("Are you sure want to Interrupt Test?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        databaseHelper = new DatabseHelperQuiz(QuestionStartTimer.this);
                        db = databaseHelper.getReadableDatabase();
                        // Every row of Quizapp is removed, so the questions of this test are gone
                        // from the table.
                        db.execSQL("delete from Quizapp");
                        // Stopping the countdown keeps onFinish from advancing questions after the
                        // screen is finished.
                        stopCountDownTimer();
                        Toast.makeText(QuestionStartTimer.this,"Delete Test",Toast.LENGTH_SHORT).show();
                        finish();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    // No only dismisses the dialog, and the countdown, which kept running while
                    // the dialog was open, carries on.
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
