/*
 * Decodes the Test/get_questions response that APIInterface.getQuestions requests for one qpid: a
 * status string plus the list of questions under the JSON key questions. Each list element is a
 * Datum holding one question with four fixed answer slots and a separate correct-answer value, all
 * as raw strings, and this class applies no validation to them. Fields are public and also exposed
 * through getters and setters, so values can be read or replaced either way.
 */
package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizModel {

    /**
     * Left as text and never interpreted here; callers decide which values count as success.
     */
    @SerializedName("status")
    public String status;
    /**
     * Stays null when the response has no questions key, so a quiz without questions may show up
     * as null rather than as an empty list.
     */
    @SerializedName("questions")
    public List<Datum> questions = null;

    public List<Datum> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Datum> questions) {
        this.questions = questions;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * One question. Only four option fields exist, so an option absent from the JSON simply stays
     * null and an extra option in the JSON has nowhere to land.
     */
    public class Datum {

        @SerializedName("mq_id")
        public String mq_id;
        @SerializedName("mq_date")
        public String mq_date;
        @SerializedName("mq_exam")
        public String mq_exam;
        @SerializedName("mq_qpaper")
        public String mq_qpaper;
        @SerializedName("mq_subject")
        public String mq_subject;
        @SerializedName("mq_question")
        public String mq_question;
        @SerializedName("mq_answer_1")
        public String mq_answer_1;
        @SerializedName("mq_answer_2")
        public String mq_answer_2;
        @SerializedName("mq_answer_3")
        public String mq_answer_3;
        @SerializedName("mq_answer_4")
        public String mq_answer_4;
        /**
         * Kept as the raw string the server sends; nothing in this class maps it to one of the
         * four answer fields, so any comparison must use the same representation the server uses.
         */
        @SerializedName("mq_correct_answer")
        public String mq_correct_answer;

        public String getMq_id() {
            return mq_id;
        }

        public void setMq_id(String mq_id) {
            this.mq_id = mq_id;
        }

        public String getMq_date() {
            return mq_date;
        }

        public void setMq_date(String mq_date) {
            this.mq_date = mq_date;
        }

        public String getMq_exam() {
            return mq_exam;
        }

        public void setMq_exam(String mq_exam) {
            this.mq_exam = mq_exam;
        }

        public String getMq_qpaper() {
            return mq_qpaper;
        }

        public void setMq_qpaper(String mq_qpaper) {
            this.mq_qpaper = mq_qpaper;
        }

        public String getMq_subject() {
            return mq_subject;
        }

        public void setMq_subject(String mq_subject) {
            this.mq_subject = mq_subject;
        }

        public String getMq_question() {
            return mq_question;
        }

        public void setMq_question(String mq_question) {
            this.mq_question = mq_question;
        }

        public String getMq_answer_1() {
            return mq_answer_1;
        }

        public void setMq_answer_1(String mq_answer_1) {
            this.mq_answer_1 = mq_answer_1;
        }

        public String getMq_answer_2() {
            return mq_answer_2;
        }

        public void setMq_answer_2(String mq_answer_2) {
            this.mq_answer_2 = mq_answer_2;
        }

        public String getMq_answer_3() {
            return mq_answer_3;
        }

        public void setMq_answer_3(String mq_answer_3) {
            this.mq_answer_3 = mq_answer_3;
        }

        public String getMq_answer_4() {
            return mq_answer_4;
        }

        public void setMq_answer_4(String mq_answer_4) {
            this.mq_answer_4 = mq_answer_4;
        }

        public String getMq_correct_answer() {
            return mq_correct_answer;
        }

        public void setMq_correct_answer(String mq_correct_answer) {
            this.mq_correct_answer = mq_correct_answer;
        }
    }
}
