/*
 * Converts strings to and from an ASCII escape form. escape rewrites every char above 255 and
 * every backslash as six characters: a backslash, the letter u and four hex digits. Other chars
 * are left as they are. unescape turns each such sequence back into one char.
 */
package cn.rennetia.youxiang.net;

public class ContentUtils {
	private static String UNICODE_PREFIX = "\\u";

	public static String escape(String oriString) {
		char[] buff = oriString.toCharArray();
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < buff.length; i++) {
			builder.append(escapeChar(buff[i]));
		}
		return builder.toString();
	}

	/**
	 * Each byte of the char becomes two lowercase hex digits, zero-padded; a backslash (0x5C)
	 * becomes a backslash, u and 005c, and 0x4E2D gives the digits 4e2d.
	 */
	private static String escapeChar(char c) {
		String escaped = null;
		if (c > 255 || c == '\\') {
			StringBuilder builder = new StringBuilder();
			builder.append(UNICODE_PREFIX);
			String hex = Integer.toHexString(c >> 8);
			if (hex.length() == 1) {
				builder.append("0");
			}
			builder.append(hex);
			hex = Integer.toHexString(c & 0xff);
			if (hex.length() == 1) {
				builder.append("0");
			}
			builder.append(hex);
			escaped = builder.toString();
		} else {
			escaped = Character.toString(c);
		}

		return escaped;
	}

	public static String unescape(String escapedString) {
		StringBuilder builder = new StringBuilder();
		int startIndex = 0;
		int index = escapedString.indexOf(UNICODE_PREFIX);
		while (index != -1) {
			// A backslash and "u" after an odd run of backslashes are escaped text, not an escape.
			int slashes = 0;
			while (index - slashes > startIndex && escapedString.charAt(index - slashes - 1) == '\\') {
				slashes++;
			}
			if (slashes % 2 == 1) {
				index = escapedString.indexOf(UNICODE_PREFIX, index + 2);
				continue;
			}
			// Text between escapes is copied as is; an escape with fewer than four characters
			// after it makes substring throw, and non-hex digits make parseInt throw.
			builder.append(escapedString.substring(startIndex, index));
			char unescapedChar = unescapeChar(
					escapedString.substring(index, index + 6));
			builder.append(unescapedChar);
			startIndex = index + 6;
			index = escapedString.indexOf(UNICODE_PREFIX, startIndex);
		}
		builder.append(escapedString.substring(startIndex));
		return builder.toString();
	}

	private static char unescapeChar(String escapedChar) {
		if (escapedChar.length() != 6) {
			throw new IllegalArgumentException(
					"Ascii string of a native character must be 6 character.");
		}
		if (!UNICODE_PREFIX.equals(escapedChar.substring(0, 2))) {
			throw new IllegalArgumentException(
					"Ascii string of a native character must start with \"\\u\".");
		}
		// The high byte comes from the first hex pair and the low byte from the second: digits
		// 4e2d give (0x4e << 8) + 0x2d = 0x4e2d.
		int code = (Integer.parseInt(escapedChar.substring(2, 4), 16) << 8)
				+ Integer.parseInt(escapedChar.substring(4, 6), 16);
		return (char) code;
	}

}
