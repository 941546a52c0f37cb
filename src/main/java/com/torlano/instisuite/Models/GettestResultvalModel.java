/*
 * Holds the fields Gson fills from the test result reply, and every getter returns its field
 * unchanged. The five score keys match the extra names TestScoreActivity reads: marks, wrong,
 * skipped, negtive and score.
 */
package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a submitted mock test, as computed by the server. All values are text.
 */
public class GettestResultvalModel {

    /**
     * Text such as true, as in the other replies, not a boolean.
     */
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("marks")
    public String marks;
    @SerializedName("wrong")
    public String wrong;
    @SerializedName("skipped")
    public String skipped;
    @SerializedName("negtive")
    public String negtive;
    @SerializedName("score")
    public String score;

    public String getMarks() {
        return marks;
    }

    public String getWrong() {
        return wrong;
    }

    public String getSkipped() {
        return skipped;
    }

    public String getNegtive() {
        return negtive;
    }

    public String getScore() {
        return score;
    }
}
