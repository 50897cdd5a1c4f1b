package com.lorritra.bsfCoatDealer.composition.codecheck;

import static org.junit.Assert.assertEquals;


import com.lorritra.bsfCoatDealer.AppRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The code check screen opens, shows a typed code and types it by its first letter. */
@RunWith(RobolectricTestRunner.class)
public class CodeCheckActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @Test
    public void typedCodesAreShownAndTypedByTheirFirstLetter() {
        Checked screen = AppRun.open(Checked.class);
        assertEquals("码检查", screen.toolbar.getTitle().toString());
        screen.et_code.setText("  ");
        click(screen);
        assertEquals("请输入条码", ShadowToast.getTextOfLatestToast());
        for (String code : new String[]{"P0000001", "C0000001", "B0000001", "10000001"}) {
            screen.et_code.setText(" " + code + " ");
            click(screen);
            assertEquals(code, screen.et_code.getText().toString());
        }
        assertEquals(Arrays.asList("P0000001 4", "C0000001 3", "B0000001 2", "10000001 1"), screen.checked);
    }

    /** Clicks the check button; the click guard lets the next click through once the looper has run. */
    private static void click(Checked screen) {
        screen.iv_input.performClick();
        AppRun.idleUntil(() -> true);
    }

    /** The screen, noting what it hands to showCodes (empty in the app: no endpoint exists). */
    public static class Checked extends CodeCheckActivity {
        final List<String> checked = new ArrayList<>();

        @Override
        public void showCodes(String code, String type) {
            checked.add(code + " " + type);
        }
    }
}
