/*
 * Gson fills status and the notifications list. HomeActivity accepts the reply only when status is
 * the string true, and turns each Datum's nt_message into one slider page.
 */
package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Notices shown in the home screen's slider.
 */
public class NotificationModel {

    @SerializedName("status")
    public String status;
    @SerializedName("notifications")
    public List<Datum> notifications = null;

    public List<Datum> getNotifications() {
        return notifications;
    }

    public class Datum {

        @SerializedName("nt_message")
        public String nt_message;

        public String getNt_message() {
            return nt_message;
        }
    }
}
