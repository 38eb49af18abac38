/*
 * Tests of the frequent-questions list opened from the "我的" tab. openList opens the list and waits
 * for the word tab's four rows. openRow taps a row's title and waits until the detail screen has
 * filled its title. The list and rows fields are shared between these helpers and the tests, so
 * openList must run before openRow. One test switches to the video tab and checks the player
 * setup; the other checks a word answer rendered as HTML in a WebView.
 */
package com.symevia.environmentmonitor.my;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.Screen;
import com.symevia.environmentmonitor.ui.QuestionDetailActivity;
import com.symevia.environmentmonitor.ui.QuestionListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import cn.jzvd.JzvdStd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Frequent questions: the word and video tabs from the server, and an entry's detail. */
public class FaqTest extends MyTabBase {

    /**
     * These are null until openList sets them.
     */
    private QuestionListActivity list;
    private RecyclerView rows;

    /** Opens the list and waits for the word tab's questions from faq.json. */
    private void openList() {
        openMyTab().findViewById(R.id.ll_question).performClick();
        list = next(QuestionListActivity.class);
        rows = list.findViewById(R.id.rvList);
        waitFor(() -> rows.getChildCount() == 4);
    }

    private QuestionDetailActivity openRow(int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so position
        // must be a row currently shown.
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvTitle).performClick();
        QuestionDetailActivity detail = next(QuestionDetailActivity.class);
        // The detail fetches its entry after it opens, and a non-empty title marks that the entry
        // has arrived.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tvTitle).length() > 0);
        return detail;
    }

    @Test
    public void videoTabEntryIsSetUpInThePlayer() {
        openList();
        assertTrue(Screen.text(rows).startsWith("设备显示的甲醛数值偏高怎么办? | 设备显示离线怎么办?"));
        ((ViewGroup) ((ViewGroup) list.findViewById(R.id.tab)).getChildAt(0)).getChildAt(1).performClick();
        // Tapping the second tab switches to video entries, and the row count changing from 4 to 2
        // marks the reload.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("视频教程:设备如何配网 | 视频教程:如何查看历史数据", Screen.text(rows));

        QuestionDetailActivity detail = openRow(0);
        // The video row at position 0 passes its id to the detail as the string extra "5".
        assertEquals("5", detail.getIntent().getStringExtra("id"));
        JzvdStd video = detail.findViewById(R.id.video);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals("https://envcat.example:8372/video/faq_network.mp4", video.jzDataSource.getCurrentUrl().toString());
        assertEquals("视频教程:设备如何配网", video.jzDataSource.title);
    }

    @Test
    public void wordEntryShowsItsAnswerAsHtml() {
        openList();
        QuestionDetailActivity detail = openRow(1);
        assertEquals("设备显示离线怎么办?", text(detail.getWindow().getDecorView(), R.id.tvTitle));
        // Word entries hide the player and put the answer in the WebView instead.
        assertEquals(View.GONE, detail.findViewById(R.id.video).getVisibility());
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) detail.findViewById(R.id.web)).getLastLoadDataWithBaseURL();
        assertEquals("text/html", page.mimeType);
        assertTrue(page.data.contains("<body>"));
        assertTrue(page.data.contains("设备超过10分钟没有上传数据时显示为离线"));
    }
}
