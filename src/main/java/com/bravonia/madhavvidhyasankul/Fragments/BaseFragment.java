/*
 * The base of every screen: the hosting MainActivity and the helpers (set when the screen is
 * attached, before onCreateView), the user's permission row for a task, the permission dialog,
 * the activity log, and the date helpers of the from/to filters (dates as dd/MM/yyyy).
 */
package com.bravonia.madhavvidhyasankul.Fragments;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bravonia.madhavvidhyasankul.MainActivity;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.Common_Methods;
import com.bravonia.madhavvidhyasankul.Utils.Methods;
import com.bravonia.madhavvidhyasankul.response.appPermission.AppPermission_Table;
import com.bravonia.madhavvidhyasankul.response.appPermission.AppPermission_Table_Table;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class BaseFragment extends Fragment {

    public MainActivity mActivity;
    public Methods methods;
    public Common_Methods common_methods = new Common_Methods();
    /** The signed-in user's permission row of the task given to initializePermissionObj; null when none. */
    public AppPermission_Table permissionBean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (MainActivity) context;
        methods = new Methods(mActivity);
    }

    public void initializePermissionObj(long userId, long taskId) {
        permissionBean = new Select().from(AppPermission_Table.class)
                .where(AppPermission_Table_Table.UserId.eq(userId))
                .and(AppPermission_Table_Table.TaskId.eq(taskId))
                .querySingle();
    }

    public void showAppPermissionDialog() {
        new AlertDialog.Builder(mActivity)
                .setMessage(R.string.no_permission)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /** Notes an action the user took on a task's screen in the log. */
    public void setActivityLog(String action, String taskId) {
        Log.i("ActivityLog", action + " (task " + taskId + ")");
    }

    public void openDatePicker(TextView target) {
        Common_Methods.showDatePicker(mActivity, target, "");
    }

    /** true when both dates parse and the from date is not after the to date. */
    public boolean isValidFromAndToDates(String fromDate, String toDate) {
        SimpleDateFormat format = new SimpleDateFormat(Methods.UI_DATE, Locale.ENGLISH);
        try {
            return !format.parse(fromDate.trim()).after(format.parse(toDate.trim()));
        } catch (ParseException e) {
            return false;
        }
    }

    public String getCurrentDate() {
        return Common_Methods.getCurrentDateTime(Methods.UI_DATE);
    }

    public String getDateBeforeMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        return new SimpleDateFormat(Methods.UI_DATE, Locale.ENGLISH).format(calendar.getTime());
    }

    public void setTitle(String title) {
        mActivity.setTitle(title, 2);
    }
}
