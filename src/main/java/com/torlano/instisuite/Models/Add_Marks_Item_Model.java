/*
 * Plain holder for one subject row of entered marks, with no Gson mapping. It keeps the subject
 * id, subject name, marks and marks_false as strings, set through the constructor and changeable
 * through setters.
 */
package com.torlano.instisuite.Models;

public class Add_Marks_Item_Model {

    String subject, marks, marks_false, subject_id;

    /**
     * Parameters run subject_id, subject, marks, marks_false, which differs from the field
     * declaration order, so callers must pass the id first.
     */
    public Add_Marks_Item_Model(String subject_id, String subject, String marks, String marks_false) {
        this.subject_id = subject_id;
        this.subject = subject;
        this.marks = marks;
        this.marks_false = marks_false;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getMarks_false() {
        return marks_false;
    }

    public void setMarks_false(String marks_false) {
        this.marks_false = marks_false;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }
}
