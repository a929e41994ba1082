/*
 * Stand-in for ksoap2-android's HttpTransportSE (not served by the registries here): POSTs the
 * envelope as SOAP 1.1 and reads the answer's body into SoapObjects and strings.
 */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

public class HttpTransportSE {
	/**
	 * Nothing here reads it, unlike ksoap2, where setting it keeps the request and response text
	 * in requestDump and responseDump.
	 */
	public boolean debug;
	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException {
		SoapObject request = (SoapObject) envelope.bodyOut;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xml.append("<soap:Envelope xmlns:soap=\"").append(SoapEnvelope.ENV).append("\"><soap:Body>");
		xml.append('<').append(request.getName()).append(" xmlns=\"").append(escape(request.getNamespace())).append("\">");
		for (int i = 0; i < request.getPropertyCount(); i++) {
			PropertyInfo property = request.getPropertyInfo(i);
			Object value = property.getValue();
			xml.append('<').append(property.getName()).append('>')
					.append(value == null ? "" : escape(value.toString()))
					.append("</").append(property.getName()).append('>');
		}
		xml.append("</").append(request.getName()).append("></soap:Body></soap:Envelope>");

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(xml.toString().getBytes(StandardCharsets.UTF_8));
		}
		int status = connection.getResponseCode();
		if (status != HttpURLConnection.HTTP_OK) {
			connection.disconnect();
			throw new IOException("HTTP " + status + " from " + url);
		}
		try (InputStream in = connection.getInputStream()) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element root = factory.newDocumentBuilder().parse(in).getDocumentElement();
			Element body = firstChildElement(root);
			while (body != null && !"Body".equals(body.getLocalName())) {
				body = nextElement(body);
			}
			if (body == null || firstChildElement(body) == null) {
				throw new IOException("no SOAP body in the answer from " + url);
			}
			envelope.bodyIn = read(firstChildElement(body));
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			// Parse errors are wrapped in an IOException here, whereas ksoap2's call declares and
			// throws XmlPullParserException for them.
			throw new IOException(e);
		}
	}

	/** An element with child elements, or with no content, is a SoapObject; one with text only, its text. */
	private static Object read(Element element) {
		Element child = firstChildElement(element);
		String text = element.getTextContent();
		if (child == null && !text.isEmpty()) {
			// Text comes back as a plain String here, whereas ksoap2 gives a SoapPrimitive whose
			// toString is that text.
			return text;
		}
		SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
		for (; child != null; child = nextElement(child)) {
			object.addProperty(child.getLocalName(), read(child));
		}
		return object;
	}

	private static Element firstChildElement(Node node) {
		return elementFrom(node.getFirstChild());
	}

	private static Element nextElement(Node node) {
		return elementFrom(node.getNextSibling());
	}

	/** The first element among node and its following siblings, or null. */
	private static Element elementFrom(Node node) {
		while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
			node = node.getNextSibling();
		}
		return (Element) node;
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
