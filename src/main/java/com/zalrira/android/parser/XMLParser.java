/*
 * Downloads XML feeds from a URL and turns them into ItemModel lists, each time using a DOM parser
 * with external entity loading switched off first. parseCommonHerbs reads the article entries
 * under the first ENGLISH element and returns them. parseForPhotogalleryHerbs reads slideshows and
 * returns one entry per slideshow; it also rewrites the "gallery" rows of the given DbForHrebs,
 * one row per slide. Field values come from the text of the first child of the first matching
 * element, and relative paths are joined to a fixed site base.
 */
package com.zalrira.android.parser;

import com.zalrira.android.model.ItemModel;
import com.landevia.preg.db.DbForHrebs;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XMLParser
{
	/**
	 * Each feature is set on its own so that a parser rejecting one still gets the others; entity
	 * reference expansion is switched off on top of them.
	 */
	private static void disableExternalEntities(DocumentBuilderFactory dbf)
	{
		String[] features = {
				"http://xml.org/sax/features/external-general-entities",
				"http://xml.org/sax/features/external-parameter-entities",
				"http://apache.org/xml/features/nonvalidating/load-external-dtd" };
		for (String feature : features)
		{
			try
			{
				dbf.setFeature(feature, false);
			}
			catch (ParserConfigurationException e)
			{
				// feature not supported by this parser implementation
			}
		}
		dbf.setExpandEntityReferences(false);
	}
	
	public static List<ItemModel> parseCommonHerbs(String cat) throws Exception
	{
		try
		{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Must run before newDocumentBuilder, since a builder takes the factory's settings at
			// the moment it is created.
			disableExternalEntities(dbf);
			URL url = new URL(cat);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(url.openStream()));
			doc.getDocumentElement().normalize();
				
			List<ItemModel> itemModelList = new ArrayList<ItemModel>();
			
			NodeList englishList = doc.getElementsByTagName("ENGLISH");
			Node englishNode = englishList.item(0);
	        Element english = (Element) englishNode;
		
	        NodeList nodeList = english.getElementsByTagName("ARTICLE");
			// At most 15 articles are read
			int size;
	        // Caps the result: 22 ARTICLE elements give 15 items, while 9 give 9.
	        if(nodeList.getLength()>=15)
	        size = 15;
	        else
	        size = nodeList.getLength();
			for (int i = 0; i < size; i++)
			{
				ItemModel itemModel = new ItemModel();
				Node node = nodeList.item(i);
				Element fstElmnt = (Element) node;
				
				NodeList nameList = fstElmnt.getElementsByTagName("TITLE");
				Element nameElement = (Element) nameList.item(0);
				nameList = nameElement.getChildNodes();
				itemModel.setTitle(nameList.item(0).getNodeValue().trim());
				// A missing IMAGE_PATH throws inside this block and leaves an empty thumbnail
				// path; a missing TITLE, SUMMARY, ARTICLE_URL or BODY is not caught here and
				// aborts the whole parse.
				try
				{
				NodeList imageList = fstElmnt.getElementsByTagName("IMAGE_PATH");
				Element imageElement = (Element) imageList.item(0);
				imageList = imageElement.getChildNodes();
				itemModel.setThumbNailPath("http://www.content.example/"+imageList.item(0).getNodeValue().trim());
				}catch(Exception e)
				{
					itemModel.setThumbNailPath("");
				}
				
				NodeList summaryList = fstElmnt.getElementsByTagName("SUMMARY");
				Element summaryElement = (Element) summaryList.item(0);
				summaryList = summaryElement.getChildNodes();
				itemModel.setDesc(summaryList.item(0).getNodeValue().trim());
				
				NodeList linkList = fstElmnt.getElementsByTagName("ARTICLE_URL");
				Element linkElement = (Element) linkList.item(0);
				linkList = linkElement.getChildNodes();
				itemModel.setLink("http://www.content.example/"+linkList.item(0).getNodeValue().trim());
				
				NodeList bodyList = fstElmnt.getElementsByTagName("BODY");
				Element bodyElement = (Element) bodyList.item(0);
				bodyList = bodyElement.getChildNodes();
				itemModel.setBody(bodyList.item(0).getNodeValue().replaceAll("\"", "").trim());

				// Adapters test for this author value to show the summary instead of a database
				// count.
				itemModel.setAuthor("article");
				
				itemModelList.add(itemModel);
			}
			return itemModelList;
		}
		catch (Exception e)
		{
			// The exception is logged and rethrown, so the caller gets the original exception and
			// no partial list.
			e.printStackTrace();
			throw e;
		}
	}
	
	public static List<ItemModel> parseForPhotogalleryHerbs(String cat, DbForHrebs dbase) throws Exception
	{
		// Runs before the download, so the old gallery rows are gone even when fetching or parsing
		// then fails.
		dbase.deleteRow("gallery");
		try
		{
			
			URL url = new URL(cat);
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			disableExternalEntities(dbf);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(url.openStream()));
			doc.getDocumentElement().normalize();
			
			List<ItemModel> itemModelList = new ArrayList<ItemModel>();
			
			NodeList englishList = doc.getElementsByTagName("ENGLISH");
			Node englishNode = englishList.item(0);
	        Element english = (Element) englishNode;
		
	        NodeList slideshowList = english.getElementsByTagName("SLIDESHOW");
			
	        NodeList nodeListTop = english.getElementsByTagName("SLIDESHOW_DETAILS");
			
			// The SLIDESHOW_DETAILS element at index i is paired by index with the SLIDESHOW
			// element at i for title, link and thumbnail, so the two lists must line up one to
			// one.
			for (int i = 0; i < nodeListTop.getLength(); i++) {
				ItemModel itemModel = new ItemModel();
				Node nodeTop1 = nodeListTop.item(i);
		        Element fstElmnttop = (Element) nodeTop1;		
			
		        NodeList subslideList = fstElmnttop.getElementsByTagName("SUBSLIDE");
				
				Node nodeTopT = slideshowList.item(i);
		        Element fstElmnttopT = (Element) nodeTopT;		
	
				NodeList titleList = fstElmnttopT.getElementsByTagName("SLIDESHOW_TITLE");
				Element titleElement = (Element) titleList.item(0);
				titleList = titleElement.getChildNodes();
				String title = titleList.item(0).getNodeValue().trim();
				
				Node nodeLink = slideshowList.item(i);
		        Element fstElmntLink = (Element) nodeLink;		
			
				NodeList nodeListLink = fstElmntLink.getElementsByTagName("SLIDESHOW_URL");
				Element nameElementLink = (Element) nodeListLink.item(0);
				nodeListLink = nameElementLink.getChildNodes();
				itemModel.setLink("http://www.content.example/"+nodeListLink.item(0).getNodeValue().trim());
										
				// thumb stays empty when THUMBNAIL_PATH is missing; the returned entry then gets
				// the base prefix alone, while the database rows get the raw value.
				String thumb = "";
				try{
				Node nodeTopThumb = slideshowList.item(i);
		        Element fstElmnttopThumb = (Element) nodeTopThumb;		
	
				NodeList thumbList = fstElmnttopThumb.getElementsByTagName("THUMBNAIL_PATH");
				Element thumbElement = (Element) thumbList.item(0);
				thumbList = thumbElement.getChildNodes();
				thumb = thumbList.item(0).getNodeValue().trim();
				}catch(Exception e){}		
				itemModel.setTitle(title);		
				
				itemModel.setThumbNailPath("http://www.content.example/"+thumb);
		
				// Each slide of the slideshow is stored as a gallery row
				for(int ii=0 ; ii< subslideList.getLength(); ii++)
				{
					Node node = subslideList.item(ii);
					Element fstElmnt = (Element) node;		
		
					// img stays empty, without the base prefix, when a slide has no IMAGE_PATH.
					String img = "";
					try{
					NodeList nameList = fstElmnt.getElementsByTagName("IMAGE_PATH");
					Element nameElement = (Element) nameList.item(0);
					nameList = nameElement.getChildNodes();
					img = "http://www.content.example/"+nameList.item(0).getNodeValue().trim();
					}catch(Exception e){}		
					 
					NodeList descList = fstElmnt.getElementsByTagName("IMAGE_DESCRIPTION");
					Element descElement = (Element) descList.item(0);
					descList = descElement.getChildNodes();
					// This is overwritten for each slide, so the returned entry keeps the last
					// slide's description.
					itemModel.setDesc(descList.item(0).getNodeValue().trim());
					String desc = descList.item(0).getNodeValue().trim();
					
					// A slideshow with 4 SUBSLIDE elements, for example, yields 4 rows that share
					// its title and thumb, each with its own description and image, but only one
					// returned entry.
					dbase.insertRow(title, desc, img, thumb,"gallery");
		
				}
				itemModelList.add(itemModel);
			}
							
			return itemModelList;

		}
		catch (Exception e)
		{
			throw e;
		}
	}

}
