package com.syvelia.pas.touch.n.get;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import org.junit.Test;

public class StartTest extends AppTestBase {
    @Test
    public void launcherPreparesConfigAndOpensMainMenu() throws Exception {
        mainmenuactivity m = startApp();
        assertTrue(new java.io.File(m.getFilesDir(), "syscfg.dat").exists());
        assertEquals(m.getFilesDir() + "/downloadeddata", modmyfunc._datafolder);
    }
}
