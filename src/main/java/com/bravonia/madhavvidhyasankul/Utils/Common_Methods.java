/*
 * Shared helpers: the signed-in user, date text in and out of its patterns, a date picker that
 * writes into a text view, and a Base64 image decoded into a Bitmap.
 */
package com.bravonia.madhavvidhyasankul.Utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.TextView;

import com.bravonia.madhavvidhyasankul.response.Login_Response_Table;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Common_Methods {

    /** The user stored at sign-in, or null before anyone signed in. */
    public static Login_Response_Table getLoginUser(Context context) {
        return new Select().from(Login_Response_Table.class).querySingle();
    }

    public static String getCurrentDateTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    /** The date rewritten from one pattern into another; text that does not parse comes back as it is. */
    public static String convertDateFormat(String value, String inPattern, String outPattern) {
        if (value == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(inPattern, Locale.ENGLISH).parse(value);
            return new SimpleDateFormat(outPattern, Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            return value;
        }
    }

    /** Opens a date picker on the date shown in target (today if none) and writes the pick as dd/MM/yyyy. */
    public static void showDatePicker(Context context, TextView target, String minDate) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(Methods.UI_DATE, Locale.ENGLISH).parse(target.getText().toString()));
        } catch (ParseException ignored) {
            // no date shown yet: start on today
        }
        new DatePickerDialog(context, (view, year, month, day) ->
                target.setText(String.format(Locale.ENGLISH, "%02d/%02d/%04d", day, month + 1, year)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** The Bitmap of a Base64 text, or null when the text is no image. */
    public static Bitmap StringToBitMap(String encoded) {
        try {
            byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }
}
