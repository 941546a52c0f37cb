/*
 * Gson maps the JSON keys named in @SerializedName onto these public fields, and each Datum pairs
 * a cn_no with a cn_name, both as text.
 */
package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class list response, read by the signup screen's class spinner.
 */
public class ClazzModel {

    @SerializedName("status")
    public String status;
    /**
     * Stays null when the reply has no sclass key.
     */
    @SerializedName("sclass")
    public List<Datum> sclass = null;

    public List<Datum> getSclass() {
        return sclass;
    }

    public class Datum {

        @SerializedName("cn_no")
        public String cn_no;
        @SerializedName("cn_name")
        public String cn_name;

        public String getCn_no() {
            return cn_no;
        }

        public String getCn_name() {
            return cn_name;
        }
    }
}
