/*
 * Gson-mapped record of one subject's marks: subject_id with mark_true and mark_false, all kept as
 * strings under the same JSON keys. AddMarksPost_Model carries a list of these as its marks field.
 */
package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

public class AddMarksMark_Model {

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
