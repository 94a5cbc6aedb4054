/*
 * Tests the font size screen that four readers open, from loading the current sizes to saving new
 * ones and seeing the reader redraw its page. saveAndReturn runs the whole round trip: it opens a
 * reader, moves it to page 2 and opens the settings screen from the reader's started intent. It
 * then types the NEW sizes, saves, checks the reader's table in syscfg.dat, tears the settings
 * screen down and resumes the reader. It finally reads the reloaded HTML through the ReadersTest
 * helpers page and size. The last test checks the refusal path: bad input and the close action
 * both leave the table at its defaults.
 */
package com.syvelia.pas.touch.n.get;

import static com.syvelia.pas.touch.n.get.ReadersTest.action;
import static com.syvelia.pas.touch.n.get.ReadersTest.bottom;
import static com.syvelia.pas.touch.n.get.ReadersTest.page;
import static com.syvelia.pas.touch.n.get.ReadersTest.size;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.io.File;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** the font settings screen each reader opens from its action 2, and the reader's reload after a save */
public class FontSettingsTest extends AppTestBase {
    /**
     * Typed into the five fields in the same order as the columns read by sizes(), so the joined
     * string "30,28,14,20,18" can be compared with the table. The page checks cover title 30,
     * Arabic 28, translation 20 and, on one reader, reference 18; transliteration 14 is checked
     * only in the table.
     */
    static final String[] NEW = {"30", "28", "14", "20", "18"};

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        // getField finds public fields only, inherited ones included. Because the cast is
        // unchecked, a wrong T fails with ClassCastException where the caller uses the value, not
        // here.
        return (T) o.getClass().getField(name).get(o);
    }

    /** the five sizes of the reader's table in syscfg.dat */
    static String sizes(String table) {
        // The database is opened read-only on each call, so every check sees what the app has
        // written by then.
        File db = new File(RuntimeEnvironment.getApplication().getFilesDir(), "syscfg.dat");
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                Cursor c = d.rawQuery("SELECT TitleFontSize, ArabicFontSize, TransliterationFontSize, TranslationFontSize, ReferenceFontSize FROM " + table, null)) {
            // Each reader table must hold exactly one row; an empty or duplicated table fails here
            // instead of reading an arbitrary row.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // Produces the same comma-joined form as shown() and NEW, so the defaults compare as
            // "16,16,12,12,12".
            return c.getInt(0) + "," + c.getInt(1) + "," + c.getInt(2) + "," + c.getInt(3) + "," + c.getInt(4);
        }
    }

    /** taps the reader's settings action; the reader is paused behind the settings screen it starts */
    ActivityController<fontsettingsactivity> openSettings(ActivityController<? extends Activity> reader, String module) throws Exception {
        // Action 2 on the reader's top bar starts the settings screen. The intent is only
        // recorded, so it is taken from nextStarted and launched by hand.
        action(field(reader.get(), "_abtop"), 2).performClick();
        Intent i = nextStarted();
        assertEquals(fontsettingsactivity.class.getName(), i.getComponent().getClassName());
        // _module is a static field that the reader sets before starting the screen. Each test
        // pairs the module with the table it then checks, for example "DOAHARIAN" with DoaHarian.
        assertEquals(module, fontsettingsactivity._module);
        // The reader is paused before the covering screen is built, which keeps the lifecycle
        // order the later reader.resume() depends on.
        reader.pause();
        ActivityController<fontsettingsactivity> f = Robolectric.buildActivity(fontsettingsactivity.class, i).setup();
        // Lets work posted during setup finish before the caller reads the size fields.
        idle();
        return f;
    }

    static String shown(fontsettingsactivity f) {
        StringBuilder b = new StringBuilder();
        // Fields are read in array order, so position i lines up with NEW[i] and column i of
        // sizes().
        for (anywheresoftware.b4a.objects.EditTextWrapper t : f._txtsize)
            b.append(b.length() > 0 ? "," : "").append(t.getText());
        return b.toString();
    }

    /**
     * opens the reader, goes to its second page, opens the font settings, checks the sizes shown,
     * types new ones and saves; then the reader comes back to the front and shows the page again
     */
    <A extends Activity> String saveAndReturn(String caption, Class<A> cls, int nextButton, String module, String table) throws Exception {
        ActivityController<A> reader = ReadersTest.openReader(this, caption, cls);
        // nextButton is the bottom-bar index of the reader's next-page button: 5 for Ayat Ruqyah
        // and Hadith 40, 2 for the other readers. The callers confirm the single tap by the "(2)"
        // in the page title.
        bottom(field(reader.get(), "_abbottom"), nextButton).performClick();
        ActivityController<fontsettingsactivity> f = openSettings(reader, module);
        // Every reader starts with the same defaults before anything is saved.
        assertEquals("16,16,12,12,12", shown(f.get()));
        for (int i = 0; i < 5; i++)
            f.get()._txtsize[i].setText(NEW[i]);
        ((android.view.View) f.get()._btnsave.getObject()).performClick();
        // Only a save that passes validation finishes the screen; the refusal test asserts the
        // opposite.
        assertTrue(f.get().isFinishing());
        assertEquals(String.join(",", NEW), sizes(table));
        // The settings screen is taken fully down before the reader resumes, so only one of them
        // is ever in the resumed state.
        f.pause().stop().destroy();
        reader.resume();
        idle();
        // The reader's redraw after resume is the only thing that can put the new sizes into this
        // HTML.
        String html = page(field(reader.get(), "_webview1"));
        assertEquals("30", size(html, "TitleText"));
        assertEquals("28", size(html, "ArabicText"));
        assertEquals("20", size(html, "TranslationText"));
        return html;
    }

    @Test
    public void ayatRuqyahReloadsVerseInSavedSizes() throws Exception {
        String html = saveAndReturn("Ayat Ruqyah", ayatruqyah.class, 5, "RUQYAH", "Ruqyah");
        assertTrue(html.contains("<title>Ayat-ayat Ruqyah (2)</title>"));
    }

    @Test
    public void doaHarianReloadsDuaInSavedSizes() throws Exception {
        String html = saveAndReturn("Doa Harian", doaharian.class, 2, "DOAHARIAN", "DoaHarian");
        assertTrue(html.contains("<title>Do'a Harian (2)</title>"));
    }

    @Test
    public void doaQuranReloadsDuaInSavedSizes() throws Exception {
        String html = saveAndReturn("Doa Al-Quran", doaquran.class, 2, "QURANDOA", "QuranDoa");
        assertTrue(html.contains("<title>Do'a dalam Al-Quran (2)</title>"));
        // This is the only reader whose page is checked for the reference size.
        assertEquals("18", size(html, "ReferenceText"));
    }

    @Test
    public void hadith40ReloadsHadithInSavedSizes() throws Exception {
        String html = saveAndReturn("Hadith 40", hadith40.class, 5, "HADITH40", "Hadith40");
        assertTrue(html.contains("<title>Hadith Arba'in (2)</title>"));
    }

    @Test
    public void badSizeIsRefusedAndCancelLeavesSizes() throws Exception {
        ActivityController<doaharian> reader = ReadersTest.openReader(this, "Doa Harian", doaharian.class);
        ActivityController<fontsettingsactivity> f = openSettings(reader, "DOAHARIAN");
        // An empty field and "100" are both refused. Field 0 is reset to a valid 30 on each round,
        // so field 3 alone makes the input invalid.
        for (String bad : new String[] {"", "100"}) {
            f.get()._txtsize[0].setText("30");
            f.get()._txtsize[3].setText(bad);
            ((android.view.View) f.get()._btnsave.getObject()).performClick();
            assertEquals("Saiz huruf tidak sah", ShadowToast.getTextOfLatestToast());
            assertFalse(f.get().isFinishing());
            // The valid 30 in field 0 is not written either, so a refused save changes nothing in
            // the table.
            assertEquals("16,16,12,12,12", sizes("DoaHarian"));
        }
        // the close action leaves without saving
        action(f.get()._ab, 99).performClick();
        assertTrue(f.get().isFinishing());
        assertEquals("16,16,12,12,12", sizes("DoaHarian"));
        f.pause().stop().destroy();
        reader.resume();
        idle();
        // After the cancelled screen closes, the reader still draws its page at the default title
        // size.
        assertEquals("16", size(page(reader.get()._webview1), "TitleText"));
    }
}
