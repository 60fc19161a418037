/*
 * Presses each digit key of a KeyBoardView and checks that the listener receives every digit 0 to
 * 9 whatever keys they sit on, and that the back and delete keys report their own constants.
 */
package com.solrirel.doooer.ui.widget;

import static org.junit.Assert.assertEquals;

import com.solrirel.doooer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyBoardViewTest {

    @Test
    public void keysReportTheirShuffledDigitsAndTheEditKeys() {
        KeyBoardView keyboard = new KeyBoardView(RuntimeEnvironment.getApplication());
        final List<Integer> pressed = new ArrayList<Integer>();
        keyboard.setOnKeyListener(new KeyBoardView.KeyListener() {
            @Override
            public void onKey(int key) {
                pressed.add(key);
            }
        });
        int[] digits = {R.id.view_key_0, R.id.view_key_1, R.id.view_key_2, R.id.view_key_3, R.id.view_key_4,
                R.id.view_key_5, R.id.view_key_6, R.id.view_key_7, R.id.view_key_8, R.id.view_key_9};
        int sum = 0;
        for (int id : digits) {
            keyboard.findViewById(id).performClick();
        }
        for (int key : pressed) {
            // Each reported digit sets its own bit, e.g. keys 0, 1 and 9 add 1, 2 and 512.
            sum += 1 << key;
        }
        // (1 << 10) - 1 = 1023 has bits 0 to 9 set, the value of all ten digits pressed once.
        assertEquals("each digit once", (1 << 10) - 1, sum);
        keyboard.findViewById(R.id.view_key_back).performClick();
        keyboard.findViewById(R.id.view_key_delete).performClick();
        // Back and delete are reported at indices 10 and 11 because the ten digit presses were
        // recorded first.
        assertEquals(KeyBoardView.KEY_BACK, (int) pressed.get(10));
        assertEquals(KeyBoardView.KEY_DELETE, (int) pressed.get(11));
    }
}
