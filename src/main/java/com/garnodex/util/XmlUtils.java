/*
 * Parses an XML string, selects nodes with an XPath expression, and flattens each selected node
 * into a map from its element children's names to their trimmed text.
 */
package com.garnodex.util;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

public class XmlUtils {

    /**
     * One map per node that the XPath expression (such as "//method") selects, from each child
     * element's name to its text. Malformed XML throws.
     */
    public static List<Map<String, Object>> convertNodesFromXml(String xml, String nodePath) throws Exception {
        Node document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml)));
        // An expression that selects nothing yields an empty list.
        NodeList nodes = (NodeList) XPathFactory.newInstance().newXPath()
                .evaluate(nodePath, document, XPathConstants.NODESET);
        List<Map<String, Object>> result = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            Map<String, Object> item = new HashMap<>();
            // Only element children count; text, whitespace and comments between them are skipped.
            // A node with no element children still adds an empty map.
            NodeList children = nodes.item(i).getChildNodes();
            for (int j = 0; j < children.getLength(); j++) {
                Node child = children.item(j);
                if (child.getNodeType() == Node.ELEMENT_NODE) {
                    // getTextContent joins the text of all descendants, so a nested child gives
                    // its inner text run together. A repeated child name keeps only the last
                    // value.
                    item.put(child.getNodeName(), child.getTextContent().trim());
                }
            }
            result.add(item);
        }
        return result;
    }
}
