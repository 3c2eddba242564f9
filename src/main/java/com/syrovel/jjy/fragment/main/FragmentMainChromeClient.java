/*
 * Chrome client that hides FragmentMain's containerLayout once a page finishes loading.
 */
package com.syrovel.jjy.fragment.main;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class FragmentMainChromeClient
        extends WebChromeClient
{

    final FragmentMain host;

    FragmentMainChromeClient(FragmentMain fragment)
    {
        super();
        host = fragment;
    }

    @Override
    public void onProgressChanged(WebView webview, int newProgress)
    {
        super.onProgressChanged(webview, newProgress);
        // Only the final value 100 hides it, and nothing here makes it visible again for later
        // loads.
        if (newProgress == 100)
        {
            host.containerLayout.setVisibility(View.GONE);
        }
    }
}
