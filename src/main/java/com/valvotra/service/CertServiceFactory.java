/*
 * Returns one shared CertParser, created lazily when getInstance first loads the holder class.
 */
package com.valvotra.service;

import com.valvotra.service.impl.CertParser;

public class CertServiceFactory
{
	
	private static class InstanceHolder{
		private static final CertService INSTANCE = new CertParser();
	}
	
	public static CertService getInstance()
	{
		return InstanceHolder.INSTANCE;
	}

}
