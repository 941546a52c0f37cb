/*
 * Decodes the General/get_classroom_videos response from APIInterface.getVideoList, requested per
 * student class and subject: a status string, top-level video_path and thumb_image strings shared
 * by the whole response, and a list of per-video entries. The shape mirrors PdfModel, with the
 * entry list under a different JSON key and video fields in place of pdf ones.
 */
package com.torlano.instisuite.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoListModel {

    @SerializedName("status")
    public String status;
    /**
     * Mapped from the JSON key videos, not data as the field name suggests; an absent key means
     * null, not an empty list.
     */
    @SerializedName("videos")
    public List<Datum> data = null;
    @SerializedName("video_path")
    public String video_path;
    @SerializedName("thumb_image")
    public String thumb_image;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getThumb_image() {
        return thumb_image;
    }

    public void setThumb_image(String thumb_image) {
        this.thumb_image = thumb_image;
    }

    /**
     * One video; each entry holds only its own vid_video_file, while the shared path and thumbnail
     * live on the outer object, so code handed a single entry does not have them.
     */
    public class Datum {

        @SerializedName("vid_id")
        public String vid_id;
        @SerializedName("vid_date")
        public String vid_date;
        @SerializedName("vid_title")
        public String vid_title;
        @SerializedName("vid_description")
        public String vid_description;
        @SerializedName("vid_video_file")
        public String vid_video_file;

        public String getVid_id() {
            return vid_id;
        }

        public void setVid_id(String vid_id) {
            this.vid_id = vid_id;
        }

        public String getVid_date() {
            return vid_date;
        }

        public void setVid_date(String vid_date) {
            this.vid_date = vid_date;
        }

        public String getVid_title() {
            return vid_title;
        }

        public void setVid_title(String vid_title) {
            this.vid_title = vid_title;
        }

        public String getVid_description() {
            return vid_description;
        }

        public void setVid_description(String vid_description) {
            this.vid_description = vid_description;
        }

        public String getVid_video_file() {
            return vid_video_file;
        }

        public void setVid_video_file(String vid_video_file) {
            this.vid_video_file = vid_video_file;
        }
    }

}
