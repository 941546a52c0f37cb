/*
 * Gson maps the reply's status and subjectsdata keys onto these fields, and each Datum pairs a
 * subject_id with a subject_name, both as text.
 */
package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Subjects of one class.
 */
public class SubjectzModel {

    @SerializedName("status")
    public String status;
    /**
     * Left null when the reply has no subjectsdata key.
     */
    @SerializedName("subjectsdata")
    public List<Datum> subjectsdata = null;

    public List<Datum> getSubjectsdata() {
        return subjectsdata;
    }

    public class Datum {

        @SerializedName("subject_id")
        public String subject_id;
        @SerializedName("subject_name")
        public String subject_name;

        public String getSubject_id() {
            return subject_id;
        }

        public String getSubject_name() {
            return subject_name;
        }
    }
}
