/*
 * Plain pair of an exam number and a mark, both strings set through the constructor. The mark
 * field is declared after the methods but is an ordinary instance field.
 */
package com.torlano.instisuite.Models;

public class CountDown_ML_Model {

    private String exam_no;

    public CountDown_ML_Model(String exam_no, String mark) {
        this.exam_no = exam_no;
        this.mark = mark;

    }

    public String getExam_no() {
        return exam_no;
    }

    public void setExam_no(String exam_no) {
        this.exam_no = exam_no;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    private String mark;
}
