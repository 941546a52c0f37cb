/*
 * Gson-mapped response with a status string and a list of centers under the key centers, each
 * holding a name and an id as strings.
 */
package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchModel {

@SerializedName("status")
public String status;
@SerializedName("centers")
public List<Datum> centers = null;

public List<Datum> getCenters() {
return centers;
}

public void setCenters(List<Datum> centers) {
this.centers = centers;
}

public String getStatus() {
return status;
}

public void setStatus(String status) {
this.status = status;
}

public class Datum {

@SerializedName("cen_name")
public String cen_name;
/**
 * The JSON key cen_id fills the field cen_pk_id. Only the annotation decides which key is read.
 */
@SerializedName("cen_id")
public String cen_pk_id;

public String getCen_pk_id() {
return cen_pk_id;
}

public void setCen_pk_id(String cen_pk_id) {
this.cen_pk_id = cen_pk_id;
}

public String getCen_name() {
return cen_name;
}

public void setCen_name(String cen_name) {
this.cen_name = cen_name;
}

}

}
