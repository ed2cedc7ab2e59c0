/*
 * The student's profile as the signed-in student uses it, against the server replacement: the
 * fetched and cached profile with photo and QR code, the cached profile without a connection, the
 * permission-based parts, the further information sections, and the change of password.
 */
package com.bravonia.madhavvidhyasankul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.core.view.GravityCompat;

import com.bravonia.madhavvidhyasankul.response.UserProfileResponse_Table;
import com.bravonia.madhavvidhyasankul.response.studentprofile.StudentMoreProfileDetailTable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Test;

import java.util.List;

/**
 * Each test reaches the profile through a sign-in and the drawer. The helpers below all read
 * through the field main, so a sign-in must have set it before screen, shows, click or image is
 * used.
 */
public class ProfileTest extends AppTestCase {

    /**
     * This is the activity under test. Each sign-in and each restore() replaces it, and a stale
     * value would make the helpers inspect a window that is no longer shown.
     */
    MainActivity main;

    /**
     * The tests treat row 0 of the users table as the student account. They change its profile,
     * dashboard and Password entries here and expect the app to read or change that same row.
     */
    JsonObject student() {
        return server.table("users").get(0).getAsJsonObject();
    }

    /**
     * Each call is a fresh sign-in, so changes made to the student row in between are loaded by
     * the app before the profile opens.
     */
    void openProfile() {
        main = signIn("student", "student123");
        settle();
        openDrawerEntry(main, "My Profile");
    }

    View screen() {
        return screen(main);
    }

    /**
     * Searches the whole window rather than only the screen, so the title bar and messages count
     * as well. A failure names the first missing text.
     */
    void shows(String... texts) {
        for (String text : texts) {
            assertNotNull("not shown: " + text, findText(main.getWindow().getDecorView(), text));
        }
    }

    /**
     * Clicks the view with this id on the current screen, then settles so that the next assertion
     * sees the click's result.
     */
    void click(int id) {
        screen().findViewById(id).performClick();
        settle();
    }

    /**
     * The drawer is shut at once, without animation, before the back press, so the press acts on
     * the shown screen while the drawer is closed.
     */
    void back() {
        main.drawerLayout.closeDrawer(GravityCompat.START, false);
        main.onBackPressed();
        settle();
    }

    /**
     * Expects the ImageView to hold a BitmapDrawable; any other drawable makes the cast throw and
     * fails the test.
     */
    Bitmap image(int id) {
        return ((BitmapDrawable) ((ImageView) screen().findViewById(id)).getDrawable()).getBitmap();
    }

    @Test
    public void profileIsFetchedShownWithPhotoAndQrCodeAndCachedOncePerUser() throws Exception {
        main = signIn("student", "student123");
        settle();
        // The roll number is set after sign-in but before the profile opens, so 15 can only
        // appear, and be stored, through the fetch that opening the profile makes.
        student().getAsJsonObject("profile").addProperty("RollNo", "15");
        openDrawerEntry(main, "My Profile");
        assertEquals("My Profile", main.tvTitle.getText().toString());
        shows("Riya Patel", "ID NO : STU-5001", "2026-2027", "12/04/2013", "B+", "Female", "12 Lake Road",
                "parent.patel@example.com", "9800000001", "Std 8 - A", "15", "Madhav Vidhya Sankul", "Vadodara",
                "Gujarat", "390001", "India");
        // A width of 16 marks the fetched photo; the offline test expects 48 for the placeholder.
        assertEquals(16, image(R.id.iv_profile).getWidth());

        Bitmap qr = image(R.id.acivQrCode);
        // Copies the QR bitmap's pixels row by row into one ARGB array, the layout
        // RGBLuminanceSource takes. The decoded text must equal the student code shown after ID
        // NO.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("STU-5001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        // Opening the profile a second time must update the cached row, not add another: exactly
        // one row remains, still with roll number 15.
        openDrawerEntry(main, "My Profile");
        List<UserProfileResponse_Table> rows = new Select().from(UserProfileResponse_Table.class).queryList();
        assertEquals(1, rows.size());
        assertEquals("15", rows.get(0).getRollNo());
    }

    @Test
    public void withoutConnectionTheCachedProfileShowsWithThePlaceholderPhoto() {
        student().getAsJsonObject("profile").addProperty("StudentPhoto", "");
        main = signIn("student", "student123");
        settle();
        // From here on, the Robolectric shadow reports no active network, so the profile can only
        // come from what was stored at sign-in.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        long calls = server.calls();
        openDrawerEntry(main, "My Profile");
        // The server's call count is unchanged across the open, which proves that no request was
        // made.
        assertEquals(calls, server.calls());
        shows("Riya Patel", "ID NO : STU-5001", "Std 8 - A");
        // An empty StudentPhoto entry gives the placeholder, 48 wide instead of the fetched
        // photo's 16.
        assertEquals(48, image(R.id.iv_profile).getWidth());
    }

    @Test
    public void changePasswordAndMoreInformationFollowTheDashboardPermissions() {
        openProfile();
        assertEquals(View.VISIBLE, screen().findViewById(R.id.btn_change_password).getVisibility());
        assertEquals(View.VISIBLE, screen().findViewById(R.id.cardMoreInfo).getVisibility());
        assertEquals(View.VISIBLE, screen().findViewById(R.id.cardAdmissionDetails).getVisibility());

        // An empty dashboard array takes every permission away. openProfile signs in again, so the
        // app loads the emptied dashboard, and all three parts are gone.
        student().add("dashboard", new JsonArray());
        openProfile();
        assertEquals(View.GONE, screen().findViewById(R.id.btn_change_password).getVisibility());
        assertEquals(View.GONE, screen().findViewById(R.id.cardMoreInfo).getVisibility());
        assertEquals(View.GONE, screen().findViewById(R.id.cardAdmissionDetails).getVisibility());
    }

    @Test
    public void aUserWithoutAStudentCodeSeesTheProfileWithoutAQrCode() {
        main = signIn("teacher", "teacher123");
        settle();
        openDrawerEntry(main, "My Profile");
        // The teacher account has no student code, so the QR card is hidden.
        assertEquals(View.GONE, screen().findViewById(R.id.cvQrCode).getVisibility());
    }

    @Test
    public void moreInformationIsStoredAndListedBySection() {
        openProfile();
        // The nine more-information rows are stored some time after the profile opens. Clicking a
        // section before they are there could find nothing to list.
        await(() -> new Select().from(StudentMoreProfileDetailTable.class).queryList().size() == 9);
        click(R.id.cardFamilyDetails);
        main = restore();                               // the section comes back
        assertEquals("Family Information", main.tvTitle.getText().toString());
        shows("Father's name", "Mahesh Patel", "Mother's name", "Kavita Patel");

        back();
        // After going back, the More Information card lists the sections, and each opens the same
        // way.
        click(R.id.cardMoreInfo);
        assertEquals("More Information", main.tvTitle.getText().toString());
        shows("Demographic Details", "Communication", "Family Information", "Class Teacher Details");
        ListView sections = screen().findViewById(R.id.lvMoreInfo);
        // The row is found by its text, and its adapter position is passed to performItemClick,
        // just as a tap on the list would.
        View row = findText(sections, "Admission Details");
        sections.performItemClick(row, sections.getPositionForView(row), 0);
        settle();
        assertEquals("Admission Details", main.tvTitle.getText().toString());
        shows("Admission no.", "ADM-2019-114");
    }

    /**
     * The Change Password screen must already be open, because the three fields and the button are
     * looked up on the current screen.
     */
    void changePassword(String current, String changed, String confirmed) {
        ((EditText) screen().findViewById(R.id.etCurrentPassword)).setText(current);
        ((EditText) screen().findViewById(R.id.etNewPassword)).setText(changed);
        ((EditText) screen().findViewById(R.id.etConfirmPassword)).setText(confirmed);
        click(R.id.btnChangePassword);
    }

    @Test
    public void theChangedPasswordSignsInAfterwards() {
        openProfile();
        click(R.id.btn_change_password);
        assertEquals("Change Password", main.tvTitle.getText().toString());
        changePassword("student123", "river42", "river42");
        // A successful change shows its message and returns to the profile. The new password then
        // works for a fresh sign-in.
        shows("Password changed");
        assertEquals("My Profile", main.tvTitle.getText().toString());
        assertNotNull(signIn("student", "river42"));
    }

    @Test
    public void aWrongCurrentPasswordOrAMismatchIsRefused() {
        openProfile();
        click(R.id.btn_change_password);
        changePassword("student321", "river42", "river42");
        shows("The current password is wrong");
        // The wrong current password has already been refused; the count is taken only now, so the
        // mismatch check below is measured on its own.
        long calls = server.calls();
        changePassword("student123", "river42", "river24");
        shows("The new password and its confirmation differ.");
        // The mismatch is refused without any request, and neither attempt changed the stored
        // password or left the form.
        assertEquals(calls, server.calls());
        assertEquals("student123", student().get("Password").getAsString());
        assertEquals("Change Password", main.tvTitle.getText().toString());
    }
}
