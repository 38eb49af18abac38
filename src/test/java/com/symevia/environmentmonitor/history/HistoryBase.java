package com.symevia.environmentmonitor.history;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.symevia.environmentmonitor.AppTest;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.entity.Person;
import com.symevia.environmentmonitor.sqldb.DatabaseUtil;
import com.symevia.environmentmonitor.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** A monitor found on this phone before sign-in, which the home tab binds to the account, and its history. */
abstract class HistoryBase extends AppTest {

    static final String MAC = "AA:BB:CC:DD:EE:01";
    /**
     * The id the stub server gives this MAC; screens and readings use it, not the MAC.
     */
    static final String DEVICE = StubServer.deviceIdOf(MAC);
    static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    /**
     * Signs in with the monitor saved on the phone and opens its history from its row on the home tab, once the
     * first tab's series is in.
     */
    <T extends Activity> T openHistory(Class<T> screen) {
        Person person = new Person();
        person.setMacId(MAC);
        person.setMacName("卧室");
        // Saved on the phone before sign-in, so signing in binds it to the account.
        new DatabaseUtil(RuntimeEnvironment.getApplication()).Insert(person);
        MainActivity main = signIn("13800000007", "abc123");
        RecyclerView list = main.findViewById(R.id.rvList);
        // Row 0 is first the add-device placeholder, which has no R.id.main; waiting for it means
        // the monitor's row has replaced it.
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.main) != null);
        list.getChildAt(0).findViewById(R.id.main).performClick();
        T history = next(screen);
        // Returns only after the first tab's request has been answered.
        settle(history);
        return history;
    }

    /** Clicks the tab at the position, as a user does, and waits for the answer. */
    static void clickTab(Activity screen, int position) {
        // The tab views sit one level below R.id.tab, in its first child.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.tab)).getChildAt(0);
        tabs.getChildAt(position).performClick();
        settle(screen);
    }
}
