/*
 * Builds the text for a contact QR code in MECARD form from six optional strings.
 */
package com.sylerio.clientserver.model;

public class GTContact
{
	/**
	 *  builds MECARD content for a QR code; null fields are left empty
	 */
	public static String qrCodeContentWith(
		String firstname,
		String lastname,
		String phone,
		String url,
		String email,
		String address
	)
	{
		StringBuffer qrCodeConent = new StringBuffer();
		
		qrCodeConent.append("MECARD:");

		// The name field is the last name, a comma, then the first name; the comma appears only
		// when a last name is given.
		qrCodeConent.append("N:");
		if (lastname != null)
		{
			qrCodeConent.append(lastname).append(",");
		}
		if (firstname != null)
		{
			qrCodeConent.append(firstname);
		}
		qrCodeConent.append(";");
		
		qrCodeConent.append("TEL:");
		if (phone != null)
		{
			qrCodeConent.append(phone);
		}
		qrCodeConent.append(";");

		qrCodeConent.append("URL:");
		if (url != null)
		{
			qrCodeConent.append(url);
		}
		qrCodeConent.append(";");

		qrCodeConent.append("EMAIL:");
		if (email != null)
		{
			qrCodeConent.append(email);
		}
		qrCodeConent.append(";");

		qrCodeConent.append("ADR:");
		if (address != null)
		{
			qrCodeConent.append(address);
		}
		qrCodeConent.append(";");
		
		// A second semicolon closes the record. With only a first name of F, the result is
		// MECARD:N:F;TEL:;URL:;EMAIL:;ADR:;;.
		qrCodeConent.append(";");
		
		return qrCodeConent.toString();
	}
}
