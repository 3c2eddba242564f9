/*
 * Hides SubjectActivity's loading container once the WebView reports progress 100; earlier
 * progress values leave it as it is.
 */
package com.milelio.fragment.main.main_good;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class SubjectWebChromeClient extends WebChromeClient {
    final SubjectActivity activity;

    SubjectWebChromeClient(SubjectActivity subjectActivity) {
        activity = subjectActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            activity.container.setVisibility(View.GONE);
        }
    }

}
