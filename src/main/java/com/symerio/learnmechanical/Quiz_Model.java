/*
 * Holds one quiz question as stored in the Quizapp table: the row id, the question id and text,
 * the four options and the right answer. DatabseHelperQuiz and ExamTitle build each instance with
 * the empty constructor and setters. Every string field stays null until a setter assigns it.
 */
package com.symerio.learnmechanical;

public class Quiz_Model {

    private int id;
    private String question_id, question, option1, option2, option3, option4, answer;

    public Quiz_Model() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
