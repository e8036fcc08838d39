package i0;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/** The decompiled name of HtmlCompat: e turns HTML into styled text. */
public final class m_2 {
    public static Spanned e(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
