/*
 * Splits a payment result string into named brace parts with one regex and keeps the resultStatus
 * and result values; other keys such as memo are matched and dropped.
 */
package com.braredex.flight.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The result text a payment SDK returns, "resultStatus={9000};result={...};memo={...}", split
 * into its parts. A part that is missing reads as "".
 */
public class PayResult {

    /**
     * A value ends only at a brace followed by ";name={" or the end of text, so inner braces
     * survive: "result={a}b}" gives a}b; DOTALL lets values span lines.
     */
    private static final Pattern PART = Pattern.compile("([A-Za-z]+)=\\{(.*?)\\}(?=;[A-Za-z]+=\\{|$)", Pattern.DOTALL);

    private String resultStatus = "";
    private String result = "";

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        Matcher matcher = PART.matcher(rawResult);
        while (matcher.find()) {
            if ("resultStatus".equals(matcher.group(1))) {
                resultStatus = matcher.group(2);
            } else if ("result".equals(matcher.group(1))) {
                result = matcher.group(2);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
