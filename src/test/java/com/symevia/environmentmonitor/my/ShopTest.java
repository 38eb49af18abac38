/*
 * Tests of the shop screen and the WebActivity it opens. Each shop entry starts WebActivity with a
 * "lable" extra and a store URL. A download inside the page is handed to a viewer with
 * ACTION_VIEW. Where back leads depends on "lable": with it the page just finishes, and without it
 * back also starts MainActivity.
 */
package com.symevia.environmentmonitor.my;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageView;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.ui.MainActivity;
import com.symevia.environmentmonitor.ui.WebActivity;
import com.symevia.environmentmonitor.ui.about.ShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop and its web pages. The store host can't be had: Robolectric's WebView reads back the URL it was asked
 * to load, and Glide shows the placeholder (the same drawable as on failure) for the store's images.
 */
public class ShopTest extends MyTabBase {

    /**
     * This is the prefix of every store page and download URL in these tests.
     */
    private static final String STORE = "http://store-host.example/adv/";

    private static WebView web(WebActivity activity) {
        return activity.findViewById(R.id.web);
    }

    @Test
    public void shopShowsItsImagesAndOpensEachEntryInWebActivity() {
        openMyTab().findViewById(R.id.ll_shop).performClick();
        ShopActivity shop = next(ShopActivity.class);
        // getCreatedFromResId identifies each image's drawable by its resource id, so both images
        // must come from def_failure.
        for (int id : new int[]{R.id.iv_environmentmonitor, R.id.iv_water}) {
            ImageView image = shop.findViewById(id);
            assertEquals(R.drawable.def_failure, shadowOf(image.getDrawable()).getCreatedFromResId());
        }

        shop.findViewById(R.id.shop1).performClick();
        WebActivity page = next(WebActivity.class);
        // Reading the extra with default 0 means a missing "lable" fails this check.
        assertEquals(1, page.getIntent().getIntExtra("lable", 0));
        assertEquals(STORE + "mystore2.jsp", shadowOf(web(page)).getLastLoadedUrl());
        // The test calls the page's download listener directly, as the WebView would for a PDF
        // link. The page must pass the URL on in an ACTION_VIEW intent.
        shadowOf(web(page)).getDownloadListener().onDownloadStart(STORE + "manual.pdf", "", "", "application/pdf", 10);
        Intent viewer = nextIntent();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Uri.parse(STORE + "manual.pdf"), viewer.getData());
        page.findViewById(R.id.iv_left).performClick();
        assertTrue(page.isFinishing());
        // With "lable" set, back finishes the page and starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        shop.findViewById(R.id.shop2).performClick();
        // shop2 opens mystore1.jsp, while shop1 above opened mystore2.jsp.
        assertEquals(STORE + "mystore1.jsp", shadowOf(web(next(WebActivity.class))).getLastLoadedUrl());
    }

    @Test
    public void pageOpenedWithoutLableGoesBackToMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_url", STORE + "mystore1.jsp");
        // The page is built directly with only "web_url", so "lable" is absent.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        page.findViewById(R.id.iv_left).performClick();
        assertTrue(page.isFinishing());
        // Without "lable", back finishes the page and also starts MainActivity.
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
    }
}
