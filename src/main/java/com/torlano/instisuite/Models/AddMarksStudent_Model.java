/*
 * Gson-mapped entry naming one student for a marks submission: the student id, exam code, exam
 * number, center id and batch id, all as strings under matching JSON keys. AddMarksPost_Model
 * holds a list of these in its student field.
 */
package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

public class AddMarksStudent_Model {

@SerializedName("exam_code")
public String exam_code;
@SerializedName("batch_id")
public String batch_id;
@SerializedName("student_id")
public String student_id;
@SerializedName("center_id")
public String center_id;
@SerializedName("exam_no")
public String exam_no;

public String getStudent_id() {
return student_id;
}

public void setStudent_id(String student_id) {
this.student_id = student_id;
}

public String getExam_code() {
return exam_code;
}

public void setExam_code(String exam_code) {
this.exam_code = exam_code;
}

public String getExam_no() {
return exam_no;
}

public void setExam_no(String exam_no) {
this.exam_no = exam_no;
}

public String getCenter_id() {
return center_id;
}

public void setCenter_id(String center_id) {
this.center_id = center_id;
}

public String getBatch_id() {
return batch_id;
}

public void setBatch_id(String batch_id) {
this.batch_id = batch_id;
}

}
