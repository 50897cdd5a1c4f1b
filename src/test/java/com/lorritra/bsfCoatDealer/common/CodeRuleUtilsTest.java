/*
 * Pins down the static code helpers: taking the code out of a URL or a raw scan, the validity
 * rule, and reading fields by position from a slash-separated code.
 */
package com.lorritra.bsfCoatDealer.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The code rules every scan rests on. */
@RunWith(RobolectricTestRunner.class)
public class CodeRuleUtilsTest {

    @Test
    public void getCodeWithHttpKeepsTheCodeOfAUrlAndTrimsAPlainOne() {
        assertEquals("ABCDEFGH12345678", CodeRuleUtils.getCodeWithHttp("http://t.example/q?c=ABCDEFGH12345678"));
        assertEquals("ABCDEFGH12345678", CodeRuleUtils.getCodeWithHttp("https://t.example/ABCDEFGH12345678/x"));
        // Spaces and line breaks are removed inside the code as well as at its ends, so the two
        // halves join into one code.
        assertEquals("ABCDEFGH12345678", CodeRuleUtils.getCodeWithHttp("  ABCDEFGH\n12345678 \r"));
        // Null input gives an empty string instead of an exception.
        assertEquals("", CodeRuleUtils.getCodeWithHttp(null));
    }

    @Test
    public void isvalidTakesSixteenCharactersOrEightSlashFields() {
        assertTrue(CodeRuleUtils.isvalid("ABCDEFGH12345678"));
        // Eight slash fields pass while seven fail, and sixteen characters containing the text
        // null are refused although the length fits.
        assertTrue(CodeRuleUtils.isvalid("01/P100/B200/20260101/x/y/z/5L"));
        assertFalse(CodeRuleUtils.isvalid("ABCDEFGH1234567"));
        assertFalse(CodeRuleUtils.isvalid("01/P100/B200/20260101/x/y/z"));
        assertFalse(CodeRuleUtils.isvalid("ABCDEFGHnull5678"));
    }

    @Test
    public void fieldsOfASlashCode() {
        String code = "01/P100/B200/20260101/x/y/z/5L";
        // Product number is the second field, batch the third, date the fourth and spec the
        // eighth.
        assertEquals("P100", CodeRuleUtils.getProductNo(code));
        assertEquals("B200", CodeRuleUtils.getProductBatch(code));
        assertEquals("20260101", CodeRuleUtils.getProductDate(code));
        assertEquals("5L", CodeRuleUtils.getProductSpec(code));
        // A code with too few fields gives an empty batch instead of throwing.
        assertEquals("", CodeRuleUtils.getProductBatch("01/P100/B200"));
    }
}
