/*
 * Hosts a barcode scan with the barcode library's CaptureManager over a CompoundBarcodeView.
 * onCreate hides the top navigation, configures the capture from the launching intent and any
 * saved state, and starts decoding. Pause, resume, destroy, state saving and key presses are all
 * forwarded, so the camera follows the activity's lifecycle.
 */
package com.syrovel.jjy.fragment.me;

import android.os.Bundle;
import android.view.KeyEvent;

import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

public class CustomScannerActivity extends BaseActivity implements CompoundBarcodeView.TorchListener {

    private CompoundBarcodeView barcodeView;
    private CaptureManager capture;


    @Override
    public void onRetry() {

    }

    // Torch state callback; nothing to update.
    @Override
    public void onTorchOn() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130903075);

        barcodeView = (CompoundBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        barcodeView.setTorchListener(this);

        topNavigation.setGone();

        capture = new CaptureManager(this, barcodeView);
        // Must run before decode() so that options from the intent and from restored state apply
        // to the scan.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The capture is released after the base teardown has run.
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the first chance at each key. Only keys it does not consume fall
        // through to the default handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }


    // Torch state callback; nothing to update.
    @Override
    public void onTorchOff() {
    }
}
