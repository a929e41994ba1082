/*
 * Stand-in for the state's election web service (appelection.asmx), which can't be reached from
 * here: a small HTTP server on the JDK that answers the SOAP 1.1 operations the app calls
 * (Districts, GETAC, PollLongLat) as a .NET DataSet, from the data file stations.tsv beside it.
 * Start it with: java stubs/appelection/AppElectionService.java [port]
 */
package appelection;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class AppElectionService {
	public static final Path DATA = Paths.get("stubs", "appelection", "stations.tsv");
	private static final String NS = "http://election.uk.gov.in/";

	private final List<Map<String, String>> stations = new ArrayList<Map<String, String>>();
	private final HttpServer server;

	/** Serves the data file on 127.0.0.1; port 0 takes a free port. */
	public AppElectionService(Path data, int port) throws IOException {
		List<String> lines = Files.readAllLines(data, StandardCharsets.UTF_8);
		String[] columns = lines.get(0).split("\t");
		for (String line : lines.subList(1, lines.size())) {
			if (line.isEmpty()) continue;
			String[] values = line.split("\t");
			Map<String, String> station = new LinkedHashMap<String, String>();
			for (int i = 0; i < columns.length; i++) station.put(columns[i], values[i]);
			stations.add(station);
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/appelection.asmx", this::handle);
		server.start();
	}

	/** The URL to give the app's setting callSoap.SOAP_ADDRESS. */
	public String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/appelection.asmx";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String answer;
		int status = 200;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element envelope = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
			Element operation = child(child(envelope, "Body"), null);
			answer = answer(operation);
		} catch (Exception e) {
			status = 500;
			answer = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(String.valueOf(e.getMessage())) + "</faultstring></soap:Fault>";
		}
		byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ answer + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private String answer(Element operation) {
		String name = operation.getLocalName();
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		if (name.equals("PollLongLat")) {
			for (Map<String, String> station : stations) {
				if (same(station.get("DIST_NO"), text(operation, "district_name"))
						&& same(station.get("AC_NO"), text(operation, "Ac_No"))
						&& same(station.get("PART_NO"), text(operation, "PollBoothNo"))) {
					rows.add(station);
				}
			}
		} else if (name.equals("GETAC")) {
			String district = text(operation, "district_name");
			for (Map<String, String> station : stations) {
				if (same(station.get("DIST_NO"), district) || station.get("DIST_NAME").equals(district)) {
					addOnce(rows, station, "AC_NO", "AC_NAME");
				}
			}
		} else if (name.equals("Districts")) {
			for (Map<String, String> station : stations) {
				addOnce(rows, station, "DIST_NAME", "DIST_NO");
			}
		} else {
			throw new IllegalArgumentException("unknown operation " + name);
		}
		StringBuilder xml = new StringBuilder();
		xml.append('<').append(name).append("Response xmlns=\"").append(NS).append("\"><").append(name).append("Result>")
				.append("<xs:schema id=\"NewDataSet\" xmlns=\"\" xmlns:xs=\"http://www.w3.org/2001/XMLSchema\"/>")
				.append("<diffgr:diffgram xmlns:diffgr=\"urn:schemas-microsoft-com:xml-diffgram-v1\"><NewDataSet xmlns=\"\">");
		for (Map<String, String> row : rows) {
			xml.append("<Table>");
			for (Map.Entry<String, String> column : row.entrySet()) {
				xml.append('<').append(column.getKey()).append('>').append(escape(column.getValue()))
						.append("</").append(column.getKey()).append('>');
			}
			xml.append("</Table>");
		}
		return xml.append("</NewDataSet></diffgr:diffgram></").append(name).append("Result></")
				.append(name).append("Response>").toString();
	}

	/** Adds the two columns of a station as a row, unless an equal row is there already. */
	private static void addOnce(List<Map<String, String>> rows, Map<String, String> station, String first, String second) {
		Map<String, String> row = new LinkedHashMap<String, String>();
		row.put(first, station.get(first));
		row.put(second, station.get(second));
		if (!rows.contains(row)) rows.add(row);
	}

	/** Codes are compared as numbers: the app sends "09" for district 9 and "01" or "048" for a constituency. */
	private static boolean same(String code, String asked) {
		try {
			return Integer.parseInt(code.trim()) == Integer.parseInt(asked.trim());
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private static String text(Element operation, String name) {
		Element parameter = child(operation, name);
		return parameter == null ? "" : parameter.getTextContent();
	}

	/** The first child element with that local name, or the first child element when name is null. */
	private static Element child(Element parent, String name) {
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeType() == Node.ELEMENT_NODE && (name == null || name.equals(node.getLocalName()))) {
				return (Element) node;
			}
		}
		return null;
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		AppElectionService service = new AppElectionService(DATA, port);
		System.out.println("Election service stand-in at " + service.address()
				+ "; run the app with -Dedutymitra.soap.address=" + service.address());
	}
}
