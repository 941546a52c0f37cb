/*
 * Gson-mapped response with a status and a list of packages under the key pkgs. Each package holds
 * an id, a date, a start date, an end date, a class, a title and an amount.
 */
package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageeModel {

@SerializedName("status")
public String status;
@SerializedName("pkgs")
public List<Datum> pkgs = null;

public List<Datum> getPkgs() {
return pkgs;
}

public void setPkgs(List<Datum> pkgs) {
this.pkgs = pkgs;
}

public String getStatus() {
return status;
}

public void setStatus(String status) {
this.status = status;
}

public class Datum {

@SerializedName("pkg_id")
public String pkg_id;
/**
 * All three dates are raw strings. Comparing or formatting them needs parsing wherever they are
 * used.
 */
@SerializedName("pkg_date")
public String pkg_date;
@SerializedName("pkg_startdate")
public String pkg_startdate;
@SerializedName("pkg_enddate")
public String pkg_enddate;
@SerializedName("pkg_class")
public String pkg_class;
@SerializedName("pkg_title")
public String pkg_title;
/**
 * The amount is a string, so any arithmetic or currency formatting needs parsing first, and the
 * format is whatever the JSON sends.
 */
@SerializedName("pkg_amount")
public String pkg_amount;

public String getPkg_id() {
return pkg_id;
}

public void setPkg_id(String pkg_id) {
this.pkg_id = pkg_id;
}

public String getPkg_date() {
return pkg_date;
}

public void setPkg_date(String pkg_date) {
this.pkg_date = pkg_date;
}

public String getPkg_startdate() {
return pkg_startdate;
}

public void setPkg_startdate(String pkg_startdate) {
this.pkg_startdate = pkg_startdate;
}

public String getPkg_enddate() {
return pkg_enddate;
}

public void setPkg_enddate(String pkg_enddate) {
this.pkg_enddate = pkg_enddate;
}

public String getPkg_class() {
return pkg_class;
}

public void setPkg_class(String pkg_class) {
this.pkg_class = pkg_class;
}

public String getPkg_title() {
return pkg_title;
}

public void setPkg_title(String pkg_title) {
this.pkg_title = pkg_title;
}

public String getPkg_amount() {
return pkg_amount;
}

public void setPkg_amount(String pkg_amount) {
this.pkg_amount = pkg_amount;
}

}

}
