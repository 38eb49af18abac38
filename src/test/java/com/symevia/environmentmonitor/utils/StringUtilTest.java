package com.symevia.environmentmonitor.utils;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** StringUtil's conversions between bytes, hex text and unicode escapes. */
public class StringUtilTest {

    @Test
    public void hexTakesEveryByteAndEscapesHaveFourDigits() throws Exception {
        assertArrayEquals(new byte[]{0x00, 0x7f, (byte) 0x80, (byte) 0xff}, StringUtil.hexStr2Bytes("007f80ff"));
        assertEquals("\\u0009\\u0041\\u00e9\\u4e2d", StringUtil.strToUnicode("\tAé中"));
        assertEquals("\tAé中", StringUtil.unicodeToString(StringUtil.strToUnicode("\tAé中")));
    }
}
