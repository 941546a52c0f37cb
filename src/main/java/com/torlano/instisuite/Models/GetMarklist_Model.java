/*
 * Gson-mapped response with a status and a marks list. Only id has accessors, so student_id and
 * branch_name are read straight from their public fields.
 */
package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMarklist_Model {

@SerializedName("status")
public String status;
@SerializedName("marks")
public List<Datum> marks;

public class Datum {

@SerializedName("id")
public String id;
@SerializedName("student_id")
public String student_id;
@SerializedName("branch_name")
public String branch_name;

public String getId() {
return id;
}

public void setId(String id) {
this.id = id;
}

}

}
