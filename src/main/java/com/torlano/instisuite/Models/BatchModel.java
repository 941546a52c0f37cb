/*
 * Gson-mapped response with a status string and a list of batches under the key batch. Each Datum
 * carries an exam id, an id and a name as strings.
 */
package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BatchModel {

@SerializedName("status")
public String status;
@SerializedName("batch")
public List<Datum> batch = null;

public List<Datum> getBatch() {
return batch;
}

public void setBatch(List<Datum> batch) {
this.batch = batch;
}

public String getStatus() {
return status;
}

public void setStatus(String status) {
this.status = status;
}

public class Datum {

@SerializedName("bat_exam_id")
public String bat_exam_id;
/**
 * The JSON key bat_id fills the field bat_pk_id. Renaming the field keeps the mapping, but
 * changing the annotation changes which key is read.
 */
@SerializedName("bat_id")
public String bat_pk_id;
@SerializedName("bat_name")
public String bat_name;

public String getBat_exam_id() {
return bat_exam_id;
}

public void setBat_exam_id(String bat_exam_id) {
this.bat_exam_id = bat_exam_id;
}

public String getBat_pk_id() {
return bat_pk_id;
}

public void setBat_pk_id(String bat_pk_id) {
this.bat_pk_id = bat_pk_id;
}

public String getBat_name() {
return bat_name;
}

public void setBat_name(String bat_name) {
this.bat_name = bat_name;
}

}
}
