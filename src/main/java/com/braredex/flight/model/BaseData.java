/*
 * Keeps the status code, message and raw data text of a JSON reply and fills them from a
 * JSONObject. Subclasses add their own typed data field, which neither parser touches.
 */
package com.braredex.flight.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseData {

    public static final int success = 0;
    public static final String CODE = "code";
    public static final String MESSAGE = "message";
    public static final String DATA = "data";


    /**
     * Starts at -1, not success, so a reply that carries no code never counts as successful.
     */
    public int code = -1;
    public String message = "";
    public String json_data = "";

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Copies data only on success and only when the key exists. A JSON null comes back from
     * getString as the text null, so {"code":0,"data":null} leaves json_data empty. A non-numeric
     * code throws to the caller.
     */
    public String parserBase(JSONObject response) throws JSONException {
        if (response.has(CODE)) code = response.getInt(CODE);
        if (response.has(MESSAGE)) message = response.getString(MESSAGE);
        if (code == success && response.has(DATA)) {
            String mString = response.getString(DATA);
            if (TextUtils.isEmpty(mString) || mString.equals("null")) {
                json_data = "";
            } else {
                json_data = mString;
            }
        }
        return json_data;
    }

    /**
     * Skips the has check on data, so a success reply without data throws inside the try; the
     * exception is printed, any fields already set stay set, and this is still returned.
     */
    public BaseData parserSelf(JSONObject response) {
        try {
            if (response.has(CODE)) code = response.getInt(CODE);
            if (response.has(MESSAGE)) message = response.getString(MESSAGE);
            if (code == success) {
                String mString = response.getString(DATA);
                if (TextUtils.isEmpty(mString) || mString.equals("null")) {
                    json_data = "";
                } else {
                    json_data = mString;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

}
