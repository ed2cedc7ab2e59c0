/*
 * My requests as the signed-in user against the server: the list with its status
 * colours, adding a request, and opening one to change or delete it as the permissions allow.
 */
package com.bravonia.madhavvidhyasankul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonia.madhavvidhyasankul.Fragments.My_Request.AddMyRequestFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * Each test opens My Requests as the teacher, or as the student for the empty case. It acts on
 * rows found by adapter position, then checks their texts, colours and visibility together with
 * the in-process server's approvalRequests table. The teacher sees four of the table's five
 * requests, and their order fixes what each position means: position 0 is approved and position 2
 * is pending. Tests that open or delete a row depend on that order. The row helper only reaches
 * laid-out positions, so a row beyond the screen has to be scrolled into view first.
 */
public class MyRequestTest extends AppTestCase {

    @Test
    public void listShowsTheUsersRequestsWithTheirStatusColours() {
        MainActivity main = openList();
        RecyclerView list = screen(main).findViewById(R.id.rvMyRequest);
        assertEquals(4, list.getAdapter().getItemCount());
        // Each pair holds the expected status colour resource and the visibility of the status
        // remark block. Only the pending row at position 2 hides that block.
        int[][] expected = {{R.color.color_online, View.VISIBLE}, {R.color.color_offline, View.VISIBLE},
                {R.color.color_pending, View.GONE}, {R.color.color_assignment, View.VISIBLE}};
        for (int i = 0; i < expected.length; i++) {
            View row = row(main, i);
            assertEquals(ContextCompat.getColor(main, expected[i][0]), ((TextView) row.findViewById(R.id.txtStatus)).getCurrentTextColor());
            assertEquals(expected[i][1], row.findViewById(R.id.llStatusRemark).getVisibility());
        }
        View approved = row(main, 0);
        assertEquals("Leave Request", text(approved, R.id.txtTitle));
        assertEquals("Two days of leave for a family wedding", text(approved, R.id.txtRequestRemark));
        assertEquals("Approved Remark :", text(approved, R.id.tvStatusRemark));
        assertEquals("Granted", text(approved, R.id.txtStatusRemark));
        // A row with no status remark shows -NA-.
        assertEquals("-NA-", text(row(main, 1), R.id.txtStatusRemark));
        assertEquals("Pending", text(row(main, 2), R.id.txtStatus));
        assertEquals(View.VISIBLE, main.ib_add.getVisibility());
    }

    @Test
    public void withoutRequestsOrPermissionTheListShowsNoDataAndNoAddButton() {
        MainActivity main = signIn("student", "student123");
        openDrawerEntry(main, "My Requests");
        assertEquals(View.VISIBLE, screen(main).findViewById(R.id.llNoDataFound).getVisibility());
        assertEquals(View.GONE, screen(main).findViewById(R.id.rvMyRequest).getVisibility());
        assertEquals(View.GONE, main.ib_add.getVisibility());
    }

    @Test
    public void addSubmitsAPendingRequestAndTheListShowsIt() {
        MainActivity main = openList();
        main.ib_add.performClick();
        settle();
        View form = screen(main);
        Spinner workFlow = form.findViewById(R.id.acsWorkFlow);
        // The server offers three workflows, and position 1 is saved as WorkFlowId 2. A new
        // request has no delete button.
        assertEquals(3, workFlow.getCount());
        assertEquals(View.GONE, form.findViewById(R.id.acbDelete).getVisibility());
        workFlow.setSelection(1);
        ((TextView) form.findViewById(R.id.edtRemark)).setText("Library card renewal");
        settle();
        form.findViewById(R.id.acbSubmit).performClick();
        settle();

        // A new request is saved with StatusId 3, which the list shows as Pending, and with the
        // teacher's UserSourceId 3001.
        JsonObject saved = server.rows("approvalRequests", "Remark", "Library card renewal").get(0).getAsJsonObject();
        assertEquals(3, saved.get("StatusId").getAsInt());
        assertEquals(2, saved.get("WorkFlowId").getAsInt());
        assertEquals("3001", saved.get("UserSourceId").getAsString());
        RecyclerView list = screen(main).findViewById(R.id.rvMyRequest);
        assertEquals(5, list.getAdapter().getItemCount());
        // The fifth row is scrolled into view first, because row only finds positions that are
        // laid out.
        list.scrollToPosition(4);
        settle();
        assertEquals("Library card renewal", text(row(main, 4), R.id.txtRequestRemark));
    }

    @Test
    public void addRefusesAnEmptyRemark() {
        MainActivity main = openList();
        main.ib_add.performClick();
        settle();
        View form = screen(main);
        form.findViewById(R.id.acbSubmit).performClick();
        settle();
        assertNotNull(findText(main.getWindow().getDecorView(), "Please enter remark"));
        // The table keeps its five rows, and the same form is still on screen.
        assertEquals(5, server.table("approvalRequests").size());
        assertSame(form, screen(main));
    }

    @Test
    public void openingARequestShowsItAndSubmitsTheChange() {
        MainActivity main = openList();
        Fragment listScreen = top(main);
        row(main, 0).performClick();
        settle();
        // Tapping the approved row leaves the list fragment on top.
        assertSame("an approved request does not open", listScreen, top(main));

        row(main, 1).performClick();
        settle();
        main = restore();                               // the form comes back with the same request
        View form = screen(main);
        assertTrue(top(main) instanceof AddMyRequestFragment);
        assertEquals("Leaving early for a doctor's visit", text(form, R.id.edtRemark));
        assertEquals("Gate Pass", ((Spinner) form.findViewById(R.id.acsWorkFlow)).getSelectedItem());
        ((TextView) form.findViewById(R.id.edtRemark)).setText("Leaving at two for a doctor's visit");
        form.findViewById(R.id.acbSubmit).performClick();
        settle();

        JsonObject saved = server.rows("approvalRequests", "ApprovalRequestId", "2").get(0).getAsJsonObject();
        assertEquals("Leaving at two for a doctor's visit", saved.get("Remark").getAsString());
        // The changed request is saved with StatusId 3 and listed again as Pending.
        assertEquals(3, saved.get("StatusId").getAsInt());
        assertEquals("Pending", text(row(main, 1), R.id.txtStatus));
    }

    @Test
    public void openedRequestIsDeleted() {
        MainActivity main = openList();
        row(main, 2).performClick();
        settle();
        // Deleting pending request 3 brings back the list, which now has three rows.
        screen(main).findViewById(R.id.acbDelete).performClick();
        settle();
        assertEquals(0, server.rows("approvalRequests", "ApprovalRequestId", "3").size());
        assertEquals(3, ((RecyclerView) screen(main).findViewById(R.id.rvMyRequest)).getAdapter().getItemCount());
    }

    @Test
    public void withoutUpdateAndDeletePermissionsAnOpenedRequestIsOnlyShown() {
        // The Update and Delete flags are zeroed on every user's permissions in the server data
        // before sign-in, so the signed-in user gets neither right.
        for (JsonElement user : server.table("users")) {
            for (JsonElement permission : user.getAsJsonObject().getAsJsonArray("permissions")) {
                permission.getAsJsonObject().addProperty("Update", 0);
                permission.getAsJsonObject().addProperty("Delete", 0);
            }
        }
        MainActivity main = openList();
        row(main, 1).performClick();
        settle();
        View form = screen(main);
        assertEquals("Leaving early for a doctor's visit", text(form, R.id.edtRemark));
        // The remark is shown but cannot be edited, and both buttons are GONE.
        assertFalse(form.findViewById(R.id.edtRemark).isEnabled());
        assertEquals(View.GONE, form.findViewById(R.id.acbSubmit).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.acbDelete).getVisibility());
    }

    private MainActivity openList() {
        MainActivity main = signIn("teacher", "teacher123");
        openDrawerEntry(main, "My Requests");
        return main;
    }

    private static View row(MainActivity main, int position) {
        RecyclerView list = screen(main).findViewById(R.id.rvMyRequest);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

}
