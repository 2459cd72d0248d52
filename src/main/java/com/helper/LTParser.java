/*
 * Reads a raw XML resource with SAX and builds one LoveTest for each item element, taking its
 * question from the question child's text. loadItems runs the parse with this object as the
 * content handler. The callbacks share currentValue and currentItem, and each finished item is
 * appended to lovetestdata.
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

public class LTParser extends DefaultHandler {

	LoveTest currentItem;
	StringBuffer currentValue = null;
	public ArrayList<LoveTest> lovetestdata=new ArrayList<LoveTest>();

	
	

	 public void startElement(String uri, String localName, String qName, Attributes attributes)
		        throws SAXException {	

		 // The buffer is reset at every start tag, so it holds only the text seen since the latest
		 // element opened.
		 currentValue = new StringBuffer();

		 if (localName.equalsIgnoreCase("item"))  {
		currentItem = new LoveTest();
		 }
	 }    


	 public void endElement(String uri, String localName, String qName) throws SAXException {
	if (localName.equalsIgnoreCase("question")) {
	 // A question must sit inside an item, because currentItem is created only when an item
	 // starts.
	 currentItem.question = currentValue.toString();
	 }


	 else if (localName.equalsIgnoreCase("item")) {
	 lovetestdata.add(currentItem);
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

	 // If no raw resource has this name, the id is 0 and opening it throws.
	 int  resId = c.getResources().getIdentifier(xmlfile, "raw", c.getPackageName());
	  InputStream in = c.getResources().openRawResource(resId);
	InputSource is = new InputSource(in); 
	try {
	pa.parse(is);
	} finally {
	in.close();
	}




	 }  


	 public ArrayList<LoveTest> parseAndReturnItems(Context c, String xmlfile) {

	 try {
		loadItems(c, xmlfile);
	 }
	 catch (Exception e) {
		e.printStackTrace();
	 }
	 // The list is never cleared, so repeated calls append to earlier results. After a failure,
	 // whatever was parsed is still returned.
	 return lovetestdata;
	 }



}
