/*
 * Checks the history screens of a square monitor and of an other-type monitor against readings
 * posted to the stub server at four ages, one per time window. Each test posts readings, opens the
 * screen through HistoryBase.openHistory, clicks tabs and compares each chart's y values and the
 * time labels under the charts with values worked out from the same timestamps. An empty period
 * and an HTTP error status both leave the charts without data, and a 401 ends the screen and opens
 * the login screen.
 */
package com.symevia.environmentmonitor.history;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.sun.net.httpserver.HttpServer;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.retrofit.retrofit.PoliceBaseUrl;
import com.symevia.environmentmonitor.ui.HistoricalOtherActivity;
import com.symevia.environmentmonitor.ui.HistoricalSquareActivity;
import com.symevia.environmentmonitor.ui.start.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The history charts of a monitor, from the readings it posted to the server. */
public class HistoryTest extends HistoryBase {

    /**
     * Read once per test instance; every reading time below is an offset from it, so the windows
     * are judged from nearly the same moment as the app's queries.
     */
    private final long now = System.currentTimeMillis();
    // one reading per window: in the last hour, the last week (but not day), the last month, and earlier
    private final long a = now - 10 * MINUTE, b = now - 30 * HOUR, c = now - 15 * DAY, d = now - 100 * DAY;

    @Test
    public void squareMonitorTabsShowHchoAndTvocOfHourDayWeekMonthAndAll() {
        // After the device and type come HCHO, TVOC, PM2.5, temperature, humidity, a battery
        // fraction and the time; posted oldest first.
        server.postReading(DEVICE, "1", 0.02, 0.1, 0, 0, 0, 1, d);
        server.postReading(DEVICE, "1", 0.04, 0.2, 0, 0, 0, 1, c);
        server.postReading(DEVICE, "1", 0.06, 0.3, 0, 0, 0, 1, b);
        server.postReading(DEVICE, "1", 0.08, 0.4, 0, 0, 0, 1, a);
        HistoricalSquareActivity history = openHistory(HistoricalSquareActivity.class);
        LineChart hcho = history.findViewById(R.id.linechart), tvoc = history.findViewById(R.id.linechart2);
        int[] labels = {R.id.tv_x1_time1, R.id.tv_x1_time2, R.id.tv_x1_time3,
                R.id.tv_x2_time1, R.id.tv_x2_time2, R.id.tv_x2_time3};

        // Tab 0 (hour) holds only a, ten minutes old, labelled by time of day; with one point the
        // middle and last labels stay empty.
        assertEquals("[0.08]", ys(hcho));
        assertEquals("[0.4]", ys(tvoc));
        assertEquals(twice(at(a, "HH:mm"), "", ""), texts(history, labels));
        // Tab 1 (day) still holds only a because b is 30 hours old; its label becomes the hour
        // followed by :00.
        clickTab(history, 1);
        assertEquals("[0.08]", ys(hcho));
        assertEquals(twice(at(a, "HH") + ":00", "", ""), texts(history, labels));
        clickTab(history, 2);
        // Tab 2 (week) adds b; with two points the middle label is index size/2 = 1, already the
        // newest, and the last label stays empty.
        assertEquals("[0.06, 0.08]", ys(hcho));
        assertEquals(twice(at(b, "MM-dd"), at(a, "MM-dd"), ""), texts(history, labels));
        clickTab(history, 3);
        // Tab 3 (month) adds c, 15 days old; three points fill all three labels.
        assertEquals("[0.04, 0.06, 0.08]", ys(hcho));
        assertEquals(twice(at(c, "MM-dd"), at(b, "MM-dd"), at(a, "MM-dd")), texts(history, labels));
        clickTab(history, 4);
        // Tab 4 (all) adds d, 100 days old; with four points size/2 = 2 gives b as middle, and
        // dates now carry the year.
        assertEquals("[0.02, 0.04, 0.06, 0.08]", ys(hcho));
        assertEquals("[0.1, 0.2, 0.3, 0.4]", ys(tvoc));
        // first, middle (index size/2) and last point
        assertEquals(twice(at(d, "yyyy-MM-dd"), at(b, "yyyy-MM-dd"), at(a, "yyyy-MM-dd")), texts(history, labels));

        // Each chart's line has its own colour.
        assertEquals(Color.parseColor("#00cc80"), set(hcho).getColor());
        assertEquals(Color.parseColor("#6d00cc"), set(tvoc).getColor());
        // Highlights x = 2 on data set 0, the third point, and reads the text of the marker view
        // shown for it.
        hcho.highlightValue(2, 0);
        assertEquals("0.06", ((TextView) ((android.view.View) hcho.getMarker()).findViewById(R.id.tvContent)).getText());
    }

    @Test
    public void squareMonitorAnEmptyPeriodClearsBothChartsAndTheirLabels() {
        // Only b exists, so the week tab shows it and the hour tab has nothing.
        server.postReading(DEVICE, "1", 0.06, 0.3, 0, 0, 0, 1, b);
        HistoricalSquareActivity history = openHistory(HistoricalSquareActivity.class);
        LineChart hcho = history.findViewById(R.id.linechart), tvoc = history.findViewById(R.id.linechart2);
        int[] labels = {R.id.tv_x1_time1, R.id.tv_x1_time2, R.id.tv_x1_time3,
                R.id.tv_x2_time1, R.id.tv_x2_time2, R.id.tv_x2_time3};
        clickTab(history, 2);
        assertEquals("[0.06] [0.3]", ys(hcho, tvoc));
        assertEquals(twice(at(b, "MM-dd"), "", ""), texts(history, labels));

        clickTab(history, 0);
        // An empty answer leaves both charts with no data and blanks all six labels instead of
        // keeping the week's values.
        assertNull(hcho.getData());
        assertNull(tvoc.getData());
        assertEquals(twice("", "", ""), texts(history, labels));
    }

    @Test
    public void anHttpErrorStatusClearsTheChartsAnd401SignsOut() throws Exception {
        server.postReading(DEVICE, "1", 0.06, 0.3, 0, 0, 0, 1, b);
        HistoricalSquareActivity history = openHistory(HistoricalSquareActivity.class);
        LineChart hcho = history.findViewById(R.id.linechart), tvoc = history.findViewById(R.id.linechart2);
        clickTab(history, 2);
        assertEquals("[0.06] [0.3]", ys(hcho, tvoc));

        // A one-element array lets the handler lambda see the status the test changes later.
        int[] status = {500};
        // A second server on a free loopback port answers every path with the current status and
        // no body (length -1).
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status[0], -1);
            exchange.close();
        });
        failing.start();
        // Points the app's next requests at the failing server; the screen was already opened
        // against the stub server.
        System.setProperty(PoliceBaseUrl.SERVER_PROPERTY, "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
        try {
            clickTab(history, 3);
            // A 500 status clears both charts.
            assertNull(hcho.getData());
            assertNull(tvoc.getData());

            status[0] = 401;
            clickTab(history, 4);
            // A 401 finishes the history screen and starts the login screen.
            assertTrue(history.isFinishing());
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Stops the failing server at once, also when an assertion fails.
            failing.stop(0);
        }
    }

    @Test
    public void otherMonitorShowsPm25HchoTAndHAndAnEmptySeriesClearsEveryChart() {
        // Type 3 readings 15 days and 30 hours old, with PM2.5, temperature and humidity filled in
        // this time.
        server.postReading(DEVICE, "3", 0.04, 0.2, 20, 21, 45, 1, c);
        server.postReading(DEVICE, "3", 0.06, 0.3, 30, 23, 55, 1, b);
        HistoricalOtherActivity history = openHistory(HistoricalOtherActivity.class);
        LineChart[] charts = {history.findViewById(R.id.linechart1), history.findViewById(R.id.linechart2),
                history.findViewById(R.id.linechart3), history.findViewById(R.id.linechart4)};
        // The screen opens on the hour tab, where neither reading falls, so the first chart starts
        // without data.
        assertNull(charts[0].getData());

        clickTab(history, 3);
        // Charts in order PM2.5, HCHO, temperature, humidity; whole numbers come back as floats.
        assertEquals("[20.0, 30.0] [0.04, 0.06] [21.0, 23.0] [45.0, 55.0]", ys(charts));
        String labels = texts(history, R.id.tv_x1_time1, R.id.tv_x1_time2, R.id.tv_x1_time3,
                R.id.tv_x4_time1, R.id.tv_x4_time2, R.id.tv_x4_time3);
        // Labels under the first and fourth charts; two points leave each last label empty.
        assertEquals(twice(at(c, "MM-dd"), at(b, "MM-dd"), ""), labels);
        assertEquals(Color.parseColor("#2aa9eb"), set(charts[3]).getColor());

        // no reading in the last hour: every chart and time label is cleared
        clickTab(history, 0);
        for (LineChart chart : charts) {
            assertNull(chart.getData());
        }
        // Six empty labels joined by | give five bars.
        assertEquals("|||||", texts(history, R.id.tv_x1_time1, R.id.tv_x1_time2, R.id.tv_x1_time3,
                R.id.tv_x4_time1, R.id.tv_x4_time2, R.id.tv_x4_time3));
    }

    private static LineDataSet set(LineChart chart) {
        // Only used on charts that have data; getData() is null on a cleared chart.
        return chart.getData().getDataSetByIndex(0);
    }

    /** The y values of each chart's line, rounded to 3 places. */
    private static String ys(LineChart... charts) {
        List<String> out = new ArrayList<>();
        for (LineChart chart : charts) {
            List<Float> ys = new ArrayList<>();
            for (int i = 0; i < set(chart).getEntryCount(); i++) {
                // Each entry's x must equal its index, so points are spaced by position, not by
                // time.
                assertEquals(i, set(chart).getEntryForIndex(i).getX(), 0);
                // Rounding to three places hides float error, e.g. a stored 0.0600001 gives
                // round(60.0001) = 60, printed as 0.06.
                ys.add(Math.round(set(chart).getEntryForIndex(i).getY() * 1000) / 1000f);
            }
            out.add(ys.toString());
        }
        return String.join(" ", out);
    }

    /**
     * Texts of the views in the order of ids, joined by |.
     */
    private static String texts(Activity screen, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(((TextView) screen.findViewById(id)).getText().toString());
        }
        return String.join("|", out);
    }

    /** The three time labels under both charts. */
    private static String twice(String first, String middle, String last) {
        String three = first + "|" + middle + "|" + last;
        // For example, twice("a", "", "") gives "a|||a||".
        return three + "|" + three;
    }

    private static String at(long time, String pattern) {
        // Uses the JVM's default zone, the one the screen's labels are compared in.
        return DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault()).format(Instant.ofEpochMilli(time));
    }
}
