/*
 * Base of the app's tests: starts the school API replacement on a free loopback port for each
 * test and points the app at it, signs in through the sign-in screen, opens drawer entries, waits
 * for the API calls to be answered, and saves screenshots.
 */
package com.bravonia.madhavvidhyasankul;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.function.BooleanSupplier;

import schoolserver.SchoolApiServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestCase {

    protected SchoolApiServer server;
    /** The MainActivity that signIn opened, or that restore started again. */
    private ActivityController<MainActivity> mainController;

    @Before
    public void startServer() throws IOException {
        // Nothing in a test leaves this machine: calls to any other host (a YouTube thumbnail, say)
        // go to a closed loopback port and fail there, without even a name look-up.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return "127.0.0.1".equals(uri.getHost()) ? List.of(Proxy.NO_PROXY)
                        : List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        server = new SchoolApiServer();
        System.setProperty("school.api.url", "http://127.0.0.1:" + server.start(0));
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("school.api.url");
    }

    /** Signs in through the sign-in screen and returns the MainActivity it opens. */
    protected MainActivity signIn(String userName, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etUserName.setText(userName);
        login.etPassword.setText(password);
        login.findViewById(R.id.btn_sign_in).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        return mainController.get();
    }

    /**
     * Ends MainActivity as Android does when it ends the app's process in the background (its
     * saved state written to a parcel), starts it again from that state and waits for the calls.
     */
    protected MainActivity restore() {
        Bundle state = new Bundle();
        mainController.pause().saveInstanceState(state).stop().destroy();
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(state);
        parcel.setDataPosition(0);
        state = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();
        mainController = Robolectric.buildActivity(MainActivity.class, mainController.getIntent()).setup(state);
        settle();
        return mainController.get();
    }

    /** Taps the drawer entry with this title and waits for the screen's calls. */
    protected void openDrawerEntry(MainActivity activity, String title) {
        startDrawerEntry(activity, title);
        settle();
    }

    /** Taps the drawer entry with this title and starts its screen, which sends its calls. */
    protected static void startDrawerEntry(MainActivity activity, String title) {
        ListView drawer = activity.findViewById(R.id.lv_drawer);
        int position = activity.drawerTitles.indexOf(title);
        if (position < 0) {
            fail("no drawer entry " + title);
        }
        drawer.performItemClick(null, position, position);
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Takes the steps before the server answers any call (it answers one call at a time under its
     * own lock, which the steps hold), then waits for the answers.
     */
    protected void beforeAnswers(Runnable steps) {
        synchronized (server) {
            steps.run();
        }
        settle();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep();
        }
        fail("condition not met in 10 s");
    }

    /** Runs the main looper until every call to the server has been answered and handled. */
    protected void settle() {
        long end = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        long calls = -1;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            long now = server.calls();
            quiet = now == calls && server.inFlight() == 0 ? quiet + 1 : 0;
            calls = now;
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Dates as the screens write them. */
    protected static final DateTimeFormatter UI = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /** The day offset days from today, as the screens write it. */
    protected static String day(int offset) {
        return LocalDate.now().plusDays(offset).format(UI);
    }

    /** The screen on top: the last fragment that is not hidden. */
    protected static Fragment top(MainActivity main) {
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (!fragments.get(i).isHidden()) {
                return fragments.get(i);
            }
        }
        return null;
    }

    protected static View screen(MainActivity main) {
        return top(main).getView();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first shown view under root whose text is this text, or null. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the activity's window into target/screenshots/NAME.png. */
    protected static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        assertNotNull(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
