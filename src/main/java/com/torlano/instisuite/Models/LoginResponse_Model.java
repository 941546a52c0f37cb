/*
 * Gson fills status, message and the data list from the login reply, and each Datum holds one
 * student's fields under the st_ keys. All fields are strings, including st_pk_id and st_mobile,
 * so no numbers are parsed here. The getters return the fields as they are.
 */
package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Login response: status "true" carries the student's record as the first entry of data.
 */
public class LoginResponse_Model {

    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    /**
     * Null when the reply has no data key; the record to use is entry 0.
     */
    @SerializedName("data")
    public List<Datum> data = null;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Datum> getData() {
        return data;
    }

    public class Datum {

        @SerializedName("st_pk_id")
        public String st_pk_id;
        @SerializedName("st_name")
        public String st_name;
        @SerializedName("st_email")
        public String st_email;
        @SerializedName("st_pass")
        public String st_pass;
        @SerializedName("st_mobile")
        public String st_mobile;
        @SerializedName("st_class")
        public String st_class;

        public String getSt_pk_id() {
            return st_pk_id;
        }

        public String getSt_name() {
            return st_name;
        }

        public String getSt_email() {
            return st_email;
        }

        public String getSt_pass() {
            return st_pass;
        }

        public String getSt_mobile() {
            return st_mobile;
        }

        public String getSt_class() {
            return st_class;
        }
    }
}
