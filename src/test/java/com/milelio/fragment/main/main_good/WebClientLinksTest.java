/*
 * Opens each screen that shows a web page, takes its WebView and loading frame, and runs taps on
 * them. taps calls the screen's chrome and view clients directly, the way a WebView would. Each
 * call to taps starts from a finished page and ends with one. The two screens under MainActivity_
 * are fragments added to its content view.
 */
package com.milelio.fragment.main.main_good;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.shop.AppRunner;
import com.shop.MainActivity_;
import com.shop.R;
import com.syrovel.jjy.fragment.main.FragmentMain_;
import com.syrovel.jjy.fragment.main.GoodsTypeActivity1;
import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailsActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Each web screen's clients take the links its page taps, as the WebView hands them over. */
@RunWith(RobolectricTestRunner.class)
public class WebClientLinksTest {

    /**
     * After the first page (progress 100): links to other hosts or none are dropped (if the screen drops
     * them) and leave the loading frame hidden; a goods-detail link without an id does not open the
     * detail screen, one with an id does; a page on the screen's host shows the frame until 100%, and
     * hiding the frame leaves the page shown.
     */
    private static void taps(Activity host, WebView web, View frame, String page, boolean dropsOthers, String details) {
        // Starts from a finished first page, so the frame is hidden.
        ShadowWebView shadow = shadowOf(web);
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, frame.getVisibility());
        for (String url : new String[]{"http://www.other.example/a.html", "tel:10086", "mailto:shop@mall.example"}) {
            // For a foreign link the client returns dropsOthers; when it keeps the link, the frame
            // shows again because a load begins.
            assertEquals(url, dropsOthers, shadow.getWebViewClient().shouldOverrideUrlLoading(web, url));
            assertEquals(url, dropsOthers ? View.GONE : View.VISIBLE, frame.getVisibility());
            // Ends each load, so the next link starts from a hidden frame.
            shadow.getWebChromeClient().onProgressChanged(web, 100);
        }
        if (details != null) {
            shadow.getWebViewClient().shouldOverrideUrlLoading(web, details);
            shadow.getWebViewClient().shouldOverrideUrlLoading(web, details + "?id=");
            // Neither a bare link nor an empty id may start anything.
            assertNull(shadowOf(host).getNextStartedActivity());
            // With id 42 the client takes the link and starts the detail screen carrying "42".
            assertEquals(true, shadow.getWebViewClient().shouldOverrideUrlLoading(web, details + "?id=42"));
            assertEquals("42", shadowOf(host).getNextStartedActivity().getStringExtra(GoodsDetailsActivity1.GOODS_ID_KEY));
            shadow.getWebChromeClient().onProgressChanged(web, 100);
        }
        // A page on the screen's own host is left to the WebView, so the call returns false and
        // the frame shows until progress reaches 100.
        assertEquals(false, shadow.getWebViewClient().shouldOverrideUrlLoading(web, page));
        assertEquals(View.VISIBLE, frame.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, frame.getVisibility());
        // isShown needs the WebView and every ancestor to be visible, so hiding the frame must not
        // hide the page.
        assertEquals("the page stays in sight once loaded", true, web.isShown());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Sets the component to package "com.shop" and the class, then creates and resumes the
        // screen.
        return Robolectric.buildActivity(type, intent.setClassName("com.shop", type.getName())).setup().get();
    }

    @Test
    public void eachWebScreenTakesItsLinks() {
        AppRunner.server.url();
        GoodsActionActivity action = open(GoodsActionActivity.class, new Intent().putExtra("url", "http://www.mall.example/app/jinqiu.html"));
        // The action screen drops foreign links and has no detail links.
        taps(action, action.webView, action.container, "http://www.mall.example/app/a.php", true, null);
        HomeSpeciatyActivity hometown = open(HomeSpeciatyActivity.class, new Intent());
        // The hometown and subject screens keep foreign links and open detail screens.
        taps(hometown, hometown.webView, hometown.container, "http://m.mall.example/a.php", false, "http://m.mall.example/shop_details.php");
        SubjectActivity subject = open(SubjectActivity.class, new Intent().putExtra("id", "12").putExtra("name", "茶"));
        taps(subject, subject.webView, subject.container, "http://www.mall.example/m/a.php", false, "http://www.mall.example/m/shop_details.php");
        TypeGoodsActivity type = open(TypeGoodsActivity.class, new Intent().putExtra("type", "woman"));
        taps(type, type.webView, type.container, "http://www.mall.example/app/a.php", true, "http://www.mall.example/app/shop_details.php");
        GoodsTypeActivity1 species = open(GoodsTypeActivity1.class, new Intent());
        // Here the WebView is the first child of the container, and the frame is content_layout.
        taps(species, (WebView) ((ViewGroup) species.findViewById(R.id.container)).getChildAt(0), species.findViewById(R.id.content_layout),
                "http://www.shop.example/APP/a.php", true, null);

        MainActivity_ main = open(MainActivity_.class, new Intent());
        Fragment_Home_Specialty specialty = new Fragment_Home_Specialty();
        Fragment web = new FragmentMain_();
        // Both fragments are added to one MainActivity_ and committed at once, so their views
        // exist.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, specialty).add(android.R.id.content, web).commitNow();
        // Here the detail link is on a host other than the page's host.
        taps(main, specialty.webView, specialty.frameContainer, "http://www.mall.example/app/a.php", true, "http://www.store.example/app/shop_details.php");
        taps(main, (WebView) web.getView().findViewById(R.id.web_view), web.getView().findViewById(R.id.frame_container),
                "http://www.shop.example/app/a.php", true, "http://www.shop.example/app/shop_details.php");
    }
}
