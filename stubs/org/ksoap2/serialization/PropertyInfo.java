/*
 * Stand-in for ksoap2-android's PropertyInfo (not served by the registries here).
 */
package org.ksoap2.serialization;

public class PropertyInfo {
	private String name;
	private Object value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	/** Values are written as their text, which is how the .NET service reads them; the type is not sent. */
	public void setType(Object type) {
	}
}
