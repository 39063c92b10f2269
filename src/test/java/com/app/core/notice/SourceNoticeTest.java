/*
 * Drives SourceNotice under Robolectric and reads its output through ShadowToast. The tests expect
 * no toast on the first two calls and a long toast on each later one, with the text chosen by the
 * default locale, and a Base64 helper that throws on malformed input.
 */
package com.app.core.notice;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.Base64;
import android.widget.Toast;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SourceNoticeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Changes the default locale only for this one call and restores it in finally, so a failing
     * call cannot leak the language into later tests.
     */
    private String noticeIn(String language) {
        Locale saved = Locale.getDefault();
        Locale.setDefault(new Locale(language));
        try {
            SourceNotice.showSourceNotice(context);
        } finally {
            Locale.setDefault(saved);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void showsLongToastFromThirdCallOn() {
        SourceNotice.showSourceNotice(context);
        SourceNotice.showSourceNotice(context);
        assertEquals(0, ShadowToast.shownToastCount());
        SourceNotice.showSourceNotice(context);
        SourceNotice.showSourceNotice(context);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
    }

    @Test
    public void localeChoosesText() {
        // The first two calls show no toast, so they are used up before any texts are compared.
        noticeIn("ru");
        noticeIn("ru");
        String ru = noticeIn("ru");
        assertEquals(ru, noticeIn("uk"));
        assertNotEquals(ru, noticeIn("de"));
    }

    @Test
    public void decodesBase64AndRejectsMalformed() {
        String text = "notice";
        assertEquals(text, SourceNotice.decodeBase64(Base64.encodeToString(text.getBytes(), Base64.DEFAULT)));
        // A single character cannot form a complete Base64 group, so decoding must throw.
        assertThrows(IllegalArgumentException.class, () -> SourceNotice.decodeBase64("a"));
    }
}
