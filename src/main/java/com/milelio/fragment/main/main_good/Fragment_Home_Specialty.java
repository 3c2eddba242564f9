/*
 * Fragment that hosts a TouchWebView inside its layout and loads a fixed page in it. onAttach
 * requires the host activity to implement OnFragmentInteractionListener. onCreateView builds the
 * web view and calls initWebView to configure and load it. onDestroy clears the platform's static
 * WebView callback through injectWindowManager before tearing the web view down.
 */
package com.milelio.fragment.main.main_good;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.shop.R;
import com.syrovel.jjy.view.TouchWebView;

import java.lang.reflect.Field;

public class Fragment_Home_Specialty extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener listener;

    FrameLayout frameContainer;

    TouchWebView webView;

    private FrameLayout container;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails when the host does not implement the interface; the catch rethrows a
            // ClassCastException whose message names the activity, so attaching to such a host
            // stops with that error.
            listener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both parameter fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment__home__specialty, container, false);
        frameContainer = (FrameLayout) rootView.findViewById(2131558588);
        this.container = (FrameLayout) rootView.findViewById(2131558879);
        // Created with the application context, so the web view holds no reference to the
        // activity; it goes into the inner container, not into frameContainer.
        webView = new TouchWebView(getActivity().getApplicationContext());
        this.container.addView(webView);
        initWebView();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroy() {
        // Clears the window manager held by the static config callback before the fragment and its
        // web view are torn down.
        injectWindowManager(null);
        super.onDestroy();
        // webView is assigned in onCreateView; if that never ran, the field is null and teardown
        // is skipped.
        if (webView == null) {
            return;
        }
        // The view is hidden and emptied of child views before destroy() releases it.
        webView.setVisibility(View.GONE);
        webView.removeAllViews();
        webView.destroy();
    }

    private void initWebView() {
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setDatabaseEnabled(true);
        // One folder under the app's private files directory serves as both the database path and
        // the app cache path.
        String cacheDirPath = getActivity().getFilesDir().getAbsolutePath() + "/webcache";
        webView.getSettings().setDatabasePath(cacheDirPath);
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAppCacheEnabled(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new HomeSpecialtyWebViewClient(this));
        // Images load automatically from KitKat upward and not on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        webView.setWebChromeClient(new HomeSpecialtyWebChromeClient(this));
        webView.loadUrl("http://www.mall.example/app/hometown.php?act=hometown");
    }

    // Replaces the WindowManager held by the old WebView's static config callback, if present
    public void injectWindowManager(WindowManager windowManager) {
        // Walks private platform fields by reflection: WebView's mWebViewCore type, then its
        // mBrowserFrame type, then the static sConfigCallback; if a field is missing on the
        // running release, the exception is caught and the call does nothing.
        try {
            Field mWebViewCoreField = WebView.class.getDeclaredField("mWebViewCore");
            Class<?> mWebViewCoreClass = mWebViewCoreField.getType();

            Field mBrowserFrameField = mWebViewCoreClass.getDeclaredField("mBrowserFrame");
            Class<?> mBrowserFrameClass = mBrowserFrameField.getType();

            Field sConfigCallbackField = mBrowserFrameClass.getDeclaredField("sConfigCallback");
            sConfigCallbackField.setAccessible(true);
            Object sConfigCallback = sConfigCallbackField.get(null);
            // No callback instance exists yet, so there is no reference to replace.
            if (sConfigCallback == null) {
                return;
            }

            Field mWindowManagerField = sConfigCallbackField.getType().getDeclaredField("mWindowManager");
            mWindowManagerField.setAccessible(true);
            mWindowManagerField.set(sConfigCallback, windowManager);
        } catch (Exception e) {
        }
    }
}
