/*
 * Body that pairs a list of student entries with a list of subject-mark entries, serialized by
 * Gson under the keys student and marks. The two lists use the top-level AddMarksStudent_Model and
 * AddMarksMark_Model types. Because of that, the nested Marksm and Studentm classes, which repeat
 * those fields, are not what Gson fills or writes for these lists.
 */
package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddMarksPost_Model {

@SerializedName("student")
public List<AddMarksStudent_Model> student = null;
@SerializedName("marks")
public List<AddMarksMark_Model> marks = null;


public List<AddMarksMark_Model> getMarks() {
return marks;
}

public void setMarks(List<AddMarksMark_Model> marks) {
this.marks = marks;
}

public List<AddMarksStudent_Model> getStudent() {
return student;
}

public void setStudent(List<AddMarksStudent_Model> student) {
this.student = student;
}
/**
 * Inner, non-static class with the same keys as AddMarksMark_Model. Creating one directly needs an
 * enclosing AddMarksPost_Model instance.
 */
public class Marksm {

@SerializedName("mark_false")
public String mark_false;
@SerializedName("subject_id")
public String subject_id;
@SerializedName("mark_true")
public String mark_true;

public String getSubject_id() {
return subject_id;
}

public void setSubject_id(String subject_id) {
this.subject_id = subject_id;
}

public String getMark_true() {
return mark_true;
}

public void setMark_true(String mark_true) {
this.mark_true = mark_true;
}

public String getMark_false() {
return mark_false;
}

public void setMark_false(String mark_false) {
this.mark_false = mark_false;
}

}


/**
 * Inner, non-static class with the same keys as AddMarksStudent_Model. Like Marksm, it needs an
 * enclosing instance to be created.
 */
public class Studentm {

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

}
