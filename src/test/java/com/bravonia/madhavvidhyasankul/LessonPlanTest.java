/*
 * Lesson plans as the signed-in teacher, through MainActivity's drawer entry against the
 * in-process server: the list with its filter and organisation/batch dialogs, adding plans through
 * the class → sub-topic cascade (and its refusals), marking completed, deleting and editing.
 */
package com.bravonia.madhavvidhyasankul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Adapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonia.madhavvidhyasankul.Fragments.lessonPlan.AddLessonPlanFragment;
import com.bravonia.madhavvidhyasankul.Fragments.lessonPlan.EditLessonPlanFragment;
import com.bravonia.madhavvidhyasankul.Fragments.lessonPlan.EmpLessonPlanFragment;
import com.bravonia.madhavvidhyasankul.response.appPermission.AppPermission_Table;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.sql.language.Delete;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import schoolserver.LessonPlanApi;

import java.time.LocalDate;

/**
 * Keeps the signed-in MainActivity in a field, and finds screens by fragment class rather than by
 * the top view. screen(Class) returns the first visible fragment of that type, so checks reach the
 * list, add or edit fragment even while several sit in the fragment manager. Tests start from
 * openList or fillAddForm, choose spinner items by their text through pick, and answer dialogs
 * through confirm. They check both the views and the in-process server's lessonPlans table, whose
 * six rows before each test are the baseline for the refusal cases. LessonPlanApi.where narrows
 * saved rows by field and value pairs.
 */
public class LessonPlanTest extends AppTestCase {

    /**
     * Set by openList or by a test's own signIn, and read by every helper, so no helper works
     * before one of those has run.
     */
    MainActivity main;

    /**
     * Signs in as the teacher, opens the Lesson Plan entry and returns the list fragment's root
     * view.
     */
    View openList() {
        main = signIn("teacher", "teacher123");
        openDrawerEntry(main, "Lesson Plan");
        return screen(EmpLessonPlanFragment.class).getView();
    }

    <T extends Fragment> T screen(Class<T> type) {
        // The visibility check skips fragments that the manager still holds but are hidden. When
        // none is visible, the test fails with the type's name.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The list's row of the plan with this topic. */
    View row(View list, String topic) {
        // Goes two parents up from the topic's text view to reach the row, so it relies on the row
        // layout nesting that text exactly two levels deep.
        return (View) findText(list.findViewById(R.id.rv_lesson_plan_list), topic).getParent().getParent();
    }

    /**
     * Each adapter item's toString is compared with the given text. The first match is selected
     * and settle runs, so the next spinner in a cascade can be filled before it is used.
     */
    void pick(Spinner spinner, String item) {
        Adapter adapter = spinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).toString().equals(item)) {
                spinner.setSelection(i);
                settle();
                return;
            }
        }
        throw new AssertionError("no " + item + " in the spinner");
    }

    /**
     * Opens the filter dialog, picks the status, types both dates and applies, so each call
     * refetches with all three values.
     */
    void filter(View list, String status, String from, String to) {
        list.findViewById(R.id.cvFilter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog.findViewById(R.id.acsCircularTypeListId), status);
        ((TextView) dialog.findViewById(R.id.acetFromDate)).setText(from);
        ((TextView) dialog.findViewById(R.id.acetToDate)).setText(to);
        dialog.findViewById(R.id.acbApply).performClick();
        settle();
    }

    /**
     * Presses the positive button of the newest framework AlertDialog, which is the confirmation
     * that mark-completed and delete show.
     */
    void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * Returns null when no Snackbar text is in the activity, so a missing message fails the
     * equality check instead of throwing.
     */
    String snackbar() {
        View text = main.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    /** Opens the add form from the list and fills it down to the sub-topic "Place value" of Std 8 - A. */
    View fillAddForm(String from, String to) {
        // Each pick settles before the next one, so every spinner already holds the items for the
        // choice made above it.
        openList();
        main.ib_add.performClick();
        settle();
        View form = screen(AddLessonPlanFragment.class).getView();
        pick(form.findViewById(R.id.acsClass), "Std 8");
        pick(form.findViewById(R.id.acsDivision), "A");
        pick(form.findViewById(R.id.acsSubject), "Mathematics");
        pick(form.findViewById(R.id.acsTopic), "Decimals");
        pick(form.findViewById(R.id.acsSubTopic), "Place value");
        ((TextView) form.findViewById(R.id.acetFromDate)).setText(from);
        ((TextView) form.findViewById(R.id.acetToDate)).setText(to);
        return form;
    }

    /**
     * Reads the first row with that id, so a missing id throws instead of returning null.
     */
    JsonObject plan(String id) {
        return server.rows("lessonPlans", "LessonPlanId", id).get(0).getAsJsonObject();
    }

    @Test
    public void listShowsOwnPlansOfTheLastMonthAndTheFilterRefetches() {
        View list = openList();
        // The default range starts one month before today, in the UI date format, and ends today.
        assertEquals(LocalDate.now().minusMonths(1).format(UI) + "-" + day(0),
                ((TextView) list.findViewById(R.id.txtFromDateToDate)).getText().toString());
        // The list shows only the teacher's own open plans in the current batch within the last
        // month. Each of the four null checks below rules out one of those conditions.
        assertNotNull(findText(list, "Fractions"));
        assertNotNull(findText(list, "Linear Equations"));
        assertNull(findText(list, "Cell Structure"));   // completed
        assertNull(findText(list, "Integers"));         // two months back
        assertNull(findText(list, "Nouns"));            // another teacher's
        assertNull(findText(list, "Motion"));           // another batch

        // Filtering on completed plans of the last week brings in Cell Structure and drops the
        // open Fractions.
        filter(list, "Completed", day(-7), day(0));
        assertNotNull(findText(list, "Cell Structure"));
        assertNull(findText(list, "Fractions"));
        assertEquals(day(-7) + "-" + day(0), ((TextView) list.findViewById(R.id.txtFromDateToDate)).getText().toString());
    }

    @Test
    public void filterRefusesFromDateAfterToDate() {
        View list = openList();
        // The reversed range is refused. Cell Structure stays hidden, so the list was not
        // refetched with the All status.
        filter(list, "All", day(0), day(-3));
        assertEquals("Invalid From Date", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(findText(list, "Cell Structure"));
    }

    @Test
    public void organisationAndBatchDialogSwitchesTheListAndTheFilterKeepsTheBatch() {
        View list = openList();
        main.ib_add.performClick();                     // the add form puts its own dialog on BATCH
        settle();
        // Back on the list, the batch button must switch the list even though the add form set up
        // its own batch dialog in between.
        main.onBackPressed();
        settle();
        main.ib_School_Batch.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog.findViewById(R.id.sp_org), "Madhav Vidhya Sankul Secondary");
        // Choosing the secondary organisation leaves its batch 2026-2027 selected without a
        // separate pick.
        assertEquals("2026-2027", ((Spinner) dialog.findViewById(R.id.sp_batch)).getSelectedItem());
        dialog.findViewById(R.id.acbApply).performClick();
        settle();
        // The list now shows Motion, from the other batch, and drops Fractions.
        assertNotNull(findText(list, "Motion"));
        assertNull(findText(list, "Fractions"));

        // A later filter keeps the chosen organisation and batch instead of going back to the
        // signed-in defaults.
        filter(list, "All", day(-20), day(0));
        assertNotNull(findText(list, "Motion"));
        assertNull(findText(list, "Fractions"));
    }

    @Test
    public void addSavesOnePlanPerChosenDivisionAndTheListShowsThem() {
        // The range runs from today to tomorrow. The chosen sub-topic fills Objective and Summary,
        // while Tools and Techniques stays hidden.
        View form = fillAddForm(day(0), day(1));
        assertEquals(View.VISIBLE, form.findViewById(R.id.acedtObjective).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.acedtToolsTechniques).getVisibility());
        assertEquals("Read tenths and hundredths", ((TextView) form.findViewById(R.id.acedtObjective)).getText().toString());
        assertEquals("Decimal place value chart", ((TextView) form.findViewById(R.id.acedtSummary)).getText().toString());
        // Division A, already chosen in the spinner, is left out of the extra division list.
        // Clicking the parent of B's text adds B.
        assertNull(findText(form.findViewById(R.id.rvDivisionList), "A"));
        ((View) findText(form.findViewById(R.id.rvDivisionList), "B").getParent()).performClick();

        form.findViewById(R.id.acbCreateLeave).performClick();
        settle();
        Dialog done = ShadowDialog.getLatestDialog();
        assertNotNull(findText(done.getWindow().getDecorView(), "Lesson plan saved successfully"));
        ((androidx.appcompat.app.AlertDialog) done).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        View list = screen(EmpLessonPlanFragment.class).getView();
        assertNotNull(findText(list, "Std 8 - B"));
        // Topic 67 now has two rows, one per division, 101 and 102. Both start today at midnight,
        // and the second is labelled Std 8 - B.
        JsonArray saved = server.rows("lessonPlans", "TopicId", "67");
        assertEquals(2, saved.size());
        assertEquals(1, LessonPlanApi.where(saved, "DivisionId", "101", "TeacherId", "3001", "BatchId", "7",
                "Objective", "Read tenths and hundredths", "StartDate", LocalDate.now() + "T00:00:00").size());
        assertEquals(1, LessonPlanApi.where(saved, "DivisionId", "102", "ClassDivision", "Std 8 - B").size());
    }

    @Test
    public void addUnderAnotherOrganisationAndBatchSavesThePlanThere() {
        openList();
        main.ib_add.performClick();
        settle();
        View form = screen(AddLessonPlanFragment.class).getView();
        // The class spinner is kept so its count can still be read after the organisation changes.
        Spinner classes = form.findViewById(R.id.acsClass);
        pick(classes, "Std 8");
        main.ib_School_Batch.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog.findViewById(R.id.sp_org), "Madhav Vidhya Sankul Secondary");
        assertEquals("2026-2027", ((Spinner) dialog.findViewById(R.id.sp_batch)).getSelectedItem());
        // Apply is pressed without settle, so the checks below see the form before the new
        // organisation's classes are handled.
        dialog.findViewById(R.id.acbApply).performClick();
        // Until the new organisation's classes arrive, no class or division of the old one is
        // left to pick, and the old class is not saved.
        assertEquals(0, classes.getCount());
        assertEquals(0, ((Spinner) form.findViewById(R.id.acsDivision)).getCount());
        form.findViewById(R.id.acbCreateLeave).performClick();
        settle();
        assertEquals("Please Select Class", snackbar());

        // After those classes arrive, the plan is saved with division 201, organisation 4 and
        // batch 8.
        pick(classes, "Std 11 Science");
        pick(form.findViewById(R.id.acsDivision), "A");
        pick(form.findViewById(R.id.acsSubject), "Physics");
        pick(form.findViewById(R.id.acsTopic), "Motion");
        ((TextView) form.findViewById(R.id.acetFromDate)).setText(day(0));
        ((TextView) form.findViewById(R.id.acetToDate)).setText(day(1));
        form.findViewById(R.id.acbCreateLeave).performClick();
        settle();
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Lesson plan saved successfully"));
        assertEquals(1, LessonPlanApi.where(server.rows("lessonPlans", "TopicId", "66"), "DivisionId", "201",
                "OrgId", "4", "BatchId", "8", "StartDate", LocalDate.now() + "T00:00:00").size());
    }

    @Test
    public void addRefusesAMissingClassWhenTheClassListFails() {
        // The route is replaced to throw, so the class list request fails and the form opens with
        // no class to choose.
        server.route("getClassListForLessonPlan", r -> {
            throw new IllegalStateException("down");
        });
        openList();
        main.ib_add.performClick();
        settle();
        screen(AddLessonPlanFragment.class).getView().findViewById(R.id.acbCreateLeave).performClick();
        settle();
        // The message is looked for from the root view rather than read as a snackbar. The table
        // keeps its six rows.
        assertNotNull(findText(main.rl_main.getRootView(), "Please Select Class"));
        assertEquals(6, server.table("lessonPlans").size());
    }

    @Test
    public void leavingTheAddFormBeforeItsListsArriveKeepsTheAppOpen() {
        openList();
        // Everything in the block runs before the form's answers are handled. The list must still
        // show Fractions once they arrive.
        beforeAnswers(() -> {
            main.ib_add.performClick();
            main.getSupportFragmentManager().executePendingTransactions();
            main.onBackPressed();
            main.getSupportFragmentManager().executePendingTransactions();
        });
        assertNotNull(findText(screen(EmpLessonPlanFragment.class).getView(), "Fractions"));
    }

    @Test
    public void addNeedsTheCreatePermission() {
        main = signIn("teacher", "teacher123");
        // Permissions are cleared from the local DBFlow table after sign-in and before the list
        // opens, so the list starts without the create permission.
        new Delete().from(AppPermission_Table.class).query();
        openDrawerEntry(main, "Lesson Plan");
        // The list's button shows a no-permission dialog. One fragment in the manager means no add
        // form was added.
        screen(EmpLessonPlanFragment.class).getView().findViewById(R.id.fabSearch).performClick();
        settle();
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                main.getString(R.string.no_permission)));
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void addRefusesAMissingClass() {
        openList();
        main.ib_add.performClick();
        settle();
        screen(AddLessonPlanFragment.class).getView().findViewById(R.id.acbCreateLeave).performClick();
        settle();
        assertEquals("Please Select Class", snackbar());
        assertEquals(6, server.table("lessonPlans").size());
    }

    @Test
    public void addRefusesAStartAfterTheEnd() {
        // The from date, two days ahead, comes after the to date, tomorrow.
        View form = fillAddForm(day(2), day(1));
        form.findViewById(R.id.acbCreateLeave).performClick();
        settle();
        assertEquals("Please Select Valid From Date and To Date", snackbar());
        assertEquals(6, server.table("lessonPlans").size());
    }

    @Test
    public void markCompletedUpdatesThePlanAndTheListShowsIt() {
        View list = openList();
        // The filter first widens the range to twenty days. After marking, the header is back at
        // the default one-month range.
        filter(list, "All", day(-20), day(0));
        row(list, "Fractions").findViewById(R.id.checkboxCompletedOrNot).performClick();
        // The first AlertDialog asks for confirmation. The newest one then reports the result and
        // is closed with its positive button.
        confirm();
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Lesson plan marked as completed", shadowOf(answer).getMessage().toString());
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        // IsCompleted is compared in its string form, true.
        assertEquals("true", plan("501").get("IsCompleted").getAsString());
        assertEquals("Completed", ((TextView) row(list, "Fractions").findViewById(R.id.actvStatus)).getText().toString());
        assertEquals(LocalDate.now().minusMonths(1).format(UI) + "-" + day(0),
                ((TextView) list.findViewById(R.id.txtFromDateToDate)).getText().toString());
    }

    @Test
    public void deleteRemovesThePlanFromTheServerAndTheList() {
        View list = openList();
        row(list, "Fractions").findViewById(R.id.acivDelete).performClick();
        confirm();
        // The row is gone from the server and from the list, and the other open plan stays.
        assertEquals(0, server.rows("lessonPlans", "LessonPlanId", "501").size());
        assertNull(findText(list, "Fractions"));
        assertNotNull(findText(list, "Linear Equations"));
    }

    @Test
    public void editSavesTheChangedDatesOfThatPlan() {
        View list = openList();
        row(list, "Fractions").findViewById(R.id.acivEdit).performClick();
        settle();
        main = restore();                               // the form comes back with the plan
        View form = screen(EditLessonPlanFragment.class).getView();
        // The edit form shows the subject and the class-division as text. Its from date starts at
        // ten days back.
        assertNotNull(findText(form, "Mathematics"));
        assertNotNull(findText(form, "Std 8 - A"));
        assertEquals(day(-10), ((TextView) form.findViewById(R.id.acetFromDate)).getText().toString());
        ((TextView) form.findViewById(R.id.acetFromDate)).setText(day(-4));
        ((TextView) form.findViewById(R.id.acetToDate)).setText(day(-3));
        form.findViewById(R.id.acbSave).performClick();
        settle();

        // The server keeps the new start date as an ISO date at midnight, while the row shows it
        // in the UI format. The topic name is carried over.
        assertEquals(LocalDate.now().minusDays(4) + "T00:00:00", plan("501").get("StartDate").getAsString());
        assertEquals("Fractions", plan("501").get("TopicName").getAsString());
        // The list view is looked up again after the save instead of reusing the earlier
        // reference.
        list = screen(EmpLessonPlanFragment.class).getView();
        assertEquals(day(-4), ((TextView) row(list, "Fractions").findViewById(R.id.actvDate)).getText().toString());
    }
}
