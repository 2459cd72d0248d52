/*
 * Parses a raw XML resource into Results entries, one per item element, with its min, max and info
 * children copied in as plain strings. loadItems sets this handler on a ParserAdapter around the
 * SAX parser and feeds it the resource stream. Start tags reset the text buffer and create a new
 * entry on item. End tags store the buffered text into the matching field or append the entry to
 * resultdata.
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

public class RParser extends DefaultHandler {

	Results currentItem;
	StringBuffer currentValue = null;
	public ArrayList<Results> resultdata=new ArrayList<Results>();

	
	

	 public void startElement(String uri, String localName, String qName, Attributes attributes)
		        throws SAXException {	

		 currentValue = new StringBuffer();

		 if (localName.equalsIgnoreCase("item"))  {
		currentItem = new Results();
		 }
	 }    


	 public void endElement(String uri, String localName, String qName) throws SAXException {
	// min and max are stored as text, with no numeric parsing or range check.
	if (localName.equalsIgnoreCase("min")) {
	 currentItem.min = currentValue.toString();
	 }


	else if (localName.equalsIgnoreCase("max")) {
	currentItem.max = currentValue.toString();
	 }


	 else if (localName.equalsIgnoreCase("info")) {
		 currentItem.info = currentValue.toString();
		 }


	 else if (localName.equalsIgnoreCase("item")) {
	 // The same object is added once per closing item tag. Children after that tag but before the
	 // next item start would write into it.
	 resultdata.add(currentItem);
	 }

	 }
	 

	 public void characters(char[] ch, int start, int length) throws SAXException {
	currentValue.append(ch, start, length);

	 }



	 public synchronized void loadItems(Context c, String xmlfile) throws Exception {

	 SAXParserFactory spf = SAXParserFactory.newInstance(); 

	 SAXParser sp = spf.newSAXParser();

	 ParserAdapter pa = new ParserAdapter(sp.getParser()); 

	 pa.setContentHandler(this); 

	 // The name is looked up among raw resources of the app's own package.
	 int  resId = c.getResources().getIdentifier(xmlfile, "raw", c.getPackageName());
	  InputStream in = c.getResources().openRawResource(resId);
	InputSource is = new InputSource(in); 
	try {
	pa.parse(is);
	} finally {
	in.close();
	}




	 }  


	 public ArrayList<Results> parseAndReturnItems(Context c, String xmlfile) {

	 try {
		loadItems(c, xmlfile);
	 }
	 catch (Exception e) {
		// Failures are printed and swallowed, so resultdata is still returned even after a
		// failure.
		e.printStackTrace();
	 }
	 return resultdata;
	 }



}
