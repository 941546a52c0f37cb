package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

/**
 * One answer of a mock test: the question id and the option ticked, "0" when skipped.
 */
public class Add_Test_Item_Model {

    @SerializedName("question_id")
    private String question_id;
    @SerializedName("mark")
    private String mark;

    /**
     * Both values are text. Gson sends them under the keys question_id and mark.
     */
    public Add_Test_Item_Model(String question_id, String mark) {
        this.question_id = question_id;
        this.mark = mark;
    }

    public String getQuestion_id() {
        return question_id;
    }
}
