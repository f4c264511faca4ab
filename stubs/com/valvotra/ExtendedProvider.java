package com.valvotra;

import java.security.Provider;

/**
 * Stand-in for the maker's own JCE provider, which can't be had. It offers no services; it only
 * lets SecurityServiceLocator register a provider.
 */
public class ExtendedProvider extends Provider
{

	public ExtendedProvider()
	{
		super("ExtendedProvider", "1.0", "stand-in provider without services");
	}

}
