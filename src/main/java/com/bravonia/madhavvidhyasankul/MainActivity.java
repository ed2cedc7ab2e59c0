/*
 * The one activity that hosts every screen. Its toolbar shows the screen's title and the buttons
 * that the screen asks for (add, organisation/batch, favourite, change provider); rl_main anchors
 * the snackbars; the drawer lists the entry screens. Screens are added and hidden, not replaced,
 * so that a screen shown again hears onHiddenChanged(false).
 */
package com.bravonia.madhavvidhyasankul;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bravonia.madhavvidhyasankul.Fragments.AdminTimeTable;
import com.bravonia.madhavvidhyasankul.Fragments.Alert.TransportAlertMainFragment;
import com.bravonia.madhavvidhyasankul.Fragments.AssignmentSearchFragment;
import com.bravonia.madhavvidhyasankul.Fragments.CircularSearchFragment;
import com.bravonia.madhavvidhyasankul.Fragments.LessonPlanSearchFragment;
import com.bravonia.madhavvidhyasankul.Fragments.Login.MyProfileFragment_Student;
import com.bravonia.madhavvidhyasankul.Fragments.My_Request.MyRequestListFragment;
import com.bravonia.madhavvidhyasankul.Fragments.attendanceDashboard.DepartmentWiseDetailListFragment;
import com.bravonia.madhavvidhyasankul.Fragments.attendanceDashboard.StaffAttendaceListDepartmentWiseMISFragment;
import com.bravonia.madhavvidhyasankul.Fragments.eContentNew.eContentProviderFragment;
import com.bravonia.madhavvidhyasankul.Fragments.homework.CWHWSearchFragment;
import com.bravonia.madhavvidhyasankul.Fragments.inquiry.InquiryPrimaryFragment;
import com.bravonia.madhavvidhyasankul.Fragments.lessonPlan.EmpLessonPlanFragment;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

public class MainActivity extends AppCompatActivity {

    /**
     * Set in onCreate, so getInstance returns the most recently created MainActivity. Before the
     * first onCreate it returns null.
     */
    private static MainActivity instance;

    /**
     * Public so that screens can anchor snackbars on rl_main and reach the toolbar buttons
     * directly.
     */
    public RelativeLayout rl_main;
    public Button ib_add;
    public Button ib_School_Batch;
    public Button ib_Fav;
    public Button ib_Change_Provider;
    View toolbar;
    TextView tvTitle;
    DrawerLayout drawerLayout;

    /** The drawer's entries: the screens that no other screen opens. */
    final List<String> drawerTitles = new ArrayList<>();
    /**
     * Parallel to drawerTitles: index i of one list matches index i of the other, and the drawer's
     * list position is that index. drawerEntry appends to both to keep them aligned.
     */
    final List<Class<? extends Fragment>> drawerScreens = new ArrayList<>();

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is inflated, so getInstance already returns this activity during
        // the rest of onCreate.
        instance = this;
        setContentView(R.layout.activity_main);
        rl_main = findViewById(R.id.rl_main);
        ib_add = findViewById(R.id.ib_add);
        ib_School_Batch = findViewById(R.id.ib_School_Batch);
        ib_Fav = findViewById(R.id.ib_Fav);
        ib_Change_Provider = findViewById(R.id.ib_Change_Provider);
        toolbar = findViewById(R.id.toolbar);
        tvTitle = findViewById(R.id.tv_title);
        drawerLayout = findViewById(R.id.drawer_layout);
        // The app name stays as the title until a screen calls one of the setTitle forms.
        tvTitle.setText(R.string.app_name);

        // The entries must exist before the adapter is built on drawerTitles, because the adapter
        // shows that list's items in order.
        addDrawerEntries();
        ListView lvDrawer = findViewById(R.id.lv_drawer);
        lvDrawer.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, drawerTitles));
        // The clicked position indexes drawerScreens directly. For example, position 4 is the
        // fifth entry added, "Lesson Plan", and it opens EmpLessonPlanFragment.
        lvDrawer.setOnItemClickListener((parent, view, position, id) -> openEntryScreen(drawerScreens.get(position)));
        findViewById(R.id.ib_menu).setOnClickListener(v -> {
            // While a screen has locked the drawer closed through drawerdisable(true), the menu
            // button acts as back instead of opening the drawer.
            if (drawerLayout.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                onBackPressed();
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        // onCreate adds no screen to the container, so the drawer opens at start for the user to
        // pick the first one.
        drawerLayout.openDrawer(GravityCompat.START);
    }

    private void addDrawerEntries() {
        // entries: e-content and student profile
        drawerEntry("E-Content", eContentProviderFragment.class);
        drawerEntry("My Profile", MyProfileFragment_Student.class);

        // entries: inquiries
        drawerEntry("Inquiry", InquiryPrimaryFragment.class);

        // entries: my requests
        drawerEntry("My Requests", MyRequestListFragment.class);

        // entries: lesson plans and searches
        drawerEntry("Lesson Plan", EmpLessonPlanFragment.class);
        drawerEntry("Lesson Plan Search", LessonPlanSearchFragment.class);
        drawerEntry("Assignment Search", AssignmentSearchFragment.class);

        // entries: transport alerts, classwork/homework and circulars, timetable and attendance
        drawerEntry("Transport Alert", TransportAlertMainFragment.class);
        drawerEntry("CW/HW Search", CWHWSearchFragment.class);
        drawerEntry("Circular Search", CircularSearchFragment.class);
        drawerEntry("Admin Time Table", AdminTimeTable.class);
        drawerEntry("Department Wise Attendance", DepartmentWiseDetailListFragment.class);
        drawerEntry("Staff Attendance MIS", StaffAttendaceListDepartmentWiseMISFragment.class);

    }

    /**
     * The only place entries are added, which keeps the title and screen lists the same length.
     */
    private void drawerEntry(String title, Class<? extends Fragment> screen) {
        drawerTitles.add(title);
        drawerScreens.add(screen);
    }

    /** Drops every open screen and shows the entry screen as the first one. */
    void openEntryScreen(Class<? extends Fragment> screen) {
        // Closes without animation (false), so the drawer does not slide over the new screen.
        drawerLayout.closeDrawer(GravityCompat.START, false);
        FragmentManager fm = getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, and doing it
        // immediately finishes the pops before the removal below.
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = fm.beginTransaction();
        // Also removes fragments that were added without a back-stack entry, such as an earlier
        // entry screen, so only the new screen remains.
        for (Fragment fragment : fm.getFragments()) {
            transaction.remove(fragment);
        }
        try {
            // newInstance needs a public no-argument constructor. A screen class without one fails
            // here, and the reflective failure is rethrown unchecked.
            transaction.add(R.id.container, screen.newInstance()).commit();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shows fragment over the current screen, which back brings again. */
    public void pushFragmentDontIgnoreCurrent(Fragment fragment, int mode) {
        // The hide and the add share one transaction on the back stack. Popping that entry removes
        // the new screen and shows the hidden one again in a single step.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment current = currentScreen();
        if (current != null) {
            transaction.hide(current);
        }
        // A null back-stack name gives each push its own unnamed entry, so one back press undoes
        // one push.
        transaction.add(R.id.container, fragment).addToBackStack(null).commit();
    }

    /** Shows fragment in place of the current screen: back skips the current one. */
    public void pushFragmentIgnoreCurrent(Fragment fragment, int mode) {
        FragmentManager fm = getSupportFragmentManager();
        // Example: entry screen A, then B pushed over it. A call with C first pops B, which shows
        // A again. It then pushes C over A, so back from C returns to A, not B.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
            pushFragmentDontIgnoreCurrent(fragment, mode);
        } else {
            // With no back-stack entry, the current screen is the entry screen. It is removed
            // outright and the new screen is added without an entry, so back then leaves the
            // activity unless the drawer is open.
            FragmentTransaction transaction = fm.beginTransaction();
            Fragment current = currentScreen();
            if (current != null) {
                transaction.remove(current);
            }
            transaction.add(R.id.container, fragment).commit();
        }
    }

    /**
     * Scans the manager's fragments from last to first, so the latest-added screen that is not
     * hidden wins. Returns null when there are none or all are hidden.
     */
    private Fragment currentScreen() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (!fragments.get(i).isHidden()) {
                return fragments.get(i);
            }
        }
        return null;
    }

    public void setTitle(String title, int mode) {
        // Shows only the title: all four toolbar buttons are hidden.
        showTitle(title, false, false, false, false);
    }

    public void setTitle(String title, int mode, boolean b1, boolean add, boolean b3, boolean b4, boolean b5,
                         boolean b6, boolean b7, String extra) {
        // The fourth argument, after title, mode and b1, decides the add button. Favourite,
        // change-provider and batch buttons are hidden.
        showTitle(title, add, false, false, false);
    }

    public void setTitle(String title, int mode, boolean b1, boolean add, boolean b3, boolean b4, boolean b5,
                         boolean b6, boolean b7, boolean b8, boolean b9, boolean b10, boolean fav,
                         boolean changeProvider) {
        // The add flag is again the fourth argument; fav and changeProvider are the thirteenth and
        // fourteenth. The batch button is hidden.
        showTitle(title, add, fav, changeProvider, false);
    }

    public void setTitle(String title, int mode, boolean b1, boolean add, boolean b3, boolean b4, boolean b5,
                         boolean b6, boolean b7, boolean b8, boolean b9, boolean b10, boolean fav,
                         boolean changeProvider, boolean b13, boolean schoolBatch) {
        // The sixteen-argument form is the only one that can show the organisation/batch button,
        // through its last argument.
        showTitle(title, add, fav, changeProvider, schoolBatch);
    }

    private void showTitle(String title, boolean add, boolean fav, boolean changeProvider, boolean schoolBatch) {
        tvTitle.setText(title);
        // GONE rather than INVISIBLE, so hidden buttons take no room in the toolbar.
        ib_add.setVisibility(add ? View.VISIBLE : View.GONE);
        ib_Fav.setVisibility(fav ? View.VISIBLE : View.GONE);
        ib_Change_Provider.setVisibility(changeProvider ? View.VISIBLE : View.GONE);
        ib_School_Batch.setVisibility(schoolBatch ? View.VISIBLE : View.GONE);
    }

    public void hideTitleBar(boolean hide) {
        // Hides the whole toolbar, title and buttons together.
        toolbar.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /** true locks the drawer closed; the menu button then goes back instead. */
    public void drawerdisable(boolean disable) {
        // false unlocks the drawer, and the menu button opens it again.
        drawerLayout.setDrawerLockMode(disable ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /** Tells the user why a call to the school API failed. */
    public void errorType(RetrofitError error) {
        String message;
        if (error.getKind() == RetrofitError.Kind.NETWORK) {
            message = "Could not reach the server. Please check the connection.";
        } else if (error.getKind() == RetrofitError.Kind.HTTP) {
            // Only the HTTP kind reads the response status. A server answer of 500, for example,
            // shows "The server answered with an error (500)."
            message = "The server answered with an error (" + error.getResponse().getStatus() + ").";
        } else {
            message = "Something went wrong. Please try again.";
        }
        // Anchored on rl_main like the other snackbars, and shown for LENGTH_LONG.
        Snackbar.make(rl_main, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // Back acts in a fixed order: close an open drawer first, then pop one screen, and only
        // with an empty back stack leave the activity.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
