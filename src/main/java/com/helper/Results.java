/*
 * Holds one result range as read by RParser: the min and max bounds and the info text, all kept as
 * strings.
 */
package com.helper;

import java.util.ArrayList;

public class Results
{
	public String min;
	public String max;
	public String info;
	public ArrayList<Results> resultdata=new ArrayList<Results>();
	
	
	public String getMin()
	{
		return min;
	}
	public String getmax()
	{
		return max;
	}
	public String getInfo()
	{
		return info;
	}
}
