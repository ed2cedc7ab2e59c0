/*
 * Shows the logged-in student's profile, using the local database as a cache that is filled from
 * the network. On view creation, initComponent reads the cached dashboard rows for the current
 * user to decide which buttons and cards are visible, stores the login user, and starts two
 * independent requests. getStudentProfile fetches the main profile, replaces the cached row, and
 * then calls setUserData on every outcome, so an offline or failed call still shows the last saved
 * data along with a QR code. getStudentMoreDetail fetches extra profile sections and rewrites
 * their list and detail tables on a background thread. Taps on the button and the cards open other
 * fragments through the host activity.
 */
package com.bravonia.madhavvidhyasankul.Fragments.Login;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidmads.library.qrgenearator.QRGEncoder;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.WriterException;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.bravonia.madhavvidhyasankul.Fragments.BaseFragment;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.Common_Methods;
import com.bravonia.madhavvidhyasankul.Utils.ConnectionUtil;
import com.bravonia.madhavvidhyasankul.api.WebApiClient;
import com.bravonia.madhavvidhyasankul.response.DashBoardResponse_Table;
import com.bravonia.madhavvidhyasankul.response.DashBoardResponse_Table_Table;
import com.bravonia.madhavvidhyasankul.response.Login_Response_Table;
import com.bravonia.madhavvidhyasankul.response.UserProfileResponse_Table;
import com.bravonia.madhavvidhyasankul.response.UserProfileResponse_Table_Table;
import com.bravonia.madhavvidhyasankul.response.studentprofile.StudentMoreProfileDetailTable;
import com.bravonia.madhavvidhyasankul.response.studentprofile.StudentMoreProfileDetailTable_Table;
import com.bravonia.madhavvidhyasankul.response.studentprofile.StudentMoreProfileListTable;
import com.bravonia.madhavvidhyasankul.response.studentprofile.StudentMoreProfileListTable_Table;
import com.bravonia.madhavvidhyasankul.response.studentprofile.StudentMoreProfileResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implements OnClickListener itself, so one onClick handles the change-password button and every
 * card by switching on the view id.
 */
public class MyProfileFragment_Student extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_class_name_value)
    TextView tv_class_name_value;
    @BindView(R.id.tv_academic_value)
    TextView tv_academic_value;
    @BindView(R.id.iv_profile)
    CircleImageView iv_profile;
    @BindView(R.id.tv_dob_value)
    TextView tv_dob_value;
    @BindView(R.id.tv_blood_grp_value)
    TextView tv_blood_grp_value;

    @BindView(R.id.tv_gender_value)
    TextView tv_gender_value;
    @BindView(R.id.tv_address_value)
    TextView tv_address_value;
    @BindView(R.id.tv_email_value)
    TextView tv_email_value;

    @BindView(R.id.tv_contact_value)
    TextView tv_contact_value;
    @BindView(R.id.tv_class_value)
    TextView tv_class_value;
    @BindView(R.id.tv_roll_no_value)
    TextView tv_roll_no_value;
    @BindView(R.id.tv_org_title)
    TextView tv_org_title;
    @BindView(R.id.btn_change_password)
    Button btn_change_password;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvPinCode)
    TextView tvPinCode;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.cvQrCode)
    CardView cvQrCode;
    @BindView(R.id.acivQrCode)
    AppCompatImageView acivQrCode;
    @BindView(R.id.cardpersonalinfo)
    CardView cardpersonalinfo;
    @BindView(R.id.cardContactInfo)
    CardView cardContactInfo;
    @BindView(R.id.cardOtherDetails)
    CardView cardOtherDetails;
    @BindView(R.id.cardFamilyDetails)
    CardView cardFamilyDetails;
    @BindView(R.id.cardContactDetails)
    CardView cardContactDetails;
    @BindView(R.id.llPermissionBase)
    LinearLayout llPermissionBase;
    @BindView(R.id.cardMoreInfo)
    CardView cardMoreInfo;
    @BindView(R.id.acbMoreStudentInfo)
    AppCompatButton acbMoreStudentInfo;
    @BindView(R.id.cardAdmissionDetails)
    CardView cardAdmissionDetails;
    @BindView(R.id.cardClassTeacherInformation)
    CardView cardClassTeacherInformation;
    @BindView(R.id.cardMoreInformation)
    CardView cardMoreInformation;

    /**
     * Holds the QR bitmap most recently drawn by setUserData; it is replaced each time the profile
     * is shown.
     */
    Bitmap bitmap;
    QRGEncoder qrgEncoder;

    /**
     * The login user, captured in initComponent. getJsonCall and the background save in
     * getStudentMoreDetail both read it, so it must be set before getStudentMoreDetail is called.
     */
    Login_Response_Table userBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attach returns the layout root without adding it to the container; the
        // fragment manager attaches it later.
        View v = inflater.inflate(R.layout.fragment_my_profile_student, container, false);
        // Fills every @BindView field from this layout. All later view access depends on this
        // step, and it holds because onViewCreated always runs after onCreateView returns.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreate because it touches the bound views, which exist only
        // after onCreateView.
        initComponent();
    }

    public void setHeader() {
        // Shared with onHiddenChanged so the title is set again whenever this fragment becomes
        // visible.
        mActivity.setTitle("My Profile", 1);
    }

    public void initComponent() {
        setHeader();
        // The cached dashboard rows for the current user serve as the permission list. If the list
        // is empty, both flags below stay false, so the change-password button and the extra-info
        // cards are hidden.
        List<DashBoardResponse_Table> dashBoardResponseList = new Select().from(DashBoardResponse_Table.class).where(DashBoardResponse_Table_Table.Current_UserId.eq(Common_Methods.getLoginUser(mActivity).getUserId())).queryList();

        // This is student permission
        boolean permissionForMoreStudentInfo = false;
        // Matches the id case-insensitively and stops at the first hit, so duplicate rows make no
        // difference.
        for (int i = 0; i < dashBoardResponseList.size(); i++) {
            if (dashBoardResponseList.get(i).getId().equalsIgnoreCase("30363")) // This for module  of more student info
            {
                permissionForMoreStudentInfo = true;
                break;
            }
        }

        // This is student permission
        boolean permissionForChangePassword = false;
        for (int i = 0; i < dashBoardResponseList.size(); i++) {
            if (dashBoardResponseList.get(i).getId().equalsIgnoreCase("216")) // This for module of change password
            {
                permissionForChangePassword = true;
                break;
            }
        }
        // GONE rather than INVISIBLE, so a hidden button takes no layout space.
        if (permissionForChangePassword) {
            btn_change_password.setVisibility(View.VISIBLE);
        } else {
            btn_change_password.setVisibility(View.GONE);
        }
        // With the permission, the more-info and admission cards are shown; without it, both are
        // removed. In both branches the permission layout and the more-info button are hidden.
        if (permissionForMoreStudentInfo) {
            cardMoreInfo.setVisibility(View.VISIBLE);
            acbMoreStudentInfo.setVisibility(View.GONE);
            llPermissionBase.setVisibility(View.GONE);
            cardAdmissionDetails.setVisibility(View.VISIBLE);
        } else {
            cardMoreInfo.setVisibility(View.GONE);
            llPermissionBase.setVisibility(View.GONE);
            cardAdmissionDetails.setVisibility(View.GONE);
            acbMoreStudentInfo.setVisibility(View.GONE);
        }
        // Must come before getStudentMoreDetail below, because that call builds its request from
        // userBean.
        userBean = Common_Methods.getLoginUser(mActivity);
        btn_change_password.setOnClickListener(this);

        acbMoreStudentInfo.setOnClickListener(this);
        // The two requests run independently and neither waits for the other. Their results arrive
        // later in Retrofit callbacks.
        getStudentProfile();
        getStudentMoreDetail();
        // Cards hidden above still get listeners; a GONE view cannot be tapped, so a listener only
        // takes effect while its card is visible.
        cardMoreInformation.setOnClickListener(this);
        cardAdmissionDetails.setOnClickListener(this);
        cardContactDetails.setOnClickListener(this);
        cardMoreInfo.setOnClickListener(this);
        cardContactInfo.setOnClickListener(this);
        cardpersonalinfo.setOnClickListener(this);
        cardFamilyDetails.setOnClickListener(this);
        cardOtherDetails.setOnClickListener(this);
        cardClassTeacherInformation.setOnClickListener(this);

    }

    //get profile data
    void getStudentProfile() {
        try {
            // When there is no connection, a snackbar is shown and the cached profile is displayed
            // instead.
            if (ConnectionUtil.isInternetAvailable(mActivity)) {
                Login_Response_Table userData = Common_Methods.getLoginUser(mActivity);
                // The request parameters come from the stored login user, not from the cached
                // profile row.
                HashMap<String, String> parameters = new HashMap<>();
                parameters.put("UserSourceId", userData.getUserSourceId());
                parameters.put("BatchId", userData.getBatchId());
                parameters.put("OrgGroupBatchId", userData.getOrgGroupBatchId());
                parameters.put("OrgId", userData.getOrgId());
                // The progress indicator is hidden in both the success and the failure callback,
                // so it never stays on after a response.
                methods.isProgressShow(getActivity());
                WebApiClient.getInstance(mActivity).getWebApi_gson_object().get_Login_Profilev3(parameters, new Callback<UserProfileResponse_Table>() {
                    @Override
                    public void success(UserProfileResponse_Table user, Response response) {
                        methods.isProgressHide();
                        try {
                            // Removes the previous row for this user before saving the new one, so
                            // the cache keeps one row per user and the querySingle in setUserData
                            // finds the fresh data.
                            new Delete().from(UserProfileResponse_Table.class).where(UserProfileResponse_Table_Table.UserId.eq(Common_Methods.getLoginUser(mActivity).getUserId())).query();
                            UserProfileResponse_Table userProfileResponsetable = new UserProfileResponse_Table();
                            userProfileResponsetable.setPresentAddress(user.getPresentAddress());
                            userProfileResponsetable.setParentEmail(user.getParentEmail());
                            userProfileResponsetable.setRollNo(user.getRollNo());
                            userProfileResponsetable.setCode(user.getCode());
                            userProfileResponsetable.setClassDiv(user.getClassDiv());
                            userProfileResponsetable.setParentContactNo(user.getParentContactNo());
                            userProfileResponsetable.setDateOfBirth(user.getDateOfBirth());
                            userProfileResponsetable.setStudentPhoto(user.getStudentPhoto());
                            userProfileResponsetable.setBloodGroup(user.getBloodGroup());
                            userProfileResponsetable.setDivisionId(user.getDivisionId());
                            userProfileResponsetable.setClassId(user.getClassId());
                            userProfileResponsetable.setDepartmentId(user.getDepartmentId());
                            userProfileResponsetable.setSUId(user.getSUId());

                            // A null image becomes an empty string, so the stored column is never
                            // null.
                            if (user.getImage() != null) {
                                userProfileResponsetable.setImage(user.getImage());
                            } else {
                                userProfileResponsetable.setImage("");
                            }
                            userProfileResponsetable.setGender(user.getGender());
                            userProfileResponsetable.setFirstName(user.getFirstName());
                            userProfileResponsetable.setBatchName(user.getBatchName());
                            // The row is stored under the logged-in user's id, which is the key
                            // setUserData queries by.
                            userProfileResponsetable.setUserId(Common_Methods.getLoginUser(mActivity).getUserId());
                            userProfileResponsetable.setOrgTitle(user.getOrgTitle());
                            userProfileResponsetable.setCity(user.getCity());
                            userProfileResponsetable.setState(user.getState());
                            userProfileResponsetable.setCountry(user.getCountry());
                            userProfileResponsetable.setPinCode(user.getPinCode());
                            userProfileResponsetable.setAffiliationId(user.getAffiliationId());
                            userProfileResponsetable.setStandardGroupId(user.getStandardGroupId());
                            userProfileResponsetable.setStandardGroupName(user.getStandardGroupName());
                            userProfileResponsetable.setStream(user.getStream());
                            userProfileResponsetable.setStreamId(user.getStreamId());
                            userProfileResponsetable.setAffiliationName(user.getAffiliationName());
                            userProfileResponsetable.setMedium(user.getMedium());
                            userProfileResponsetable.setMediumId(user.getMediumId());
                            userProfileResponsetable.save();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        setUserData();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // The activity handles the error, and then the cached data is shown so the
                        // screen is not left empty.
                        mActivity.errorType(error);
                        methods.isProgressHide();
                        setUserData();
                    }
                });
            } else {
                methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
                setUserData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            setUserData();
        }

    }

    public void setUserData() {
        // Reads the single cached row for this user. If none exists, for example on a first launch
        // while offline, the views keep their layout defaults and no QR code is drawn.
        UserProfileResponse_Table userProfileResponse = new Select().from(UserProfileResponse_Table.class).where(UserProfileResponse_Table_Table.UserId.eq(Common_Methods.getLoginUser(mActivity).getUserId())).querySingle();
        if (userProfileResponse != null) {
            tv_user_name.setText(checkForNull(userProfileResponse.getFirstName()));
            // For example, a code of "A12" shows "ID NO : A12", and a null code shows "ID NO : "
            // because checkForNull turns it into an empty string.
            tv_class_name_value.setText("ID NO : " + checkForNull(userProfileResponse.getCode()));
            tv_academic_value.setText(checkForNull(userProfileResponse.getBatchName()));
            tv_dob_value.setText(checkForNull(userProfileResponse.getDateOfBirth()));
            tv_blood_grp_value.setText(checkForNull(userProfileResponse.getBloodGroup()));
            tv_gender_value.setText(checkForNull(userProfileResponse.getGender()));
            tv_address_value.setText(checkForNull(userProfileResponse.getPresentAddress()));
            tv_email_value.setText(checkForNull(userProfileResponse.getParentEmail()));
            tv_class_value.setText(checkForNull(userProfileResponse.getClassDiv()));
            tv_roll_no_value.setText(checkForNull(userProfileResponse.getRollNo()));
            tv_org_title.setText(checkForNull(userProfileResponse.getOrgTitle()));
            tvCity.setText(checkForNull(userProfileResponse.getCity()));
            tvState.setText(checkForNull(userProfileResponse.getState()));
            tvCountry.setText(checkForNull(userProfileResponse.getCountry()));
            tvPinCode.setText(checkForNull(userProfileResponse.getPinCode()));

            try {
                String encodedPhoto = userProfileResponse.getStudentPhoto();
                // If the photo string is null or empty, the view keeps its layout image. If the
                // string is present but Common_Methods.StringToBitMap yields no bitmap, the
                // default student drawable is shown instead.
                if (encodedPhoto != null && encodedPhoto.length() > 0) {
                    Bitmap bitmap = common_methods.StringToBitMap(encodedPhoto);
                    if (bitmap != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            iv_profile.setImageBitmap(bitmap);
                        }
                    } else {
                        iv_profile.setImageResource(R.drawable.ic_student_boy);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            tv_contact_value.setText(checkForNull(userProfileResponse.getParentContactNo()));

            // The QR size is three quarters of the screen's shorter side, so the code fits in
            // either orientation.
            WindowManager manager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int width = point.x;
            int height = point.y;
            int smallerDimension = width < height ? width : height;
            // Integer arithmetic with the multiply done first: on a 1080x1920 screen the smaller
            // side is 1080, and 1080*3/4 gives 810 pixels.
            smallerDimension = smallerDimension * 3 / 4;
            //setting bitmap to image view


            qrgEncoder = new QRGEncoder(checkForNull(userProfileResponse.getCode()), null, "TEXT_TYPE", smallerDimension);
            try {
                // The card is shown only after the bitmap is set. A WriterException hides it, so
                // an empty card is never displayed.
                bitmap = qrgEncoder.encodeAsBitmap();
                acivQrCode.setImageBitmap(bitmap);
                cvQrCode.setVisibility(View.VISIBLE);
            } catch (WriterException e) {
                e.printStackTrace();
                cvQrCode.setVisibility(View.GONE);
            }


        }
    }

    //if data is null manage the empty string
    String checkForNull(String data) {
        // Returns the input unchanged when it has at least one character, and an empty string
        // otherwise: null gives "", "" gives "", and "B+" gives "B+".
        if (data != null && data.length() > 0) {
            return data;
        } else {
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Each detail card builds a fresh MoreStudentInfoDetailFragment and gives it a title
            // and a number through setArguments. The activity then pushes it while keeping this
            // fragment.
            switch (v.getId()) {
                case R.id.btn_change_password:
                    mActivity.pushFragmentDontIgnoreCurrent(new ChangePasswordFragment(), 3);
                    break;
                case R.id.cardpersonalinfo:
                    MoreStudentInfoDetailFragment moreStudentInfoDetailFragment = new MoreStudentInfoDetailFragment();
                    moreStudentInfoDetailFragment.setArguments("Demographic Details", 172);
                    mActivity.pushFragmentDontIgnoreCurrent(moreStudentInfoDetailFragment, 3);
                    break;
                // Opens the same title and number as cardContactDetails below, so both cards lead
                // to the same screen.
                case R.id.cardContactInfo:
                    MoreStudentInfoDetailFragment moreStudentInfoDetailFragmentContact = new MoreStudentInfoDetailFragment();
                    moreStudentInfoDetailFragmentContact.setArguments("Communication", 173);
                    mActivity.pushFragmentDontIgnoreCurrent(moreStudentInfoDetailFragmentContact, 3);
                    break;

                // Opens the same title and number as cardpersonalinfo above, so both cards lead
                // to the same screen.
                case R.id.cardOtherDetails:
                    MoreStudentInfoDetailFragment moreStudentInfoDetailFragmentOther = new MoreStudentInfoDetailFragment();
                    moreStudentInfoDetailFragmentOther.setArguments("Demographic Details", 172);
                    mActivity.pushFragmentDontIgnoreCurrent(moreStudentInfoDetailFragmentOther, 3);
                    break;

                case R.id.cardFamilyDetails:
                    MoreStudentInfoDetailFragment moreStudentInfoDetailFragmentFamily = new MoreStudentInfoDetailFragment();
                    moreStudentInfoDetailFragmentFamily.setArguments("Family Information", 176);
                    mActivity.pushFragmentDontIgnoreCurrent(moreStudentInfoDetailFragmentFamily, 3);
                    break;

                case R.id.cardContactDetails:
                    MoreStudentInfoDetailFragment moreStudentInfoDetailFragmentContactDetails = new MoreStudentInfoDetailFragment();
                    moreStudentInfoDetailFragmentContactDetails.setArguments("Communication", 173);
                    mActivity.pushFragmentDontIgnoreCurrent(moreStudentInfoDetailFragmentContactDetails, 3);
                    break;

                case R.id.cardAdmissionDetails:
                    MoreStudentInfoDetailFragment moreStudentInfoDetailAdmissionDetails = new MoreStudentInfoDetailFragment();
                    moreStudentInfoDetailAdmissionDetails.setArguments("Admission Details", 166);
                    mActivity.pushFragmentDontIgnoreCurrent(moreStudentInfoDetailAdmissionDetails, 3);
                    break;

                case R.id.cardClassTeacherInformation:
                    MoreStudentInfoDetailFragment moreStudentInfoDetailFragmentClassTeacherDetails = new MoreStudentInfoDetailFragment();
                    moreStudentInfoDetailFragmentClassTeacherDetails.setArguments("Class Teacher Details", 165);
                    mActivity.pushFragmentDontIgnoreCurrent(moreStudentInfoDetailFragmentClassTeacherDetails, 3);
                    break;

                // cardMoreInformation and cardMoreInfo both open a new
                // MoreStudentInfoListFragment.
                case R.id.cardMoreInformation:
                    mActivity.pushFragmentDontIgnoreCurrent(new MoreStudentInfoListFragment(), 3);
                    break;

                case R.id.cardMoreInfo:
                    mActivity.pushFragmentDontIgnoreCurrent(new MoreStudentInfoListFragment(), 3);
                    break;

            }
        } catch (Exception e) {
            // A failure during navigation is only logged, so the tap has no visible effect.
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment is shown again, not when it is hidden.
        if (!hidden) {
            setHeader();
        }
    }

    public void getStudentMoreDetail() {
        // When offline, a snackbar is shown and the cached tables are left unchanged.
        if (ConnectionUtil.isInternetAvailable(mActivity)) {
            WebApiClient.getInstance(mActivity).getWebApi_Header().getStudentInfo(getJsonCall(), new Callback<JsonObject>() {
                @Override
                public void success(final JsonObject studentInfoJson, Response response) {

                    // Converts the raw JsonObject into the typed response by serialising it to a
                    // string and parsing it back with Gson.
                    final StudentMoreProfileResponse stuRes = new Gson().fromJson(studentInfoJson.toString(), StudentMoreProfileResponse.class);

                    // The database writes run off the main thread. onPreExecute and onPostExecute
                    // add nothing, and no view in this fragment is refreshed when the task
                    // finishes.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                        }

                        @Override
                        protected Void doInBackground(Void... params) {
                            // Only a response with statusCode 1 replaces this user's list table;
                            // any other status leaves the cached rows as they were.
                            if (stuRes.statusCode == 1) {
                                new Delete().from(StudentMoreProfileListTable.class).where(StudentMoreProfileListTable_Table.userId.eq(userBean.getUserId())).query();
                                if (stuRes.configurationList.size() > 0) {
                                    for (int i = 0; i < stuRes.configurationList.size(); i++) {
                                        StudentMoreProfileListTable object = new StudentMoreProfileListTable();
                                        object.setDisplayTitle(stuRes.configurationList.get(i).displayTitle);
                                        object.setUserId(userBean.getUserId());
                                        // The list row is saved before its detail rows are built,
                                        // and each detail row copies the list row's getIdVal.
                                        object.save();
                                        // Removes the old detail rows for this title and user
                                        // first, so a repeated fetch replaces those rows instead
                                        // of adding more.
                                        new Delete().from(StudentMoreProfileDetailTable.class).where(StudentMoreProfileDetailTable_Table.displayTitleId.eq(object.getDisplayTitle()))
                                                .and(StudentMoreProfileDetailTable_Table.userId.eq(userBean.getUserId())).query();
                                        // Each detail row is linked to its section both by
                                        // displayTitleId, which holds the section's title text,
                                        // and by the copied idVal.
                                        for (int j = 0; j < stuRes.configurationList.get(i).studentProfileDetailsList.size(); j++) {
                                            StudentMoreProfileDetailTable table = new StudentMoreProfileDetailTable();
                                            table.setIdVal(object.getIdVal());
                                            table.setDisplayTitleId(object.getDisplayTitle());
                                            table.setUserId(userBean.getUserId());
                                            table.setDisplayTitle(stuRes.configurationList.get(i).studentProfileDetailsList.get(j).displayTitle);
                                            table.setDisplayValue(stuRes.configurationList.get(i).studentProfileDetailsList.get(j).displayValue);
                                            table.save();
                                        }
                                    }
                                }

                            }

                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                        }
                    }.execute();
                }

                @Override
                public void failure(RetrofitError error) {
                    // A failure only reports the error through the activity; the cached list and
                    // detail tables stay as they were.
                    mActivity.errorType(error);
                }
            });
        } else {
            methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
        }
    }

    JsonObject getJsonCall() {
        // Builds the request body from userBean, so it throws if initComponent has not yet set
        // userBean. StudentId is taken from the user's UserSourceId.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("BatchId", userBean.getBatchId());
        jsonObject.addProperty("OrgGroupId", userBean.getOrgGroupId());
        jsonObject.addProperty("OrgId", userBean.getOrgId());
        jsonObject.addProperty("StudentId", userBean.getUserSourceId());
        jsonObject.addProperty("TokenKey", "YOUR_TOKEN_KEY");
        jsonObject.addProperty("UserId", userBean.getUserId());
        return jsonObject;
    }

}
