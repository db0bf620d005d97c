/*
 * Drives the ad screen's WebViewClient by hand and checks three things. It checks the URL loaded
 * first and the progress bar's visibility across a page load. It also checks how each kind of link
 * is handled: http pages stay in the WebView, other schemes become a VIEW intent, and a scheme
 * with no handler is swallowed and logged.
 */
package cydatra.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import cydatra.guide.Activity.AdLinkactivity;

/** The ad page: what it loads, its progress bar, and where links go. */
@RunWith(RobolectricTestRunner.class)
public class AdLinkTest {

    @Test
    public void loadsAdLinkAndRoutesLinks() {
        AdLinkactivity ad = Robolectric.setupActivity(AdLinkactivity.class);
        WebView web = ad.findViewById(R.id.webview_play_game);
        assertEquals("https://play.google.com/store/apps/details?id=cydatra.guide", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();

        // The progress bar shows on page start and hides on page finish, whatever the URL.
        client.onPageStarted(web, "https://example.org/", null);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.progressbar).getVisibility());
        client.onPageFinished(web, "https://example.org/");
        assertEquals(View.GONE, ad.findViewById(R.id.progressbar).getVisibility());

        // Returning false lets the WebView load the http page itself, and no activity is started.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://example.org/"));
        assertNull(shadowOf(ad).getNextStartedActivity());

        assertTrue(client.shouldOverrideUrlLoading(web, "tel:123"));
        Intent dial = shadowOf(ad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:123", dial.getDataString());

        // With activity checking on, Robolectric throws ActivityNotFoundException when no activity
        // matches. The client still returns true, starts nothing, and logs the exception under the
        // "webview--->" tag.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, "nothing:takes-this"));
        assertNull(shadowOf(ad).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("webview--->").get(0).msg.contains("ActivityNotFoundException"));
    }
}
