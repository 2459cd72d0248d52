/*
 * Uses SAX to turn each item element of a raw XML resource into a LoveWords object, filling tag
 * and text from those child elements. loadItems wires this handler into a ParserAdapter and parses
 * the stream. The characters, startElement and endElement callbacks cooperate through the shared
 * buffer and current item. parseAndReturnItems wraps this and returns the accumulated
 * lovewordsdata list.
 */
package com.helper;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.ParserAdapter;

public class LWParser extends DefaultHandler {

	LoveWords currentItem;
	StringBuffer currentValue = null;
	public ArrayList<LoveWords> lovewordsdata=new ArrayList<LoveWords>();

	
	

	 public void startElement(String uri, String localName, String qName, Attributes attributes)
		        throws SAXException {	

		 // Text is collected per element: for example, in <text>hi</text> the buffer holds "hi"
		 // when the end tag arrives.
		 currentValue = new StringBuffer();

		 if (localName.equalsIgnoreCase("item"))  {
		currentItem = new LoveWords();
		 }
	 }    


	 public void endElement(String uri, String localName, String qName) throws SAXException {
	// Element names are compared without regard to case, so TAG and tag both match.
	if (localName.equalsIgnoreCase("tag")) {
	 currentItem.tag = currentValue.toString();
	 }
	else if (localName.equalsIgnoreCase("text")) {
	currentItem.text = currentValue.toString();
	 }


	 else if (localName.equalsIgnoreCase("item")) {
	 lovewordsdata.add(currentItem);
	 }

	 }
	 

	 public void characters(char[] ch, int start, int length) throws SAXException {
	currentValue.append(ch, start, length);

	 }



	 /**
	  * The method is synchronized because the callbacks mutate shared fields during a parse.
	  */
	 public synchronized void loadItems(Context c, String xmlfile) throws Exception {

	 SAXParserFactory spf = SAXParserFactory.newInstance(); 

	 SAXParser sp = spf.newSAXParser();

	 ParserAdapter pa = new ParserAdapter(sp.getParser()); 

	 pa.setContentHandler(this); 

	 int  resId = c.getResources().getIdentifier(xmlfile, "raw", c.getPackageName());
	  InputStream in = c.getResources().openRawResource(resId);
	InputSource is = new InputSource(in); 
	try {
	pa.parse(is);
	} finally {
	// The stream is closed even when parsing throws.
	in.close();
	}




	 }  


	 public ArrayList<LoveWords> parseAndReturnItems(Context c, String xmlfile) {

	 try {
		loadItems(c, xmlfile);
	 }
	 catch (Exception e) {
		// Errors are only printed, so callers get a possibly partial or empty list rather than an
		// exception.
		e.printStackTrace();
	 }
	 return lovewordsdata;
	 }



}
