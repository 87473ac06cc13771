// Stand-in for the XMLBuilder library, with only the members the app calls: builds a DOM document and writes it out with the platform's Transformer.
package com.jamesmurty.utils;

import java.io.StringWriter;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class XMLBuilder {
    private final Document document;
    private final Node node;

    /** An empty document. */
    public XMLBuilder() throws ParserConfigurationException {
        this(newDocument());
    }

    private XMLBuilder(Document document) {
        this(document, document);
    }

    private XMLBuilder(Document document, Node node) {
        this.document = document;
        this.node = node;
    }

    private static Document newDocument() throws ParserConfigurationException {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    }

    /** A new document whose root element is name; the builder points at the root. */
    public static XMLBuilder create(String name) throws ParserConfigurationException {
        Document document = newDocument();
        return new XMLBuilder(document, document.appendChild(document.createElement(name)));
    }

    /** Adds text (escaped on output) to the current element. */
    public XMLBuilder text(String text) {
        node.appendChild(document.createTextNode(text));
        return this;
    }

    /** The builder of the parent node (the document, above the root). */
    public XMLBuilder up() {
        return new XMLBuilder(document, node.getParentNode() != null ? node.getParentNode() : node);
    }

    /** The whole document as text, without the XML declaration; the map's entries are Transformer output properties (e.g. indent=yes). */
    public String asString2(java.util.Map<?, ?> outputProperties) throws TransformerException {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        for (java.util.Map.Entry<?, ?> e : outputProperties.entrySet())
            t.setOutputProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        StringWriter out = new StringWriter();
        t.transform(new DOMSource(document), new StreamResult(out));
        return out.toString();
    }
}
