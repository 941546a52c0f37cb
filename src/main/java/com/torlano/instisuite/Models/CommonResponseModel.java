package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Status and message, the answer of calls that return no list.
 */
public class CommonResponseModel {

    /**
     * status is kept as the text sent and is not parsed into a boolean.
     */
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;

    public String getMessage() {
        return message;
    }
}
