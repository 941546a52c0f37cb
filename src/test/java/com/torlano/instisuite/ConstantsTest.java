/*
 * Checks Constants.isValidMobile at the edges of its length and content rules.
 */
package com.torlano.instisuite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torlano.instisuite.Utils.Constants;

import org.junit.Test;

public class ConstantsTest {

    @Test
    public void mobileHasTenToThirteenCharactersNotAllLetters() {
        assertFalse(Constants.isValidMobile("abcdefghij"));
        // 987654321 has nine characters, one below the minimum.
        assertFalse(Constants.isValidMobile("987654321"));
        assertTrue(Constants.isValidMobile("9876543210"));
        // With the plus and country code it has thirteen characters, the maximum; the next case
        // adds one digit, making fourteen, and fails.
        assertTrue(Constants.isValidMobile("+919876543210"));
        assertFalse(Constants.isValidMobile("+9198765432100"));
    }
}
