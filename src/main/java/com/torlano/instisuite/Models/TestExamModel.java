/*
 * Decodes the Test/get_exams response from APIInterface.getExams, which sends only the API key
 * header: a status string and, under the JSON key exams, a list of id and name pairs. Both values
 * are Strings, and the list stays null when that key is absent.
 */
package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestExamModel {

    @SerializedName("status")
    public String status;
    @SerializedName("exams")
    public List<Datum> exams = null;

    public List<Datum> getExams() {
        return exams;
    }

    public void setExams(List<Datum> exams) {
        this.exams = exams;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public class Datum {

        @SerializedName("mex_id")
        public String mex_id;
        @SerializedName("mex_name")
        public String mex_name;

        public String getMex_id() {
            return mex_id;
        }

        public void setMex_id(String mex_id) {
            this.mex_id = mex_id;
        }

        public String getMex_name() {
            return mex_name;
        }

        public void setMex_name(String mex_name) {
            this.mex_name = mex_name;
        }

    }
}
