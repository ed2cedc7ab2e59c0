/*
 * Classwork/homework and circular search: each search lists only the entries in its
 * range and opens an entry's details; missing dates are refused and an empty result shows the
 * list's no-data view.
 */
package com.bravonia.madhavvidhyasankul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.time.Duration;

/**
 * Every test signs in as the teacher against a server started fresh for that test.
 */
public class CwhwCircularTest extends AppTestCase {

    /**
     * Waits after sign-in so its own calls are answered before the drawer entry opens, then
     * searches with the dates the screen starts with and waits for the search's answers.
     */
    private MainActivity search(String entry) {
        MainActivity main = signIn("teacher", "teacher123");
        settle();
        openDrawerEntry(main, entry);
        main.findViewById(R.id.btnSearch).performClick();
        settle();
        return main;
    }

    /**
     * Looks through the activity's whole window, toolbar included, and only at views that are
     * shown.
     */
    private static View shown(MainActivity main, String text) {
        return findText(main.getWindow().getDecorView(), text);
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void listsTheUsersClassworkAndHomeworkOfTheLastMonthAndOpensOne() throws Exception {
        MainActivity main = search("CW/HW Search");
        RecyclerView list = main.findViewById(R.id.rv_circular);
        // Two entries fall inside the range; the assertNull lines below check that entries outside
        // it stay out.
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(shown(main, "Exercise 3.2, questions 1-10"));
        assertNotNull(shown(main, "Std 8 - B"));
        assertNull(shown(main, "Exercise 2.1"));
        assertNull(shown(main, "Write a summary of the story"));
        // Runs main-looper tasks posted with up to a second's delay before restore saves the
        // state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        main = restore();                               // the list comes back with its entries
        list = main.findViewById(R.id.rv_circular);
        assertEquals(2, list.getAdapter().getItemCount());

        // Clicks the first row's whole item view; the circular test below clicks llMain inside the
        // row instead.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertEquals("CW/HW Detail", title(main));
        assertNotNull(shown(main, "Homework: Exercise 3.2, questions 1-10"));
        assertNotNull(shown(main, "Classwork: Solved examples 1-4 of fractions"));
        assertNotNull(shown(main, "Class: Std 8 - A"));
    }

    @Test
    public void listsTheCircularsOfTheLastMonthAndOpensOneFromTheServer() throws Exception {
        MainActivity main = search("Circular Search");
        RecyclerView list = main.findViewById(R.id.rv_circular);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(shown(main, "Annual Sports Day"));
        assertNotNull(shown(main, "Std 8 parents"));
        assertNull(shown(main, "Summer Vacation"));
        assertNull(shown(main, "Science Exhibition"));

        main = restore();                               // the list comes back with its entries
        list = main.findViewById(R.id.rv_circular);
        assertEquals(2, list.getAdapter().getItemCount());
        // Taps the second row through its llMain child rather than the item view itself.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llMain).performClick();
        settle();
        // The tapped circular's id is written to the shared preferences under CircularId; 902
        // belongs to the second row.
        assertEquals("902", main.getSharedPreferences("BravoniaPref", Context.MODE_PRIVATE).getString("CircularId", null));
        assertEquals("Circular Details", title(main));
        assertNotNull(shown(main, "The meeting is in the assembly hall from 9 to 12."));
        assertNotNull(shown(main, "Created by: Anita Desai"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void leavingACircularBeforeItArrivesKeepsTheListShown() {
        MainActivity main = search("Circular Search");
        RecyclerView list = main.findViewById(R.id.rv_circular);
        // beforeAnswers holds the server's lock, so the tap and the back press both happen while
        // the circular's details call is still unanswered.
        beforeAnswers(() -> {
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llMain).performClick();
            main.getSupportFragmentManager().executePendingTransactions();
            main.onBackPressed();
            main.getSupportFragmentManager().executePendingTransactions();
        });
        // Once the late answer arrives and is handled, the list must still be on screen.
        assertNotNull(shown(main, "Annual Sports Day"));
    }

    @Test
    public void refusesAMissingDateAndShowsNoDataForAnEmptyRange() {
        MainActivity main = signIn("teacher", "teacher123");
        settle();
        openDrawerEntry(main, "Circular Search");
        EditText from = main.findViewById(R.id.acetFromDate);
        from.setText("");
        // Counts the server's calls, so the search with an empty from date can be shown to send
        // none.
        long calls = server.calls();
        main.findViewById(R.id.btnSearch).performClick();
        settle();
        assertEquals(calls, server.calls());
        assertNotNull(shown(main, "Please Select From Date"));

        // A range in 2001 that matches nothing: the list is hidden and the no-data view takes its
        // place.
        from.setText("01/01/2001");
        ((EditText) main.findViewById(R.id.acetToDate)).setText("31/01/2001");
        main.findViewById(R.id.btnSearch).performClick();
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.llNoDataFound).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rv_circular).getVisibility());
    }
}
