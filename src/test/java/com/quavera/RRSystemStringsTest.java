/*
 * Checks RRSystemStrings.GetKey's lookup by the default locale's language. It covers each of ten
 * languages, the English fallback for any other language, and empty text for a key with no text or
 * a null key.
 */
package com.quavera;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RRSystemStringsTest {

    @Test
    public void eachOfTheTenLanguagesReadsItsOwnText() {
        String[] languages = {"en", "fr", "de", "es", "it", "ru", "pt", "ko", "zh", "ja"};
        String[] texts = {"SETTINGS", "PARAMÈTRES", "EINSTELLUNGEN", "CONFIGURACIÓN", "IMPOSTAZIONI",
                "НАСТРОЙКИ", "DEFINIÇÕES", "설정", "设置", "設定"};
        for (int i = 0; i < languages.length; i++) {
            // Country "XX" shows that the lookup is expected to depend on the language alone.
            Locale.setDefault(new Locale(languages[i], "XX"));
            assertEquals(languages[i], texts[i], RRSystemStrings.GetKey("permission_button_settings"));
        }
    }

    @Test
    public void anotherLanguageReadsEnglish() {
        // "nl" is not one of the ten languages, so English is expected.
        Locale.setDefault(new Locale("nl"));
        assertEquals("Storage permission", RRSystemStrings.GetKey("permission_title_storage"));
    }

    @Test
    public void anUnknownKeyGivesEmptyText() {
        // Both a key without text and null are expected to give "" rather than throw.
        Locale.setDefault(Locale.FRENCH);
        assertEquals("", RRSystemStrings.GetKey("permission_title_camera"));
        assertEquals("", RRSystemStrings.GetKey(null));
    }
}
