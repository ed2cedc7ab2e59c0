/*
 * Displays one admission inquiry. The caller supplies the inquiry id and handler name through
 * setArguments. onCreateView then inflates and binds the layout, shows the handler name, and
 * requests the inquiry details asynchronously. The success callback fills every other text view
 * from the first detail entry and stores the contact number, which the call and message buttons
 * later read. It also colours the status label from the inquiry's highlight colour. The schedule
 * button opens the follow-up screen on top of this one.
 */
package com.bravonia.madhavvidhyasankul.Fragments.inquiry;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonia.madhavvidhyasankul.Fragments.BaseFragment;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.Common_Methods;
import com.bravonia.madhavvidhyasankul.Utils.ConnectionUtil;
import com.bravonia.madhavvidhyasankul.Utils.Methods;
import com.bravonia.madhavvidhyasankul.api.WebApiClient;
import com.bravonia.madhavvidhyasankul.response.inquiry.GetAdmissionInquiryDetailsListResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class InquiryDetailsFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.txtStatus)
    AppCompatTextView txtStatus;
    @BindView(R.id.actvStudentName)
    AppCompatTextView actvStudentName;
    @BindView(R.id.actvHandleBy)
    AppCompatTextView actvHandleBy;
    @BindView(R.id.actvDateTime)
    AppCompatTextView actvDateTime;
    @BindView(R.id.actvInquiryDate)
    AppCompatTextView actvInquiryDate;
    @BindView(R.id.actvStandard)
    AppCompatTextView actvStandard;
    @BindView(R.id.actvParentName)
    AppCompatTextView actvParentName;
    @BindView(R.id.actvBirthdate)
    AppCompatTextView actvBirthdate;
    @BindView(R.id.actvParentNumber)
    AppCompatTextView actvParentNumber;
    @BindView(R.id.actvParentEmail)
    AppCompatTextView actvParentEmail;
    @BindView(R.id.actvInquiryNo)
    AppCompatTextView actvInquiryNo;
    @BindView(R.id.cvRemark)
    CardView cvRemark;
    @BindView(R.id.actvRemark)
    AppCompatTextView actvRemark;
    @BindView(R.id.llCall)
    LinearLayout llCall;
    @BindView(R.id.llSchedule)
    LinearLayout llSchedule;
    @BindView(R.id.llMessage)
    LinearLayout llMessage;
    /**
     * Created in onCreateView and used for the progress indicator and snackbars, so it is null
     * until the view exists.
     */
    Methods methods;
    private long admissionInquiryId;
    /**
     * Stays empty until a successful response arrives, so tapping call or message before then only
     * shows the "not valid" snackbar.
     */
    private String contactNumber = "";
    private String handleBy = "";

    /**
     * Overloads rather than overrides the Bundle-based setArguments, and must run before the view
     * is created: onCreateView is the only place that writes handleBy into actvHandleBy and sends
     * admissionInquiryId with the request. Both also go into the arguments Bundle, from which
     * onCreate takes them back when the system re-creates the fragment.
     */
    public void setArguments(long AdmissionInquiryId, String handle_by) {
        admissionInquiryId = AdmissionInquiryId;
        handleBy = handle_by;
        Bundle arguments = new Bundle();
        arguments.putLong("admissionInquiryId", AdmissionInquiryId);
        arguments.putString("handleBy", handle_by);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        admissionInquiryId = getArguments().getLong("admissionInquiryId");
        handleBy = getArguments().getString("handleBy");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inquiry_details, container, false);
        mActivity.setTitle("Inquiry Details", 2);
        // Binding has to happen before any bound field is touched, because the setText call and
        // setListener below dereference those fields.
        ButterKnife.bind(this, view);
        methods = new Methods(mActivity);
        actvHandleBy.setText(handleBy);
        // The request returns at once and its callback fills the views later, so the listeners
        // attached next are live while the details are still loading.
        getInquiyDetails();
        setListener();
        return view;
    }

    private void setListener() {
        llCall.setOnClickListener(this);
        llMessage.setOnClickListener(this);
        llSchedule.setOnClickListener(this);

    }

    private void getInquiyDetails() {
        if (ConnectionUtil.isInternetAvailable(mActivity)) {
            // The progress indicator shown here is hidden at the start of both the success and
            // failure callbacks.
            methods.isProgressShow(getActivity());
            WebApiClient.getInstance(mActivity).getWebApi_gson_With_Header().getadmissioninquirydetaillist(admissionInquiryId, "API_PASSWORD_PLACEHOLDER", new Callback<GetAdmissionInquiryDetailsListResponse>() {

                @Override
                public void success(GetAdmissionInquiryDetailsListResponse getAdmissionInquiryDetailsListResponse, Response response) {
                    methods.isProgressHide();
                    if (getAdmissionInquiryDetailsListResponse != null) {
                        // A statusCode of 1 is treated as success; any other value shows the
                        // message text from the response instead.
                        if (getAdmissionInquiryDetailsListResponse.statusCode == 1) {
                            // Every field is read from element 0 of admissionInquiryDetail, and
                            // any further entries are ignored.
                            txtStatus.setText(getAdmissionInquiryDetailsListResponse.admissionInquiryDetail.get(0).statusName);
                            // The creation time, inquiry date and birth date all go through the
                            // same pair of patterns, so a change to the date format has to be made
                            // in all three calls.
                            actvDateTime.setText(Common_Methods.convertDateFormat(getAdmissionInquiryDetailsListResponse.admissionInquiryDetail.get(0).createdDateTime, "yyyy-MM-dd'T'hh:mm:ss", "dd/MM/yyyy"));
                            actvInquiryDate.setText(Common_Methods.convertDateFormat(getAdmissionInquiryDetailsListResponse.admissionInquiryDetail.get(0).admissionInquiryDate, "yyyy-MM-dd'T'hh:mm:ss", "dd/MM/yyyy"));
                            actvStandard.setText(getAdmissionInquiryDetailsListResponse.admissionInquiryDetail.get(0).className);
                            // The parent-name view is filled from the middleName field of the
                            // response.
                            actvParentName.setText(getAdmissionInquiryDetailsListResponse.admissionInquiryDetail.get(0).middleName);
                            actvStudentName.setText(getAdmissionInquiryDetailsListResponse.admissionInquiryDetail.get(0).studentName);
                            // Concatenating with an empty string turns the inquiry number into a
                            // String before it is passed to setText.
                            actvInquiryNo.setText("" + getAdmissionInquiryDetailsListResponse.admissionInquiryDetail.get(0).inquiryNumber);
                            actvParentNumber.setText(getAdmissionInquiryDetailsListResponse.admissionInquiryDetail.get(0).contactNo);
                            actvBirthdate.setText(Common_Methods.convertDateFormat(getAdmissionInquiryDetailsListResponse.admissionInquiryDetail.get(0).dateOfBirth, "yyyy-MM-dd'T'hh:mm:ss", "dd/MM/yyyy"));
                            actvParentEmail.setText(getAdmissionInquiryDetailsListResponse.admissionInquiryDetail.get(0).contactEmail);
                            actvRemark.setText(getAdmissionInquiryDetailsListResponse.admissionInquiryDetail.get(0).remark);
                            // Kept in a field so that onClick can build the dial and SMS intents
                            // after this callback has finished.
                            contactNumber = getAdmissionInquiryDetailsListResponse.admissionInquiryDetail.get(0).contactNo;
                            // Both branches set visibility explicitly, so the remark card is
                            // hidden for an empty remark and shown for any other text.
                            if (getAdmissionInquiryDetailsListResponse.admissionInquiryDetail.get(0).remark.equalsIgnoreCase("")) {
                                cvRemark.setVisibility(View.GONE);
                            } else {
                                cvRemark.setVisibility(View.VISIBLE);
                            }
                            String color = getAdmissionInquiryDetailsListResponse.admissionInquiryDetail.get(0).highlightColor;
                            // Same colour at 0x26 alpha for the status background
                            String bgColor = "#26" + color.replace("#", "");
                            txtStatus.setTextColor(Color.parseColor(color));
                            txtStatus.setBackgroundColor(Color.parseColor(bgColor));
                        } else
                            methods.showSnackbar(actvHandleBy, getAdmissionInquiryDetailsListResponse.message);
                    } else
                        methods.showSnackbar(actvHandleBy, "Something went wrong");
                }

                @Override
                public void failure(RetrofitError error) {
                    // On a transport failure the progress indicator is dismissed and the error is
                    // reported; the views keep their layout defaults.
                    methods.isProgressHide();
                    mActivity.errorType(error);
                }
            });
        } else {
            // When offline no request is made and the snackbar is anchored to the activity's
            // rl_main view.
            methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
        }

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; only the three layouts registered in setListener
        // reach here.
        switch (view.getId()) {
            case R.id.llSchedule:
                // A fresh follow-up fragment is created on every tap, and no inquiry data is
                // passed to it.
                InquiryFollowUpFragment fragment = new InquiryFollowUpFragment();
                mActivity.pushFragmentDontIgnoreCurrent(fragment, 3);
                break;
            case R.id.llMessage:
                if (!contactNumber.isEmpty()) {
                    // ACTION_VIEW with an "sms:" URI plus the "address" extra opens a messaging
                    // app with the recipient filled in.
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.setData(Uri.parse("sms:"));
                    sendIntent.putExtra("address", contactNumber);
                    startActivity(sendIntent);
                } else
                    methods.showSnackbar(llCall, "Contact number is not valid");
                break;
            case R.id.llCall:
                if (!contactNumber.isEmpty()) {
                    // ACTION_DIAL only opens the dialer with the number entered and does not place
                    // the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + contactNumber));
                    startActivity(intent);
                } else
                    methods.showSnackbar(llCall, "Contact number is not valid");
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Restores this screen's title when it becomes visible again, because the follow-up
        // fragment pushed from here sets its own title.
        if (!isHidden()) {
            mActivity.setTitle("Inquiry Details", 2);
        }
    }
}
