/*
 * The e-content screens as the signed-in student uses them, against the server replacement:
 * providers, subjects of the student's standard (favourites button, change of provider), chapters,
 * topics (play, favourite heart), favourites, and the no-data view; the screens as Android
 * re-creates them; and the teacher's subjects screen when the provider list comes back empty.
 */
package com.bravonia.madhavvidhyasankul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonia.madhavvidhyasankul.response.UserProfileResponse_Table;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.raizlabs.android.dbflow.sql.language.Delete;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each test gets its own server from AppTestCase, so the tables a test changes go back to their
 * starting rows for the next test.
 */
public class EContentTest extends AppTestCase {

    /**
     * Set by the sign-in steps and replaced after restore, because the helpers below all read it.
     */
    MainActivity main;

    /** Signs the student in and opens the drawer's e-content entry. */
    void openEContent() {
        main = signIn("student", "student123");
        settle();
        openDrawerEntry(main, "E-Content");
    }

    /**
     * Taps the provider by its shown name; shown fails the test if that name is not on screen.
     */
    void openSubjects(String provider) {
        openEContent();
        tap(shown(provider));
    }

    /**
     * Fails at once when no shown view holds the text, so callers can tap the result without
     * checking for null.
     */
    TextView shown(String text) {
        TextView view = findText(main.getWindow().getDecorView(), text);
        assertNotNull("not shown: " + text, view);
        return view;
    }

    /** Clicks the view, or the nearest parent that listens for clicks, and waits for the calls. */
    void tap(View view) {
        // Rows listen for clicks on a container rather than on their text, so the walk climbs to
        // the first ancestor with a listener; nothing stops it at the root of the view tree.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Presses back with the drawer closed (its closing animation does not run here). */
    void back() {
        // Closing without animation leaves the drawer closed at once, before the back press is
        // handled.
        main.drawerLayout.closeDrawer(GravityCompat.START, false);
        main.onBackPressed();
        settle();
    }

    View screen() {
        return screen(main);
    }

    /** The view of the screen that the activity shows. */

    /** The texts of one view id in the rows of a list, in the order shown. */
    List<String> rowTexts(int listId, int textId) {
        // Reads only the rows the RecyclerView has laid out as children, not the adapter's whole
        // count, so rows that are off the screen are not included.
        RecyclerView list = screen().findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    String snackbar() {
        // Null when no snackbar is in the activity's view tree.
        View text = main.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    String savedProvider() {
        // Mode 0 is Context.MODE_PRIVATE; the result is the provider id the e-content screens
        // saved, or null when none is saved.
        return main.getSharedPreferences("BravoniaPref", 0).getString("eContentProviderId", null);
    }

    boolean favourite(int topicId) {
        // Reads the server's own eFavourites rows for user id 5001, so the result is what the
        // server stored rather than what the screen shows.
        for (JsonElement row : server.rows("eFavourites", "UserId", "5001")) {
            if (row.getAsJsonObject().get("ContentTopicId").getAsInt() == topicId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the change-provider dialog, picks the spinner entry at position and presses button;
     * the settle after setSelection lets the selection be handled and its calls be answered before
     * the press.
     */
    void changeProvider(int position, int button) {
        main.ib_Change_Provider.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spnSelectInstitute)).setSelection(position);
        settle();
        dialog.findViewById(button).performClick();
        settle();
    }

    @Test
    public void providersAreListedAndATapOpensThatProvidersSubjects() {
        openEContent();
        assertEquals("Provider", main.tvTitle.getText().toString());
        // Providers are listed in the server's order; tapping one opens its subjects and saves its
        // id, which is 2 for Bright Minds Videos.
        assertEquals(Arrays.asList("Open Learning Channel", "Bright Minds Videos"),
                rowTexts(R.id.rvProvider, R.id.tvInstituteName));
        tap(shown("Bright Minds Videos"));
        assertEquals("Subjects", main.tvTitle.getText().toString());
        assertEquals(Arrays.asList("Physics Experiments"), rowTexts(R.id.rvSubjects, R.id.tvSubjectName));
        assertEquals("2", savedProvider());
    }

    @Test
    public void aSingleProviderOpensItsSubjectsAtOnce() {
        // Removing the second provider leaves only one, which the screen opens straight away,
        // saving id 1 and hiding the change-provider button.
        server.table("eProviders").remove(1);
        openEContent();
        assertEquals("Subjects", main.tvTitle.getText().toString());
        assertEquals("1", savedProvider());
        assertEquals(View.GONE, main.ib_Change_Provider.getVisibility());
    }

    @Test
    public void subjectsOfTheStudentsStandardWithFavouritesAndAChangeOfProvider() {
        openSubjects("Open Learning Channel");
        assertEquals(Arrays.asList("Mathematics", "Science"), rowTexts(R.id.rvSubjects, R.id.tvSubjectName));

        // Abort keeps the first provider: its subjects stay, and its favourites still number two.
        changeProvider(1, R.id.acbAbort);
        assertEquals(Arrays.asList("Mathematics", "Science"), rowTexts(R.id.rvSubjects, R.id.tvSubjectName));
        main.ib_Fav.performClick();
        settle();
        assertEquals("Favourite", main.tvTitle.getText().toString());
        assertEquals(2, ((RecyclerView) screen().findViewById(R.id.rvFavourites)).getAdapter().getItemCount());

        back();
        // Applying with position 1 switches to the second provider, so its single subject is shown
        // and id 2 is saved.
        changeProvider(1, R.id.acbApplyCriteria);
        assertEquals(Arrays.asList("Physics Experiments"), rowTexts(R.id.rvSubjects, R.id.tvSubjectName));
        assertEquals("2", savedProvider());

        // After Android re-creates the activity, the subjects shown are still those of the
        // provider chosen last.
        main = restore();
        assertEquals(Arrays.asList("Physics Experiments"), rowTexts(R.id.rvSubjects, R.id.tvSubjectName));
    }

    @Test
    public void withoutACachedProfileTheSubjectsFetchItFirst() {
        main = signIn("student", "student123");
        settle();
        // With the cached profile rows deleted, the subjects screen has to fetch the profile from
        // the server before it can load the standard's subjects.
        new Delete().from(UserProfileResponse_Table.class).query();
        openDrawerEntry(main, "E-Content");
        tap(shown("Open Learning Channel"));
        assertEquals(Arrays.asList("Mathematics", "Science"), rowTexts(R.id.rvSubjects, R.id.tvSubjectName));
    }

    @Test
    public void aProviderListWithoutDataOnTheSubjectsScreenHidesTheProgressAndSaysSo() {
        main = signIn("teacher", "teacher123");
        settle();
        openDrawerEntry(main, "E-Content");
        // Emptied only after the provider screen has listed its providers, so the provider call
        // sent from the subjects screen is the one that gets an empty list.
        server.data.add("eProviders", new JsonArray());
        tap(shown("Open Learning Channel"));
        assertEquals("Subjects", main.tvTitle.getText().toString());
        // The progress dialog must be closed and the snackbar must report that there is nothing to
        // show.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("No data found", snackbar());
    }

    @Test
    public void topicsAndTheScreensBelowThemAreShownAgainAfterAndroidRecreatesThem() {
        openSubjects("Open Learning Channel");
        tap(shown("Mathematics"));
        tap(shown("Rational Numbers"));

        // Re-created while the topics screen is on top: the chapter and its topics come back, and
        // the back presses that follow show the chapter and subject screens that were below it.
        main = restore();
        assertEquals("Topics", main.tvTitle.getText().toString());
        assertEquals("Rational Numbers", text(screen(), R.id.actvChapterName));
        assertEquals(Arrays.asList("What is a rational number", "Adding rational numbers", "Rational numbers on the number line"),
                rowTexts(R.id.rvTopicList, R.id.tvTitle));

        back();
        assertEquals("Mathematics", main.tvTitle.getText().toString());
        assertEquals(Arrays.asList("Rational Numbers", "Linear Equations", "Exponents and Powers"),
                rowTexts(R.id.rvVideoList, R.id.sectionLabel));
        tap(shown("Rational Numbers"));
        // Opening the chapter again from the restored chapter screen loads its three topics once
        // more.
        assertEquals(3, ((RecyclerView) screen().findViewById(R.id.rvTopicList)).getAdapter().getItemCount());
        back();
        back();
        assertEquals("Subjects", main.tvTitle.getText().toString());
        assertEquals(Arrays.asList("Mathematics", "Science"), rowTexts(R.id.rvSubjects, R.id.tvSubjectName));
    }

    @Test
    public void chaptersAreGroupedByNumberAndOpenTheirTopics() {
        openSubjects("Open Learning Channel");
        tap(shown("Mathematics"));
        assertEquals("Mathematics", main.tvTitle.getText().toString());
        // One section label per chapter, in this order.
        assertEquals(Arrays.asList("Rational Numbers", "Linear Equations", "Exponents and Powers"),
                rowTexts(R.id.rvVideoList, R.id.sectionLabel));
        tap(shown("Rational Numbers"));
        assertEquals("Topics", main.tvTitle.getText().toString());
        assertEquals("Rational Numbers", ((TextView) screen().findViewById(R.id.actvChapterName)).getText().toString());
        assertEquals(3, ((RecyclerView) screen().findViewById(R.id.rvTopicList)).getAdapter().getItemCount());
    }

    @Test
    public void topicsAreSortedPlayTheirVideoAndTheHeartAddsOrRemovesTheFavourite() {
        openSubjects("Open Learning Channel");
        tap(shown("Mathematics"));
        tap(shown("Rational Numbers"));
        assertEquals(Arrays.asList("What is a rational number", "Adding rational numbers", "Rational numbers on the number line"),
                rowTexts(R.id.rvTopicList, R.id.tvTitle));

        tap(shown("Adding rational numbers"));
        // A topic tap starts the player with that topic's video id, and the player loads the id
        // into its WebView as a YouTube embed URL.
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(YoutubePlayerActivityNew.class.getName(), play.getComponent().getClassName());
        assertEquals("rN0adding01", play.getStringExtra("VideoId"));
        YoutubePlayerActivityNew player = Robolectric.buildActivity(YoutubePlayerActivityNew.class, play).setup().get();
        assertEquals("https://www.youtube.com/embed/rN0adding01",
                shadowOf((WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());

        RecyclerView topics = screen().findViewById(R.id.rvTopicList);
        // Row 0 holds topic 19; the favourite is checked in the server's table as well as in the
        // row's hearts.
        View row = topics.getChildAt(0);
        tap(row.findViewById(R.id.ivFav));
        assertEquals(true, favourite(19));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivSelectedFav).getVisibility());
        // bound again, as when the row is scrolled off the screen and back
        topics.getAdapter().notifyItemChanged(0);
        settle();
        // Fetched again, because rebinding can give position 0 a different view.
        row = topics.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivSelectedFav).getVisibility());
        // Tapping the filled heart removes the favourite on the server and shows the empty heart
        // again.
        tap(row.findViewById(R.id.ivSelectedFav));
        assertEquals(false, favourite(19));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivFav).getVisibility());
    }

    @Test
    public void favouritesOfTheProviderAndRemovingOneReloadsTheList() {
        openSubjects("Open Learning Channel");
        main.ib_Fav.performClick();
        settle();
        // Restored while the favourites screen is on top, which lists the provider's two
        // favourites.
        main = restore();
        RecyclerView favourites = screen().findViewById(R.id.rvFavourites);
        assertEquals(2, favourites.getAdapter().getItemCount());
        // Removing the first favourite, topic 115, reloads the list from the server, which leaves
        // topic 301 and a single row.
        tap(favourites.getChildAt(0).findViewById(R.id.ivSelectedFav));
        assertEquals(false, favourite(115));
        assertEquals(true, favourite(301));
        assertEquals(1, favourites.getAdapter().getItemCount());
    }

    @Test
    public void noDataOrAFailureShowsTheNoDataView() {
        // Removing the fifth row of the server's eSubjects table leaves Bright Minds Videos
        // without subjects, so its subjects screen shows the no-data view.
        server.table("eSubjects").remove(4);
        openSubjects("Bright Minds Videos");
        assertEquals(View.VISIBLE, screen().findViewById(R.id.llNoDataFound).getVisibility());
        assertEquals(View.GONE, screen().findViewById(R.id.rvSubjects).getVisibility());

        // With the server stopped, the favourites call fails; await polls for the no-data view
        // instead of settle, because the server answers no call that settle could count.
        server.stop();
        main.ib_Fav.performClick();
        await(() -> screen().findViewById(R.id.llNoDataFound).getVisibility() == View.VISIBLE);
        assertEquals("Favourite", main.tvTitle.getText().toString());
        // After the failed call, no favourite text such as Light is shown.
        assertNull(findText(screen(), "Light"));
    }
}
