/*
 * Gson maps the rank list reply onto status and a list of Datum rows, each holding mtr_id, rank,
 * score, student, clazz and qpaper as strings. Because rank and score are text, sorting or
 * comparing them needs parsing first; sorted as strings, 10 would come before 9.
 */
package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Mock test rank list. The server leaves status out when it returns rows.
 */
public class TestRanklistModel {

    /**
     * Null on replies that carry rows, so status alone cannot show success; check data instead.
     */
    @SerializedName("status")
    public String status;
    @SerializedName("data")
    public List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public class Datum {

        @SerializedName("mtr_id")
        public String mtr_id;
        @SerializedName("rank")
        public String rank;
        @SerializedName("score")
        public String score;
        @SerializedName("student")
        public String student;
        @SerializedName("clazz")
        public String clazz;
        @SerializedName("qpaper")
        public String qpaper;

        public String getMtr_id() {
            return mtr_id;
        }

        public String getRank() {
            return rank;
        }

        public String getScore() {
            return score;
        }

        public String getStudent() {
            return student;
        }

        public String getClazz() {
            return clazz;
        }

        public String getQpaper() {
            return qpaper;
        }
    }
}
