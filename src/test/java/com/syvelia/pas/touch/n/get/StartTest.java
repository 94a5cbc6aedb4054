/*
 * Starts the app through the launcher path and checks that start-up created the config file and
 * set the data folder. It then walks the visible views of the main menu, prints the screen name,
 * the bar title and the other texts, and checks the first text after the title.
 */
package com.syvelia.pas.touch.n.get;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;

/** The README's start command runs this: it starts the app and prints the screen it lands on. */
public class StartTest extends AppTestBase {
    @Test
    public void launcherPreparesConfigAndOpensMainMenu() throws Exception {
        mainmenuactivity m = startApp();
        assertTrue(new java.io.File(m.getFilesDir(), "syscfg.dat").exists());
        assertEquals(m.getFilesDir() + "/downloadeddata", modmyfunc._datafolder);
        java.util.List<String> texts = new java.util.ArrayList<>();
        shownTexts(root(m), texts);
        // the bar's title is the first text on the screen
        System.out.println("screen: " + m.getClass().getSimpleName() + "\ntitle: " + texts.remove(0)
                + "\ntexts: " + String.join(" | ", texts));
        // The title was taken off with `remove(0)`, so index 0 now holds the first text after the
        // bar title.
        assertEquals("Kenali PAS", texts.get(0));
    }

    /**
     * Depth-first walk in child order. A view that is not shown is skipped along with its whole
     * subtree, and TextViews with empty text are left out.
     */
    private static void shownTexts(View v, java.util.List<String> out) {
        if (!v.isShown())
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                shownTexts(((ViewGroup) v).getChildAt(i), out);
    }
}
