/*
 * Holds the tag and text strings that LWParser reads from one item.
 */
package com.helper;

public class LoveWords
{
	public String tag;
	public String text;

	
	public String getTag()
	{
		return tag;
	}
	public String getText()
	{
		return text;
	}
}
