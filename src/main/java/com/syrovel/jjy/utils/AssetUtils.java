/*
 * Reads a whole asset file into a String by copying the stream through a 1 KB buffer into an
 * in-memory byte array; any IO failure is printed and the method returns null.
 */
package com.syrovel.jjy.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class AssetUtils {

    public static String readAssetText(Context context, String assetFile) {

        // Stays null unless the full read succeeds, so callers such as CityData.loadCityData get
        // null for a missing asset.
        String json = null;
        InputStream is = null;
        try {
            is = context.getAssets().open(assetFile);
            if (is != null) {
                byte[] buffer = new byte[1024];
                int len;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                while ((len = is.read(buffer)) != -1) {
                    baos.write(buffer, 0, len);
                }
                is.close();
                baos.close();
                // Decoded with the platform default charset, since no charset is given.
                json = new String(baos.toByteArray());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return json;
    }
}
