/*
 * Holds one exam-title row as parsed from the JSON list in ExamTitle: string ids and names for
 * question, class, subject and chapter, plus an integer status, all read and written through plain
 * getters and setters. ExamTitle builds each instance with the empty constructor and setters. Its
 * adapter then reads the chapter name for display and the question id for the row.
 */
package com.symerio.learnmechanical;

public class Category {

    /**
     * Every string field stays null until a setter or the full constructor assigns it; ExamTitle's
     * parsing sets neither categoryTT nor categoryID.
     */
    private String Ques_id,categoryID, categoryTT, subjectname,chaptername,chapter_id,subjectID,class_id;
    /**
     * Takes the integer parsed from the JSON "Status" key; no range is enforced.
     */
    private int Status;


    // Category constructor
    public Category() {

    }


    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChaptername() {
        return chaptername;
    }

    public void setChaptername(String chaptername) {
        this.chaptername = chaptername;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    /**
     * Fills the fields in one call, but the parameter order differs from the field declaration
     * order, so callers must follow the parameter list: for example, class_id comes second and
     * categoryID ninth.
     */
    public Category(String Ques_id, String class_id, String categoryTT, String subjectname,String subjectID, String chaptername, String chapter_id,String answer, String categoryID, int Status) {
        this.Ques_id = Ques_id;
        this.categoryID = categoryID;
        this.categoryTT = categoryTT;
        this.subjectname = subjectname;
        this.chaptername = chaptername;
        this.chapter_id = chapter_id;
        this.subjectID = subjectID;
        this.class_id = class_id;
        this.Status = Status;
    }


    public String getQues_id() {
        return Ques_id;
    }

    public void setQues_id(String Ques_id) {
        this.Ques_id = Ques_id;
    }

    public String getCategoryTT() {
        return categoryTT;
    }

    public void setCategoryTT(String categoryTT) {
        this.categoryTT = categoryTT;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }


    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }
}
