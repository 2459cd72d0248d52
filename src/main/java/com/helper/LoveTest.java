/*
 * Holds the question text read by LTParser from one item element.
 */
package com.helper;

public class LoveTest
{
	public String question;

	
	public String getQuestione()
	{
		return question;
	}
}
