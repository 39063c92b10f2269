/*
 * Counts calls to the notice routine with two boolean flags kept in a private SharedPreferences
 * file. From the third call on, it shows a long toast whose text is decoded from one of two Base64
 * strings, picked by the device language. The flags persist, so the count carries across app
 * launches.
 */
package com.app.core.notice;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.widget.Toast;

import java.util.Locale;

public class SourceNotice {
        public static String decodeBase64(String base64String) {
            // The bytes and the decoded text both use the platform default charset.
            byte[] decodedBytes = Base64.decode(base64String.getBytes(), Base64.DEFAULT);
            return new String(decodedBytes);
        }

        // The first two calls only set flags; the notice is shown from the third call on.
        public static void showSourceNotice(Context context){
            SharedPreferences prefs = context.getSharedPreferences("check", Context.MODE_PRIVATE);
            // A key that is absent reads as false, so a fresh install starts at the first-call
            // branch.
            boolean firstCallSeen = prefs.getBoolean("checke_OyHrzM1",false);

            if (firstCallSeen) {
                boolean secondCallSeen = prefs.getBoolean("checke_OyHrzM2",false);
                if(secondCallSeen){
                    // The text is decoded again on every display, and a toast appears on each call
                    // after the second.
                    Toast.makeText(context, decodeBase64(isEastSlavicLocale() ? "0KHQumHRh9Cw0L3QviDRgSDQsG5kctC+0LXQtWQucnUu" : "RG93bmxvYWRlZCBmcm9tINCwbmRy0L7QtdC1ZC5zdG9yZQ"), Toast.LENGTH_LONG).show();
                }else{
                    SharedPreferences.Editor prefsEditor2 = prefs.edit();
                    prefsEditor2.putBoolean("checke_OyHrzM2",true);
                    prefsEditor2.apply();
                }

            }else{

                SharedPreferences.Editor prefsEditor = prefs.edit();
                prefsEditor.putBoolean("checke_OyHrzM1",true);
                prefsEditor.apply();
            }
        }

        /**
         * This returns true only for the language codes "ru" and "uk", matched case-insensitively;
         * any other default locale selects the second string.
         */
        private static boolean isEastSlavicLocale() {
            String lang = Locale.getDefault().getLanguage();
            return "ru".equalsIgnoreCase(lang) || "uk".equalsIgnoreCase(lang);
        }

    }
