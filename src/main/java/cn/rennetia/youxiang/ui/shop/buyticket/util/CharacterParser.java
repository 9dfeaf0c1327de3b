/*
 * Turns text into a sort key by replacing each non-ASCII character with a lowercase initial looked
 * up from its two-byte GB2312 code. ASCII characters, uppercase included, are kept as they are.
 * getSelling walks the string and calls firstLetter for each character, and getInstance creates
 * one shared parser on first use.
 */
package cn.rennetia.youxiang.ui.shop.buyticket.util;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音（用于按字母排序）：常用汉字（GB2312 一级字库，按拼音排列）转为其拼音首字母（小写），
 * 其它字符原样保留；无法识别的汉字保留原字。
 */
public class CharacterParser {

    /**
     * GB2312 一级汉字中各拼音首字母开始的区位码，依次为 a b c d e f g h j k l m n o p q r s t w x y z，
     * 最后一项是一级字库的结束位置。
     */
    private static final int[] LETTER_START = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    /**
     * Letter i covers codes from LETTER_START[i] up to, but not including, LETTER_START[i + 1].
     * The start table has one more entry than this one, so i + 1 stays in range.
     */
    private static final char[] LETTERS = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r',
            's', 't', 'w', 'x', 'y', 'z'};

    private static CharacterParser instance;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * 把一段文字转为拼音字母串，例如 "北京" 得到 "bj"。
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            if (c < 0x80) {
                buffer.append(c);
            } else {
                char letter = firstLetter(c);
                // firstLetter returns the char 0 when it finds no match, and the original
                // character is then kept.
                buffer.append(letter != 0 ? letter : c);
            }
        }
        return buffer.toString();
    }

    private char firstLetter(char c) {
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
        if (bytes.length < 2) {
            return 0;
        }
        // Packs the two bytes big-endian with the first byte high, masking each to undo Java's
        // signed bytes. For example, bytes 0xC1 and 0xA2 give 0xC1A2.
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        for (int i = 0; i < LETTERS.length; i++) {
            if (code >= LETTER_START[i] && code < LETTER_START[i + 1]) {
                return LETTERS[i];
            }
        }
        return 0;
    }
}
