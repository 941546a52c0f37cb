/*
 * Declares the backend endpoints as a Retrofit service interface: Retrofit builds the
 * implementation at runtime, resolves each relative path against the base URL of the Retrofit
 * instance that creates it, and decodes each response body into the model named in Call<...>.
 * Every method sends the X-API-KEY header from its first argument, so callers pass the key on each
 * call. The GET methods and getAllExamCodes send no body data, while the @FormUrlEncoded methods
 * send each @Field as a form-encoded body parameter. A returned Call can be run once, by execute()
 * or enqueue().
 */
package com.torlano.instisuite.Utils;

import com.torlano.instisuite.Models.AllRanklist_Model;
import com.torlano.instisuite.Models.AnalyseMarklist_Model;
import com.torlano.instisuite.Models.AnswerKey;
import com.torlano.instisuite.Models.BatchModel;
import com.torlano.instisuite.Models.BranchModel;
import com.torlano.instisuite.Models.ClazzModel;
import com.torlano.instisuite.Models.CommonResponseModel;
import com.torlano.instisuite.Models.ExamCodesModel;
import com.torlano.instisuite.Models.ExamNoModel;
import com.torlano.instisuite.Models.ExamSubjects_Model;
import com.torlano.instisuite.Models.GettestResultvalModel;
import com.torlano.instisuite.Models.LiveClassModel;
import com.torlano.instisuite.Models.LiveVideoModel;
import com.torlano.instisuite.Models.LoginResponse_Model;
import com.torlano.instisuite.Models.Marklist_Item_Model;
import com.torlano.instisuite.Models.NotificationModel;
import com.torlano.instisuite.Models.PackageeModel;
import com.torlano.instisuite.Models.PdfModel;
import com.torlano.instisuite.Models.QuizModel;
import com.torlano.instisuite.Models.Ranklist_Model;
import com.torlano.instisuite.Models.SubjectzModel;
import com.torlano.instisuite.Models.TestExamModel;
import com.torlano.instisuite.Models.TestQuestionpaperModel;
import com.torlano.instisuite.Models.TestRanklistModel;
import com.torlano.instisuite.Models.VideoListModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface APIInterface {
    //===========================API URLs===================================//

    @POST("exam/get_exam_codes")
    Call<ExamCodesModel> getAllExamCodes(@Header("X-API-KEY") String ig_app_key);

    /**
     * The reply fills TestExamModel, whose exams list carries an id and name for each exam.
     */
    @GET("Test/get_exams")
    Call<TestExamModel> getExams(
            @Header("X-API-KEY") String ig_app_key);

    /**
     * Same path as getAllBranches below; the two calls fetch the same resource and differ only in
     * the model Gson fills, so a change to that response's shape affects both.
     */
    @GET("General/get_classes")
    Call<ClazzModel> getAllClasses(
            @Header("X-API-KEY") String ig_app_key);

    /**
     * Hits General/get_classes again but maps the body into BranchModel instead of ClazzModel.
     */
    @GET("General/get_classes")
    Call<BranchModel> getAllBranches(
            @Header("X-API-KEY") String ig_app_key);

    /**
     * Uses the get_batches_signup path with no filter, unlike getBatches, which posts an exam_id
     * to General/get_batches; both decode into BatchModel.
     */
    @GET("General/get_batches_signup")
    Call<BatchModel> getAllBatches(
            @Header("X-API-KEY") String ig_app_key);

    /**
     * Sends no filter, so which notifications come back is decided entirely by the server for this
     * key.
     */
    @GET("General/view_notifications")
    Call<NotificationModel> getAllNotifications(
            @Header("X-API-KEY") String ig_app_key);

    //=================================POST=================================//

    @FormUrlEncoded
    @POST("Exam/get_exam_numbers")
    Call<ExamNoModel> getExamNumber(
            @Header("X-API-KEY") String ig_app_key,
            @Field("exam_code") String exam_code);

    /**
     * The class goes under the key student_class, the same key that getQuestionpapers,
     * getpackageelist and the live, video and PDF calls send.
     */
    @FormUrlEncoded
    @POST("General/get_class_subjects")
    Call<SubjectzModel> getAllSubjects(
            @Header("X-API-KEY") String ig_app_key,
            @Field("student_class") String student_class);


    /**
     * Credentials travel as form fields in the request body rather than in the URL, and the reply
     * decodes into LoginResponse_Model.
     */
    @FormUrlEncoded
    @POST("User/login")
    Call<LoginResponse_Model> login(
            @Header("X-API-KEY") String ig_app_key,
            @Field("username") String username,
            @Field("password") String password);

    /**
     * The class goes under stclass here, whereas update_profile sends it as student_class; each
     * method must keep the key the server expects for that endpoint.
     */
    @FormUrlEncoded
    @POST("User/student_signup")
    Call<CommonResponseModel> signup(
            @Header("X-API-KEY") String ig_app_key,
            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("email") String email,
            @Field("stclass") String stclass,
            @Field("password") String password);

    @FormUrlEncoded
    @POST("User/update_profile")
    Call<CommonResponseModel> update_profile(
            @Header("X-API-KEY") String ig_app_key,
            @Field("student_id") String student_id,
            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("email") String email,
            @Field("student_class") String student_class);


    @FormUrlEncoded
    @POST("User/check_user_expired")
    Call<CommonResponseModel> CheckExpiredUser(
            @Header("X-API-KEY") String ig_app_key,
            @Field("mobile") String mobile);

    /**
     * The Java parameter named mobile is sent under the form key username, the same key that login
     * and isLoggedOut use.
     */
    @FormUrlEncoded
    @POST("User/get_user_active_status")
    Call<CommonResponseModel> CheckStatus(
            @Header("X-API-KEY") String ig_app_key,
            @Field("username") String mobile,
            @Field("password") String password);

    @FormUrlEncoded
    @POST("User/check_user_exist")
    Call<CommonResponseModel> checkMobileExists(
            @Header("X-API-KEY") String ig_app_key,
            @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("User/check_logout")
    Call<CommonResponseModel> isLoggedOut(
            @Header("X-API-KEY") String ig_app_key,
            @Field("username") String username,
            @Field("password") String password);

    /**
     * Sends only the username, while isLoggedOut sends both username and password.
     */
    @FormUrlEncoded
    @POST("User/logout")
    Call<CommonResponseModel> logout(
            @Header("X-API-KEY") String ig_app_key,
            @Field("username") String username);

    @FormUrlEncoded
    @POST("Exam/get_exam_subjects")
    Call<ExamSubjects_Model> getExamSubjects(
            @Header("X-API-KEY") String ig_app_key,
            @Field("exam_code") String exam_code);

    @FormUrlEncoded
    @POST("General/get_batches")
    Call<BatchModel> getBatches(
            @Header("X-API-KEY") String ig_app_key,
            @Field("exam_id") String exam_id);

    /**
     * marks travels as one string field, so any structure inside it must be encoded by the caller
     * before the call.
     */
    @FormUrlEncoded
    @POST("Mark/add_marks")
    Call<CommonResponseModel> addMarks(
            @Header("X-API-KEY") String ig_app_key,
            @Field("student") String student,
            @Field("marks") String marks);

    /**
     * Looks up existing marks by student, exam and exam number; addMarks carries only student and
     * marks, so those identifiers must already be inside its marks string.
     */
    @FormUrlEncoded
    @POST("Mark/check_mark_exist")
    Call<CommonResponseModel> checkMarksalreadyadded(
            @Header("X-API-KEY") String ig_app_key,
            @Field("student_id") String student_id,
            @Field("exam_id") String exam_id,
            @Field("exam_no") String exam_no);

    @FormUrlEncoded
    @POST("Mark/student_mark_list")
    Call<Marklist_Item_Model> getMarklist(
            @Header("X-API-KEY") String ig_app_key,
            @Field("student_id") String student_id,
            @Field("center_id") String center_id,
            @Field("exam_id") String exam_id);

    /**
     * The only mark call that filters by batch_id; getMarklist and getMarkAnalysis filter by
     * student_id instead.
     */
    @FormUrlEncoded
    @POST("Mark/student_rank_list")
    Call<Ranklist_Model> getRanklist(
            @Header("X-API-KEY") String ig_app_key,
            @Field("batch_id") String batch_id,
            @Field("center_id") String center_id,
            @Field("exam_id") String exam_id,
            @Field("exam_no") String exam_no);

    @FormUrlEncoded
    @POST("Mark/all_rank_list")
    Call<AllRanklist_Model> getAllRanklist(
            @Header("X-API-KEY") String ig_app_key,
            @Field("exam_no") String exam_no,
            @Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("Mark/student_mark_analyze")
    Call<AnalyseMarklist_Model> getMarkAnalysis(@Header("X-API-KEY") String ig_app_key,
                                                @Field("student_id") String student_id,
                                                @Field("center_id") String center_id,
                                                @Field("exam_id") String exam_id,
                                                @Field("exam_no") String exam_no);

    @FormUrlEncoded
    @POST("Test/get_question_papers")
    Call<TestQuestionpaperModel> getQuestionpapers(
            @Header("X-API-KEY") String ig_app_key,
            @Field("student_class") String student_class);

    /**
     * qpid selects one question paper, and the reply fills QuizModel.questions.
     */
    @FormUrlEncoded
    @POST("Test/get_questions")
    Call<QuizModel> getQuestions(
            @Header("X-API-KEY") String ig_app_key,
            @Field("qpid") String qpid);

    /**
     * Posts the result as a single testresult string alongside class, paper and user; the reply is
     * GettestResultvalModel rather than CommonResponseModel.
     */
    @FormUrlEncoded
    @POST("Test/check_mock_test_result")
    Call<GettestResultvalModel> check_mock_test_result(
            @Header("X-API-KEY") String ig_app_key,
            @Field("student_class") String student_class,
            @Field("qpid") String qpid,
            @Field("userid") String userid,
            @Field("testresult") String testresult);

    /**
     * Same class, qpid and userid fields as check_mock_test_result, but without testresult.
     */
    @FormUrlEncoded
    @POST("Test/check_mock_test_result_exist")
    Call<CommonResponseModel> check_mock_test_result_exist(
            @Header("X-API-KEY") String ig_app_key,
            @Field("student_class") String student_class,
            @Field("qpid") String qpid,
            @Field("userid") String userid);

    @FormUrlEncoded
    @POST("Test/get_mock_test_rank_list")
    Call<TestRanklistModel> mock_test_rank_list(
            @Header("X-API-KEY") String ig_app_key,
            @Field("student_class") String student_class,
            @Field("qpid") String qpid);

    /**
     * Takes the same three fields as check_mock_test_result_exist and decodes the reply into
     * AnswerKey.
     */
    @FormUrlEncoded
    @POST("Test/pdf_mocktest_answerkey")
    Call<AnswerKey> pdf_mocktest_answerkey(
            @Header("X-API-KEY") String ig_app_key,
            @Field("student_class") String student_class,
            @Field("qpid") String qpid,
            @Field("userid") String userid);

    @FormUrlEncoded
    @POST("General/get_packages")
    Call<PackageeModel> getpackageelist(
            @Header("X-API-KEY") String ig_app_key,
            @Field("student_class") String student_class);

    @FormUrlEncoded
    @POST("General/get_live_class_videos")
    Call<LiveVideoModel> livealreadydone(
            @Header("X-API-KEY") String ig_app_key,
            @Field("student_class") String student_class);

    @FormUrlEncoded
    @POST("General/get_live_class_details")
    Call<LiveClassModel> getliveList(
            @Header("X-API-KEY") String ig_app_key,
            @Field("student_class") String student_class);

    /**
     * Same two fields as getPDFList; VideoListModel reads its item list from the videos key.
     */
    @FormUrlEncoded
    @POST("General/get_classroom_videos")
    Call<VideoListModel> getVideoList(
            @Header("X-API-KEY") String ig_app_key,
            @Field("student_class") String student_class,
            @Field("subject_id") String subject_id);

    /**
     * Parallels getVideoList with the same student_class and subject_id fields; PdfModel reads its
     * item list from the pdfs key.
     */
    @FormUrlEncoded
    @POST("General/get_classroom_pdfs")
    Call<PdfModel> getPDFList(
            @Header("X-API-KEY") String ig_app_key,
            @Field("student_class") String student_class,
            @Field("subject_id") String subject_id);
}
