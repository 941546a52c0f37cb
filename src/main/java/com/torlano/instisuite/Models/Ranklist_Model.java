/*
 * Decodes the Mark/student_rank_list response from APIInterface.getRanklist, which the server
 * filters by batch, center, exam and exam number: a status string and a data list with one Datum
 * per ranked student. Each Datum nests its per-subject results as ML_Subjects_Model objects, so
 * one response yields a two-level structure that callers walk list by list.
 */
package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ranklist_Model {

    @SerializedName("status")
    public String status;
    /**
     * Unlike PdfModel and VideoListModel, the field name matches its JSON key; a missing key
     * leaves it null.
     */
    @SerializedName("data")
    public List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public class Datum {

        @SerializedName("mar_id")
        public String mar_id;
        @SerializedName("student")
        public String student;
        @SerializedName("exam_id")
        public String exam_id;
        @SerializedName("center")
        public String center;
        @SerializedName("batch")
        public String batch;
        /**
         * Decoded element by element into ML_Subjects_Model; stays null when the entry has no
         * subjects key.
         */
        @SerializedName("subjects")
        public List<ML_Subjects_Model> subjects = null;
        /**
         * rank, mark_total and mark_false arrive as text, so ordering or summing needs parsing
         * first: compared as strings, "10" sorts before "9".
         */
        @SerializedName("rank")
        public String rank;
        @SerializedName("mark_total")
        public String mark_total;
        @SerializedName("mark_false")
        public String mark_false;

        public String getMar_id() {
            return mar_id;
        }

        public void setMar_id(String mar_id) {
            this.mar_id = mar_id;
        }

        public String getStudent() {
            return student;
        }

        public void setStudent(String student) {
            this.student = student;
        }

        public String getExam_id() {
            return exam_id;
        }

        public void setExam_id(String exam_id) {
            this.exam_id = exam_id;
        }

        public String getCenter() {
            return center;
        }

        public void setCenter(String center) {
            this.center = center;
        }

        public String getBatch() {
            return batch;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public List<ML_Subjects_Model> getSubjects() {
            return subjects;
        }

        public void setSubjects(List<ML_Subjects_Model> subjects) {
            this.subjects = subjects;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getMark_total() {
            return mark_total;
        }

        public void setMark_total(String mark_total) {
            this.mark_total = mark_total;
        }

        public String getMark_false() {
            return mark_false;
        }

        public void setMark_false(String mark_false) {
            this.mark_false = mark_false;
        }
    }
}
