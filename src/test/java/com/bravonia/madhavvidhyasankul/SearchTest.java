/*
 * Lesson-plan search and assignment search as the signed-in teacher, through the drawer against
 * the server: each search lists only the matching rows; a missing date is refused; a search that
 * matches nothing shows the no-data message.
 */
package com.bravonia.madhavvidhyasankul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;


import com.bravonia.madhavvidhyasankul.Fragments.AssignmentSearchFragment;
import com.bravonia.madhavvidhyasankul.Fragments.LessonPlanSearchFragment;
import com.bravonia.madhavvidhyasankul.Fragments.attendanceDashboard.AssignmentSearchListFragment;
import com.bravonia.madhavvidhyasankul.Fragments.attendanceDashboard.LessonPlanSearchListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each test signs in as the teacher and opens a search from the drawer. The helpers look views up
 * only inside the top fragment's view, so screens lying underneath never count.
 */
public class SearchTest extends AppTestCase {

    /**
     * Both dates come from day() with offsets 0 and -30. The date fields are compared with these
     * strings, so the fields must use the same format as day().
     */
    static final String TODAY = day(0), MONTH_AGO = day(-30);

    @Test
    public void lessonPlanSearchListsTheTeachersMatchingPlans() throws Exception {
        MainActivity main = openSearch("Lesson Plan Search");
        // The teacher list starts on the signed-in teacher.
        assertEquals("Anita Desai", ((Spinner) view(main, R.id.spnTeacherList)).getSelectedItem());
        search(main, MONTH_AGO, TODAY);
        // A search with results puts the list fragment on top.
        assertTrue(top(main) instanceof LessonPlanSearchListFragment);
        assertShown(main, "Fractions", "Linear Equations");
        // Plans outside the teacher, the range or the completion state must be absent.
        assertNotShown(main, "Cell Structure", "Integers", "Nouns", "Motion");
        main = restore();                               // the list comes back with its rows
        assertTrue(top(main) instanceof LessonPlanSearchListFragment);
        assertShown(main, "Fractions", "Linear Equations");

        openDrawerEntry(main, "Lesson Plan Search");
        // Ticking Completed turns the result round: Cell Structure shows and the earlier two do
        // not.
        view(main, R.id.chkCompleted).performClick();
        search(main, MONTH_AGO, TODAY);
        assertShown(main, "Cell Structure");
        assertNotShown(main, "Fractions", "Linear Equations", "Nouns");
    }

    @Test
    public void lessonPlanSearchInAnotherOrganisationAndBatch() {
        MainActivity main = openSearch("Lesson Plan Search");
        main.ib_School_Batch.performClick();
        settle();
        Dialog dialog = null;
        // ShadowDialog keeps every dialog shown during the test. The last one that is still
        // showing and holds the organisation spinner is taken; if none matches, dialog stays null
        // and the next line fails.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.sp_org) != null) {
                dialog = shown;
            }
        }
        ((Spinner) dialog.findViewById(R.id.sp_org)).setSelection(1);
        settle();
        // Choosing the second organisation reloads the batch spinner, which then selects
        // 2026-2027.
        assertEquals("2026-2027", ((Spinner) dialog.findViewById(R.id.sp_batch)).getSelectedItem());
        dialog.findViewById(R.id.acbApply).performClick();
        settle();
        // After Apply, the department and subject lists hold the chosen organisation's entries at
        // position 1.
        assertEquals("Higher Secondary Section", ((Spinner) view(main, R.id.spnDeptList)).getAdapter().getItem(1));
        assertEquals("Physics", ((Spinner) view(main, R.id.spnSubject)).getAdapter().getItem(1));
        search(main, MONTH_AGO, TODAY);
        // In the new organisation only that organisation's plan matches.
        assertShown(main, "Motion");
        assertNotShown(main, "Fractions", "Linear Equations");
    }

    @Test
    public void assignmentSearchListsTheMatchingAssignments() throws Exception {
        MainActivity main = openSearch("Assignment Search");
        // Assignment search fills both dates for the last 30 days when it opens.
        assertEquals(MONTH_AGO, text(main, R.id.acetFromDate));
        assertEquals(TODAY, text(main, R.id.acetToDate));
        Spinner organisations = view(main, R.id.spnOrganization);
        // There are three organisations, and choosing the second one fills the subject spinner
        // with four entries.
        assertEquals(3, organisations.getCount());
        organisations.setSelection(1);
        settle();
        Spinner subjects = view(main, R.id.spnSubject);
        assertEquals(4, subjects.getCount());
        subjects.setSelection(1);
        settle();
        ((EditText) view(main, R.id.edtTitle)).setText("worksheet");
        view(main, R.id.cvSearch).performClick();
        settle();
        assertTrue(top(main) instanceof AssignmentSearchListFragment);
        assertShown(main, "Fractions worksheet", "Equations worksheet");
        // The title filter, together with the organisation and subject, leaves exactly two
        // worksheets.
        assertNotShown(main, "Integers worksheet", "Nouns worksheet", "Label a cell", "Motion worksheet");
        main = restore();                               // the list comes back with its rows
        assertTrue(top(main) instanceof AssignmentSearchListFragment);
        assertShown(main, "Fractions worksheet", "Equations worksheet");
    }

    @Test
    public void lessonPlanSearchRefusesMissingDatesAndSaysNoDataFound() throws Exception {
        MainActivity main = openSearch("Lesson Plan Search");
        long calls = server.calls();
        // The lesson-plan search is pressed with no dates entered. It refuses with a message and
        // makes no request, as the unchanged call count shows.
        view(main, R.id.cvSearch).performClick();
        settle();
        // The root view of rl_main is searched, so messages outside the fragment are found too.
        assertNotNull(findText(main.rl_main.getRootView(), "Please Select From Date"));
        assertEquals(calls, server.calls());

        // A one-day range of today matches no plan, so the search fragment stays on top with the
        // no-data message.
        search(main, TODAY, TODAY);
        assertTrue(top(main) instanceof LessonPlanSearchFragment);
        assertNotNull(findText(main.rl_main.getRootView(), "No data found"));
    }

    @Test
    public void assignmentSearchRefusesMissingDatesAndSaysNoDataFound() {
        MainActivity main = openSearch("Assignment Search");
        ((EditText) view(main, R.id.acetToDate)).setText("");
        // Only the To date was cleared; the refusal names it, and no request is made.
        long calls = server.calls();
        view(main, R.id.cvSearch).performClick();
        settle();
        assertNotNull(findText(main.rl_main.getRootView(), "Please Select To Date"));
        assertEquals(calls, server.calls());

        ((EditText) view(main, R.id.edtTitle)).setText("essay");
        // The title essay matches no assignment in the range, so no list fragment is pushed.
        search(main, MONTH_AGO, TODAY);
        assertTrue(top(main) instanceof AssignmentSearchFragment);
        assertNotNull(findText(main.rl_main.getRootView(), "No data found"));
    }

    private MainActivity openSearch(String title) {
        MainActivity main = signIn("teacher", "teacher123");
        settle();
        openDrawerEntry(main, title);
        return main;
    }

    /**
     * Types both dates straight into the fields and presses search.
     */
    private void search(MainActivity main, String from, String to) {
        ((EditText) view(main, R.id.acetFromDate)).setText(from);
        ((EditText) view(main, R.id.acetToDate)).setText(to);
        view(main, R.id.cvSearch).performClick();
        settle();
    }

    /**
     * Looks only at the top fragment's view, so matching text on a screen underneath does not
     * count as shown.
     */
    private void assertShown(MainActivity main, String... texts) {
        for (String text : texts) {
            assertNotNull(text, findText(top(main).getView(), text));
        }
    }

    private void assertNotShown(MainActivity main, String... texts) {
        for (String text : texts) {
            assertNull(text, findText(top(main).getView(), text));
        }
    }

    /**
     * The result takes whatever view type the caller expects, so an id bound to another type fails
     * with a ClassCastException at the call site.
     */
    private static <T extends View> T view(MainActivity main, int id) {
        return top(main).getView().findViewById(id);
    }

    private static String text(MainActivity main, int id) {
        return ((EditText) view(main, id)).getText().toString();
    }
}
