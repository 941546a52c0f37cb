/*
 * Runs a timed multiple-choice test. It loads the questions for the pattern ID saved in
 * preferences and shows them one at a time, with four check boxes that allow a single choice. Each
 * answer is recorded as the question ID plus the option number, or "0" when nothing is ticked. The
 * collected answers are sent as JSON when the last question is passed, when the countdown ends, or
 * when the user confirms quitting. questionNo is the shared cursor over datumList and is read by
 * skip, next and timeout. The server's reply opens either the score screen or, after a confirmed
 * quit, the pattern screen.
 */
package com.torlano.instisuite.Activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.torlano.instisuite.Models.Add_Test_Item_Model;
import com.torlano.instisuite.Models.GettestResultvalModel;
import com.torlano.instisuite.Models.QuizModel;
import com.torlano.instisuite.R;
import com.torlano.instisuite.Utils.APIClient;
import com.torlano.instisuite.Utils.APIInterface;
import com.torlano.instisuite.Utils.Constants;
import com.torlano.instisuite.Utils.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both listener interfaces itself, so one onClick and one onCheckedChanged receive
 * every button and check box event and route it by view id.
 */
public class TestQuestionsActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    ImageView iv_back;
    TextView tv_title;
    Button btn_skip, btn_next;
    LinearLayout llskip, llnext;
    ProgressDialog progressDialog;

    TextView tvExam, tvQno, tvQue, tvOpt1, tvOpt2, tvOpt3, tvOpt4;
    CheckBox cbOpt1, cbOpt2, cbOpt3, cbOpt4;
    /**
     * Starts as an empty list, so skip, next and timeout see size 0 and do nothing until
     * getQuestions replaces it with the server's questions.
     */
    List<QuizModel.Datum> datumList = new ArrayList<>();
    /**
     * Holds the recorded answers in the order they were stored; tojsonString serializes it, and a
     * successful submission replaces it with a new empty list.
     */
    List<Add_Test_Item_Model> add_test_item_model;
    int questionNo = 0;
    TextView tvtimer;
    CountDownTimer countDownTimer;
    /**
     * 4500000 ms is 4500 seconds, which is 75 minutes for the whole test.
     */
    private static final long START_TIME_IN_MILLIS = 4500000;
    private Boolean mTimerRunning;
    /**
     * Overwritten on every timer tick with the time remaining; Checkresult also passes it to the
     * score screen.
     */
    private long mTime_LEFT_IN_MILLIS = START_TIME_IN_MILLIS;
    /**
     * Set to true only when the user confirms quitting; Checkresult then opens the pattern screen
     * instead of the score screen.
     */
    Boolean onBack = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_questions);
        setupUI();

    }

    private void setupUI() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        btn_skip = findViewById(R.id.btn_skip);
        btn_next = findViewById(R.id.btn_next);
        llskip = findViewById(R.id.llskip);
        llnext = findViewById(R.id.llnext);
        tvExam = findViewById(R.id.txt_category);
        tvQno = findViewById(R.id.txt_Qno);
        tvQue = findViewById(R.id.txt_Question);
        tvOpt1 = findViewById(R.id.txt_option1);
        tvOpt2 = findViewById(R.id.txt_option2);
        tvOpt3 = findViewById(R.id.txt_option3);
        tvOpt4 = findViewById(R.id.txt_option4);
        cbOpt1 = findViewById(R.id.check_option1);
        cbOpt2 = findViewById(R.id.check_option2);
        cbOpt3 = findViewById(R.id.check_option3);
        cbOpt4 = findViewById(R.id.check_option4);

        // Both buttons start with the unselected background; skip and next each give the selected
        // background to themselves and the other to the opposite button.
        btn_skip.setBackgroundResource(R.drawable.bg_btnunselect);
        btn_next.setBackgroundResource(R.drawable.bg_btnunselect);
        btn_skip.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        cbOpt1.setOnCheckedChangeListener(this);
        cbOpt2.setOnCheckedChangeListener(this);
        cbOpt3.setOnCheckedChangeListener(this);
        cbOpt4.setOnCheckedChangeListener(this);
        // Created before getQuestions runs, because setProgressDialog shows this same instance for
        // both network calls.
        progressDialog = new ProgressDialog(this);
        // Must exist before any updateMarkToList call, which both reads and appends to it.
        add_test_item_model = new ArrayList<>();
        tvtimer = findViewById(R.id.tV_timer);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        PreferenceHelper pf = new PreferenceHelper(this);
        String ptnName = pf.getString("Patternname");
        tvExam.setText(ptnName);

        // Without a connection no request is made, so datumList stays empty, the timer never
        // starts and the buttons have no effect.
        if (Constants.isNetworkConnected(this)) {
            getQuestions();
        } else {
            Toast.makeText(getApplicationContext(), "Please check your network connectivity", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_skip:
                skip();
                break;
            case R.id.btn_next:
                next();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The checked flag passed in is not used; each optionN method reads its own box's state
        // directly.
        switch (compoundButton.getId()) {
            case R.id.check_option1:
                option1();
                break;

            case R.id.check_option2:
                option2();
                break;

            case R.id.check_option3:
                option3();
                break;

            case R.id.check_option4:
                option4();
                break;
        }
    }

    //Skip btn
    private void skip() {
        btn_skip.setBackgroundResource(R.drawable.bg_btselect);
        btn_next.setBackgroundResource(R.drawable.bg_btnunselect);
        btn_skip.setTextColor(Color.parseColor("#ffffff"));
        btn_next.setTextColor(Color.parseColor("#7FBDF5"));


        // Read before updateMarkToList, which unticks all boxes. A skip still stores any option
        // that is ticked; "0" is stored only when none is.
        String ans = answer();

        if (datumList.size() > 0) {
            if (questionNo < datumList.size()) {
                // questionNo is one past the shown question here, so get(questionNo - 1) is the
                // question the answer belongs to; the next question at index questionNo is then
                // displayed and questionNo advanced. Example: with 10 questions, after the first
                // load questionNo is 1, skipping stores question 0 and shows question 1, and
                // questionNo becomes 2.
                updateMarkToList(datumList.get(questionNo - 1).getMq_id(), ans);
                setData(datumList.get(questionNo).getMq_question(),
                        datumList.get(questionNo).getMq_answer_1(),
                        datumList.get(questionNo).getMq_answer_2(),
                        datumList.get(questionNo).getMq_answer_3(),
                        datumList.get(questionNo).getMq_answer_4());

                questionNo++;
                tvQno.setText(String.format("%d", questionNo));
            } else if (questionNo == datumList.size()) {
                updateMarkToList(datumList.get(questionNo - 1).getMq_id(), ans);
                tojsonString();
                countDownTimer.cancel();
            }
        }
    }


    //Next BTN
    private void next() {
        btn_skip.setBackgroundResource(R.drawable.bg_btnunselect);
        btn_next.setBackgroundResource(R.drawable.bg_btselect);
        btn_skip.setTextColor(Color.parseColor("#7FBDF5"));
        btn_next.setTextColor(Color.parseColor("#ffffff"));

        String ans = answer();

        if (datumList.size() > 0) {
            if (questionNo < datumList.size()) {
                // Unlike skip, next needs a ticked option; otherwise nothing is stored and
                // questionNo does not move.
                if (!cbOpt1.isChecked() && !cbOpt2.isChecked() && !cbOpt3.isChecked() && !cbOpt4.isChecked()) {
                    Toast.makeText(getApplicationContext(), "Select Answer", Toast.LENGTH_SHORT).show();
                } else {

                    updateMarkToList(datumList.get(questionNo - 1).getMq_id(), ans);
                    setData(datumList.get(questionNo).getMq_question(),
                            datumList.get(questionNo).getMq_answer_1(),
                            datumList.get(questionNo).getMq_answer_2(),
                            datumList.get(questionNo).getMq_answer_3(),
                            datumList.get(questionNo).getMq_answer_4());

                    questionNo++;

                    tvQno.setText(String.format("%d", questionNo));
                }
            } else if (questionNo == datumList.size()) {

                if (!cbOpt1.isChecked() && !cbOpt2.isChecked() && !cbOpt3.isChecked() && !cbOpt4.isChecked()) {
                    Toast.makeText(getApplicationContext(), "Select Answer", Toast.LENGTH_SHORT).show();
                } else {
                    updateMarkToList(datumList.get(questionNo - 1).getMq_id(), ans);
                    tojsonString();
                    countDownTimer.cancel();
                }
            }
        }
    }

    /**
     * Called after the time-out dialog is confirmed or after the user confirms quitting; it stores
     * the remaining answers and submits them.
     */
    private void timeout() {
        if (datumList.size() > 0) {
            String ans = answer();
            // Runs from the question on screen to the last one: the question on screen keeps its
            // tick and every question not reached is recorded as "0", skipped. Example: with 10
            // questions and questionNo at 4, questions at indexes 3 to 9 are stored and questionNo
            // ends at 11; index 3 gets the current tick, indexes 4 to 9 get "0".
            while (questionNo <= datumList.size()) {
                updateMarkToList(datumList.get(questionNo - 1).getMq_id(), ans);
                ans = "0";
                questionNo++;
            }
            // Submits once the loop has run past the last question.
            tojsonString();
        }
    }


    /**
     * Calling setChecked(false) on the other boxes fires onCheckedChanged for each box whose state
     * changes. That box then takes its own else branch, where setChecked(false) changes nothing,
     * so the chain stops and at most one box stays ticked.
     */
    private void option1() {
        if (cbOpt1.isChecked()) {
            cbOpt2.setChecked(false);
            cbOpt3.setChecked(false);
            cbOpt4.setChecked(false);
        } else {
            cbOpt1.setChecked(false);
        }
    }

    /**
     * Same single-choice rule as option1, applied to the second box.
     */
    private void option2() {
        if (cbOpt2.isChecked()) {
            cbOpt1.setChecked(false);
            cbOpt3.setChecked(false);
            cbOpt4.setChecked(false);
        } else {
            cbOpt2.setChecked(false);
        }
    }

    /**
     * Same single-choice rule as option1, applied to the third box.
     */
    private void option3() {
        if (cbOpt3.isChecked()) {
            cbOpt2.setChecked(false);
            cbOpt1.setChecked(false);
            cbOpt4.setChecked(false);
        } else {
            cbOpt3.setChecked(false);
        }
    }

    /**
     * Same single-choice rule as option1, applied to the fourth box.
     */
    private void option4() {
        if (cbOpt4.isChecked()) {
            cbOpt2.setChecked(false);
            cbOpt3.setChecked(false);
            cbOpt1.setChecked(false);
        } else {
            cbOpt4.setChecked(false);
        }
    }

    /**
     * Maps the first ticked box to "1" through "4", or "0" when none is ticked; these strings are
     * the marks placed in the submitted JSON.
     */
    private String answer() {

        String answer = "0";
        if (cbOpt1.isChecked()) {
            answer = "1";
        } else if (cbOpt2.isChecked()) {
            answer = "2";
        } else if (cbOpt3.isChecked()) {
            answer = "3";
        } else if (cbOpt4.isChecked()) {
            answer = "4";
        }
        return answer;
    }

    /**
     * Each box that actually changes fires onCheckedChanged, which reaches that box's else branch
     * and leaves the other boxes as they are.
     */
    private void optionUncheckAll() {
        cbOpt1.setChecked(false);
        cbOpt2.setChecked(false);
        cbOpt3.setChecked(false);
        cbOpt4.setChecked(false);
    }


    //getQuestions
    private void getQuestions() {
        String patternId;
        PreferenceHelper pf = new PreferenceHelper(this);
        patternId = pf.getString("PatternID");
        APIInterface apiClient = APIClient.getClient().create(APIInterface.class);
        setProgressDialog();
        // Cleared before the request, so a failed or empty response leaves an empty list rather
        // than stale questions.
        datumList = new ArrayList<>();
        Call<QuizModel> call = apiClient.getQuestions("YOUR_API_KEY", patternId);
        call.enqueue(new Callback<QuizModel>() {
            @Override
            public void onResponse(Call<QuizModel> call, Response<QuizModel> response) {
                int statusCode = response.code();
                Log.d("TAG", "" + statusCode);
                QuizModel questionsModel = response.body();
                if (questionsModel != null) {
                    if (questionsModel.status.equals("true")) {

                        datumList = response.body().getQuestions();
                        if (datumList.size() > 0) {
                            // The countdown starts only after at least one question has arrived,
                            // so loading time does not count against the test.
                            startTimer();
                            setData(datumList.get(0).getMq_question(),
                                    datumList.get(0).getMq_answer_1(),
                                    datumList.get(0).getMq_answer_2(),
                                    datumList.get(0).getMq_answer_3(),
                                    datumList.get(0).getMq_answer_4());


                            // questionNo becomes 1 because question 0 is shown; from here on
                            // questionNo is both the 1-based number shown to the user and the
                            // index of the next question.
                            questionNo = questionNo + 1;
                            tvQno.setText(String.format("%d", questionNo));

                            progressDialog.dismiss();
                        } else {
                            // An empty list gets the same dialog as a false status; its button
                            // leads back to the pattern screen.
                            progressDialog.dismiss();
                            showDialog("Message", "No Questions were found");
                        }

                    } else {
                        progressDialog.dismiss();
                        showDialog("Message", "No Questions were found");
                    }
                } else {
                    // Retrofit gives a null body for a non-2xx response; only the spinner is
                    // closed and the screen stays without a question.
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<QuizModel> call, Throwable t) {
                call.cancel();
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Not cancelable, so the spinner stays until a callback dismisses it; every branch of both
     * callbacks does so.
     */
    private void setProgressDialog() {
        progressDialog.setMessage("loading..");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    /**
     * Only replaces the texts. The boxes are cleared by updateMarkToList, and the callers update
     * questionNo and its label.
     */
    private void setData(String question, String o1, String o2, String o3, String o4) {
        tvQue.setText(question);
        tvOpt1.setText(o1);
        tvOpt2.setText(o2);
        tvOpt3.setText(o3);
        tvOpt4.setText(o4);
    }

    /**
     * Not cancelable, so the only way out is the button, which opens the pattern screen and
     * finishes this one.
     */
    private void showDialog(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title)
                .setCancelable(false).setMessage(message)
                .setNegativeButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                        Intent intent = new Intent(TestQuestionsActivity.this, TestQPatternActivity.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .show();
    }

    // Records the answer for a question once; a repeated question id is rejected
    public void updateMarkToList(String q_id, String mark) {

        // On a duplicate id nothing is stored, a toast is shown and the boxes keep their ticks,
        // because optionUncheckAll is skipped.
        if (useList(add_test_item_model, q_id) == false) {
            Add_Test_Item_Model list_C_Mark = new Add_Test_Item_Model(q_id, mark);
            add_test_item_model.add(list_C_Mark);
            optionUncheckAll();
        } else {
            Toast.makeText(getApplicationContext(), "Please wait. Poor network connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Scans linearly and compares ids with equals. For example, with stored ids "5" and "9", a
     * q_id of "9" returns true and "7" returns false.
     */
    public static boolean useList(List<Add_Test_Item_Model> add_test_item_models, String q_id) {
        for (Add_Test_Item_Model item : add_test_item_models) {
            if (item.getQuestion_id().equals(q_id)) {
                return true;
            }
        }
        return false;
    }

    private void tojsonString() {

        Gson gson = new Gson();
        // The TypeToken gives Gson the generic list type, so every item is serialized from its
        // fields into one JSON array.
        JsonElement answerArray = gson.toJsonTree(add_test_item_model, new TypeToken<List<Add_Test_Item_Model>>() {
        }.getType());
        String jsonString = answerArray.getAsJsonArray().toString();
        // Wraps the array in an object with a single key, giving {"mq_result":[...]}.
        jsonString = "{\"mq_result\":" + jsonString + "}";

        // replaceAll takes a regex; the Java literal "\\\\" is the regex \\, which matches one
        // backslash, so every backslash in the string is removed.
        jsonString = jsonString.replaceAll("\\\\", "");

        // Without a connection the answers stay in add_test_item_model and nothing is sent; this
        // method makes no retry.
        if (Constants.isNetworkConnected(this)) {
            Checkresult(jsonString);
        } else {
            Toast.makeText(getApplicationContext(), "Please check your network connectivity", Toast.LENGTH_SHORT).show();
        }
    }

    //Checkresult
    private void Checkresult(String jsonString){

        String userClass,patternId,UserId;
        PreferenceHelper pf = new PreferenceHelper(this);
        userClass = pf.getString("user_class");
        patternId = pf.getString("PatternID");
        UserId = pf.getString("user_id");
        // Reuses the progress dialog created in setupUI; the class, pattern ID and user ID are
        // read from preferences just before sending.
        setProgressDialog();
        APIInterface apiClient = APIClient.getClient().create(APIInterface.class);
        Call<GettestResultvalModel> call = apiClient.check_mock_test_result("YOUR_API_KEY",userClass,patternId,UserId,jsonString);
        call.enqueue(new Callback<GettestResultvalModel>() {
            @Override
            public void onResponse(Call<GettestResultvalModel> call, Response<GettestResultvalModel> response) {
                int statusCode = response.code();
                Log.d("TAG", ""+statusCode);
                GettestResultvalModel mock_test_result_item_model = response.body();
                if (mock_test_result_item_model != null) {
                    if (mock_test_result_item_model.status.equals("true")) {
                        // Replaced only after the server accepts the answers, so a rejected or
                        // failed submission keeps what was recorded.
                        add_test_item_model = new ArrayList<>();
                        progressDialog.dismiss();

                        if (onBack) {
                            Intent intent = new Intent(TestQuestionsActivity.this, TestQPatternActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(TestQuestionsActivity.this, TestScoreActivity.class);
                            intent.putExtra("marks", mock_test_result_item_model.getMarks());
                            intent.putExtra("wrong", mock_test_result_item_model.getWrong());
                            intent.putExtra("skipped", mock_test_result_item_model.getSkipped());
                            intent.putExtra("negtive", mock_test_result_item_model.getNegtive());
                            intent.putExtra("score", mock_test_result_item_model.getScore());
                            // Sends the milliseconds left on the clock as a string; after a
                            // time-out this is the last tick's value, not zero.
                            intent.putExtra("ttltime", "" + mTime_LEFT_IN_MILLIS);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // When the status is not "true", the server's message is shown and the
                        // user stays on this screen with the answers still held.
                        String message = mock_test_result_item_model.message;
                        Toast.makeText(TestQuestionsActivity.this,""+message,Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                } else {
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<GettestResultvalModel> call, Throwable t) {
                call.cancel();
                progressDialog.dismiss();
                // A failed request leaves the answers in add_test_item_model, but the screen
                // offers no button that sends them again.
                Toast.makeText(TestQuestionsActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
            }
        });

    }

    //Timer
    private void startTimer() {
        // Counts down from mTime_LEFT_IN_MILLIS rather than the constant, with a tick every 1000
        // ms that updates the label.
        countDownTimer = new CountDownTimer(mTime_LEFT_IN_MILLIS, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long l) {
                mTime_LEFT_IN_MILLIS = l;
                updateCountDown();
            }

            @Override
            public void onFinish() {
                tvtimer.setText("Timer " + "00:00");
                // Not cancelable, so timeout only runs once the user presses the dialog's button.
                AlertDialog.Builder builder = new AlertDialog.Builder(TestQuestionsActivity.this)
                        .setCancelable(false).setMessage("TimeOut")
                        .setNegativeButton("ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();

                                timeout();
                            }
                        });
                builder.show();
            }
        }.start();
    }

    /**
     * Integer division drops the milliseconds. For example, 61500 ms is 61 s, which shows "01:01";
     * the full 4500000 ms shows "75:00".
     */
    private void updateCountDown() {
        int minutes = (int) (mTime_LEFT_IN_MILLIS / 1000) / 60;
        int seconds = (int) (mTime_LEFT_IN_MILLIS / 1000) % 60;
        String time = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        tvtimer.setText("Timer " + time);
    }


    @Override
    public void onBackPressed() {
        // Both the system back key and iv_back come here. "Yes" is set as the negative button and
        // "No" as the positive one.
        new AlertDialog.Builder(this).setCancelable(false)
                .setMessage("Are you sure want to Quit \n We consider that candidate attended the exam")
                .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        onBack =true;

                        // Stores and submits all answers; because onBack is now true, Checkresult
                        // opens the pattern screen afterwards. If no questions loaded, timeout
                        // does nothing and the screen stays open.
                        timeout();
                    }
                }).setPositiveButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                onBack = false;
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        // countDownTimer stays null until questions load, so the check is needed when the activity
        // closes before then.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
