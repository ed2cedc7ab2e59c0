/*
 * Transport alerts: the employee's pick-up and drop routes, the no-data view, and
 * sending an alert for a route's chosen students, with an empty selection or message refused.
 */
package com.bravonia.madhavvidhyasankul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

/**
 * Covers the route lists and sending an alert. Every test signs in as the teacher and opens
 * Transport Alert.
 */
public class TransportTest extends AppTestCase {

    private MainActivity openRoutes() {
        MainActivity main = signIn("teacher", "teacher123");
        settle();
        openDrawerEntry(main, "Transport Alert");
        return main;
    }

    @Test
    public void listsThePickUpAndDropRoutesOfTheUsersBatch() throws Exception {
        MainActivity main = openRoutes();
        View screen = main.findViewById(R.id.container);
        RecyclerView pickUp = main.findViewById(R.id.rvPickUp);
        RecyclerView drop = main.findViewById(R.id.rvDropUp);
        // The data gives two pick-up routes and one drop route.
        assertEquals(2, pickUp.getAdapter().getItemCount());
        assertEquals(1, drop.getAdapter().getItemCount());
        assertNotNull(findText(pickUp, "Route 1 - Lake Road"));
        assertNotNull(findText(pickUp, "Van GJ-06-CD-3402"));
        assertNotNull(findText(pickUp, "3"));
        assertNotNull(findText(drop, "Route 1 - Lake Road (return)"));
        // Route 9 must appear nowhere on the screen, not just missing from one list.
        assertNull(findText(screen, "Route 9 - Old City"));
        assertEquals(View.GONE, main.findViewById(R.id.llNoDataFound).getVisibility());
        // Runs main-looper tasks delayed by up to one second before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void showsNoDataWhenTheUserHasNoRoutes() {
        // Replacing the routes with an empty array leaves no route at all, so both lists hide and
        // the no-data view shows.
        server.data.add("busRoutes", new JsonArray());
        MainActivity main = openRoutes();
        assertEquals(View.VISIBLE, main.findViewById(R.id.llNoDataFound).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rvPickUp).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rvDropUp).getVisibility());
    }

    @Test
    public void showsThePickUpRoutesWhenTheUserHasNoDropRoutes() {
        // Removes every Drop route, which leaves only the two pick-up routes.
        for (JsonElement route : server.rows("busRoutes", "RouteType", "Drop")) {
            server.table("busRoutes").remove(route);
        }
        MainActivity main = openRoutes();
        RecyclerView pickUp = main.findViewById(R.id.rvPickUp);
        assertEquals(View.VISIBLE, pickUp.getVisibility());
        assertEquals(2, pickUp.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.llNoDataFound).getVisibility());
    }

    private MainActivity openAlertForFirstPickUpRoute() {
        MainActivity main = openRoutes();
        RecyclerView pickUp = main.findViewById(R.id.rvPickUp);
        // Clicking the first pick-up row opens the alert screen for that route.
        pickUp.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        return main;
    }

    @Test
    public void sendsAnAlertToTheChosenStudentsByTheChosenChannel() throws Exception {
        MainActivity main = openAlertForFirstPickUpRoute();
        main = restore();                               // the route's students come back
        RecyclerView students = main.findViewById(R.id.rv_div);
        // The route has three students.
        assertEquals(3, students.getAdapter().getItemCount());
        // Select-all ticks all three. Unticking position 1 then leaves two chosen, whose ids the
        // stored alert lists as 5001 and 5003.
        main.findViewById(R.id.accbAll).performClick();
        settle();
        ((CheckBox) students.findViewHolderForAdapterPosition(1).itemView).performClick();
        main.findViewById(R.id.rdbtnEmail).performClick();
        ((EditText) main.findViewById(R.id.etTemplateMsg)).setText("The bus is 15 minutes late");
        ((EditText) main.findViewById(R.id.txtFeild)).setText("Sorry for the delay");
        // Runs main-looper tasks delayed by up to one second before the submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.btn_msg_submit).performClick();
        settle();

        // Exactly one alert is stored, for route 1, by Email. Its message is the template text,
        // not the second field.
        assertEquals(1, server.table("transportAlerts").size());
        JsonObject alert = server.table("transportAlerts").get(0).getAsJsonObject();
        assertEquals("1", alert.get("BusRouteId").getAsString());
        assertEquals("Email", alert.get("Channel").getAsString());
        assertEquals("The bus is 15 minutes late", alert.get("Message").getAsString());
        assertEquals("[\"5001\",\"5003\"]", alert.get("StudentIds").toString());
        // The confirmation counts the two chosen students and names the channel.
        assertNotNull(findText(main.getWindow().getDecorView(), "Alert sent to 2 students by Email"));
    }

    @Test
    public void refusesAnEmptySelectionOrAnEmptyMessage() {
        MainActivity main = openAlertForFirstPickUpRoute();
        ((EditText) main.findViewById(R.id.etTemplateMsg)).setText("The bus is late");
        // Submitting with no student chosen is refused.
        main.findViewById(R.id.btn_msg_submit).performClick();
        settle();
        assertNotNull(findText(main.getWindow().getDecorView(), "Please select at least one student"));

        main.findViewById(R.id.accbAll).performClick();
        ((EditText) main.findViewById(R.id.etTemplateMsg)).setText(" ");
        main.findViewById(R.id.btn_msg_submit).performClick();
        settle();
        assertNotNull(findText(main.getWindow().getDecorView(), "Please enter the message"));
        // Neither refusal stored an alert.
        assertEquals(0, server.table("transportAlerts").size());
    }
}
