/*
 * Gson-mapped response with a status string and a list of exam-number records. Each record holds
 * exn_id, exn_code_id and exn_exam_no as strings.
 */
package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamNoModel {

@SerializedName("status")
public String status;
/**
 * The list is read from the JSON key subjects, even though each entry is an exam-number Datum.
 * Changing the key string would leave the list null.
 */
@SerializedName("subjects")
public List<Datum> subjects = null;

public String getStatus() {
return status;
}

public void setStatus(String status) {
this.status = status;
}

public List<Datum> getSubjects() {
return subjects;
}

public void setSubjects(List<Datum> subjects) {
this.subjects = subjects;
}

public class Datum {

@SerializedName("exn_id")
public String exn_id;
@SerializedName("exn_code_id")
public String exn_code_id;
@SerializedName("exn_exam_no")
public String exn_exam_no;

public String getExn_id() {
return exn_id;
}

public void setExn_id(String exn_id) {
this.exn_id = exn_id;
}

public String getExn_code_id() {
return exn_code_id;
}

public void setExn_code_id(String exn_code_id) {
this.exn_code_id = exn_code_id;
}

public String getExn_exam_no() {
return exn_exam_no;
}

public void setExn_exam_no(String exn_exam_no) {
this.exn_exam_no = exn_exam_no;
}

}

}
