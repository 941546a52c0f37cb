/*
 * Plain holder for one mark row, with no Gson mapping. It keeps an exam number, five per-subject
 * values named gk, mal, eng, mat and psy, an isfalse value and a total, all supplied by the
 * caller.
 */
package com.torlano.instisuite.Models;

public class LDC_ML_Model {

    /**
     * Every value is a string, so any sum or comparison needs parsing first. The class never
     * derives total from the other fields.
     */
    private String exam_no, gk, mal, eng, mat, psy, isfalse, total;

    /**
     * Arguments are stored in the order given. Swapping two subject arguments at a call site
     * silently swaps those columns.
     */
    public LDC_ML_Model(String exam_no, String gk, String mal, String eng, String mat, String psy, String isfalse, String total) {
        this.exam_no = exam_no;
        this.gk = gk;
        this.mal = mal;
        this.eng = eng;
        this.mat = mat;
        this.psy = psy;
        this.isfalse = isfalse;
        this.total = total;
    }

    public String getExam_no() {
        return exam_no;
    }

    public void setExam_no(String exam_no) {
        this.exam_no = exam_no;
    }

    public String getGk() {
        return gk;
    }

    public void setGk(String gk) {
        this.gk = gk;
    }

    public String getMal() {
        return mal;
    }

    public void setMal(String mal) {
        this.mal = mal;
    }

    public String getEng() {
        return eng;
    }

    public void setEng(String eng) {
        this.eng = eng;
    }

    public String getMat() {
        return mat;
    }

    public void setMat(String mat) {
        this.mat = mat;
    }

    public String getIsfalse() {
        return isfalse;
    }

    public void setIsfalse(String isfalse) {
        this.isfalse = isfalse;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPsy() {
        return psy;
    }

    public void setPsy(String psy) {
        this.psy = psy;
    }

}
