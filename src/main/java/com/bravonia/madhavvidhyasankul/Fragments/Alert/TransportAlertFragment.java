/*
 * Sends a transport alert about one bus route: lists the route's students (each with a check box,
 * and a select-all box above them), lets the user choose the channel (SMS, e-mail or
 * notification) and write the message with an extra text, and on Submit sends the alert for the
 * chosen students. An empty selection or an empty message is refused before anything is sent.
 */
package com.bravonia.madhavvidhyasankul.Fragments.Alert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonia.madhavvidhyasankul.Fragments.BaseFragment;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.Common_Methods;
import com.bravonia.madhavvidhyasankul.Utils.ConnectionUtil;
import com.bravonia.madhavvidhyasankul.Utils.widgets.PoppinsRegAppCompatTextView;
import com.bravonia.madhavvidhyasankul.api.WebApiClient;
import com.bravonia.madhavvidhyasankul.response.BusRouteStudentListResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The student list and the selection are fields shared by the adapter and both listeners:
 * getStudentList fills studentList, the row boxes and the select-all box edit selectedStudentIds,
 * and sendAlert reads it.
 */
public class TransportAlertFragment extends BaseFragment {

    @BindView(R.id.rdbtnSMS)
    AppCompatRadioButton rdbtnSMS;
    @BindView(R.id.rdbtnEmail)
    AppCompatRadioButton rdbtnEmail;
    @BindView(R.id.rdbtnNotification)
    AppCompatRadioButton rdbtnNotification;
    @BindView(R.id.rv_div)
    RecyclerView rv_div;
    @BindView(R.id.etTemplateMsg)
    AppCompatEditText etTemplateMsg;
    @BindView(R.id.txtFeild)
    AppCompatEditText txtFeild;
    @BindView(R.id.btn_msg_submit)
    PoppinsRegAppCompatTextView btn_msg_submit;
    @BindView(R.id.alert_rel)
    LinearLayout alert_rel;
    @BindView(R.id.actvDiv)
    AppCompatTextView actvDiv;
    @BindView(R.id.accbAll)
    CheckBox accbAll;

    /**
     * Passed unchanged as the student-list query, and copied into the alert body.
     */
    String busRouteId, transportId;
    /**
     * Starts empty so the adapter reports zero rows before the server answers; it is replaced
     * whole by the response's list.
     */
    List<BusRouteStudentListResponse.StudentList> studentList = new ArrayList<>();
    /** The ids of the students the alert goes to. */
    List<String> selectedStudentIds = new ArrayList<>();
    /**
     * Made once with the fragment; each time it binds a row, it reads this fragment's current
     * studentList and selectedStudentIds.
     */
    StudentAdapter studentAdapter = new StudentAdapter();

    /** Also kept in the arguments, from which onCreate takes them back when Android re-creates the screen. */
    public void setArguments(String busRouteId, String transportId) {
        this.busRouteId = busRouteId;
        this.transportId = transportId;
        // These keys must match the ones read in onCreate; renaming one side leaves the ids null
        // after re-creation.
        Bundle arguments = new Bundle();
        arguments.putString("busRouteId", busRouteId);
        arguments.putString("transportId", transportId);
        // Calls the platform's one-argument setArguments, not this overload. It must run before
        // the fragment is added, since the platform refuses new arguments once the fragment's
        // state is saved.
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, the first included, so setArguments(String, String) has to be
        // called before the fragment is shown.
        busRouteId = getArguments().getString("busRouteId");
        transportId = getArguments().getString("transportId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transport_alert, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds in onViewCreated, after the view exists; the listeners set below use the bound
        // fields.
        ButterKnife.bind(this, view);
        setTitle("Send Transport Alert");
        // mActivity, set in onAttach, serves as the context.
        rv_div.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_div.setAdapter(studentAdapter);
        accbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first and then adding every id keeps the list free of duplicates. With
                // 2 of 3 already selected, checking gives exactly 3 ids and unchecking gives 0.
                selectedStudentIds.clear();
                if (accbAll.isChecked()) {
                    for (BusRouteStudentListResponse.StudentList student : studentList) {
                        selectedStudentIds.add(student.StudentId);
                    }
                }
                // Redraws every row, so each box shows the new selection through onBindViewHolder.
                studentAdapter.notifyDataSetChanged();
            }
        });
        btn_msg_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is checked first, then the message; the extra text may stay empty.
                // The message is trimmed, so one made only of spaces counts as empty.
                if (selectedStudentIds.isEmpty()) {
                    methods.showSnackbar(mActivity.rl_main, "Please select at least one student");
                } else if (etTemplateMsg.getText().toString().trim().isEmpty()) {
                    methods.showSnackbar(mActivity.rl_main, "Please enter the message");
                } else {
                    sendAlert();
                }
            }
        });
        // Runs on every view creation, so returning to the screen reloads the route's students.
        getStudentList();
    }

    void getStudentList() {
        if (ConnectionUtil.isInternetAvailable(mActivity)) {
            // Both callbacks hide the progress shown here.
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity).getWebApi_gson_With_Header().getBusRouteStudentList(busRouteId, transportId, new Callback<BusRouteStudentListResponse>() {
                @Override
                public void success(BusRouteStudentListResponse response, Response rawResponse) {
                    methods.isProgressHide();
                    // statusCode 1 means success. Any other value shows the server's message and
                    // keeps the previous list.
                    if (response.statusCode == 1) {
                        // The adapter keeps no copy; it reads this field, so replacing it and
                        // notifying is enough.
                        studentList = response.StudentList;
                        studentAdapter.notifyDataSetChanged();
                    } else {
                        methods.showSnackbar(mActivity.rl_main, response.message);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    methods.isProgressHide();
                    // The hosting activity's errorType reports the failure.
                    mActivity.errorType(error);
                }
            });
        } else {
            // Without a connection no request is made, and the list stays as it was.
            methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
        }
    }

    void sendAlert() {
        if (ConnectionUtil.isInternetAvailable(mActivity)) {
            JsonObject body = new JsonObject();
            body.addProperty("BusRouteId", busRouteId);
            body.addProperty("TransportId", transportId);
            body.addProperty("UserId", Common_Methods.getLoginUser(mActivity).getUserId());
            // Takes Email if checked, else Notification if checked, else "SMS", which also covers
            // no button being checked. With Notification checked and Email not, the value is
            // "Notification".
            body.addProperty("Channel", rdbtnEmail.isChecked() ? "Email" : rdbtnNotification.isChecked() ? "Notification" : "SMS");
            // Both texts are trimmed; the submit check has already made sure the message is not
            // blank.
            body.addProperty("Message", etTemplateMsg.getText().toString().trim());
            body.addProperty("ExtraText", txtFeild.getText().toString().trim());
            // The selected ids go as a JSON array of strings, in the order they were selected.
            JsonArray studentIds = new JsonArray();
            for (String studentId : selectedStudentIds) {
                studentIds.add(studentId);
            }
            body.add("StudentIds", studentIds);
            methods.isProgressShow(mActivity);
            // The reply is parsed as a BusRouteStudentListResponse, and only its message is used.
            WebApiClient.getInstance(mActivity).getWebApi_gson_With_Header().sendTransportAlert(body, new Callback<BusRouteStudentListResponse>() {
                @Override
                public void success(BusRouteStudentListResponse response, Response rawResponse) {
                    methods.isProgressHide();
                    // Shows the server's message whatever the status code. The form stays filled,
                    // so another tap sends the alert again.
                    methods.showSnackbar(mActivity.rl_main, response.message);
                }

                @Override
                public void failure(RetrofitError error) {
                    methods.isProgressHide();
                    mActivity.errorType(error);
                }
            });
        } else {
            methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
        }
    }

    /** The route's students, each a check box that adds or removes the student from the selection. */
    class StudentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The row
            // layout's root must be a CheckBox, because onBindViewHolder casts itemView to one.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.row_alert_student, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final BusRouteStudentListResponse.StudentList student = studentList.get(position);
            CheckBox checkBox = (CheckBox) holder.itemView;
            checkBox.setText(student.StudentName);
            // The state comes from selectedStudentIds, not from the recycled view, so a reused row
            // shows its own student's state.
            checkBox.setChecked(selectedStudentIds.contains(student.StudentId));
            // A click listener rather than a checked-change listener, so the setChecked call above
            // does not fire it while binding.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing and then adding back only when checked keeps each id in the list at
                    // most once, whatever its state was before.
                    selectedStudentIds.remove(student.StudentId);
                    if (checkBox.isChecked()) {
                        selectedStudentIds.add(student.StudentId);
                    }
                    // Follows the count. With 3 students, checking the third gives 3 == 3 and
                    // ticks the box, while unchecking any one gives 2 and clears it. setChecked
                    // does not fire accbAll's click listener.
                    accbAll.setChecked(selectedStudentIds.size() == studentList.size());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero until the list arrives, so the list starts blank.
            return studentList.size();
        }
    }
}
