/*
 * Stand-in for ksoap2-android (not served by the registries here): a small SOAP 1.1 client with
 * only the members the app calls.
 */
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public int version;
	/** The request's body element (a SoapObject). */
	public Object bodyOut;
	/** The answer's body element, read by HttpTransportSE.call. */
	public Object bodyIn;

	public SoapEnvelope(int version) {
		this.version = version;
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}
}
