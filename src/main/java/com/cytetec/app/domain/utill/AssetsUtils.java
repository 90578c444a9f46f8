/*
 * Reads a bundled asset file as UTF-8 text and returns its lines joined with no separators, giving
 * the whole content as one string.
 */
package com.cytetec.app.domain.utill;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetsUtils {

    public static String getJsonAsString(String jsonName, Context context) throws IOException {
        AssetManager assetManager = context.getAssets();
        StringBuilder sb = new StringBuilder();
        String line;
        InputStream jsonStream = assetManager.open(jsonName);
        BufferedReader bReader = new BufferedReader(new InputStreamReader(jsonStream, "UTF-8"));

        // readLine strips the line endings, so the lines are joined directly. JSON stays
        // parseable, but line breaks are lost.
        while ((line = bReader.readLine()) != null) {
            sb.append(line);
        }

        bReader.close();

        return sb.toString();
    }
}
