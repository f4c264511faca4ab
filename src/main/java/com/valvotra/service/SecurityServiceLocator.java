/*
 * Registers two security providers once, when the class loads, then hands out one lazily created
 * PdfSignatureReader as the PdfVerifier.
 */
package com.valvotra.service;

import com.valvotra.ExtendedProvider;
import com.valvotra.service.impl.PdfSignatureReader;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.Security;

public class SecurityServiceLocator
{

	static{
		// Each provider is appended only when the name lookup finds nothing, which keeps it from
		// being registered twice.
		if(Security.getProvider("") == null)
		{
			Security.addProvider(new ExtendedProvider());
		}
		if(Security.getProvider("") == null)
		{
			Security.addProvider(new BouncyCastleProvider());
		}
	}
	
	public static PdfVerifier getInstance()
	{
		return InstanceHolder.INSTANCE;
	}
	
	private static class InstanceHolder
	{
		private static final PdfVerifier INSTANCE;
		
		static{
			INSTANCE = new PdfSignatureReader();
		}
	}
	
}
