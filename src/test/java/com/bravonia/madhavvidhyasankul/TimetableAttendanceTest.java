/*
 * The timetable and attendance screens: each opens from the drawer with its title,
 * every bound view and its no-data view shown.
 */
package com.bravonia.madhavvidhyasankul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;

import java.time.Duration;

/**
 * Each screen is opened from the same sign-in in turn.
 */
public class TimetableAttendanceTest extends AppTestCase {

    @Test
    public void opensTheThreeScreensWithEveryBoundView() throws Exception {
        MainActivity main = signIn("teacher", "teacher123");
        settle();
        // Each row pairs a drawer title with the ids that must be visible on that screen.
        Object[][] screens = {
                {"Admin Time Table", new int[]{R.id.radioGroup, R.id.radioStudent, R.id.radioEmployee, R.id.rlClassDivision,
                        R.id.spnnerClassDivision, R.id.rlDepartment, R.id.spnnerDeptList, R.id.llSchema, R.id.spnSchema,
                        R.id.actvTeacher, R.id.actvClassDivision, R.id.vpTimeTable, R.id.llNoDataFound, R.id.tabs}},
                {"Department Wise Attendance", new int[]{R.id.rvScrollable, R.id.llAttendancboard, R.id.llNoDataFound,
                        R.id.ivCircular, R.id.txtTitle}},
                {"Staff Attendance MIS", new int[]{R.id.rvScrollable, R.id.rvNonScrollable, R.id.llAttendancboard,
                        R.id.llNoDataFound, R.id.txtHeader, R.id.nestedsvAttendance}},
        };
        for (Object[] screen : screens) {
            openDrawerEntry(main, (String) screen[0]);
            // The title bar must show the drawer title.
            assertEquals(screen[0], ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
            for (int id : (int[]) screen[1]) {
                // isShown is true only when the view and every ancestor are visible. The failure
                // message names the screen and the id's resource name.
                assertTrue(screen[0] + " " + main.getResources().getResourceEntryName(id),
                        main.findViewById(R.id.container).findViewById(id).isShown());
            }
        }
        // Runs tasks posted on the main looper with delays of up to one second before the test
        // ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
