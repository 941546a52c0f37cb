/*
 * Gson-mapped response with a status and a list of mark records under the key mlist. Each record
 * holds mar_id, exam_id, exam_no, mark_total and mark_false as strings. Each also nests its own
 * list of ML_Subjects_Model entries for per-subject detail.
 */
package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Marklist_Item_Model {

@SerializedName("status")
public String status;
@SerializedName("mlist")
public List<Datum> mlist = null;


public List<Datum> getMlist() {
return mlist;
}

public void setMlist(List<Datum> mlist) {
this.mlist = mlist;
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
@SerializedName("exam_id")
public String exam_id;
@SerializedName("mark_total")
public String mark_total;
@SerializedName("mark_false")
public String mark_false;
@SerializedName("exam_no")
public String exam_no;
/**
 * A nested list read from the JSON key subjects inside each record. It starts as null, so readers
 * should check for null before iterating.
 */
@SerializedName("subjects")
public List<ML_Subjects_Model> subjects = null;


public String getExam_no() {
return exam_no;
}

public void setExam_no(String exam_no) {
this.exam_no = exam_no;
}

public String getMar_id() {
return mar_id;
}


public void setMar_id(String mar_id) {
this.mar_id = mar_id;
}

public String getExam_id() {
return exam_id;
}

public void setExam_id(String exam_id) {
this.exam_id = exam_id;
}

/**
 * mark_total is stored as sent. Nothing here checks it against the subjects list.
 */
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

public List<ML_Subjects_Model> getSubjects() {
return subjects;
}

public void setSubjects(List<ML_Subjects_Model> subjects) {
this.subjects = subjects;
}



}






}
