/*
 * Unwraps the API's JSON envelope so callers receive only the payload of successful answers.
 */
package com.brinobex.phonelive.api.remote;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiUtils {

    /** The JSON text of the answer's "info" when its code is 0 (success), else null. */
    public static String checkIsSuccess(String response) {
        try {
            JSONObject res = new JSONObject(response);
            if (res.getInt("code") == 0) {
                return res.getString("info");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
