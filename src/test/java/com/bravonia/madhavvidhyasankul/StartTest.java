/*
 * The start: signing in through the sign-in screen against the server opens MainActivity with
 * its drawer of entry screens; a wrong password keeps the sign-in screen with the server's message.
 */
package com.bravonia.madhavvidhyasankul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bravonia.madhavvidhyasankul.Utils.Common_Methods;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Covers signing in and its refusal.
 */
public class StartTest extends AppTestCase {

    @Test
    public void studentSignsInAndSeesTheDrawer() throws Exception {
        MainActivity main = signIn("student", "student123");
        settle();
        // After sign-in, the stored user carries the student's source id 5001.
        assertEquals("5001", Common_Methods.getLoginUser(main).getUserSourceId());
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer is already open after sign-in.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ListView entries = main.findViewById(R.id.lv_drawer);
        List<String> shown = new ArrayList<>();
        // The drawer adapter's items are Strings, so they are collected in order.
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            shown.add((String) entries.getAdapter().getItem(i));
        }
        // Both the order and the full set of entries must match.
        assertEquals(Arrays.asList("E-Content", "My Profile", "Inquiry", "My Requests", "Lesson Plan",
                "Lesson Plan Search", "Assignment Search", "Transport Alert", "CW/HW Search", "Circular Search",
                "Admin Time Table", "Department Wise Attendance", "Staff Attendance MIS"), shown);
        screenshot(main, "MainActivity");
    }

    @Test
    public void wrongPasswordStaysWithTheServersMessage() {
        // LoginActivity is started on its own, with no sign-in helper.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etUserName.setText("student");
        login.etPassword.setText("wrong");
        login.findViewById(R.id.btn_sign_in).performClick();
        // The refusal arrives after the request, so the test waits until the message text is set.
        await(() -> login.tvMessage.length() > 0);
        assertEquals("Invalid user name or password", login.tvMessage.getText().toString());
        // No activity was started and the sign-in screen stays open.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
