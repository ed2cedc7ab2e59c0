/*
 * Admission inquiries as the signed-in employee against the server: the list and its
 * filter, adding, editing, deleting, the details with call, SMS and schedule, and the follow-up screen.
 */
package com.bravonia.madhavvidhyasankul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonia.madhavvidhyasankul.Fragments.inquiry.InquiryFollowUpFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * Each test signs in through the shared base case, opens the Inquiry drawer entry and drives the
 * screen's views directly. It then checks both what the list, form or details show and what the
 * in-process server's admissionInquiries table holds afterwards. A test that changes the server's
 * data does so before signing in, as the empty inquiryStatuses array is added before the list
 * opens. The private helpers at the end hold the sign-in, the filter dialog, the form filling and
 * the row lookup. Every row lookup goes through rvInquiryList's view holders, so it only reaches
 * rows that are already laid out.
 */
public class InquiryTest extends AppTestCase {

    @Test
    public void listShowsTodaysInquiriesOfTheFirstStatus() {
        MainActivity main = openList("teacher", "teacher123");
        RecyclerView list = screen(main).findViewById(R.id.rvInquiryList);
        // Only two of the table's six inquiries match the default filter, which covers today alone
        // and the first status.
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(findText(list, "Aarav Shah"));
        assertNotNull(findText(list, "Diya Mehta"));
        // The range header is the from date, a dash and the to date. With no filter applied, both
        // are today.
        assertNotNull(findText(screen(main), day(0) + "-" + day(0)));
        assertEquals(View.VISIBLE, screen(main).findViewById(R.id.ivAdd).getVisibility());
    }

    @Test
    public void withoutStatusesTheListAndTheFormStillOpen() {
        // The empty status array goes into the server data before sign-in. The list then opens
        // with nothing to show, and the form's type spinner ends with zero entries instead of
        // failing.
        server.data.add("inquiryStatuses", new JsonArray());
        MainActivity main = openList("teacher", "teacher123");
        assertEquals(View.VISIBLE, screen(main).findViewById(R.id.llNoDataFound).getVisibility());
        screen(main).findViewById(R.id.ivAdd).performClick();
        settle();
        assertEquals(0, ((Spinner) screen(main).findViewById(R.id.acsInquiryType)).getCount());
    }

    @Test
    public void leavingTheListOrTheFormBeforeTheirStatusesArriveKeepsTheAppOpen() {
        MainActivity main = signIn("teacher", "teacher123");
        // The block runs before the server's answers are handled, so the Inquiry list is left for
        // My Requests while its statuses are still pending.
        beforeAnswers(() -> {
            startDrawerEntry(main, "Inquiry");
            startDrawerEntry(main, "My Requests");
        });
        openDrawerEntry(main, "Inquiry");
        beforeAnswers(() -> {
            // executePendingTransactions makes the add form really appear and then really leave
            // inside the same block, before its statuses answer.
            screen(main).findViewById(R.id.ivAdd).performClick();
            main.getSupportFragmentManager().executePendingTransactions();
            main.onBackPressed();
            main.getSupportFragmentManager().executePendingTransactions();
        });
        // Once the late answers are handled, the reopened list still shows its rows, so the
        // abandoned screens' replies did not break it.
        assertNotNull(findText(screen(main).findViewById(R.id.rvInquiryList), "Aarav Shah"));
    }

    @Test
    public void addButtonIsHiddenWithoutThePermission() {
        MainActivity main = openList("student", "student123");
        // The student account lacks the add permission. The button is GONE, not merely invisible.
        assertEquals(View.GONE, screen(main).findViewById(R.id.ivAdd).getVisibility());
    }

    @Test
    public void filterRefetchesWithItsDatesAndStatus() {
        MainActivity main = openList("teacher", "teacher123");
        // The range runs from five days back to today. The status is set next to position 1, the
        // second status.
        Dialog filter = openFilter(main, day(-5), day(0));
        ((Spinner) filter.findViewById(R.id.acsInquiryType)).setSelection(1);
        settle();
        filter.findViewById(R.id.acbApply).performClick();
        settle();
        RecyclerView list = screen(main).findViewById(R.id.rvInquiryList);
        // Only Kabir Joshi matches that range and status, and the header now shows the chosen
        // range.
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(findText(list, "Kabir Joshi"));
        assertNotNull(findText(screen(main), day(-5) + "-" + day(0)));
    }

    @Test
    public void filterRefusesAFromDateAfterTheToDate() {
        MainActivity main = openList("teacher", "teacher123");
        Dialog filter = openFilter(main, day(0), day(-5));
        // Today as the from date and five days back as the to date is refused with a toast. The
        // dialog stays open and the header keeps today's range.
        filter.findViewById(R.id.acbApply).performClick();
        settle();
        assertEquals("Invalid From Date", ShadowToast.getTextOfLatestToast());
        assertTrue(filter.isShowing());
        assertNotNull(findText(screen(main), day(0) + "-" + day(0)));
    }

    @Test
    public void addSavesTheFormAndTheListShowsIt() {
        MainActivity main = openList("teacher", "teacher123");
        screen(main).findViewById(R.id.ivAdd).performClick();
        settle();
        View form = screen(main);
        Spinner standard = form.findViewById(R.id.acsStandard);
        // Two standards and four statuses come from the server. Standard position 1 is saved below
        // as ClassId 11.
        assertEquals(2, standard.getCount());
        assertEquals(4, ((Spinner) form.findViewById(R.id.acsInquiryType)).getCount());
        standard.setSelection(1);
        fill(form, "Vivaan", "Nitin", "Kapoor", "9800000020", "nitin.kapoor@example.com");
        form.findViewById(R.id.rlBirthDate).performClick();
        // The birth date is set through the picker dialog that the row opens, not by typing. The
        // server stores 15 January 2014 as 2014-01-15T00:00:00.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2014, Calendar.JANUARY, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Female is saved as GenderId 2.
        form.findViewById(R.id.rbFemale).performClick();
        settle();
        form.findViewById(R.id.actvCreate).performClick();
        settle();

        // The new row is found by its first name. No status was picked, so the spinner's default
        // first entry is saved as InquiryStatusMasterId 1.
        JsonObject saved = server.rows("admissionInquiries", "FirstName", "Vivaan").get(0).getAsJsonObject();
        assertEquals("11", saved.get("ClassId").getAsString());
        assertEquals("2014-01-15T00:00:00", saved.get("DateOfBirth").getAsString());
        assertEquals("2", saved.get("GenderId").getAsString());
        assertEquals("1", saved.get("InquiryStatusMasterId").getAsString());
        assertEquals("Anita Desai", saved.get("HandledBy").getAsString());
        assertNotNull(findText(screen(main).findViewById(R.id.rvInquiryList), "Vivaan Kapoor"));
    }

    @Test
    public void addRefusesAnEmptyFirstName() {
        MainActivity main = openList("teacher", "teacher123");
        screen(main).findViewById(R.id.ivAdd).performClick();
        settle();
        View form = screen(main);
        // Only the first name is empty; every other field is filled and a gender is chosen, so the
        // refusal comes from that field alone.
        fill(form, "", "Nitin", "Kapoor", "9800000020", "nitin.kapoor@example.com");
        form.findViewById(R.id.rbMale).performClick();
        form.findViewById(R.id.actvCreate).performClick();
        settle();
        // The message is looked for across the whole activity window, not only inside the
        // fragment's view.
        assertNotNull(findText(main.getWindow().getDecorView(), "Please enter first name"));
        // Six is the table's size before the attempt, so nothing was posted. The same form view is
        // still the shown screen.
        assertEquals(6, server.table("admissionInquiries").size());
        assertSame(form, screen(main));
    }

    @Test
    public void editOpensFilledAndSavesTheSameInquiry() {
        MainActivity main = openList("teacher", "teacher123");
        // Row 1 is Diya Mehta, the list's second row.
        row(main, 1).findViewById(R.id.acivEditInquiry).performClick();
        settle();
        main = restore();                               // the form comes back with the same inquiry
        View form = screen(main);
        assertEquals("Diya", text(form, R.id.edtFirstName));
        // The form shows the birth date as dd/MM/yyyy. After the save, the server keeps the same
        // day as an ISO date-time.
        assertEquals("02/09/2012", text(form, R.id.actvBirthDate));
        assertEquals("Std 9", ((Spinner) form.findViewById(R.id.acsStandard)).getSelectedItem());
        ((Spinner) form.findViewById(R.id.acsInquiryType)).setSelection(1);
        ((TextView) form.findViewById(R.id.edtRemark)).setText("Visited the campus");
        settle();
        form.findViewById(R.id.actvCreate).performClick();
        settle();

        // The table still has six rows, so inquiry 2 was updated in place rather than added again.
        // Its status becomes the second one, while class, birth date and inquiry number 2 are
        // carried over unchanged.
        assertEquals(6, server.table("admissionInquiries").size());
        JsonObject saved = server.rows("admissionInquiries", "AdmissionInquiryId", "2").get(0).getAsJsonObject();
        assertEquals("Visited the campus", saved.get("Remark").getAsString());
        assertEquals("2", saved.get("InquiryStatusMasterId").getAsString());
        assertEquals("11", saved.get("ClassId").getAsString());
        assertEquals("2012-09-02T00:00:00", saved.get("DateOfBirth").getAsString());
        assertEquals(2, saved.get("InquiryNumber").getAsInt());
    }

    @Test
    public void deleteAfterConfirmationRemovesTheInquiry() {
        MainActivity main = openList("teacher", "teacher123");
        row(main, 0).findViewById(R.id.acivDeleteInquiry).performClick();
        // The confirmation dialog's delete button removes inquiry 1, Aarav Shah, from the server
        // and from the list, which leaves one row.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        settle();
        assertEquals(0, server.rows("admissionInquiries", "AdmissionInquiryId", "1").size());
        RecyclerView list = screen(main).findViewById(R.id.rvInquiryList);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(findText(list, "Aarav Shah"));
    }

    @Test
    public void detailsShowTheInquiryAndStartCallSmsAndSchedule() {
        MainActivity main = openList("teacher", "teacher123");
        row(main, 0).performClick();
        settle();
        main = restore();                               // the details come back for the same inquiry
        View details = screen(main);
        assertEquals("Aarav Shah", text(details, R.id.actvStudentName));
        assertEquals("Std 8", text(details, R.id.actvStandard));
        // The details repeat the dd/MM/yyyy birth date. The status text New is drawn in the colour
        // parsed from #1E88E5.
        assertEquals("14/05/2013", text(details, R.id.actvBirthdate));
        assertEquals("Asks about the school bus", text(details, R.id.actvRemark));
        TextView status = details.findViewById(R.id.txtStatus);
        assertEquals("New", status.getText().toString());
        assertEquals(Color.parseColor("#1E88E5"), status.getCurrentTextColor());

        details.findViewById(R.id.llCall).performClick();
        // Each tap starts one activity, and getNextStartedActivity hands them back in order. So
        // the dial intent has to be read before the SMS tap.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9800000011", dial.getDataString());
        details.findViewById(R.id.llMessage).performClick();
        Intent sms = shadowOf(main).getNextStartedActivity();
        // The SMS intent carries a bare sms: URI and puts the number in the address extra.
        assertEquals("sms:", sms.getDataString());
        assertEquals("9800000011", sms.getStringExtra("address"));
        details.findViewById(R.id.llSchedule).performClick();
        settle();
        assertTrue(top(main) instanceof InquiryFollowUpFragment);
    }

    @Test
    public void followUpScreenShowsItsBoundViews() throws Exception {
        MainActivity main = openList("teacher", "teacher123");
        // The schedule button is tapped straight on the list row, without opening the details
        // first.
        row(main, 0).findViewById(R.id.llSchedule).performClick();
        settle();
        assertEquals("Add Notes or Follow-Ups", main.tvTitle.getText().toString());
        View screen = screen(main);
        // These are parallel arrays. Each id's view must be shown, and it must be the very object
        // held in the fragment's field of the same name. setAccessible lets reflection read that
        // field whatever its access.
        int[] ids = {R.id.edtNote, R.id.cbAddFollowUpDate, R.id.cvSubmit};
        String[] names = {"edtNote", "cbAddFollowUpDate", "cvSubmit"};
        for (int i = 0; i < ids.length; i++) {
            java.lang.reflect.Field field = InquiryFollowUpFragment.class.getDeclaredField(names[i]);
            field.setAccessible(true);
            assertTrue(names[i], screen.findViewById(ids[i]).isShown());
            assertSame(names[i], screen.findViewById(ids[i]), field.get(top(main)));
        }
    }

    private MainActivity openList(String user, String password) {
        MainActivity main = signIn(user, password);
        openDrawerEntry(main, "Inquiry");
        return main;
    }

    /**
     * The helper sets both dates as text and leaves Apply to the caller, so a test can change the
     * status first.
     */
    private Dialog openFilter(MainActivity main, String from, String to) {
        screen(main).findViewById(R.id.cvFilter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((TextView) filter.findViewById(R.id.acetFromDate)).setText(from);
        ((TextView) filter.findViewById(R.id.acetToDate)).setText(to);
        return filter;
    }

    /**
     * The middle name argument goes into the father's name field.
     */
    private static void fill(View form, String first, String middle, String last, String contact, String email) {
        ((TextView) form.findViewById(R.id.edtFirstName)).setText(first);
        ((TextView) form.findViewById(R.id.edtFatherName)).setText(middle);
        ((TextView) form.findViewById(R.id.edtLastName)).setText(last);
        ((TextView) form.findViewById(R.id.edtParentsContactNumber)).setText(contact);
        ((TextView) form.findViewById(R.id.edtParentsEmail)).setText(email);
    }

    /**
     * The helper only works for positions already laid out. An unbound position gives a null
     * holder, and reading itemView from it throws.
     */
    private static View row(MainActivity main, int position) {
        RecyclerView list = screen(main).findViewById(R.id.rvInquiryList);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
