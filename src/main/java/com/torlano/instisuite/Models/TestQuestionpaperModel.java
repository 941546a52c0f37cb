/*
 * Decodes the Test/get_question_papers response that APIInterface.getQuestionpapers fetches for
 * one student class: a status string and a qpapers list whose entries carry an id, date, exam and
 * name for each paper.
 */
package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestQuestionpaperModel {

    @SerializedName("status")
    public String status;
    /**
     * Left null if the key is missing, so code iterating it must check first.
     */
    @SerializedName("qpapers")
    public List<Datum> qpapers = null;

    public List<Datum> getQpapers() {
        return qpapers;
    }

    public void setQpapers(List<Datum> qpapers) {
        this.qpapers = qpapers;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * One paper; mqp_date and mqp_exam are plain text here, so any date parsing or exam lookup
     * happens outside this class.
     */
    public class Datum {

        @SerializedName("mqp_id")
        public String mqp_id;
        @SerializedName("mqp_date")
        public String mqp_date;
        @SerializedName("mqp_exam")
        public String mqp_exam;
        @SerializedName("mqp_name")
        public String mqp_name;

        public String getMqp_id() {
            return mqp_id;
        }

        public void setMqp_id(String mqp_id) {
            this.mqp_id = mqp_id;
        }

        public String getMqp_date() {
            return mqp_date;
        }

        public void setMqp_date(String mqp_date) {
            this.mqp_date = mqp_date;
        }

        public String getMqp_exam() {
            return mqp_exam;
        }

        public void setMqp_exam(String mqp_exam) {
            this.mqp_exam = mqp_exam;
        }

        public String getMqp_name() {
            return mqp_name;
        }

        public void setMqp_name(String mqp_name) {
            this.mqp_name = mqp_name;
        }
    }
}
