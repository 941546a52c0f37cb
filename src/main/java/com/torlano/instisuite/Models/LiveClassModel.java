/*
 * Gson-mapped response with a status string and a list of live class entries. Each entry has an
 * id, date, class time, title, description and links, all held as raw strings with no parsing.
 */
package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveClassModel {

@SerializedName("status")
public String status;
/**
 * The JSON key lvclasses fills the field data, so the getter name does not match the key.
 */
@SerializedName("lvclasses")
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

@SerializedName("lc_id")
public String lc_id;
/**
 * Date and time arrive as separate strings, and any formatting or combining of them happens
 * wherever they are read.
 */
@SerializedName("lc_date")
public String lc_date;
@SerializedName("lc_class_time")
public String lc_class_time;
@SerializedName("lc_title")
public String lc_title;
@SerializedName("lc_description")
public String lc_description;
/**
 * lc_links is a single string, so several links, if sent, stay in whatever form the JSON string
 * carries.
 */
@SerializedName("lc_links")
public String lc_links;

public String getLc_id() {
return lc_id;
}

public void setLc_id(String lc_id) {
this.lc_id = lc_id;
}

public String getLc_date() {
return lc_date;
}

public void setLc_date(String lc_date) {
this.lc_date = lc_date;
}

public String getLc_class_time() {
return lc_class_time;
}

public void setLc_class_time(String lc_class_time) {
this.lc_class_time = lc_class_time;
}

public String getLc_title() {
return lc_title;
}

public void setLc_title(String lc_title) {
this.lc_title = lc_title;
}

public String getLc_description() {
return lc_description;
}

public void setLc_description(String lc_description) {
this.lc_description = lc_description;
}

public String getLc_links() {
return lc_links;
}

public void setLc_links(String lc_links) {
this.lc_links = lc_links;
}

}

}
