/*
 * Turns the decimal text of an int into one String per character, so -12 gives "-", "1" and "2".
 */
package com.sysavik.lib_common.util;

/**
 * 把整数的每一位拆成String数组。
 * @deprecated
 */
@Deprecated
public class DigitSplitter {
	public static String[] splitDigits(int value)
	{
		char[] valueChars = String.valueOf(value).toCharArray();
		String[] result = new String[valueChars.length];
		for (int i = 0; i < valueChars.length; i++)
		{
			result[i] = String.valueOf(valueChars[i]);
		}
		return result;
	}
}
