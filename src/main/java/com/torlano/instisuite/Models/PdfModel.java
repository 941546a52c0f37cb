/*
 * Holds the Gson-decoded body of the General/get_classroom_pdfs response that
 * APIInterface.getPDFList returns: a status string, two top-level strings pdf_path and
 * thumb_image, and a list of per-document entries. Each @SerializedName ties a field to its JSON
 * key, so renaming a Java field keeps decoding working, but a changed annotation string leaves
 * that field null.
 */
package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PdfModel {

    @SerializedName("status")
    public String status;
    @SerializedName("pdf_path")
    public String pdf_path;
    @SerializedName("thumb_image")
    public String thumb_image;
    /**
     * The JSON key is pdfs, although the field and its accessors are named data; a response
     * without that key leaves the list null, so callers must check before iterating.
     */
    @SerializedName("pdfs")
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

    public String getPdf_path() {
        return pdf_path;
    }

    public void setPdf_path(String pdf_path) {
        this.pdf_path = pdf_path;
    }

    public String getThumb_image() {
        return thumb_image;
    }

    public void setThumb_image(String thumb_image) {
        this.thumb_image = thumb_image;
    }

    /**
     * One document entry; every value, the id and date included, is kept as a String, so a JSON
     * number such as 12 arrives as "12".
     */
    public class Datum {

        @SerializedName("pdf_id")
        public String pdf_id;
        @SerializedName("pdf_date")
        public String pdf_date;
        @SerializedName("pdf_title")
        public String pdf_title;
        @SerializedName("pdf_description")
        public String pdf_description;
        @SerializedName("pdf_file")
        public String pdf_file;

        public String getPdf_id() {
            return pdf_id;
        }

        public void setPdf_id(String pdf_id) {
            this.pdf_id = pdf_id;
        }

        public String getPdf_date() {
            return pdf_date;
        }

        public void setPdf_date(String pdf_date) {
            this.pdf_date = pdf_date;
        }

        public String getPdf_title() {
            return pdf_title;
        }

        public void setPdf_title(String pdf_title) {
            this.pdf_title = pdf_title;
        }

        public String getPdf_description() {
            return pdf_description;
        }

        public void setPdf_description(String pdf_description) {
            this.pdf_description = pdf_description;
        }

        public String getPdf_file() {
            return pdf_file;
        }

        public void setPdf_file(String pdf_file) {
            this.pdf_file = pdf_file;
        }
    }
}
