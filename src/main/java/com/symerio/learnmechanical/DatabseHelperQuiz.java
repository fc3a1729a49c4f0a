/*
 * Stores quiz questions in one SQLite table and converts rows to and from Quiz_Model.
 * SQLiteOpenHelper runs onCreate to build the table the first time the file is opened, and runs
 * onUpgrade when DATABASE_VERSION rises above the stored version. Each public method opens its own
 * handle through getWritableDatabase or getReadableDatabase, runs one insert, update, delete or
 * query, and closes the handle before returning. ExamTitle fills the table with add_record after a
 * download, and the read methods return rows ordered by id.
 */
package com.symerio.learnmechanical;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabseHelperQuiz extends SQLiteOpenHelper {

    /**
     * Raising the version below makes SQLiteOpenHelper call onUpgrade on devices that hold a file
     * with a lower version.
     */
    public static final String DATABASE_NAME = "MYQUIZAPP.DB";
    private static final int DATABASE_VERSION = 1;
    private String DROP_QUIZ_TABLE ="DROP TABLE IF EXISTS "+TABLE_NAME;
   public static final String TABLE_NAME="Quizapp";
    public static final String _ID="id";
    public static final String QUESTION="question";
    public static final String QUESTIONID="question_id";
    public static final String OPT1="option1";
    public static final String OPT2="option2";
    public static final String OPT3="option3";
    public static final String OPT4="option4";
    public static final String ANSWER="answer";
    public static final String USER_ANSWER="user_answer";
    public static final String TOTAL_QUESTION="total_question";
    /**
     * Schema: SQLite assigns id. The question text, question id, four options and answer are
     * required, while total_question and user_answer may stay null.
     */
    private static final String CREATE_QUIZ_TABLE = "create table "+TABLE_NAME+"("
            + _ID +" INTEGER PRIMARY KEY AUTOINCREMENT, "
            + QUESTION +" TEXT NOT NULL, "
            + QUESTIONID +" TEXT NOT NULL, "
            + OPT1 +" TEXT NOT NULL, "
            + OPT2 +" TEXT NOT NULL, "
            + OPT3 +" TEXT NOT NULL, "
            + OPT4 +" TEXT NOT NULL, "
            + ANSWER +" TEXT NOT NULL, "
            + TOTAL_QUESTION +" TEXT,"
            + USER_ANSWER +" TEXT )";


    /**
     * Nothing is opened here; the file is created or opened on the first getWritableDatabase or
     * getReadableDatabase call.
     */
    public DatabseHelperQuiz(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when the database file does not exist yet.
        sqLiteDatabase.execSQL(CREATE_QUIZ_TABLE);
    }
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
       sqLiteDatabase.execSQL(DROP_QUIZ_TABLE);
       onCreate(sqLiteDatabase);
    }


    /**
     * Inserts one question. AUTOINCREMENT supplies the id, and total_question and user_answer are
     * left null. The row id returned by insert is not passed back to the caller.
     */
    public void add_record(Quiz_Model quiz_model){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentvalues = new ContentValues();
        contentvalues.put(QUESTIONID,quiz_model.getQuestion_id());
        contentvalues.put(QUESTION,quiz_model.getQuestion());
        contentvalues.put(OPT1,quiz_model.getOption1());
        contentvalues.put(OPT2,quiz_model.getOption2());
        contentvalues.put(OPT3,quiz_model.getOption3());
        contentvalues.put(OPT4,quiz_model.getOption4());
        contentvalues.put(ANSWER,quiz_model.getAnswer());
        sqLiteDatabase.insert(TABLE_NAME,null,contentvalues);
        sqLiteDatabase.close();
    }

    public void add_total_quest(String quiz_total_q){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentvalues = new ContentValues();
        contentvalues.put(TOTAL_QUESTION,quiz_total_q);
        // Written to every stored question, whose required columns a row of its own would lack.
        sqLiteDatabase.update(TABLE_NAME,contentvalues,null,null);
        sqLiteDatabase.close();
    }


    public void add_user_answer(String user_answer){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentvalues = new ContentValues();
        contentvalues.put(USER_ANSWER,user_answer);
        // Every stored question is updated, and the number of changed rows is not returned.
        sqLiteDatabase.update(TABLE_NAME, contentvalues,null,null);
        sqLiteDatabase.close();
    }
    public List<Quiz_Model> getAllQuestions() {
        // array of columns to fetch
        String[] columns = {
                _ID,
                QUESTIONID,
                QUESTION,
                OPT1,
                OPT2,
                OPT3,
                OPT4,
                ANSWER
        };
        // sorting orders
        String sortOrder =
                _ID + " ASC";
        // An empty table skips the loop, so the caller gets an empty list rather than null.
        List<Quiz_Model> userList = new ArrayList<Quiz_Model>();
        SQLiteDatabase db = this.getReadableDatabase();
        // query the quiz table
        Cursor cursor = db.query(TABLE_NAME, //Table to query
                columns,    //columns to return
                null,        //columns for the WHERE clause
                null,        //The values for the WHERE clause
                null,       //group the rows
                null,       //filter by row groups
                sortOrder); //The sort order
        // Traversing through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Quiz_Model user = new Quiz_Model();
                // The id is read as text and parsed back to an int; since AUTOINCREMENT ids are
                // integers, the parse holds for stored rows.
                user.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(_ID))));
                user.setQuestion_id(cursor.getString(cursor.getColumnIndex(QUESTIONID)));
                user.setQuestion(cursor.getString(cursor.getColumnIndex(QUESTION)));
                user.setOption1(cursor.getString(cursor.getColumnIndex(OPT1)));
                user.setOption2(cursor.getString(cursor.getColumnIndex(OPT2)));
                user.setOption3(cursor.getString(cursor.getColumnIndex(OPT3)));
                user.setOption4(cursor.getString(cursor.getColumnIndex(OPT4)));
                user.setAnswer(cursor.getString(cursor.getColumnIndex(ANSWER)));
                // Adding record to list
                userList.add(user);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // return list
        return userList;
    }
    /**
     * This method is to update a quiz record
     */
    public void updateQuestion(Quiz_Model quiz_model) {
        // Finds the row by getId and overwrites all seven text columns from the model; an id that
        // matches no row changes nothing.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentvalues = new ContentValues();
        contentvalues.put(QUESTIONID,quiz_model.getQuestion_id());
        contentvalues.put(QUESTION,quiz_model.getQuestion());
        contentvalues.put(OPT1,quiz_model.getOption1());
        contentvalues.put(OPT2,quiz_model.getOption2());
        contentvalues.put(OPT3,quiz_model.getOption3());
        contentvalues.put(OPT4,quiz_model.getOption4());
        contentvalues.put(ANSWER,quiz_model.getAnswer());
        // updating row
        db.update(TABLE_NAME, contentvalues, _ID + " = ?",
                new String[]{String.valueOf(quiz_model.getId())});
        db.close();
    }
    /**
     * This method is to delete a quiz record
     */
    public void deleteQuestion(Quiz_Model quiz_model) {
        // Only the model's id is used to pick the row; its other fields are ignored.
        SQLiteDatabase db = this.getWritableDatabase();
        // delete record by id
        db.delete(TABLE_NAME, _ID + " = ?",
                new String[]{String.valueOf(quiz_model.getId())});
        db.close();
    }

    /**
     * The argument is compared with the id column: checkQuestion("3") is true only when a row with
     * id 3 exists.
     */
    public boolean checkQuestion(String id) {

        // array of columns to fetch
        String[] columns = {
                _ID
        };
        SQLiteDatabase db = this.getReadableDatabase();
        // selection criteria
        String selection = _ID + " = ?";

        // selection argument
        String[] selectionArgs = {id};

        // query table with condition
        Cursor cursor = db.query(TABLE_NAME, //Table to query
                columns,    //columns to return
                selection,  //columns for the WHERE clause
                selectionArgs, //The values for the WHERE clause
                null,  //group the rows
                null, //filter by row groups
                null); //The sort order

        // Only the count matters, so the cursor is closed before the result is decided.
        int cursorCount = cursor.getCount();
        cursor.close();
        db.close();

        if (cursorCount > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the same rows as getAllQuestions in a raw List, but reads each column by position
     * instead of by name.
     */
    public List getAllQuestionsRaw() {
        List list = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT * FROM " + TABLE_NAME+" ORDER BY "+_ID;
        Cursor c = db.rawQuery(sql, null);
        if (c.moveToFirst()) {
            do {
                Quiz_Model quiz_model = new Quiz_Model();
                // column order: id, question, question_id, option1..option4, answer
                quiz_model.setId(c.getInt(0));
                quiz_model.setQuestion_id(c.getString(2));
                quiz_model.setQuestion(c.getString(1));
                quiz_model.setOption1(c.getString(3));
                quiz_model.setOption2(c.getString(4));
                quiz_model.setOption3(c.getString(5));
                quiz_model.setOption4(c.getString(6));
                quiz_model.setAnswer(c.getString(7));
                list.add(quiz_model);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return list;
    }

    public long getQuestionCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns the number of rows in the table, which is zero for an empty table.
        long cnt  = DatabaseUtils.queryNumEntries(db, TABLE_NAME);
        db.close();
        return cnt;
    }
}
